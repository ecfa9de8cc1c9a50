package com.rallario.lazyshop.message.systemmessage;

/**
 * Empty model type that fills the model slot of the system message presenter's base class.
 */
public class SystemMessageModel implements SystemMessageContract.Model {
}
