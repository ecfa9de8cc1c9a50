/*
 * Holds no state or behaviour of its own; it only implements the contract's Model interface.
 */
package com.rallario.lazyshop.main.order.goodorderdetail.unpaid;

public class OrderUnPaidDetailModel implements OrderUnpaidDetailContract.Model {
}
