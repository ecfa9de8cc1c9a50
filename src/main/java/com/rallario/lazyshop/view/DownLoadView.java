package com.rallario.lazyshop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The bar of the app-update download dialog: a horizontal bar from 0 to getMax() (100) that
 * AppVersionManager moves to the downloaded share of the file; the dialog's text beside it gives
 * the downloaded and total sizes.
 */
public class DownLoadView extends ProgressBar {

    public DownLoadView(Context context) {
        this(context, null);
    }

    public DownLoadView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        setMax(100);
    }
}
