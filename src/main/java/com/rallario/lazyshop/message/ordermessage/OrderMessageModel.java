/*
 * Empty model type that fills the presenter's model type parameter.
 */
package com.rallario.lazyshop.message.ordermessage;

public class OrderMessageModel implements OrderMessageContract.Model {
}
