/*
 * Connects ShopChoiseActivity's annotated fields to views in its layout and routes back-button
 * clicks to its handlers, and unbind undoes all of it. Each view is looked up by id in the source
 * view and cast to the field's type. The description string names the field in the error raised
 * when a required view is absent. unbind may run only once, and afterwards the activity's view
 * fields are null.
 */
package com.rallario.lazyshop.main.mine.connectshop.choise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.rallario.lazyshop.R;

public class ShopChoiseActivity_ViewBinding implements Unbinder {
  private ShopChoiseActivity target;

  /**
   * Keeps the back button so unbind can remove its click listener.
   */
  private View view2131296610;

  @UiThread
  public ShopChoiseActivity_ViewBinding(ShopChoiseActivity target) {
    // Without an explicit source view, views are searched for under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopChoiseActivity_ViewBinding(final ShopChoiseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_connect_shop_detail_back, "field 'ivConnectShopDetailBack', method 'onViewClicked', and method 'onViewClicked'");
    target.ivConnectShopDetailBack = Utils.castView(view, R.id.iv_connect_shop_detail_back, "field 'ivConnectShopDetailBack'", ImageView.class);
    view2131296610 = view;
    // Rapid repeated taps are debounced, and each accepted tap calls both back handlers in order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    target.ivConnectWarn = Utils.findRequiredViewAsType(source, R.id.iv_connect_warn, "field 'ivConnectWarn'", ImageView.class);
    target.lvConnectshopAddList = Utils.findRequiredViewAsType(source, R.id.lv_connectshop_add_list, "field 'lvConnectshopAddList'", RecyclerView.class);
    target.ayConnectHasXrefresh = Utils.findRequiredViewAsType(source, R.id.ay_connect_has_xrefresh, "field 'ayConnectHasXrefresh'", XRefreshView.class);
    target.linearNoData = Utils.findRequiredViewAsType(source, R.id.linear_no_data, "field 'linearNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopChoiseActivity target = this.target;
    // A second unbind fails here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivConnectShopDetailBack = null;
    target.ivConnectWarn = null;
    target.lvConnectshopAddList = null;
    target.ayConnectHasXrefresh = null;
    target.linearNoData = null;

    view2131296610.setOnClickListener(null);
    view2131296610 = null;
  }
}
