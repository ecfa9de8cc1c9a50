/*
 * Presenter that ties OrderUnReceivedDetailModel to the contract's View through the generic types
 * of BasePresenterImpl.
 */
package com.rallario.lazyshop.main.order.orderunreceived.detail;

import com.rallario.core.mvp.BasePresenterImpl;

public class OrderUnReceivedDetailPresenter extends BasePresenterImpl<OrderUnReceivedDetailModel, OrderUnReceivedDetailContract.View>
        implements OrderUnReceivedDetailContract.Presenter{
}
