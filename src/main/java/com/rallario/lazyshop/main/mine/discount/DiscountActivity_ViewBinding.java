/*
 * Connects DiscountActivity's annotated fields to views in its layout and routes clicks on both
 * tab buttons to onViewClicked. The constructor looks up each view and fails if a required one is
 * not found. Calling unbind clears the fields and detaches the click listeners, and calling it a
 * second time throws.
 */
package com.rallario.lazyshop.main.mine.discount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.rallario.core.recyclerview.MyRecyclerView;
import com.rallario.lazyshop.R;

public class DiscountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private DiscountActivity target;

  /**
   * Keeps the rb_time1 view so unbind can remove its click listener; view2131296840 does the same
   * for rb_time2.
   */
  private View view2131296839;

  private View view2131296840;

  /**
   * Binds against the activity's decor view, so the layout must already be set on the window.
   */
  @UiThread
  public DiscountActivity_ViewBinding(DiscountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountActivity_ViewBinding(final DiscountActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error thrown when the id is not found under source.
    view = Utils.findRequiredView(source, R.id.rb_time1, "field 'rbTime1' and method 'onViewClicked'");
    target.rbTime1 = Utils.castView(view, R.id.rb_time1, "field 'rbTime1'", RadioButton.class);
    view2131296839 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_time2, "field 'rbTime2' and method 'onViewClicked'");
    target.rbTime2 = Utils.castView(view, R.id.rb_time2, "field 'rbTime2'", RadioButton.class);
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need only a type check and no click handling are cast during lookup.
    target.rgTop = Utils.findRequiredViewAsType(source, R.id.rg_top, "field 'rgTop'", RadioGroup.class);
    target.viewLayout = Utils.findRequiredView(source, R.id.view_layout, "field 'viewLayout'");
    target.viewLayout1 = Utils.findRequiredView(source, R.id.view_layout1, "field 'viewLayout1'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", RelativeLayout.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.recyclerDiscoutList = Utils.findRequiredViewAsType(source, R.id.recycler_discout_list, "field 'recyclerDiscoutList'", MyRecyclerView.class);
    target.xrefreshDis = Utils.findRequiredViewAsType(source, R.id.xrefresh_dis, "field 'xrefreshDis'", XRefreshView.class);
    target.recyclerDiscoutList1 = Utils.findRequiredViewAsType(source, R.id.recycler_discout_list1, "field 'recyclerDiscoutList1'", MyRecyclerView.class);
    target.xrefreshDis1 = Utils.findRequiredViewAsType(source, R.id.xrefresh_dis1, "field 'xrefreshDis1'", XRefreshView.class);
  }

  /**
   * Clears every bound field so the activity no longer holds the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    DiscountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbTime1 = null;
    target.rbTime2 = null;
    target.rgTop = null;
    target.viewLayout = null;
    target.viewLayout1 = null;
    target.tabLayout = null;
    target.rlTopBar = null;
    target.recyclerDiscoutList = null;
    target.xrefreshDis = null;
    target.recyclerDiscoutList1 = null;
    target.xrefreshDis1 = null;

    // Listeners are removed from the kept views so they stop referring to the activity.
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
  }
}
