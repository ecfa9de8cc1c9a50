/*
 * Connects the fragment's recycler view and refresh view fields to views found by id under the
 * given root, and clears them again on unbind.
 */
package com.rallario.lazyshop.main.order.evaluate.evaluateno;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.rallario.core.recyclerview.MyRecyclerView;
import com.rallario.lazyshop.R;

public class EvaluateNoFragment_ViewBinding implements Unbinder {
  private EvaluateNoFragment target;

  @UiThread
  public EvaluateNoFragment_ViewBinding(EvaluateNoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // field name goes into that error.
    target.recyclerEvaluateList = Utils.findRequiredViewAsType(source, R.id.recycler_evaluate_list, "field 'recyclerEvaluateList'", MyRecyclerView.class);
    target.xrefreshviewEvaluate = Utils.findRequiredViewAsType(source, R.id.xrefreshview_evaluate, "field 'xrefreshviewEvaluate'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateNoFragment target = this.target;
    // A second unbind throws here, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerEvaluateList = null;
    target.xrefreshviewEvaluate = null;
  }
}
