package com.rallario.lazyshop.main.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;

/**
 * Binds SettingActivity's annotated views to its fields and sends clicks on 6 views to
 * onViewClicked. unbind() clears the fields and removes the listeners again.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131296652;

  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has another type; the quoted
    // names are what the error message reports.
    view = Utils.findRequiredView(source, R.id.iv_setting_back, "field 'ivSettingBack', method 'onViewClicked', and method 'onViewClicked'");
    target.ivSettingBack = Utils.castView(view, R.id.iv_setting_back, "field 'ivSettingBack'", ImageView.class);
    view2131296652 = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so
    // a double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    target.tvSetorupdatePassword = Utils.findRequiredViewAsType(source, R.id.tv_setorupdate_password, "field 'tvSetorupdatePassword'", TextView.class);
    target.tvSettingPhone = Utils.findRequiredViewAsType(source, R.id.tv_setting_phone, "field 'tvSettingPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_update_password, "field 'linearUpdatePassword' and method 'onViewClicked'");
    target.linearUpdatePassword = Utils.castView(view, R.id.linear_update_password, "field 'linearUpdatePassword'", LinearLayout.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_about_shop, "field 'linearAboutShop' and method 'onViewClicked'");
    target.linearAboutShop = Utils.castView(view, R.id.linear_about_shop, "field 'linearAboutShop'", LinearLayout.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_law, "field 'tvSettingLaw' and method 'onViewClicked'");
    target.tvSettingLaw = Utils.castView(view, R.id.tv_setting_law, "field 'tvSettingLaw'", LinearLayout.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_faceback, "field 'tvSettingFaceback' and method 'onViewClicked'");
    target.tvSettingFaceback = Utils.castView(view, R.id.tv_setting_faceback, "field 'tvSettingFaceback'", LinearLayout.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_exit_shop, "field 'tvShopExitShop' and method 'onViewClicked'");
    target.tvShopExitShop = Utils.castView(view, R.id.tv_shop_exit_shop, "field 'tvShopExitShop'", TextView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSettingBack = null;
    target.tvSetorupdatePassword = null;
    target.tvSettingPhone = null;
    target.linearUpdatePassword = null;
    target.linearAboutShop = null;
    target.tvSettingLaw = null;
    target.tvSettingFaceback = null;
    target.tvShopExitShop = null;
    target.tvVersion = null;

    // Each listener keeps a reference to the activity, so it is removed along with the view.
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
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
