/*
 * Carries one int, user_device_id, which reads 0 until set.
 */
package com.rallario.lazyshop.bean;

public class DeviceIDBean {
    private int user_device_id;

    public int getUser_device_id() {
        return user_device_id;
    }

    public void setUser_device_id(int user_device_id) {
        this.user_device_id = user_device_id;
    }
}
