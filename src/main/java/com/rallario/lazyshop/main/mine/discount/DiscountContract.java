/*
 * Declares the calls between the coupon screen and its presenter: the presenter loads coupons by
 * type and page, and the view receives results tagged with that type as status.
 */
package com.rallario.lazyshop.main.mine.discount;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.DiscoutBean;

/**
 * 优惠券
 */

public class DiscountContract {

    interface Model {//M

    }

    interface View extends BaseView {//V
        void onLoadDiscountSuccess(DiscoutBean bean,int status);

        void onLoadDiscountFailed(String errorMsg,int status);

        void onLoadMoreSuccess(DiscoutBean beans,int status);
    }

    interface Presenter extends BasePresenter<View> {//P
        void getDiscountList(String token, int coupon_type, int page);

        void getLoadMoreList(String token, int coupon_type, int page);

    }
}
