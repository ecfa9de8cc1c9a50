/*
 * Empty model; GoodsProductPresenter sends its requests without calling it.
 */
package com.rallario.lazyshop.goodsdetails;

public class GoodsProductModel implements GoodsProductContract.Model {
}
