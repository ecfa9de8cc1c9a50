/*
 * Connects GoodsCommentFragment's two view fields to views in the inflated layout and clears them
 * again on unbind. The lookup throws if either id is missing or has the wrong view type.
 */
package com.rallario.lazyshop.goodsdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;

public class GoodsCommentFragment_ViewBinding implements Unbinder {
    private GoodsCommentFragment target;

    @UiThread
    public GoodsCommentFragment_ViewBinding(GoodsCommentFragment target, View source) {
        this.target = target;

        target.llEmptyComment = Utils.findRequiredViewAsType(source, R.id.ll_empty_comment, "field 'llEmptyComment'", LinearLayout.class);
        target.goodsCommentListview = Utils.findRequiredViewAsType(source, R.id.goods_comment_listview, "field 'goodsCommentListview'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsCommentFragment target = this.target;
        // A second unbind finds the target already null and throws, so a binding can be released
        // at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to its views so they can be released
        // with the view.
        target.llEmptyComment = null;
        target.goodsCommentListview = null;
    }
}
