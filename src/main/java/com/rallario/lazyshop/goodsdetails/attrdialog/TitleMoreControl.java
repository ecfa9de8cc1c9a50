/*
 * Shows a dropdown menu under a title-bar view, built once per instance and reused. The home entry
 * dismisses the menu, opens MainActivity with a bundle carrying home = 1 under the "bundle" extra,
 * then finishes the current activity. The message entry opens MessageActivity and dismisses the
 * menu, leaving the current activity in place.
 */
package com.rallario.lazyshop.goodsdetails.attrdialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.rallario.lazyshop.R;
import com.rallario.lazyshop.main.MainActivity;
import com.rallario.lazyshop.message.MessageActivity;

public class TitleMoreControl {
    private PopupWindow mTitleMoreView;

    public void showTitleMoreView(final Activity activity, View positionView) {
        if (mTitleMoreView == null) {
            final View titleMoreView = LayoutInflater.from(activity).inflate(
                    R.layout.details_title_more_layout, null);
            View btnMessageView = titleMoreView.findViewById(R.id.details_more_message);
            View btnHomeView = titleMoreView.findViewById(R.id.details_more_home);
            // 首页
            btnHomeView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity,
                            MainActivity.class);
                    // The int is nested in a Bundle, so the receiver has to fetch the "bundle"
                    // extra before it can read "home".
                    Bundle bundle =new Bundle();
                    bundle.putInt("home", 1);
                    intent.putExtra("bundle", bundle);
                    mTitleMoreView.dismiss();
                    activity.startActivity(intent);
                    // Finishing takes this activity off the back stack, so pressing back on the
                    // home screen does not return here.
                    activity.finish();
                }
            });

            // 消息
            btnMessageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity,
                            MessageActivity.class);
                    activity.startActivity(intent);
                    mTitleMoreView.dismiss();
                }
            });

            mTitleMoreView = new PopupWindow();
            mTitleMoreView.setContentView(titleMoreView);
            // Unlike a full-width sheet, this menu wraps its content width, and nothing here dims
            // the activity.
            mTitleMoreView.setWidth(LayoutParams.WRAP_CONTENT);
            mTitleMoreView.setHeight(LayoutParams.WRAP_CONTENT);
            mTitleMoreView.setTouchable(true);
            mTitleMoreView.setFocusable(true);
            mTitleMoreView.setOutsideTouchable(true);
            mTitleMoreView.setBackgroundDrawable(new BitmapDrawable());

        }
        // Each call anchors the cached menu below positionView, aligned to its left edge with no
        // offset.
        mTitleMoreView.showAsDropDown(positionView);
    }
}
