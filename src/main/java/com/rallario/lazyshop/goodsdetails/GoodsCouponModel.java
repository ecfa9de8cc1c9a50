package com.rallario.lazyshop.goodsdetails;

/**
 * 描述：优惠券
 */
public class GoodsCouponModel implements GoodsCouponContract.Model {
}
