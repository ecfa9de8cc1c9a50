/*
 * Declares the MVP contract for the checkout. Each of the four Presenter requests takes a token
 * and order id, and each has a View success callback receiving its bean and a failure callback
 * receiving a message and code. Model is an empty interface.
 */
package com.rallario.lazyshop.goodsdetails.checkstand;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.AliPayBean;
import com.rallario.lazyshop.bean.ArrivalPayBean;
import com.rallario.lazyshop.bean.UnionPayBean;
import com.rallario.lazyshop.bean.WxPayBean;

public class CheckstandContract {
    interface Presenter extends BasePresenter<View> {
        //支付宝支付
        void getAliOrder(String token, String order_id);
        //微信支付
        void getWxOrder(String token,String order_id);
        //银联支付
        void getUnionOrder(String token,String order_id);
        //到店支付
        void getArrivalOrder(String token, String orderId);
    }

    /**
     * CheckStandActivity implements this, and CheckstandPresenter calls these methods from its
     * HTTP response handlers.
     */
    interface View extends BaseView {
        void getAliOrderSuccess(AliPayBean bean);
        void getAliOrderFailed(String errMsg,int errCode);
        void getWxOrderSuccess(WxPayBean bean);
        void getWxOrderFailed(String errMsg,int errCode);
        void getUnionOrderSuccess(UnionPayBean bean);
        void getUnionOrderFailed(String errMsg,int errCode);
        void getArrivalOrderSuccess(ArrivalPayBean data);
        void getArrivalOrderFailed(String errMsg, int errCode);
    }
    interface Model{
    }
}
