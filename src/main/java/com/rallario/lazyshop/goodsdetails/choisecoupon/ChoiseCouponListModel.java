/*
 * Model with no members; the coupon list reaches the screen through the intent instead.
 */
package com.rallario.lazyshop.goodsdetails.choisecoupon;

public class ChoiseCouponListModel implements ChoiseCouponListContract.Model{
}
