package com.rallario.lazyshop.message.messagesetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;

/**
 * Binds MessageSettingActivity's annotated views to its fields and sends clicks on 5 views to
 * onViewClicked. unbind() clears the fields and removes the listeners again.
 */
public class MessageSettingActivity_ViewBinding implements Unbinder {
  private MessageSettingActivity target;

  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  @UiThread
  public MessageSettingActivity_ViewBinding(MessageSettingActivity target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSettingActivity_ViewBinding(final MessageSettingActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has another type; the quoted
    // names are what the error message reports.
    view = Utils.findRequiredView(source, R.id.ck_platform_isclosed, "field 'ckPlatformIsclosed' and method 'onViewClicked'");
    target.ckPlatformIsclosed = Utils.castView(view, R.id.ck_platform_isclosed, "field 'ckPlatformIsclosed'", CheckBox.class);
    view1 = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so
    // a double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_orderform_isclosed, "field 'ckOrderformIsclosed' and method 'onViewClicked'");
    target.ckOrderformIsclosed = Utils.castView(view, R.id.ck_orderform_isclosed, "field 'ckOrderformIsclosed'", CheckBox.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_integral_isclosed, "field 'ckIntegralIsclosed' and method 'onViewClicked'");
    target.ckIntegralIsclosed = Utils.castView(view, R.id.ck_integral_isclosed, "field 'ckIntegralIsclosed'", CheckBox.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_discount_isclosed, "field 'ckDiscountIsclosed' and method 'onViewClicked'");
    target.ckDiscountIsclosed = Utils.castView(view, R.id.ck_discount_isclosed, "field 'ckDiscountIsclosed'", CheckBox.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message_setting_clear_all, "field 'tvMessageSettingClearAll' and method 'onViewClicked'");
    target.tvMessageSettingClearAll = Utils.castView(view, R.id.tv_message_setting_clear_all, "field 'tvMessageSettingClearAll'", TextView.class);
    view5 = view;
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
    MessageSettingActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ckPlatformIsclosed = null;
    target.ckOrderformIsclosed = null;
    target.ckIntegralIsclosed = null;
    target.ckDiscountIsclosed = null;
    target.tvMessageSettingClearAll = null;

    // Each listener keeps a reference to the activity, so it is removed along with the view.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
  }
}
