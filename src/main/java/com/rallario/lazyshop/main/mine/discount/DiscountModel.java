/*
 * Model for the coupon screen; it declares nothing and holds no state.
 */
package com.rallario.lazyshop.main.mine.discount;

public class DiscountModel implements DiscountContract.Model {
}
