/*
 * Declares nothing; the group order detail presenter sends its requests through HttpManager.
 */
package com.rallario.lazyshop.main.order.goodorderdetail.group;

public class OrderGroupDetailModel implements OrderGroupDetailContract.Model {

}
