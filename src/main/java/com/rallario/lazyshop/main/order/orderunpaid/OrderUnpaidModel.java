/*
 * Model for this screen; it declares no members of its own.
 */
package com.rallario.lazyshop.main.order.orderunpaid;

public class OrderUnpaidModel implements OrderUnpaidContract.Model{
}
