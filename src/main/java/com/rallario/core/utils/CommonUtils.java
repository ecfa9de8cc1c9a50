package com.rallario.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.List;

/**
 * @Descrition 通用工具: reflective factory for the MVP classes, network state, sizes and window
 * helpers.
 */
public class CommonUtils {

    /**
     * Creates an instance of the i-th type argument of o's generic superclass. The class chain is
     * walked up until a parameterized superclass is met; for example an activity declared as
     * BaseActivity&lt;XContract.View, XPresenter&gt; gives a new XPresenter for i = 1. Returns null
     * when there is no such argument or it cannot be instantiated (interface, abstract class, no
     * public no-arg constructor).
     */
    public static <T> T getInstance(Object o, int i) {
        try {
            Class<?> clazz = o.getClass();
            Type type = clazz.getGenericSuperclass();
            while (!(type instanceof ParameterizedType)) {
                clazz = clazz.getSuperclass();
                if (clazz == null) {
                    return null;
                }
                type = clazz.getGenericSuperclass();
            }
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[i];
            if (argument instanceof ParameterizedType) {
                argument = ((ParameterizedType) argument).getRawType();
            }
            if (!(argument instanceof Class)) {
                return null;
            }
            return (T) ((Class<?>) argument).newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * True for null or empty lists.
     */
    public static boolean isEmpty(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * True when the active network is connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * dp to px, rounded, e.g. 172dp at density 2.0 gives 344.
     */
    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Hides the status bar for this window.
     */
    public static void setFullScreen(Window window) {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Byte count as text with two decimals, e.g. 1536 gives "1.50KB", 5242880 gives "5.00MB".
     */
    public static String convertFileSize2(long size) {
        long kb = 1024;
        long mb = kb * 1024;
        long gb = mb * 1024;
        DecimalFormat format = new DecimalFormat("0.00");
        if (size >= gb) {
            return format.format((double) size / gb) + "GB";
        } else if (size >= mb) {
            return format.format((double) size / mb) + "MB";
        } else if (size >= kb) {
            return format.format((double) size / kb) + "KB";
        } else {
            return size + "B";
        }
    }
}
