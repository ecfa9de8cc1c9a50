package com.rallario.lazyshop.main.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;

/**
 * Binds OrderActivity's annotated views to its fields and sends clicks on 6 views to onViewClicked.
 * unbind() clears the fields and removes the listeners again.
 */
public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  private View view2131296646;

  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view2131296641;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has another type; the quoted
    // names are what the error message reports.
    view = Utils.findRequiredView(source, R.id.iv_rebate_back, "field 'ivRebateBack' and method 'onViewClicked'");
    target.ivRebateBack = Utils.castView(view, R.id.iv_rebate_back, "field 'ivRebateBack'", ImageView.class);
    view2131296646 = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so
    // a double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_action, "field 'rbAction' and method 'onViewClicked'");
    target.rbAction = Utils.castView(view, R.id.rb_action, "field 'rbAction'", RadioButton.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_equipment, "field 'rbEquipment' and method 'onViewClicked'");
    target.rbEquipment = Utils.castView(view, R.id.rb_equipment, "field 'rbEquipment'", RadioButton.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_cookbook, "field 'rbCookbook' and method 'onViewClicked'");
    target.rbCookbook = Utils.castView(view, R.id.rb_cookbook, "field 'rbCookbook'", RadioButton.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_knowledge, "field 'rbKnowledge' and method 'onViewClicked'");
    target.rbKnowledge = Utils.castView(view, R.id.rb_knowledge, "field 'rbKnowledge'", RadioButton.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgTop = Utils.findRequiredViewAsType(source, R.id.rg_top, "field 'rgTop'", RadioGroup.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.viewLayout = Utils.findRequiredView(source, R.id.view_layout, "field 'viewLayout'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_order_cart, "field 'ivOrderCart' and method 'onViewClicked'");
    target.ivOrderCart = Utils.castView(view, R.id.iv_order_cart, "field 'ivOrderCart'", ImageView.class);
    view2131296641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRebateBack = null;
    target.rbAction = null;
    target.rbEquipment = null;
    target.rbCookbook = null;
    target.rbKnowledge = null;
    target.rgTop = null;
    target.rlTopBar = null;
    target.viewPager = null;
    target.viewLayout = null;
    target.tabLayout = null;
    target.ivOrderCart = null;

    // Each listener keeps a reference to the activity, so it is removed along with the view.
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
  }
}
