/*
 * Connects ConnectShopNoActivity's view fields to views under a root view. Taps on both the back
 * image and the connect text go to onViewClicked, which receives the tapped view so the activity
 * can switch on its id. unbind clears the fields and detaches both listeners; the two clickable
 * views are held separately because their activity fields are nulled first.
 */
package com.rallario.lazyshop.main.mine.connectshop.no;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;

public class ConnectShopNoActivity_ViewBinding implements Unbinder {
  private ConnectShopNoActivity target;

  private View backView;

  private View connectView;

  @UiThread
  public ConnectShopNoActivity_ViewBinding(ConnectShopNoActivity target) {
    // The decor view is the root, so lookups only work once the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectShopNoActivity_ViewBinding(final ConnectShopNoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the id is not in the layout;
    // castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.iv_connect_shop_detail_back, "field 'ivConnectShopDetailBack' and method 'onViewClicked'");
    target.ivConnectShopDetailBack = Utils.castView(view, R.id.iv_connect_shop_detail_back, "field 'ivConnectShopDetailBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
    target.picImgv = Utils.findRequiredViewAsType(source, R.id.pic_imgv, "field 'picImgv'", ImageView.class);
    target.tvCartGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_cart_goods_name, "field 'tvCartGoodsName'", TextView.class);
    target.tvCartGoodsSkuColor = Utils.findRequiredViewAsType(source, R.id.tv_cart_goods_sku_color, "field 'tvCartGoodsSkuColor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_connect_shop_detail_connect, "field 'tvConnectShopDetailConnect' and method 'onViewClicked'");
    target.tvConnectShopDetailConnect = Utils.castView(view, R.id.tv_connect_shop_detail_connect, "field 'tvConnectShopDetailConnect'", TextView.class);
    connectView = view;
    // Like the back view's listener, this drops a repeat tap that arrives before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectShopNoActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivConnectShopDetailBack = null;
    target.position = null;
    target.picImgv = null;
    target.tvCartGoodsName = null;
    target.tvCartGoodsSkuColor = null;
    target.tvConnectShopDetailConnect = null;

    backView.setOnClickListener(null);
    backView = null;
    connectView.setOnClickListener(null);
    connectView = null;
  }
}
