/*
 * Binds the password screen's views by looking up each id under a root view and storing the result
 * in the activity's package-private fields. It also attaches click listeners to the back icon and
 * the confirm text, and both forward to onViewClicked. The two view fields keep those clickable
 * views so unbind can detach the listeners. unbind then clears every field and the target, and a
 * second call throws.
 */
package com.rallario.lazyshop.main.mine.setting.updatepass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;

public class SettingUpdatePassActivity_ViewBinding implements Unbinder {
  private SettingUpdatePassActivity target;

  /**
   * Back icon view, kept only so unbind can remove its click listener.
   */
  private View view2131296610;

  /**
   * Confirm text view, kept for the same reason.
   */
  private View view2131297192;

  @UiThread
  public SettingUpdatePassActivity_ViewBinding(SettingUpdatePassActivity target) {
    // The window's decor view is the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingUpdatePassActivity_ViewBinding(final SettingUpdatePassActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error built from this description when the id is absent. A
    // layout that drops the view therefore breaks binding at once instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_connect_shop_detail_back, "field 'ivConnectShopDetailBack' and method 'onViewClicked'");
    target.ivConnectShopDetailBack = Utils.castView(view, R.id.iv_connect_shop_detail_back, "field 'ivConnectShopDetailBack'", ImageView.class);
    view2131296610 = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap on
    // confirm does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSetpassPhone = Utils.findRequiredViewAsType(source, R.id.tv_setpass_phone, "field 'tvSetpassPhone'", TextView.class);
    target.etSetpassOld = Utils.findRequiredViewAsType(source, R.id.et_setpass_old, "field 'etSetpassOld'", EditText.class);
    target.etSetpassNew = Utils.findRequiredViewAsType(source, R.id.et_setpass_new, "field 'etSetpassNew'", EditText.class);
    target.linearLoginPhone = Utils.findRequiredViewAsType(source, R.id.linear_login_phone, "field 'linearLoginPhone'", LinearLayout.class);
    target.etSetpassRenew = Utils.findRequiredViewAsType(source, R.id.et_setpass_renew, "field 'etSetpassRenew'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_setpass_sure, "field 'tvSetpassSure' and method 'onViewClicked'");
    target.tvSetpassSure = Utils.castView(view, R.id.tv_setpass_sure, "field 'tvSetpassSure'", TextView.class);
    view2131297192 = view;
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
    SettingUpdatePassActivity target = this.target;
    // target doubles as the bound flag, and null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivConnectShopDetailBack = null;
    target.tvSetpassPhone = null;
    target.etSetpassOld = null;
    target.etSetpassNew = null;
    target.linearLoginPhone = null;
    target.etSetpassRenew = null;
    target.tvSetpassSure = null;

    // Removing the listeners releases the anonymous listeners, which hold the activity.
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131297192.setOnClickListener(null);
    view2131297192 = null;
  }
}
