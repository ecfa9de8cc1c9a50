/*
 * Copies the activity's layout views into its annotated fields, then clears them again on unbind.
 * A single target reference serves as the binding state: after the first unbind it is null, and
 * any second call throws.
 */
package com.rallario.lazyshop.goodsdetails.order.repertory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;

public class RepertoryActivity_ViewBinding implements Unbinder {
  private RepertoryActivity target;

  @UiThread
  public RepertoryActivity_ViewBinding(RepertoryActivity target) {
    // With no explicit root given, the whole window decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepertoryActivity_ViewBinding(RepertoryActivity target, View source) {
    this.target = target;

    target.mRepertoryListView = Utils.findRequiredViewAsType(source, R.id.repertory_list, "field 'mRepertoryListView'", RecyclerView.class);
    target.mBackBtn = Utils.findRequiredView(source, R.id.title_bar_back_btn, "field 'mBackBtn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RepertoryActivity target = this.target;
    // Clearing the target before nulling the fields makes a repeated unbind fail fast instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRepertoryListView = null;
    target.mBackBtn = null;
  }
}
