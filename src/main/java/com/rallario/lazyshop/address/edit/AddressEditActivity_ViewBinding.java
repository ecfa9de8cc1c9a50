/*
 * Connects AddressEditActivity's bound fields to views found under a source view, which defaults
 * to the window's decor view. Clicks on the back, region and save views are routed to
 * onViewClicked through debouncing listeners. unbind clears the fields and those listeners, and it
 * can run only once.
 */
package com.rallario.lazyshop.address.edit;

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

public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  /**
   * These three views are kept so unbind can remove the click listeners it set on them.
   */
  private View view2131297043;
  private View view2131297042;
  private View view2131297044;

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field in its message, when the id is missing under
    // source.
    view = Utils.findRequiredView(source, R.id.tv_addedit_back, "field 'tvAddeditBack' and method 'onViewClicked'");
    target.tvAddeditBack = Utils.castView(view, R.id.tv_addedit_back, "field 'tvAddeditBack'", ImageView.class);
    view2131297043 = view;
    // The debouncing listener suppresses rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ayAddressEdit = Utils.findRequiredViewAsType(source, R.id.ay_address_edit, "field 'ayAddressEdit'", TextView.class);
    target.etAddeditName = Utils.findRequiredViewAsType(source, R.id.et_addedit_name, "field 'etAddeditName'", EditText.class);
    target.etAddeditPhone = Utils.findRequiredViewAsType(source, R.id.et_addedit_phone, "field 'etAddeditPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_zone, "field 'tvAddZone' and method 'onViewClicked'");
    target.tvAddZone = Utils.castView(view, R.id.tv_add_zone, "field 'tvAddZone'", TextView.class);
    view2131297042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddeditAdddetail = Utils.findRequiredViewAsType(source, R.id.et_addedit_adddetail, "field 'etAddeditAdddetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_addedit_save, "field 'tvAddeditSave' and method 'onViewClicked'");
    target.tvAddeditSave = Utils.castView(view, R.id.tv_addedit_save, "field 'tvAddeditSave'", TextView.class);
    view2131297044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearAddEdit = Utils.findRequiredViewAsType(source, R.id.linear_add_edit, "field 'linearAddEdit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressEditActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddeditBack = null;
    target.ayAddressEdit = null;
    target.etAddeditName = null;
    target.etAddeditPhone = null;
    target.tvAddZone = null;
    target.etAddeditAdddetail = null;
    target.tvAddeditSave = null;
    target.linearAddEdit = null;

    // Listeners are cleared so the views stop calling into the released activity.
    view2131297043.setOnClickListener(null);
    view2131297043 = null;
    view2131297042.setOnClickListener(null);
    view2131297042 = null;
    view2131297044.setOnClickListener(null);
    view2131297044 = null;
  }
}
