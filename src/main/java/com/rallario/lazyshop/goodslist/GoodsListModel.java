/*
 * Holds no members and only fills the model slot of the contract.
 */
package com.rallario.lazyshop.goodslist;

public class GoodsListModel implements GoodsListContract.Model {
}
