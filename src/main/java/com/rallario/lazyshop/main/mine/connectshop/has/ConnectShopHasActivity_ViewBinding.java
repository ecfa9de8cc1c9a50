/*
 * Connects ConnectShopHasActivity's view fields to the views under a root view and sends taps on
 * the back image to onViewClicked; unbind undoes all of it. Each lookup fails at once with an
 * exception naming the field if the id is absent or the view has the wrong type. The back view is
 * kept in its own field so that unbind can still detach its listener after the activity's field
 * has been cleared.
 */
package com.rallario.lazyshop.main.mine.connectshop.has;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;

public class ConnectShopHasActivity_ViewBinding implements Unbinder {
  private ConnectShopHasActivity target;

  private View backView;

  @UiThread
  public ConnectShopHasActivity_ViewBinding(ConnectShopHasActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectShopHasActivity_ViewBinding(final ConnectShopHasActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_connect_shop_detail_back, "field 'ivConnectShopDetailBack' and method 'onViewClicked'");
    target.ivConnectShopDetailBack = Utils.castView(view, R.id.iv_connect_shop_detail_back, "field 'ivConnectShopDetailBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one has been
    // handled, so a quick double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
    target.picImgv = Utils.findRequiredViewAsType(source, R.id.pic_imgv, "field 'picImgv'", ImageView.class);
    target.tvCartGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_cart_goods_name, "field 'tvCartGoodsName'", TextView.class);
    target.tvCartGoodsSkuColor = Utils.findRequiredViewAsType(source, R.id.tv_cart_goods_sku_color, "field 'tvCartGoodsSkuColor'", TextView.class);
    target.tvConnectShopLeval = Utils.findRequiredViewAsType(source, R.id.tv_connect_shop_leval, "field 'tvConnectShopLeval'", TextView.class);
    target.recyclerConnectshopAddList = Utils.findRequiredViewAsType(source, R.id.recycler_connectshop_add_list, "field 'recyclerConnectshopAddList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectShopHasActivity target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivConnectShopDetailBack = null;
    target.position = null;
    target.picImgv = null;
    target.tvCartGoodsName = null;
    target.tvCartGoodsSkuColor = null;
    target.tvConnectShopLeval = null;
    target.recyclerConnectshopAddList = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
