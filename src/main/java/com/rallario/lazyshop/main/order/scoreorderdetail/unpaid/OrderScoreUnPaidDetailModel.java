/*
 * Model for the score-order detail screen; it only implements the contract's Model interface.
 */
package com.rallario.lazyshop.main.order.scoreorderdetail.unpaid;

public class OrderScoreUnPaidDetailModel implements OrderScoreUnpaidDetailContract.Model{
    public OrderScoreUnPaidDetailModel() {
    }
}
