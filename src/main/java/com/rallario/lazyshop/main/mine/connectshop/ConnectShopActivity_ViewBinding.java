/*
 * Connects ConnectShopActivity's annotated fields to views found by id and sends taps on the back
 * and add icons to onViewClicked. The one-argument constructor searches the activity's whole
 * window; the two-argument one searches a given root. The two clickable views are kept so unbind
 * can detach their listeners after setting every field to null. A second unbind throws.
 */
package com.rallario.lazyshop.main.mine.connectshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.rallario.core.recyclerview.MyRecyclerView;
import com.rallario.lazyshop.R;

public class ConnectShopActivity_ViewBinding implements Unbinder {
  private ConnectShopActivity target;

  /**
   * Back icon, kept so unbind can remove its listener.
   */
  private View view2131296609;

  /**
   * Add icon, kept for the same reason.
   */
  private View view2131296608;

  @UiThread
  public ConnectShopActivity_ViewBinding(ConnectShopActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectShopActivity_ViewBinding(final ConnectShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and castView then checks that the view is an
    // ImageView; the quoted text names the field and method in any error.
    view = Utils.findRequiredView(source, R.id.iv_connect_shop_back, "field 'ivConnectShopBack' and method 'onViewClicked'");
    target.ivConnectShopBack = Utils.castView(view, R.id.iv_connect_shop_back, "field 'ivConnectShopBack'", ImageView.class);
    view2131296609 = view;
    // The debounced listener filters rapid repeated taps, so one quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_connect_shop, "field 'ivConnectShop' and method 'onViewClicked'");
    target.ivConnectShop = Utils.castView(view, R.id.iv_connect_shop, "field 'ivConnectShop'", ImageView.class);
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativeHasNoshop = Utils.findRequiredViewAsType(source, R.id.relative_has_noshop, "field 'relativeHasNoshop'", RelativeLayout.class);
    target.lvConnectshopList = Utils.findRequiredViewAsType(source, R.id.lv_connectshop_list, "field 'lvConnectshopList'", MyRecyclerView.class);
    target.xrefreshShopList = Utils.findRequiredViewAsType(source, R.id.xrefresh_shop_list, "field 'xrefreshShopList'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectShopActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivConnectShopBack = null;
    target.textView = null;
    target.ivConnectShop = null;
    target.relativeHasNoshop = null;
    target.lvConnectshopList = null;
    target.xrefreshShopList = null;

    // Detaching both listeners drops the icons' references to the activity.
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
  }
}
