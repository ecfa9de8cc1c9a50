/*
 * Shared helpers for the goods-detail screens: MD5 hashing of comma-joined strings, window
 * dimming, time reformatting, JSON serialization, and a mapping from integer order types to
 * product-type strings.
 */
package com.rallario.lazyshop.goodsdetails;

import android.app.Activity;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.rallario.core.security.MD5;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class GoodsProductCommon {
    /**
     * Integer order types 1 to 5; getProductType maps each one to the matching string constant
     * below.
     */
    public static final int ORDER_TYPE_SCORE = 1;
    public static final int ORDER_TYPE_NORMAL = 2;
    public static final int ORDER_TYPE_FLASH = 3;
    public static final int ORDER_TYPE_GROUP = 4;
    public static final int ORDER_TYPE_BARGIN = 5;


    public static final String PRODUCT_TYPE_GROUP = "group";
    public static final String PRODUCT_TYPE_BARGAIN = "bargain";
    public static final String PRODUCT_TYPE_NORMAL = "normal";
    public static final String PRODUCT_TYPE_FLASH = "flash";
    public static final String PRODUCT_TYPE_SCORE  = "score";

    /**
     * 将数据转换为md5字符串
     */
    public static String getMd5String(String attr1, String attr2, String attr3) {
        // Values are joined with commas before hashing, so ("red","XL","1") hashes "red,XL,1", and
        // a null argument becomes the text "null". Any exception from the hash is swallowed and
        // null is returned, so callers must handle null.
        String retStr = null;
        try {
            retStr = MD5.encrypt32byte(attr1 + "," + attr2 + "," + attr3);
        } catch (Exception ex) {
        }
        return retStr;
    }

    /**
     * 将数据转换为md5字符串
     */
    public static String getMd5String(String attr1, String attr2) {
        String retStr = null;
        try {
            retStr = MD5.encrypt32byte(attr1 + "," + attr2);
        } catch (Exception ex) {
        }
        return retStr;
    }

    /**
     * 将数据转换为md5字符串
     */
    public static String getMd5String(String str) {
        String retStr = null;
        try {
            retStr = MD5.encrypt32byte(str);
        } catch (Exception ex) {
        }
        return retStr;
    }


    /**
     * 设置添加屏幕的背景透明度
     * @param  bgAlpha ：屏幕透明度0.0~1.0 1表示不透明
     */
    public static void backgroundAlpha(Activity contextAc,float bgAlpha){
        // Changes only this Activity's window alpha, and the change lasts until the next call, so
        // dimming to 0.5 must be undone by passing 1.0.
        WindowManager.LayoutParams lp = contextAc.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        contextAc.getWindow().setAttributes(lp);
    }


    /**
     * 按格式解析时间，再按同一格式输出（无法解析时返回 null）
     */
    public static String formatTime(String time , String formatStr){
        // Uses the default locale. An invalid pattern throws IllegalArgumentException here,
        // outside the try. The parse-then-format round trip normalizes the text: with "HH:mm", the
        // input "9:5" becomes "09:05".
        SimpleDateFormat format = new SimpleDateFormat(formatStr);
        try {
            return format.format(format.parse(time));
        } catch (ParseException e) {
        }
        return null;
    }

    /**
     * 利用gson去json
     */
    public static String toJson(Object bean) {
        // A new Gson instance is built on every call.
        Gson gson =new Gson();
        return gson.toJson(bean);
    }


    /**
     * 获取商品类型
     */
    public static String getProductType(int orderType) {
        String productType;
        // Unknown values fall back to normal: 4 gives "group", while 0 or 9 gives "normal".
        switch (orderType) {
            case GoodsProductCommon.ORDER_TYPE_SCORE:
                productType = PRODUCT_TYPE_SCORE;
                break;
            case GoodsProductCommon.ORDER_TYPE_NORMAL:
                productType = PRODUCT_TYPE_NORMAL;
                break;
            case GoodsProductCommon.ORDER_TYPE_FLASH:
                productType = PRODUCT_TYPE_FLASH;
                break;
            case GoodsProductCommon.ORDER_TYPE_GROUP:
                productType = PRODUCT_TYPE_GROUP;
                break;
            case GoodsProductCommon.ORDER_TYPE_BARGIN:
                productType = PRODUCT_TYPE_BARGAIN;
                break;
            default:
                productType = PRODUCT_TYPE_NORMAL;
                break;
        }
        return productType;
    }
}
