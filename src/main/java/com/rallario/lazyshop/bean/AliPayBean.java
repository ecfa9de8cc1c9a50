package com.rallario.lazyshop.bean;

/**
 * Answer of pay/alipay/orderstring: the signed order string handed to the Alipay SDK.
 */
public class AliPayBean {
    private String order_string;

    public String getOrder_string() {
        return order_string;
    }

    public void setOrder_string(String order_string) {
        this.order_string = order_string;
    }
}
