/*
 * Holds the user's choices on the confirmation screen: the loaded order data, the goods to post,
 * the chosen coupon, the address and storehouse ids, and the quantity. The presenter reads these
 * when it builds the order request.
 */
package com.rallario.lazyshop.goodsdetails.order;

import com.rallario.lazyshop.bean.ConfirmOrderBean;
import com.rallario.lazyshop.bean.ConfirmOrderPostBean;
import com.rallario.lazyshop.bean.DiscoutBean;

import java.util.ArrayList;

public class ConfirmOrderModel implements ConfirmOrderContract.Model {

    private ConfirmOrderBean mConfirmOrderBean;
    /**
     * Serialized by the presenter into the goods_sku_id parameter for regular orders.
     */
    private ArrayList<ConfirmOrderPostBean> mPostBeans;
    private DiscoutBean.Coupon mCoupon;
    /**
     * Both ids start at -1 when nothing is chosen. The presenter sends them as the string "-1"
     * without checking.
     */
    private int mCurrentAddressId = -1;
    private int mCurrentRepertoryId = -1;
    /**
     * Defaults to 1. Only the flash, bargain and group requests send this value, and score orders
     * take quantity from the first goods item.
     */
    private int mQuantity = 1;

    public int getCurrentAddressId() {
        return mCurrentAddressId;
    }

    public void setCurrentAddressId(int currentAddressId) {
        mCurrentAddressId = currentAddressId;
    }

    public int getCurrentRepertoryId() {
        return mCurrentRepertoryId;
    }

    public void setCurrentRepertoryId(int currentRepertoryId) {
        mCurrentRepertoryId = currentRepertoryId;
    }

    public ConfirmOrderBean getConfirmOrderBean() {
        return mConfirmOrderBean;
    }

    public int getQuantity() {
        return mQuantity;
    }

    public void setQuantity(int quantity) {
        mQuantity = quantity;
    }

    public void setConfirmOrderBean(ConfirmOrderBean confirmOrderBean) {
        mConfirmOrderBean = confirmOrderBean;
    }

    public ArrayList<ConfirmOrderPostBean> getPostBeans() {
        return mPostBeans;
    }

    public void setPostBeans(ArrayList<ConfirmOrderPostBean> postBeans) {
        mPostBeans = postBeans;
    }

    public DiscoutBean.Coupon getCoupon() {
        return mCoupon;
    }

    public void setCoupon(DiscoutBean.Coupon coupon) {
        mCoupon = coupon;
    }
}
