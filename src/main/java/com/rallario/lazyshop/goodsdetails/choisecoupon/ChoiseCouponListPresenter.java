/*
 * Presenter typed with the model and view; it adds no behavior of its own beyond
 * BasePresenterImpl.
 */
package com.rallario.lazyshop.goodsdetails.choisecoupon;

import com.rallario.core.mvp.BasePresenterImpl;

public class ChoiseCouponListPresenter extends BasePresenterImpl<ChoiseCouponListModel,ChoiseCouponListContract.View> implements ChoiseCouponListContract.Presenter{
}
