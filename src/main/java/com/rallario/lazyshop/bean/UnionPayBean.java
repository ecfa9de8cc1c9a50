package com.rallario.lazyshop.bean;

/**
 * Answer of pay/unionpay/orderstring: the transaction number handed to the UnionPay SDK.
 */
public class UnionPayBean {
    private String tn;

    public String getTn() {
        return tn;
    }

    public void setTn(String tn) {
        this.tn = tn;
    }
}
