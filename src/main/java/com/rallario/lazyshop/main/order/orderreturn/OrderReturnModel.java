/*
 * Empty model implementing OrderReturnContract.Model, which declares no methods.
 */
package com.rallario.lazyshop.main.order.orderreturn;

public class OrderReturnModel implements OrderReturnContract.Model {
}
