package com.rallario.lazyshop.message.scoremessage;

/**
 * Empty model type that fills the model slot of the score message presenter's base class.
 */
public class ScoreMessageModel implements ScoreMessageContract.Model {
}
