/*
 * Fills the Model role of the filter contract with no code of its own.
 */
package com.rallario.lazyshop.goodslist.filter;

public class FilterModel implements FilterContract.Model {
}
