/*
 * Connects EmailActivity's annotated fields and its onViewClicked handler to the views of the
 * inflated layout, and undoes this in unbind. The constructor looks up each id under a root view
 * and casts it to the field's type. For the back, retry and no-network views it also adds a click
 * listener that calls onViewClicked. It keeps those three views so unbind can remove the listeners
 * after it nulls every field. unbind must run at most once per instance.
 */
package com.rallario.lazyshop.main.order.email;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.rallario.lazyshop.R;

public class EmailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which marks the bindings as already cleared.
   */
  private EmailActivity target;

  /**
   * Kept only so unbind can detach the click listeners set in the constructor.
   */
  private View ivBackView;
  private View tvRetryView;
  private View btNoWifiView;

  /**
   * Uses the window's decor view as the root, so it must run after the content view is set, or the
   * lookups fail.
   */
  @UiThread
  public EmailActivity_ViewBinding(EmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmailActivity_ViewBinding(final EmailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // All three clickable views call the same onViewClicked, which tells them apart by view id.
    // DebouncingOnClickListener filters rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEmailNumber = Utils.findRequiredViewAsType(source, R.id.tv_email_number, "field 'tvEmailNumber'", TextView.class);
    target.tvEmailType = Utils.findRequiredViewAsType(source, R.id.tv_email_type, "field 'tvEmailType'", TextView.class);
    target.recyclerEmail = Utils.findRequiredViewAsType(source, R.id.recycler_email, "field 'recyclerEmail'", RecyclerView.class);
    target.xrefreshEmail = Utils.findRequiredViewAsType(source, R.id.xrefresh_email, "field 'xrefreshEmail'", XRefreshView.class);
    target.tvHasNoData = Utils.findRequiredViewAsType(source, R.id.tv_has_no_data, "field 'tvHasNoData'", TextView.class);
    target.linearHasData = Utils.findRequiredViewAsType(source, R.id.linear_has_data, "field 'linearHasData'", LinearLayout.class);
    target.errorImg = Utils.findRequiredViewAsType(source, R.id.error_img, "field 'errorImg'", ImageView.class);
    target.errorMsg1 = Utils.findRequiredViewAsType(source, R.id.error_msg1, "field 'errorMsg1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'onViewClicked'");
    target.tvRetry = Utils.castView(view, R.id.tv_retry, "field 'tvRetry'", TextView.class);
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearNetError = Utils.findRequiredViewAsType(source, R.id.linear_net_error, "field 'linearNetError'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_no_wifi, "field 'btNoWifi' and method 'onViewClicked'");
    target.btNoWifi = Utils.castView(view, R.id.bt_no_wifi, "field 'btNoWifi'", Button.class);
    btNoWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noWifiLayout = Utils.findRequiredViewAsType(source, R.id.no_wifi_layout, "field 'noWifiLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailActivity target = this.target;
    // A second unbind on the same instance fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvEmailNumber = null;
    target.tvEmailType = null;
    target.recyclerEmail = null;
    target.xrefreshEmail = null;
    target.tvHasNoData = null;
    target.linearHasData = null;
    target.errorImg = null;
    target.errorMsg1 = null;
    target.tvRetry = null;
    target.linearNetError = null;
    target.btNoWifi = null;
    target.noWifiLayout = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
    btNoWifiView.setOnClickListener(null);
    btNoWifiView = null;
  }
}
