/*
 * Declares shared string keys and int codes as public static final constants, with no state or
 * methods, so other classes read the values directly.
 */
package com.rallario.lazyshop.common;

public class ConstantValue {

    public static final String IS_BIND = "isbind";
    public static final String IS_LOGIN = "islogin";

    public static final String LOGINPHONENUMBER = "phone_number";
    public static final String APPTOKEN = "apptoken";
    public static final String LOGIN_FROM = "login_from";

    public static final String GOODS_CAT_TYPE = "goods_cat_type";
    public static final String GOODS_CAT_TYPE1 = "goods_cat_type1";

    public static final String SCORE = "user_score";

    public static final String FIRST_INTO = "first_into";

    public static final String LOGINTYPE = "logintype";
    /**
     * The two login-type codes are distinct bit values, 1 and 2, so neither can be mistaken for
     * the other.
     */
    public static final int LOGINTYPE_PASSWORD = 0x01;
    public static final int LOGINTYPE_SMS = 0x02;

    public static final int TOKEN_EXPRIED = 0x2711;
    /**
     * These three error texts are exact strings, so any comparison made with equals must match
     * them character for character, including case and punctuation.
     */
    public static final String TOKEN_EXPRIED_ERROR1 = "Token has expired";
    public static final String TOKEN_EXPRIED_ERROR2 = "The token has been blacklisted";
    public static final String TOKEN_EXPRIED_ERROR3 = "The token could not be parsed from the request";

    public static final String CHILD = "child";

    public static final String GROUP = "group";

    public static final String REGISTION_ID = "registion_id";

    public static final String image_base = "http://img.shop.example";

    /**
     * The four message request codes run from 0 to 3 without gaps.
     */
    public static final int SYSTEMMESSAGE_REQUEST = 0;
    public static final int DISMESSAGE_REQUEST = 1;
    public static final int SCOREMESSAGE_REQUEST = 2;
    public static final int ORDERMESSAGE_REQUEST = 3;
}
