/*
 * Wraps a single int is_set value that reads 0 until set.
 */
package com.rallario.lazyshop.bean;

public class IsSetPassBean {

    private int is_set;

    public int getIs_set() {
        return is_set;
    }

    public void setIs_set(int is_set) {
        this.is_set = is_set;
    }
}
