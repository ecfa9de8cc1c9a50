package com.rallario.lazyshop.main.order.email;

/**
 * 物流信息
 */

public class EmailModel implements EmailContract.Model {
}
