/*
 * Empty model that only fills the presenter's model type parameter.
 */
package com.rallario.lazyshop.main.order.orderunreceived;

public class OrderUnReceivedModel implements OrderUnReceivedContract.Model {

}
