/*
 * Keeps at most one loading dialog in a static field. show first closes any dialog already
 * showing, then builds a new one with an optional title and a spinning image. The dismiss listener
 * clears the field when that same dialog closes.
 */
package com.rallario.core.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.rallario.core.R;

public class LoadingDialog {
    private static Dialog dialog = null;

    /**
     * The listener is used only when exactly one non-null listener is passed. isDismiss decides
     * whether the user can cancel the dialog.
     */
    public static void show(Context context, String titleText, boolean isDismiss, DialogInterface.OnCancelListener... listener) {
        dismiss();
        dialog = new Dialog(context, R.style.dialog_style);
        View view = View.inflate(context, R.layout.loading_dailog, null);
        TextView title = (TextView) view.findViewById(R.id.title);
        if (!TextUtils.isEmpty(titleText)) title.setText(titleText);
        if (listener != null && listener.length == 1 && listener[0] != null) dialog.setOnCancelListener(listener[0]);
        // A repeat count of -1 makes the 2.5 second rotation run indefinitely.
        AnimatorUtil.rotationAnimator(view.findViewById(R.id.img), 2500, -1);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // The identity check stops the late dismissal of an older dialog from clearing the
                // field that now holds a newer one.
                if (dialog == d) dialog = null;
            }
        });
        dialog.setCancelable(isDismiss);
        dialog.setContentView(view);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
