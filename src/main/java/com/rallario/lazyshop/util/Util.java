/*
 * Wraps the app's key-value storage and a few device helpers in static methods. Session values
 * (token, score, phone, login and bind flags, registion_id) are read and written under fixed keys
 * in the lazyshop preference file. Getters return "" or false when nothing is stored. getUUID,
 * which getDeviceId falls back on, keeps a generated id in a separate sysCacheMap file. The other
 * methods are stateless checks and conversions for phone numbers, Base64, floats and network
 * state.
 */
package com.rallario.lazyshop.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.rallario.core.utils.SharedPrefsUtil;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * Shared preference access and device helpers.
 */
public class Util {
    /**
     * Preference file for every session value here; renaming it leaves values stored under the old
     * name unread.
     */
    private static final String SHOP="lazyshop";

    public static String getToken(Context context){
        return SharedPrefsUtil.getValue(context, SHOP, "apptoken", "");
    }

    public static void saveToken(Context context,String token){
        SharedPrefsUtil.putValue(context, SHOP, "apptoken", token);
    }

    public static String getScore(Context context){
        return SharedPrefsUtil.getValue(context, SHOP, "user_score", "");
    }

    public static void setScore(Context context, String score){
        SharedPrefsUtil.putValue(context, SHOP, "user_score", score);
    }

    public static void savePhone(Context context, String phone){
        SharedPrefsUtil.putValue(context,SHOP, "phone_number",phone);
    }
    public static String getPhone(Context context){
        return SharedPrefsUtil.getValue(context, SHOP, "phone_number", "");
    }
    //手机号正则表达式
    public static boolean isMobile(String str) {
        boolean flag = false;
        String MobilePhoneNumber = "[1][356789]\\d{9}";
        // The empty check keeps null away from matches, which would throw. An 11-character string
        // must then be a 1, one of 3, 5, 6, 7, 8 or 9, and nine digits, so 13812345678 passes and
        // 12812345678 fails.
        if (!TextUtils.isEmpty(str)&&str.length()==11) {
            flag = str.matches(MobilePhoneNumber);
        }
        return flag;
    }
    /**
     * Base64 encodes the UTF-8 bytes of the string without line wrapping.
     */
    public static String base64Encode(String srcStr) {
        // A null input is returned as is. If UTF-8 were unsupported, the original text would be
        // returned unencoded. "ab" encodes to "YWI=".
        String encodeStr = srcStr;
        if (srcStr != null) {
            try {
                byte[] bytes = Base64.encode(srcStr.getBytes("utf-8"), Base64.NO_WRAP);
                encodeStr = new String(bytes, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return encodeStr;
    }
    /**
     * Parses a float, returning null when the string is not a number.
     */
    public static Float str2Float(String str) {
        Float result = null;
        try {
            // Float.valueOf throws NullPointerException for null and NumberFormatException for
            // text such as "1,5". Both are caught and yield null, so callers must check before
            // unboxing.
            result = Float.valueOf(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * An amount summed in float, rounded to cents for display: 3 × 4.80 gives 14.4, not 14.400001.
     */
    public static double toCents(float amount) {
        // amount * 100 stays a float, and Math.round(float) turns it into an int, so 14.400001f
        // becomes 1440 and then 14.4. Amounts whose cents exceed Integer.MAX_VALUE are clamped to
        // that value.
        return Math.round(amount * 100) / 100.0;
    }
    /**
     * Loads an image cropped to a circle.
     */
    public static void glideLoader(Context c, String imageUrl, int errorId, int emptyId, ImageView imageView) {
        Glide.with(c).load(imageUrl).placeholder(emptyId).error(errorId).transform(new GlideCircleTransform(c)).into(imageView);
    }

    public static boolean isLogin(Context c) {
        return SharedPrefsUtil.getValue(c, SHOP, "islogin", false);
    }

    public static void setLogin(Context c, boolean isLogin) {
        SharedPrefsUtil.putValue(c, SHOP, "islogin", isLogin);
    }

    public static boolean isBind(Context c) {
        return SharedPrefsUtil.getValue(c, SHOP, "isbind", false);
    }

    public static void setBind(Context c, boolean isBind) {
        SharedPrefsUtil.putValue(c, SHOP, "isbind", isBind);
    }

    public static void setRegistion_ID(Context c, String id) {
        SharedPrefsUtil.putValue(c, SHOP, "registion_id", id);
    }

    public static String getRegistion_ID(Context c) {
        return SharedPrefsUtil.getValue(c, SHOP, "registion_id", "");
    }

    public static String phoneIndex(String phone){
        // Needs a non-null phone of at least 8 characters, or substring throws. The first three
        // characters and everything from index 7 are kept, so 13812345678 becomes 138****5678.
        String pre=phone.substring(0,3);
        String post=phone.substring(7);
        return pre+"****"+post;
    }

    public static boolean isNetworkConnected(Context context) {
        boolean isConnection = false;
        // A null context or no active network yields false. Otherwise the network must be both
        // available and connected, and reading it needs the ACCESS_NETWORK_STATE permission.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                isConnection = mNetworkInfo.isAvailable() && mNetworkInfo.isConnected();
            }
        }
        return isConnection;
    }
    /**
     * Builds a device identifier, trying IMEI, Android ID, SIM serial and a stored UUID in turn.
     */
    public static String getDeviceId(Context context) {
        // Each branch returns as soon as its source is non-empty, prefixing a tag such as "aid" so
        // the result shows which source supplied the id.
        StringBuilder deviceId = new StringBuilder();
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // IMEI, needs READ_PHONE_STATE
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                String imei = tm.getDeviceId();
                if (!TextUtils.isEmpty(imei)) {
                    deviceId.append("imei");
                    deviceId.append(imei);
                    return deviceId.toString();
                }
            }
            // Android ID
            String androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            if (!TextUtils.isEmpty(androidId)) {
                deviceId.append("aid");
                deviceId.append(androidId);
                return deviceId.toString();
            }
            // SIM serial number, needs READ_PHONE_STATE
            String sn = tm.getSimSerialNumber();
            if (!TextUtils.isEmpty(sn)) {
                deviceId.append("sn");
                deviceId.append(sn);
                return deviceId.toString();
            }
            // Locally stored UUID
            String uuid = getUUID(context);
            if (!TextUtils.isEmpty(uuid)) {
                deviceId.append("id");
                deviceId.append(uuid);
                return deviceId.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The builder is still empty here, because every append above is followed by a return,
            // so the result is "id" plus the stored UUID.
            deviceId.append("id").append(getUUID(context));
        }
        return deviceId.toString();
    }

    public static String getUUID(Context context) {
        // A missing or empty stored value triggers a random UUID that is written back, so later
        // calls return the same id. It lives in sysCacheMap, not in the lazyshop file.
        String uuid = SharedPrefsUtil.getValue(context, "sysCacheMap", "uuid", null);
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SharedPrefsUtil.putValue(context, "sysCacheMap", "uuid", uuid);
        }
        return uuid;
    }
}
