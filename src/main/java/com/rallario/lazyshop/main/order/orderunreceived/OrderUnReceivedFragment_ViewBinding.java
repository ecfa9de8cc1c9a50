/*
 * Assigns the fragment's three annotated view fields from views found under the given root, and
 * clears them again on unbind. Each lookup requires the view to exist with the expected type, and
 * a second unbind throws because the first one drops the target reference.
 */
package com.rallario.lazyshop.main.order.orderunreceived;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.rallario.lazyshop.R;

public class OrderUnReceivedFragment_ViewBinding implements Unbinder {
  private OrderUnReceivedFragment target;

  @UiThread
  public OrderUnReceivedFragment_ViewBinding(OrderUnReceivedFragment target, View source) {
    this.target = target;

    target.recyclerOrderAllList = Utils.findRequiredViewAsType(source, R.id.recycler_order_all_list, "field 'recyclerOrderAllList'", RecyclerView.class);
    target.swipOrderAllList = Utils.findRequiredViewAsType(source, R.id.swip_order_all_list, "field 'swipOrderAllList'", XRefreshView.class);
    target.linearNoData = Utils.findRequiredViewAsType(source, R.id.linear_no_data, "field 'linearNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderUnReceivedFragment target = this.target;
    // A null target means unbind already ran, so a second call fails at once instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerOrderAllList = null;
    target.swipOrderAllList = null;
    target.linearNoData = null;
  }
}
