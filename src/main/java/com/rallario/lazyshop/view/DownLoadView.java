package com.rallario.lazyshop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The running bar of the app-update download dialog. It moves for as long as the dialog shows;
 * the dialog's text beside it gives the downloaded and total sizes.
 */
public class DownLoadView extends ProgressBar {

    public DownLoadView(Context context) {
        this(context, null);
    }

    public DownLoadView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(true);
    }
}
