/*
 * Binds the fragment's wvDetail field to the WebView with id wv_detail inside a given root view,
 * and clears it again on unbind. The constructor throws if that view is missing or has another
 * type. unbind may run only once, and a second call throws IllegalStateException.
 */
package com.rallario.lazyshop.goodsdetails.detailweb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;

public class GoodsDetailWebFragment_ViewBinding implements Unbinder {
    private GoodsDetailWebFragment target;

    @UiThread
    public GoodsDetailWebFragment_ViewBinding(GoodsDetailWebFragment target, View source) {
        this.target = target;
        target.wvDetail = Utils.findRequiredViewAsType(source, R.id.wv_detail, "field 'wvDetail'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailWebFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes a repeated unbind take the exception branch.
            this.target = null;
            target.wvDetail = null;
        }
    }
}
