/*
 * Empty model for the linked-shop screen; it adds nothing to ConnectShopContract.Model.
 */
package com.rallario.lazyshop.main.mine.connectshop;

public class ConnectShopModel implements ConnectShopContract.Model {

}
