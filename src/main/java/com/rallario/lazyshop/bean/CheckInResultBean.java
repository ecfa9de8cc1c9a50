package com.rallario.lazyshop.bean;

/**
 * Answer of sign/in. msg is the server's note on the check-in, shown as a toast when not empty.
 */
public class CheckInResultBean {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
