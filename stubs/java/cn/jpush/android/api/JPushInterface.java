/*
 * Stand-in for the JPush push SDK (cn.jpush.android), which no registry serves. Here it only
 * names the broadcast actions and extras the app's receiver reads; init registers with no push
 * service, so no registration id or message ever arrives from it: a test or run sends the app's
 * receiver (receiver.JPushReceiver) the broadcasts the service would.
 */
package cn.jpush.android.api;

import android.content.Context;

/**
 * Entry point of the push service: set-up calls and the intent actions/extras it broadcasts.
 */
public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static boolean sDebugMode;

    /**
     * Turns the service's debug logging on or off.
     */
    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    /**
     * Starts the push service. There is no push server behind this stand-in, so nothing is
     * registered and no broadcast follows.
     */
    public static void init(Context context) {
        if (sDebugMode) {
            android.util.Log.d("JPushInterface", "init: no push service behind this stand-in");
        }
    }
}
