/*
 * Binds the three text views of GoodsServiceFragment from its layout and clears them again on
 * unbind. Each lookup is required, so a missing id or a view that is not a TextView throws
 * IllegalStateException during construction.
 */
package com.rallario.lazyshop.goodsdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;

public class GoodsServiceFragment_ViewBinding implements Unbinder {
    private GoodsServiceFragment target;

    @UiThread
    public GoodsServiceFragment_ViewBinding(GoodsServiceFragment target, View source) {
        this.target = target;

        target.goodsServiceListContent = Utils.findRequiredViewAsType(source, R.id.goods_service_list_content, "field 'goodsServiceListContent'", TextView.class);
        target.goodsServiceContent = Utils.findRequiredViewAsType(source, R.id.goods_service_content, "field 'goodsServiceContent'", TextView.class);
        target.goodsGoodsContent = Utils.findRequiredViewAsType(source, R.id.goods_goods_content, "field 'goodsGoodsContent'", TextView.class);
    }

    /**
     * Clears target first, so a second call throws; afterwards the fragment's three fields stay
     * null until it is bound again.
     */
    @Override
    @CallSuper
    public void unbind() {
        GoodsServiceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsServiceListContent = null;
        target.goodsServiceContent = null;
        target.goodsGoodsContent = null;
    }
}
