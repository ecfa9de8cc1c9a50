package com.rallario.lazyshop.goodsdetails;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.BargainBean;
import com.rallario.lazyshop.bean.Bean;
import com.rallario.lazyshop.bean.ConfirmOrderBean;
import com.rallario.lazyshop.bean.GoodsAttrBean;
import com.rallario.lazyshop.bean.GoodsCouponBean;
import com.rallario.lazyshop.bean.GroupShareBean;
import com.rallario.lazyshop.bean.IsBargainBean;
import com.rallario.lazyshop.bean.ShareBean;
import com.rallario.lazyshop.bean.SkuBean;
import com.rallario.lazyshop.bean.UserCouponBean;

import java.util.ArrayList;

/**
 * MVP contract for coupons, attributes, cart and order confirmation on the goods details screen.
 * Presenter issues the requests and View receives the results.
 */
public class GoodsCouponContract {
    /**
     * Presenter is tied to View through BasePresenter's type parameter.
     */
    interface Presenter extends BasePresenter<View> {
        void getGoodsCouponList(int shop_id, String degree);

        void getGoodsCoupon(int shop_id, String coupon_id);

        void confirmGroupOrder(String orderType, int goodsId, int customer_coupon_id);

        void getGoodsSku(int goodsId);

        void getGoodsCouponListOther(int shop_id, String degree);

        void getGoodsAttr(int goods_id);

        void addGoodsToCart(String orderType, int goodsId, int goodsCount, int exchange_score);

        void isBargain(String orderType, int goodsId);

        void isGroup(String orderType, int goodsId);

        void confirmBargainOrder(String orderType, int bargain_id, int customer_coupon_id, int goods_id);

        void confirmFlashOrder(String quantity, int userCouponId, int goods_id);

        void startBargain(String orderType, int customer_bargain_id);

        void confirmOneOrder(String orderType, int count, int[] attrIds, int customer_coupon_id, int goods_id, int exchange_score);

        void confirmScoreOrder(String orderType, int count, int customer_coupon_id, int goods_id);

        void getBargainTitle(ShareBean data, String mGoodsId);

    }

    /**
     * Result callbacks come in success/failure pairs. Most failure callbacks carry both a message
     * and an int code.
     */
    interface View extends BaseView {
        void confirmOrderSuccess(String orderType, ConfirmOrderBean bean);

        void getGoodsCouponListSuccess(ArrayList<GoodsCouponBean> data);

        void getGoodsAttrError(String msg);

        void getGoodsAttrSuccess(ArrayList<GoodsAttrBean> data);

        void getGoodsCouponListError(String msg);

        void getGoodsCouponSuccess(UserCouponBean data);

        void getGoodsCouponListOtherSuccess(ArrayList<GoodsCouponBean> data);

        void getGoodsCouponListOtherError(String msg);

        /**
         * Takes both a String orderType and an int ordertype. These are separate parameters
         * despite the similar names.
         */
        void confirmOrderError(String orderType, int ordertype, String msg);

        void getGoodsSkuSuccess(ArrayList<SkuBean> data);

        void getGoodsSkuError(String msg);

        void getGoodsCouponError(String msg);

        void addGoodsToCartSuccess(Bean bean);

        /**
         * Unlike most failures, this one passes a return code alongside the message.
         */
        void addGoodsToCartError(String cart, int retCode);

        void confirmGroupOrderSuccess(ConfirmOrderBean bean);

        void confirmGroupOrderError(String msg, int code);

        void isBargain(IsBargainBean bean);

        void isBargainFailed(String msg, int code);

        void isGroup(IsBargainBean bean);

        void isGroupFailed(String msg, int code);

        void confirmOneOrderSuccess(ConfirmOrderBean bean);

        void confirmOneOrderError(String msg);

        void getBargainSuccess(ShareBean data, GroupShareBean groupShareBean, String title);

        void getBargainFailed(String msg, int code);

        void startBargainSuccess(BargainBean bean);

        void startBargainFailed(String msg, int code);

        /**
         * Success carries an int score along with the confirmed order.
         */
        void confirmScoreOrderSuccess(ConfirmOrderBean bean, int score);

        void confirmScoreOrderFailed(String msg, int code);
    }

    /**
     * Model declares no methods, and GoodsCouponModel implements it with an empty body.
     */
    interface Model {
    }
}
