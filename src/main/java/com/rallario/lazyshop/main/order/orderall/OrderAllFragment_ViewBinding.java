package com.rallario.lazyshop.main.order.orderall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.rallario.lazyshop.R;

/**
 * Binds OrderAllFragment's annotated views to its fields; unbind() clears them again. There is only
 * the (target, source) constructor: the fragment binds against the layout view it inflated.
 */
public class OrderAllFragment_ViewBinding implements Unbinder {
  private OrderAllFragment target;

  @UiThread
  public OrderAllFragment_ViewBinding(OrderAllFragment target, View source) {
    this.target = target;

    // The required lookups throw if the id is missing or the view has another type; the quoted
    // names are what the error message reports.
    target.recyclerOrderAllList = Utils.findRequiredViewAsType(source, R.id.recycler_order_all_list, "field 'recyclerOrderAllList'", RecyclerView.class);
    target.swipOrderAllList = Utils.findRequiredViewAsType(source, R.id.swip_order_all_list, "field 'swipOrderAllList'", XRefreshView.class);
    target.linearNoData = Utils.findRequiredViewAsType(source, R.id.linear_no_data, "field 'linearNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAllFragment target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerOrderAllList = null;
    target.swipOrderAllList = null;
    target.linearNoData = null;
  }
}
