/*
 * Empty model for the payment result screen; it declares nothing.
 */
package com.rallario.lazyshop.wxapi;

public class WxPayModel implements WxPayContract.Model{
}
