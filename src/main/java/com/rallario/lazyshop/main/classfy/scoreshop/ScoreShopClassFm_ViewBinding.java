/*
 * Connects a ScoreShopClassFm to its inflated layout. The constructor finds every required view by
 * id, casts it to the field's type and stores it in the fragment, and it routes clicks on the
 * no-wifi button and the retry text to onViewClicked. unbind reverses this and may be called once.
 */
package com.rallario.lazyshop.main.classfy.scoreshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;

public class ScoreShopClassFm_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private ScoreShopClassFm target;

  /**
   * Kept so unbind can remove the listeners after the fragment's fields are nulled.
   */
  private View btNoWifiView;
  private View tvRetryView;

  @UiThread
  public ScoreShopClassFm_ViewBinding(final ScoreShopClassFm target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the id is absent from the layout
    // or the view has another type.
    target.recyclerClassfySec = Utils.findRequiredViewAsType(source, R.id.recycler_classfy_sec, "field 'recyclerClassfySec'", RecyclerView.class);
    target.listLeft = Utils.findRequiredViewAsType(source, R.id.list_left, "field 'listLeft'", ListView.class);
    target.linearHasData = Utils.findRequiredViewAsType(source, R.id.linear_has_data, "field 'linearHasData'", LinearLayout.class);
    View view;
    // The lookup and the cast are split so the plain view can be kept and given a listener.
    view = Utils.findRequiredView(source, R.id.bt_no_wifi, "field 'btNoWifi' and method 'onViewClicked'");
    target.btNoWifi = Utils.castView(view, R.id.bt_no_wifi, "field 'btNoWifi'", Button.class);
    btNoWifiView = view;
    // DebouncingOnClickListener ignores clicks that follow each other quickly and forwards the
    // view, so onViewClicked can tell the controls apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noWifiLayout = Utils.findRequiredViewAsType(source, R.id.no_wifi_layout, "field 'noWifiLayout'", LinearLayout.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreShopClassFm target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call fails at the check above.
    this.target = null;

    target.recyclerClassfySec = null;
    target.listLeft = null;
    target.linearHasData = null;
    target.btNoWifi = null;
    target.noWifiLayout = null;
    target.errorImg = null;
    target.errorMsg1 = null;
    target.tvRetry = null;
    target.linearNetError = null;

    // Removing the listeners keeps the views from referencing this binding and, through it, the
    // fragment.
    btNoWifiView.setOnClickListener(null);
    btNoWifiView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
  }
}
