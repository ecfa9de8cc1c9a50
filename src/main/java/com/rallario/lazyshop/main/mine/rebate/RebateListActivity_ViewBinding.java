/*
 * Wires RebateListActivity's views with ButterKnife. It looks up the back button, the history text
 * and the list by id, stores them in the activity's fields, and routes both clicks to
 * onViewClicked. The two clickable views are kept so unbind can detach their listeners and clear
 * every reference.
 */
package com.rallario.lazyshop.main.mine.rebate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;

public class RebateListActivity_ViewBinding implements Unbinder {
  private RebateListActivity target;

  private View view2131296646;

  private View view2131297153;

  @UiThread
  public RebateListActivity_ViewBinding(RebateListActivity target) {
    // With only an activity given, lookups start from its window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RebateListActivity_ViewBinding(final RebateListActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with this description if the layout lacks the id, so a renamed view shows
    // up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.iv_rebate_back, "field 'ivRebateBack' and method 'onViewClicked'");
    target.ivRebateBack = Utils.castView(view, R.id.iv_rebate_back, "field 'ivRebateBack'", ImageView.class);
    view2131296646 = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rebate_history, "field 'tvRebateHistory' and method 'onViewClicked'");
    target.tvRebateHistory = Utils.castView(view, R.id.tv_rebate_history, "field 'tvRebateHistory'", TextView.class);
    view2131297153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerRebateList = Utils.findRequiredViewAsType(source, R.id.recycler_rebate_list, "field 'recyclerRebateList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RebateListActivity target = this.target;
    // A second unbind throws instead of passing silently. Clearing target right after the check is
    // what makes the check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRebateBack = null;
    target.tvRebateHistory = null;
    target.recyclerRebateList = null;

    view2131296646.setOnClickListener(null);
    view2131296646 = null;
    view2131297153.setOnClickListener(null);
    view2131297153 = null;
  }
}
