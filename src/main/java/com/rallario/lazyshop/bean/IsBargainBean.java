/*
 * Carries one int is_join value, which reads 0 until it is set.
 */
package com.rallario.lazyshop.bean;

public class IsBargainBean {

    private int is_join;

    public int getIs_join() {
        return is_join;
    }

    public void setIs_join(int is_join) {
        this.is_join = is_join;
    }
}
