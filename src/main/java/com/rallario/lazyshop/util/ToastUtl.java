package com.rallario.lazyshop.util;

import android.widget.Toast;

import com.rallario.lazyshop.config.LazyShopApp;

/**
 * Shows toasts from anywhere in the app, through the application context, so callers need no
 * Context of their own.
 */
public class ToastUtl {

    public static void showShortToast(String msg) {
        Toast.makeText(LazyShopApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String msg) {
        Toast.makeText(LazyShopApp.getInstance(), msg, Toast.LENGTH_LONG).show();
    }
}
