/*
 * Handles JPush broadcasts. It stores the registration id when one arrives, logs the title, alert
 * and extras of a received notification, and routes an opened notification to a screen. For an
 * opened notification, the extras string is parsed as JSON and its "lx" integer picks the screen.
 * Cases 1 and 4 build a new "bundle" extra from JSON fields, while cases 2, 3 and 5 pass on the
 * original broadcast extras. Message broadcasts and any other action do nothing.
 */
package com.rallario.lazyshop.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.rallario.core.utils.Logger;
import com.rallario.lazyshop.html.H5Activity;
import com.rallario.lazyshop.main.MainActivity;
import com.rallario.lazyshop.main.mine.discount.DiscountActivity;
import com.rallario.lazyshop.main.order.goodorderdetail.unpaid.OrderUnpaidDetailActivity;
import com.rallario.lazyshop.message.scoremessage.ScoreMessageActivity;
import com.rallario.lazyshop.util.Util;

import org.json.JSONObject;

public class JPushReceiver  extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";
    private NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The service is looked up only while nm is still null; later broadcasts to the same
        // instance reuse it.
        if (null == nm) {
            nm = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String key =  intent.getExtras().getString(JPushInterface.EXTRA_REGISTRATION_ID);
           Util.setRegistion_ID(context,key);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent
                .getAction())) {

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent
                .getAction())) {
            // Only logs the notification's fields; it posts nothing and starts nothing.
            receivingNotification(context, bundle);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent
                .getAction())) {

           openNotification(context, bundle);
        }
    }

    //接收通知
    private void receivingNotification(Context context, Bundle bundle) {
        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        Logger.d( TAG," title : " + title);
        String message = bundle.getString(JPushInterface.EXTRA_ALERT);
        Logger.d( TAG,"message : " + message);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Logger.d( TAG,"data : " + extras);
    }

    //打开通知
    private void openNotification(Context context, Bundle bundle) {
        //打开自定义的Activity
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        int lx;
        JSONObject extrasJson;
        // A null or malformed extras string throws here and the method returns without opening any
        // screen; a missing "lx" reads as 0 and falls to default.
        try {
          extrasJson = new JSONObject(extras);
          lx = extrasJson.optInt("lx");
        }catch (Exception e){
            return;
        }
        // Example: extras {"lx":1,"id":"42"} opens the unpaid order detail with order_id "42",
        // while lx 4 opens H5Activity with the "wz" value as its url.
        switch (lx){
            case 1:
                Bundle bundle1 = new Bundle();
                Intent mIntent = new Intent(context, OrderUnpaidDetailActivity.class);
                bundle1.putString("order_id",extrasJson.optString("id"));
                mIntent.putExtra("bundle",bundle1);
                // NEW_TASK is required because the receiver's context is not an Activity, and
                // starting an activity from such a context needs a new task.
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mIntent);
                break;
            case 2:
                Intent mIntent1 = new Intent(context, ScoreMessageActivity.class);
                // Passes on every extra of the original broadcast, including the raw JSON string,
                // instead of a "bundle" extra.
                mIntent1.putExtras(bundle);
                mIntent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mIntent1);
                break;
            case 3:
                Intent mIntent2 = new Intent(context, DiscountActivity.class);
                mIntent2.putExtras(bundle);
                mIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mIntent2);
                break;
            case 4:
                Intent mIntent3 = new Intent(context, H5Activity.class);
                Bundle bundle2 = new Bundle();
                // The page gets a fixed title string and its address from the "wz" field; a
                // missing field gives an empty url.
                bundle2.putString("title","懒店");
                bundle2.putString("url",extrasJson.optString("wz"));
                mIntent3.putExtra("bundle",bundle2);
                mIntent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mIntent3);
                break;
            case 5:
                Intent mIntent4 = new Intent(context, MainActivity.class);
                mIntent4.putExtras(bundle);
                mIntent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mIntent4);
                break;
            default:
                break;
        }

    }

}
