/*
 * Declares an empty presenter class for the return-detail screen.
 */
package com.rallario.lazyshop.main.order.orderreturn.detail;

public class OrderReturnDetailPresenter {
}
