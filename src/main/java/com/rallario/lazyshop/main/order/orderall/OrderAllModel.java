/*
 * Empty type that fills the Model slot of the all-orders contract.
 */
package com.rallario.lazyshop.main.order.orderall;

public class OrderAllModel implements OrderAllContract.Model {
}
