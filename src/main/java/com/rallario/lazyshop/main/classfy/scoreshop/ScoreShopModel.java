/*
 * An empty model that serves only as ScoreShopPresenter's type parameter.
 */
package com.rallario.lazyshop.main.classfy.scoreshop;

public class ScoreShopModel implements ScoreShopContract.Model {
}
