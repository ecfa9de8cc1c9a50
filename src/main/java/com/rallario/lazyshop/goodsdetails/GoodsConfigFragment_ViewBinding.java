/*
 * Assigns GoodsConfigFragment's list field from the inflated layout and clears it on unbind. The
 * lookup throws if lv_config is missing or is not an ItemListView.
 */
package com.rallario.lazyshop.goodsdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;
import com.rallario.lazyshop.view.ItemListView;

public class GoodsConfigFragment_ViewBinding implements Unbinder {
    private GoodsConfigFragment target;

    @UiThread
    public GoodsConfigFragment_ViewBinding(GoodsConfigFragment target, View source) {
        this.target = target;

        target.lvConfig = Utils.findRequiredViewAsType(source, R.id.lv_config, "field 'lvConfig'", ItemListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsConfigFragment target = this.target;
        // Unbinding twice throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvConfig = null;
    }
}
