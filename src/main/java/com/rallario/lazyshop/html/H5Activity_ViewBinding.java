package com.rallario.lazyshop.html;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;
import com.rallario.lazyshop.view.X5ProgressWebView;

/**
 * Binds H5Activity's annotated views to its fields and sends clicks on 2 views to onViewClicked.
 * unbind() clears the fields and removes the listeners again.
 */
public class H5Activity_ViewBinding implements Unbinder {
  private H5Activity target;

  private View view2131296604;

  private View view2131296324;

  @UiThread
  public H5Activity_ViewBinding(H5Activity target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5Activity_ViewBinding(final H5Activity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has another type; the quoted
    // names are what the error message reports.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296604 = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so
    // a double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5ProgressWebView.class);
    view = Utils.findRequiredView(source, R.id.bt_no_wifi, "field 'btNoWifi' and method 'onViewClicked'");
    target.btNoWifi = Utils.castView(view, R.id.bt_no_wifi, "field 'btNoWifi'", Button.class);
    view2131296324 = view;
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
    H5Activity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.webView = null;
    target.btNoWifi = null;
    target.noWifiLayout = null;

    // Each listener keeps a reference to the activity, so it is removed along with the view.
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
  }
}
