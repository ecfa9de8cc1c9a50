/*
 * Empty model satisfying CartContract.Model; the presenter makes its own HTTP calls.
 */
package com.rallario.lazyshop.main.cart;

public class CartModel implements CartContract.Model{
}
