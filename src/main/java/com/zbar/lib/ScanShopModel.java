/*
 * Empty model filling the model type slot of the shop-scan presenter; it holds no state or
 * behaviour.
 */
package com.zbar.lib;

public class ScanShopModel implements ScanShopContract.Model {
}
