/*
 * Links the three @BindView fields of OrderReturnFragment to views found by id under the given
 * root view, and sets them back to null on unbind.
 */
package com.rallario.lazyshop.main.order.orderreturn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.rallario.lazyshop.R;

public class OrderReturnFragment_ViewBinding implements Unbinder {
  private OrderReturnFragment target;

  @UiThread
  public OrderReturnFragment_ViewBinding(OrderReturnFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to have the stated type; the quoted text names
    // the field in the error raised otherwise.
    target.recyclerOrderAllList = Utils.findRequiredViewAsType(source, R.id.recycler_order_all_list, "field 'recyclerOrderAllList'", RecyclerView.class);
    target.swipOrderAllList = Utils.findRequiredViewAsType(source, R.id.swip_order_all_list, "field 'swipOrderAllList'", XRefreshView.class);
    target.linearNoData = Utils.findRequiredViewAsType(source, R.id.linear_no_data, "field 'linearNoData'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    OrderReturnFragment target = this.target;
    // A second unbind throws, because target is set to null just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerOrderAllList = null;
    target.swipOrderAllList = null;
    target.linearNoData = null;
  }
}
