package com.rallario.lazyshop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * An X5 web view with a thin loading bar along its top edge: the bar follows the page's load
 * progress and hides when the page has loaded.
 */
public class X5ProgressWebView extends WebView {

    private static final int BAR_HEIGHT_DP = 3;

    private ProgressBar progressBar;

    public X5ProgressWebView(Context context) {
        this(context, null);
    }

    public X5ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        int height = (int) (BAR_HEIGHT_DP * getResources().getDisplayMetrics().density + 0.5f);
        // Added to this frame itself (over the page), not into the page: it stays at the top while
        // the page scrolls.
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress >= 100) {
                    progressBar.setVisibility(GONE);
                } else {
                    progressBar.setVisibility(VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
