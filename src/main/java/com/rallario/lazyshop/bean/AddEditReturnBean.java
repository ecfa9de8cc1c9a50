/*
 * Carries one int, user_address_id, which reads 0 until set.
 */
package com.rallario.lazyshop.bean;

public class AddEditReturnBean {
    private int user_address_id;

    public int getUser_address_id() {
        return user_address_id;
    }

    public void setUser_address_id(int user_address_id) {
        this.user_address_id = user_address_id;
    }
}
