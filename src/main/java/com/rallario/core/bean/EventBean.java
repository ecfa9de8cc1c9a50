/*
 * A message for an event bus: a string code tells receivers what happened, and a generic payload
 * carries any accompanying data. The constants are the codes in use, and receivers compare getCode
 * against them. The class is Serializable, but serialization succeeds only when the payload T is
 * serializable too.
 */
package com.rallario.core.bean;

import java.io.Serializable;

/**
 * EventBus消息传送Bean
 */
public class EventBean<T> implements Serializable {

    public static final String LOGOUT = "logout";
    public static final String LOGIN_SUCCESS = "login_success";
    public static final String INFO_UPDATE = "info_update";
    public static final String HOME_PAGE = "home_page";
    public static final String SETTING_LOGIN = "setting_login";
    public static final String WX_PAY = "wx_pay";

    public static final String SHARE_SUCCESS = "share_success";

    public static final String ALL_COMMENT  = "all_comment";

    public static final String COMMENT_SUCCESS  = "comment_success";

    public static final String BIND_SUCCESS  = "bind_success";

    public static final String PAY_SUCCESS  = "pay_success";
    public static final String WX_PAY_FAILED  = "wx_pay_failed";
    public static final String CHECKSTANDFINISH  = "checkstandfinish";
    public static final String ORDER_DELETE = "order_delete";

    public static final String ACTIVITY = "activity";
    public static final String HOME = "home";
    public static final String HOME_SECK_TIME = "home_secktime";

    public static final String CART = "cart";
    public static final String MINE_LOGIN = "mine_login";
    public static final String CART_LOGIN = "cart_login";

    public static final String ADDRESS_ADD_SUCCESS = "address_add_success";

    public static final String NAV_INTEGRAL= "nav_integral";

    /**
     * Unlike the other codes this value is upper case, so code that matches by literal string has
     * to use exactly "MINE_REFRESH".
     */
    public static final String MINE_REFRESH = "MINE_REFRESH";

    /**
     * The string value is "filter", which does not mirror the constant name, so compare against
     * the constant rather than a literal.
     */
    public static final String CLASSFY_SCORE_Filter = "filter";

    public static final String NAV_CATEGORY = "nav_category";
    public static final String CART_CHANGE = "cart_change";

    public static final String FROM_LIST = "from_list";


     private String code;
    /**
     * May be null. Because both fields have setters, a bean posted to several receivers is one
     * shared mutable object.
     */
    private T data;

    public EventBean(String code, T data) {
        this.code = code;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

}
