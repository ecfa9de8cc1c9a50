/*
 * Stand-in for the XRefreshView library (com.andview.refreshview), which no registry serves.
 * Here this is a plain ScrollView used as the scrolling content of an XRefreshView; the
 * XRefreshView finds its top and bottom through canScrollVertically.
 */
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Scroll view meant to sit inside an XRefreshView.
 */
public class XScrollView extends ScrollView {

    public XScrollView(Context context) {
        super(context);
    }

    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
