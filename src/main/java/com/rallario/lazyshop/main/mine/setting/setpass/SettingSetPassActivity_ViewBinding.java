/*
 * Binds SettingSetPassActivity's annotated fields and click handler to views under a given root,
 * and removes the bindings on unbind. Each required view is looked up by id and cast to the
 * field's type. The two clickable views get debouncing listeners that call onViewClicked, and they
 * are kept in fields so unbind can detach them. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.rallario.lazyshop.main.mine.setting.setpass;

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

public class SettingSetPassActivity_ViewBinding implements Unbinder {
  private SettingSetPassActivity target;

  private View view2131296610;

  private View view2131297192;

  @UiThread
  public SettingSetPassActivity_ViewBinding(SettingSetPassActivity target) {
    // Uses the activity's window decor view as the root, so the layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingSetPassActivity_ViewBinding(final SettingSetPassActivity target, View source) {
    this.target = target;

    View view;
    // The untyped lookup is used because the same view is stored both in the field and in
    // view2131296610, which unbind needs to remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_connect_shop_detail_back, "field 'ivConnectShopDetailBack' and method 'onViewClicked'");
    target.ivConnectShopDetailBack = Utils.castView(view, R.id.iv_connect_shop_detail_back, "field 'ivConnectShopDetailBack'", ImageView.class);
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSetpassPhone = Utils.findRequiredViewAsType(source, R.id.tv_setpass_phone, "field 'tvSetpassPhone'", TextView.class);
    target.etSetpassNew = Utils.findRequiredViewAsType(source, R.id.et_setpass_new, "field 'etSetpassNew'", EditText.class);
    target.linearLoginPhone = Utils.findRequiredViewAsType(source, R.id.linear_login_phone, "field 'linearLoginPhone'", LinearLayout.class);
    target.etSetpassRenew = Utils.findRequiredViewAsType(source, R.id.et_setpass_renew, "field 'etSetpassRenew'", EditText.class);
    // Same pattern as the back button: the view is stored in view2131297192 so unbind can clear
    // its listener.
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
    SettingSetPassActivity target = this.target;
    // Clearing target first marks the binding as used up. After that, the fields are set to null
    // and the listeners are removed from the two kept views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivConnectShopDetailBack = null;
    target.tvSetpassPhone = null;
    target.etSetpassNew = null;
    target.linearLoginPhone = null;
    target.etSetpassRenew = null;
    target.tvSetpassSure = null;

    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131297192.setOnClickListener(null);
    view2131297192 = null;
  }
}
