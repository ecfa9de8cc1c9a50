/*
 * An empty model that serves only as GoodsShopPresenter's type parameter.
 */
package com.rallario.lazyshop.main.classfy.goodsshop;

public class GoodsShopModel implements GoodsShopContract.Model {
}
