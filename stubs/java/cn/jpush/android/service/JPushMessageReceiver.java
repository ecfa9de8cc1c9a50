/*
 * Stand-in for the JPush push SDK (cn.jpush.android), which no registry serves. The app subclasses
 * this receiver without overriding anything; here it ignores every broadcast it gets.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver for the push service's callback broadcasts. Its default handling does nothing.
 */
public class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
