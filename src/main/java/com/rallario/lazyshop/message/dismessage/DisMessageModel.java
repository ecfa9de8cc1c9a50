/*
 * Memberless model type that fills the presenter's model type parameter.
 */
package com.rallario.lazyshop.message.dismessage;

public class DisMessageModel implements DisMessageContract.Model {

}
