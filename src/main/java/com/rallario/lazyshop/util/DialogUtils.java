/*
 * Builds and shows modal dialogs from layout resources, one method per dialog kind. Each method
 * inflates its layout into a fresh Dialog styled with R.style.dialog_style. It then wires button
 * listeners that close the dialog and, for most buttons, call the caller's callback, and finally
 * shows it. The class keeps no state between calls. OnResultListener serves three of the dialogs,
 * and what confirm and cancle mean depends on which dialog raised them.
 */
package com.rallario.lazyshop.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallario.lazyshop.R;

public class DialogUtils {
    /**
     * The left button shows a fixed label and only closes the dialog. The right button shows
     * confirmText and forwards its click to comfirmClickListener when one is set. An outside tap
     * or back closes the dialog without notifying anyone.
     */
    public void showConfirmDialog(Context context, String info, String confirmText, View.OnClickListener comfirmClickListener) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_tow_red, null);
        TextView tvMessage = v.findViewById(R.id.tv_message);
        TextView tvFirst = v.findViewById(R.id.tv_dialog_left);
        TextView tvSecond = v.findViewById(R.id.tv_dialog_right);
        tvMessage.setText(info);
        tvFirst.setText("取消");
        tvSecond.setText(confirmText);
        final Dialog dialog = new Dialog(context, R.style.dialog_style);
        dialog.setContentView(v);
        dialog.setCanceledOnTouchOutside(true);
        tvFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, so the dialog is still showing, and it
                // receives the right-hand TextView as its view argument.
                if (comfirmClickListener != null)
                    comfirmClickListener.onClick(view);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public interface OnHeightResultListener {
        void resultCallback(String result);
    }

    /**
     * setCancelable(false) blocks back and outside taps, so only ok or cancle can close this
     * dialog, and each calls the listener when it is non-null.
     */
    public void showCommonDialog(Context context, String confirmText, String desc, final OnResultListener listener) {
        final Dialog dialog = new Dialog(context, R.style.dialog_style);
        View view = View.inflate(context, R.layout.dialog_common, null);
        dialog.setCancelable(false);
        dialog.setContentView(view);
        TextView descTv = (TextView) view.findViewById(R.id.desc);
        descTv.setText(desc);
        Button ok = (Button) view.findViewById(R.id.ok);
        ok.setText(confirmText);
        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.confirm();
                }
            }
        });
        view.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.cancle();
                }
            }
        });
        dialog.show();
    }

    /**
     * The dialog is left cancelable, so back closes it with no callback.
     */
    public void showUpdateTipsDialog(Context context, String confirmText, String desc, boolean isShowCancle, final OnResultListener listener) {
        final Dialog dialog = new Dialog(context, R.style.dialog_style);
        View view = View.inflate(context, R.layout.dialog_one, null);
        dialog.setContentView(view);
        TextView descTv = (TextView) view.findViewById(R.id.tv_message);
        // An empty or null desc keeps whatever text dialog_one defines for tv_message instead of
        // clearing it.
        if (!TextUtils.isEmpty(desc)) {
            descTv.setText(desc);
        }
        TextView ok = (TextView) view.findViewById(R.id.tv_dialog_sure);
        ok.setText(confirmText);
        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.confirm();
                }
            }
        });
        // The null check allows layouts without a cancle view. With isShowCancle false the view is
        // hidden with GONE, which leaves ok as the only button that calls back.
        View cancel = view.findViewById(R.id.cancle);
        if (cancel != null) {
            cancel.setVisibility(isShowCancle ? View.VISIBLE : View.GONE);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.cancle();
                    }
                }
            });
        }
        dialog.show();
    }

    /**
     * All three methods that take this listener accept null and then skip the call.
     */
    public interface OnResultListener {
        void cancle();

        void confirm();
    }

    /**
     * share_to_wx reports confirm and share_to_circle reports cancle, so callers must read these
     * as two targets, not as yes and no. The dialog is cancelable, so back closes it silently.
     */
    public void showShareDialog(Context context, final OnResultListener listener) {
        final Dialog dialog = new Dialog(context, R.style.dialog_style);
        View view = View.inflate(context, R.layout.dialog_share, null);
        dialog.setCancelable(true);
        dialog.setContentView(view);
        ImageView wx = view.findViewById(R.id.share_to_wx);
        ImageView circle = view.findViewById(R.id.share_to_circle);
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.confirm();
                }
            }
        });
        circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.cancle();
                }
            }
        });
        dialog.show();

    }

    /**
     * from_photo passes 0, from_picture passes 1, and cancle only closes the dialog. The listener
     * is called without a null check, so it must not be null.
     */
    public void choiceHeadSource(Context context, final HeadPictureListener headPictureListener) {
        final Dialog dialog = new Dialog(context, R.style.dialog_style);
        View view = View.inflate(context, R.layout.dialog_choice_pic_resource, null);
        dialog.setCancelable(false);
        dialog.setContentView(view);
        TextView tv_photo = (TextView) view.findViewById(R.id.from_photo);
        TextView tv_picture = (TextView) view.findViewById(R.id.from_picture);
        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other dialogs here, the callback runs before dismiss, while this
                // dialog is still showing.
                headPictureListener.getPicType(0);
                dialog.dismiss();
            }
        });
        tv_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                headPictureListener.getPicType(1);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Receives 0 or 1, the only values choiceHeadSource passes.
     */
    public interface HeadPictureListener {
        void getPicType(int pictype);
    }
}
