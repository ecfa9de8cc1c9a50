/*
 * Binds the activity's three annotated views to their layout ids and wires the back button's click
 * to onViewClicked. The constructor binds against the window's decor view unless another root is
 * given. unbind clears each field and the listener, and may run only once.
 */
package com.rallario.lazyshop.message.ordermessage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;

public class OrderMessageActivity_ViewBinding implements Unbinder {
  private OrderMessageActivity target;

  private View ivOrderBackView;

  @UiThread
  public OrderMessageActivity_ViewBinding(OrderMessageActivity target) {
    // Uses the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderMessageActivity_ViewBinding(final OrderMessageActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_order_back, "field 'ivOrderBack' and method 'onViewClicked'");
    target.ivOrderBack = Utils.castView(view, R.id.iv_order_back, "field 'ivOrderBack'", ImageView.class);
    ivOrderBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerOrdermessageList = Utils.findRequiredViewAsType(source, R.id.recycler_ordermessage_list, "field 'recyclerOrdermessageList'", RecyclerView.class);
    target.linearNoData = Utils.findRequiredViewAsType(source, R.id.linear_no_data, "field 'linearNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMessageActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOrderBack = null;
    target.recyclerOrdermessageList = null;
    target.linearNoData = null;

    // Removes the listener so the view no longer refers to the activity.
    ivOrderBackView.setOnClickListener(null);
    ivOrderBackView = null;
  }
}
