/*
 * Model for the order screen; it declares no members.
 */
package com.rallario.lazyshop.main.order;

public class OrderModel implements OrderContract.Model {

}
