/*
 * Declares the presenter and view pair for the goods coupon and purchase flow. It covers coupons,
 * SKUs, attributes, the cart, bargain and group checks, and order confirmation for group, bargain,
 * flash, score and single-item orders. The presenter only issues requests, and results return
 * through the view's success and failure callbacks. Every failure callback carries a message, and
 * many also carry an error code.
 */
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

public class GoodsCouponContract {
    /**
     * Presenter methods return nothing; each outcome reaches the caller only through a View
     * callback.
     */
    interface Presenter extends BasePresenter<View> {
        void getGoodsCouponList(int goods_cat_id, String token);

        void getGoodsCoupon(int coupon_id, String token);

        void confirmGroupOrder(String token, int activity_group_id, int quantity);

        void getGoodsSku(int goodsId);

        void getGoodsCouponListOther(int goods_cat_id, String token);

        void getGoodsAttr(int goods_id);

        void addGoodsToCart(String token, int goods_id, int goods_sku_id, int quantity);

        void isBargain(String token, int activity_bargain_id);

        void isGroup(String token, int activity_group_id);

        void confirmBargainOrder(String token, int activity_bargain_id, int bargain_open_id, int quantity);

        void confirmFlashOrder(String token, int activity_flash_id, int quantity);

        void startBargain(String token, int activity_bargain_id);

        /**
         * This request carries both an array of cart ids and a single goods id, SKU id and
         * quantity, with confirm_order_from passed alongside.
         */
        void confirmOneOrder(String token, int confirm_order_from, int[] goods_cart_id, int goods_id, int goods_sku_id, int quantity);

        void confirmScoreOrder(String token, int goods_id, int goods_sku_id, int quantity);

        /**
         * getBargainSuccess later hands a ShareBean and a type string back to the view together
         * with a GroupShareBean, the same pair of values this call takes.
         */
        void getBargainTitle(ShareBean bean, String type);

    }

    interface View extends BaseView {
        /**
         * The activity string lets one success and error pair serve several order kinds and tells
         * the view which confirmation the result belongs to.
         */
        void confirmOrderSuccess(String activity, ConfirmOrderBean bean);

        void getGoodsCouponListSuccess(ArrayList<GoodsCouponBean> data);

        void getGoodsAttrError(String msg);

        void getGoodsAttrSuccess(ArrayList<GoodsAttrBean> data);

        void getGoodsCouponListError(String msg);

        void getGoodsCouponSuccess(UserCouponBean data);

        void getGoodsCouponListOtherSuccess(ArrayList<GoodsCouponBean> data);

        void getGoodsCouponListOtherError(String msg);

        void confirmOrderError(String activity, int code, String msg);

        void getGoodsSkuSuccess(ArrayList<SkuBean> data);

        void getGoodsSkuError(String msg);

        void getGoodsCouponError(String msg);

        void addGoodsToCartSuccess(Bean bean);

        void addGoodsToCartError(String msg, int code);

        void confirmGroupOrderSuccess(ConfirmOrderBean bean);

        void confirmGroupOrderError(String msg, int code);

        /**
         * isBargain and isGroup both deliver an IsBargainBean, so the view can tell the two checks
         * apart only by which callback fires.
         */
        void isBargain(IsBargainBean bean);

        void isBargainFailed(String msg, int code);

        void isGroup(IsBargainBean bean);

        void isGroupFailed(String msg, int code);

        void confirmOneOrderSuccess(ConfirmOrderBean bean);

        void confirmOneOrderError(String msg);

        void getBargainSuccess(ShareBean bean, GroupShareBean groupShareBean, String type);

        void getBargainFailed(String msg, int code);

        void startBargainSuccess(BargainBean bean);

        void startBargainFailed(String msg, int code);

        /**
         * Success carries the SKU id along with the confirmed order.
         */
        void confirmScoreOrderSuccess(ConfirmOrderBean bean, int goods_sku_id);

        void confirmScoreOrderFailed(String msg, int code);
    }

    /**
     * Model declares no methods, and GoodsCouponModel implements it with an empty body.
     */
    interface Model {
    }
}
