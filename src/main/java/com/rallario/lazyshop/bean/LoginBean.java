package com.rallario.lazyshop.bean;

/**
 * Answer of auth/login, auth/register and auth/refresh: the access token the app stores and sends
 * as token.
 */
public class LoginBean {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
