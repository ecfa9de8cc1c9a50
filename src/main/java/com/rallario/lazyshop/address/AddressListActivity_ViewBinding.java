/*
 * Binds the address list activity's view fields by id from a root view. It wires the add, back and
 * retry views to the activity's onViewClicked handler. unbind clears those fields and listeners
 * again. Bindings must be made before the fields are used, and calling unbind a second time
 * throws.
 */
package com.rallario.lazyshop.address;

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

import com.rallario.lazyshop.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View tvAddlistNewView;
  private View ivAddlistBackView;
  private View tvRetryView;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // Uses the window's decor view as the root for lookups, so the activity's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field when the id is missing or the view
    // has a different type.
    target.recyelerAddlist = Utils.findRequiredViewAsType(source, R.id.recyeler_addlist, "field 'recyelerAddlist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_addlist_new, "field 'tvAddlistNew' and method 'onViewClicked'");
    target.tvAddlistNew = Utils.castView(view, R.id.tv_addlist_new, "field 'tvAddlistNew'", TextView.class);
    // Clickable views are kept in fields so unbind can remove their listeners.
    tvAddlistNewView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_addlist_back, "field 'ivAddlistBack' and method 'onViewClicked'");
    target.ivAddlistBack = Utils.castView(view, R.id.iv_addlist_back, "field 'ivAddlistBack'", ImageView.class);
    ivAddlistBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearHasData = Utils.findRequiredViewAsType(source, R.id.linear_has_data, "field 'linearHasData'", LinearLayout.class);
    target.linearNoData = Utils.findRequiredViewAsType(source, R.id.linear_no_data, "field 'linearNoData'", LinearLayout.class);
    target.linearHasDataContent = Utils.findRequiredViewAsType(source, R.id.linear_has_data_content, "field 'linearHasDataContent'", LinearLayout.class);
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
    AddressListActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call fails the check above.
    this.target = null;

    target.recyelerAddlist = null;
    target.tvAddlistNew = null;
    target.ivAddlistBack = null;
    target.linearHasData = null;
    target.linearNoData = null;
    target.linearHasDataContent = null;
    target.tvRetry = null;
    target.linearNoWifi = null;

    // Removing the listeners drops the references that lead from these views back to the activity.
    tvAddlistNewView.setOnClickListener(null);
    tvAddlistNewView = null;
    ivAddlistBackView.setOnClickListener(null);
    ivAddlistBackView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
  }
}
