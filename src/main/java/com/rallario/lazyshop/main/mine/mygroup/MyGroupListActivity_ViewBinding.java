/*
 * Connects a MyGroupListActivity to its views. The constructor looks up each id in the source
 * view, casts the view into the matching activity field, and routes clicks on the back, cart and
 * retry views to onViewClicked. unbind reverses this by clearing the fields and those three
 * listeners. The one-argument constructor uses the window's decor view as the source, so the
 * activity's content must be set before it runs.
 */
package com.rallario.lazyshop.main.mine.mygroup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.rallario.core.recyclerview.MyRecyclerView;
import com.rallario.lazyshop.R;

public class MyGroupListActivity_ViewBinding implements Unbinder {
  private MyGroupListActivity target;

  /**
   * view2131296652, view2131296641 and view2131297167 keep the three clickable views so that
   * unbind can remove their listeners after the activity's fields are cleared.
   */
  private View view2131296652;

  private View view2131296641;

  private View view2131297167;

  @UiThread
  public MyGroupListActivity_ViewBinding(MyGroupListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGroupListActivity_ViewBinding(final MyGroupListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_setting_back, "field 'ivSettingBack' and method 'onViewClicked'");
    target.ivSettingBack = Utils.castView(view, R.id.iv_setting_back, "field 'ivSettingBack'", ImageView.class);
    view2131296652 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, which passes the
    // clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order_cart, "field 'ivOrderCart' and method 'onViewClicked'");
    target.ivOrderCart = Utils.castView(view, R.id.iv_order_cart, "field 'ivOrderCart'", ImageView.class);
    view2131296641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in one call; a missing id or a
    // wrong type throws when binding.
    target.recyclerMybargainlist = Utils.findRequiredViewAsType(source, R.id.recycler_mybargainlist, "field 'recyclerMybargainlist'", MyRecyclerView.class);
    target.xrefreshMyGroup = Utils.findRequiredViewAsType(source, R.id.xrefreshMyGroup, "field 'xrefreshMyGroup'", XRefreshView.class);
    target.linearNoData = Utils.findRequiredViewAsType(source, R.id.linear_no_data, "field 'linearNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'onViewClicked'");
    target.tvRetry = Utils.castView(view, R.id.tv_retry, "field 'tvRetry'", TextView.class);
    view2131297167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearNoWifi = Utils.findRequiredViewAsType(source, R.id.linear_no_wifi, "field 'linearNoWifi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGroupListActivity target = this.target;
    // A second unbind throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSettingBack = null;
    target.ivOrderCart = null;
    target.recyclerMybargainlist = null;
    target.xrefreshMyGroup = null;
    target.linearNoData = null;
    target.tvRetry = null;
    target.linearNoWifi = null;

    // Removing the listeners drops their references to target, and then the stored views are
    // released.
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131297167.setOnClickListener(null);
    view2131297167 = null;
  }
}
