/*
 * Connects MyBargainListActivity's annotated fields to views found under a root view and routes
 * clicks on the back, cart and retry views to onViewClicked. Each lookup is required and cast to
 * the field's type, so a layout without one of these ids fails while binding. unbind undoes this:
 * it nulls every bound field and detaches the three click listeners.
 */
package com.rallario.lazyshop.main.mine.mybargain;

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

public class MyBargainListActivity_ViewBinding implements Unbinder {
  private MyBargainListActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View view2131296646;
  private View view2131296641;
  private View view2131297167;

  @UiThread
  public MyBargainListActivity_ViewBinding(MyBargainListActivity target) {
    // With only the activity given, its window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBargainListActivity_ViewBinding(final MyBargainListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_rebate_back, "field 'ivRebateBack' and method 'onViewClicked'");
    target.ivRebateBack = Utils.castView(view, R.id.iv_rebate_back, "field 'ivRebateBack'", ImageView.class);
    view2131296646 = view;
    // ButterKnife's debouncing listener wraps each click before it reaches onViewClicked.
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
    // Views with no click handler are looked up and cast in one call.
    target.recyclerMybargainlist = Utils.findRequiredViewAsType(source, R.id.recycler_mybargainlist, "field 'recyclerMybargainlist'", MyRecyclerView.class);
    target.xrefreshMyBargain = Utils.findRequiredViewAsType(source, R.id.xrefreshMyBargain, "field 'xrefreshMyBargain'", XRefreshView.class);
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
    MyBargainListActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled on the activity itself, not just on this binding.
    target.ivRebateBack = null;
    target.ivOrderCart = null;
    target.recyclerMybargainlist = null;
    target.xrefreshMyBargain = null;
    target.linearNoData = null;
    target.tvRetry = null;
    target.linearNoWifi = null;

    // Detaching the listeners drops the activity reference each one captured.
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131297167.setOnClickListener(null);
    view2131297167 = null;
  }
}
