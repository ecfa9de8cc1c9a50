/*
 * Presenter for the order screen; it adds nothing to BasePresenterImpl.
 */
package com.rallario.lazyshop.main.order;

import com.rallario.core.mvp.BasePresenterImpl;

public class OrderPresenter extends BasePresenterImpl<OrderModel,OrderContract.View> implements OrderContract.Presenter  {
}
