/*
 * Holds three long counters passed in through the constructors and kept as given. Nothing checks
 * that cur stays within either sum.
 */
package com.rallario.lazyshop.bean;

import java.io.Serializable;

public class ProgressBean implements Serializable{

    private long cur;
    private long mulitSum;
    private long sinleSum;

    /**
     * sinleSum stays 0 with this constructor. There is no no-argument constructor, so every
     * instance needs at least cur and mulitSum.
     */
    public ProgressBean(long cur, long mulitSum) {
        this.cur = cur;
        this.mulitSum = mulitSum;
    }

    public ProgressBean(long cur, long mulitSum, long sinleSum) {
        this.cur = cur;
        this.mulitSum = mulitSum;
        this.sinleSum = sinleSum;
    }

    public long getCur() {
        return cur;
    }

    public void setCur(long cur) {
        this.cur = cur;
    }

    public long getMulitSum() {

        return mulitSum;
    }

    public void setMulitSum(long mulitSum) {
        this.mulitSum = mulitSum;
    }


    public long getSinleSum() {
        return sinleSum;
    }

    public void setSinleSum(long sinleSum) {
        this.sinleSum = sinleSum;
    }
}
