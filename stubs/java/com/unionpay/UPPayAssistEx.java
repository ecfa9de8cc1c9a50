/*
 * Stand-in for the UnionPay mobile payment plug-in (com.unionpay), which no registry serves.
 * It is a billing service, so it answers unpaid: no payment screen opens, and the calling
 * activity gets, as the real plug-in's screen would return it, a result whose "pay_result" is
 * "cancel".
 */
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

/**
 * Starts a UnionPay payment for an order's transaction number.
 */
public class UPPayAssistEx {

    /** Request code the payment result comes back with. */
    private static final int REQUEST_PAY = 10;

    /**
     * Starts the payment of the order with transaction number tn. The result reaches
     * activity.onActivityResult after this call returns, on the main thread, with extra
     * "pay_result" = "cancel": no payment is ever made.
     */
    public static void startPay(final Activity activity, String spId, String sysProvider, String tn, String mode) {
        final Intent data = new Intent();
        data.putExtra("pay_result", "cancel");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method onActivityResult = Activity.class.getDeclaredMethod(
                            "onActivityResult", int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, REQUEST_PAY, Activity.RESULT_CANCELED, data);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}
