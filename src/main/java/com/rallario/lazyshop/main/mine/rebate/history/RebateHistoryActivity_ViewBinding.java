/*
 * Connects RebateHistoryActivity's annotated view fields and click handler to the views in its
 * layout. The constructor finds each view by id and assigns it to the activity's field. It also
 * attaches debounced click listeners to the back button and the retry text, and both route to
 * onViewClicked. unbind reverses this by clearing the fields and listeners, and it may run only
 * once.
 */
package com.rallario.lazyshop.main.mine.rebate.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.rallario.lazyshop.R;

public class RebateHistoryActivity_ViewBinding implements Unbinder {
  private RebateHistoryActivity target;

  private View ivRebateBackView;

  private View tvRetryView;

  @UiThread
  public RebateHistoryActivity_ViewBinding(RebateHistoryActivity target) {
    // Uses the window's decor view as the root in which the activity's views are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RebateHistoryActivity_ViewBinding(final RebateHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the message names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_rebate_back, "field 'ivRebateBack' and method 'onViewClicked'");
    target.ivRebateBack = Utils.castView(view, R.id.iv_rebate_back, "field 'ivRebateBack'", ImageView.class);
    // Kept here so unbind can still detach the listener after the activity's field has been
    // cleared.
    ivRebateBackView = view;
    // The debouncing listener ignores clicks that follow right after a handled one, so a quick
    // double tap does not finish twice or send two retries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerRebateHistoryList = Utils.findRequiredViewAsType(source, R.id.recycler_rebate_history_list, "field 'recyclerRebateHistoryList'", RecyclerView.class);
    target.xrefreshRebateHistory = Utils.findRequiredViewAsType(source, R.id.xrefresh_rebate_history, "field 'xrefreshRebateHistory'", XRefreshView.class);
    target.linearNoData = Utils.findRequiredViewAsType(source, R.id.linear_no_data, "field 'linearNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'onViewClicked'");
    target.tvRetry = Utils.castView(view, R.id.tv_retry, "field 'tvRetry'", TextView.class);
    tvRetryView = view;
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
    RebateHistoryActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRebateBack = null;
    target.recyclerRebateHistoryList = null;
    target.xrefreshRebateHistory = null;
    target.linearNoData = null;
    target.tvRetry = null;
    target.linearNoWifi = null;

    // Removing the listeners stops them from calling into the activity after unbinding.
    ivRebateBackView.setOnClickListener(null);
    ivRebateBackView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
  }
}
