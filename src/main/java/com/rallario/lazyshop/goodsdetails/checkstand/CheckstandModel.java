/*
 * Empty implementation of the contract's Model, used as the presenter's model type.
 */
package com.rallario.lazyshop.goodsdetails.checkstand;

public class CheckstandModel implements CheckstandContract.Model {
}
