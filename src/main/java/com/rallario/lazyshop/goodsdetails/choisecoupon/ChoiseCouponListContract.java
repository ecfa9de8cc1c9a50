/*
 * Declares empty View, Presenter and Model interfaces that type the MVP parts of the coupon list
 * screen, adding nothing beyond BaseView and BasePresenter.
 */
package com.rallario.lazyshop.goodsdetails.choisecoupon;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;

public class ChoiseCouponListContract {
    interface View extends BaseView{

    }

    interface Presenter extends BasePresenter<View>{

    }

    interface Model{

    }
}
