/*
 * Model for this order detail screen; it only implements the contract's Model interface.
 */
package com.rallario.lazyshop.main.order.orderunreceived.detail;

public class OrderUnReceivedDetailModel implements OrderUnReceivedDetailContract.Model{

    public OrderUnReceivedDetailModel() {
    }
}
