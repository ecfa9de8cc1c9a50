/*
 * Finds the fragment's three bound views by id and stores them in its fields, and clears them
 * again on unbind. The constructor fills the fields from the inflated layout. unbind clears the
 * target and then sets each field to null.
 */
package com.rallario.lazyshop.main.order.orderunpaid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.rallario.lazyshop.R;

public class OrderUnpaidFragment_ViewBinding implements Unbinder {
  private OrderUnpaidFragment target;

  @UiThread
  public OrderUnpaidFragment_ViewBinding(OrderUnpaidFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.recyclerOrderAllList = Utils.findRequiredViewAsType(source, R.id.recycler_order_all_list, "field 'recyclerOrderAllList'", RecyclerView.class);
    target.swipOrderAllList = Utils.findRequiredViewAsType(source, R.id.swip_order_all_list, "field 'swipOrderAllList'", XRefreshView.class);
    target.linearNoData = Utils.findRequiredViewAsType(source, R.id.linear_no_data, "field 'linearNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderUnpaidFragment target = this.target;
    // A second unbind call throws, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerOrderAllList = null;
    target.swipOrderAllList = null;
    target.linearNoData = null;
  }
}
