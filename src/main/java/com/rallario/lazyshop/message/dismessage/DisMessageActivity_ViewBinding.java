/*
 * Connects DisMessageActivity's @BindView fields and its back-button click to views in a layout,
 * and undoes both in unbind. The one-argument constructor searches from the window's decor view;
 * the two-argument one looks up each id and fails if a required view is missing or has the wrong
 * type. The back view is kept in a field so unbind can remove its listener.
 */
package com.rallario.lazyshop.message.dismessage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;

public class DisMessageActivity_ViewBinding implements Unbinder {
  private DisMessageActivity target;

  private View ivDisountBackView;

  @UiThread
  public DisMessageActivity_ViewBinding(DisMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisMessageActivity_ViewBinding(final DisMessageActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerDiscoutmessageList = Utils.findRequiredViewAsType(source, R.id.recycler_discoutmessage_list, "field 'recyclerDiscoutmessageList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_disount_back, "field 'ivDisountBack' and method 'onViewClicked'");
    target.ivDisountBack = Utils.castView(view, R.id.iv_disount_back, "field 'ivDisountBack'", ImageView.class);
    ivDisountBackView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive together, so a quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.linearNoData = Utils.findRequiredViewAsType(source, R.id.linear_no_data, "field 'linearNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisMessageActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerDiscoutmessageList = null;
    target.ivDisountBack = null;
    target.linearNoData = null;

    ivDisountBackView.setOnClickListener(null);
    ivDisountBackView = null;
  }
}
