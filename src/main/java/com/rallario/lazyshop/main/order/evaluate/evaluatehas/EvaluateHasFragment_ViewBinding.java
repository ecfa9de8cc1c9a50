/*
 * Connects EvaluateHasFragment's two view fields to views in its layout by id and detaches them
 * again. The constructor fails if either view is missing or of the wrong type, and unbind nulls
 * both fields and refuses a second call by throwing IllegalStateException.
 */
package com.rallario.lazyshop.main.order.evaluate.evaluatehas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.rallario.core.recyclerview.MyRecyclerView;
import com.rallario.lazyshop.R;

public class EvaluateHasFragment_ViewBinding implements Unbinder {
  private EvaluateHasFragment target;

  @UiThread
  public EvaluateHasFragment_ViewBinding(EvaluateHasFragment target, View source) {
    this.target = target;

    target.recyclerEvaluateList = Utils.findRequiredViewAsType(source, R.id.recycler_evaluate_list, "field 'recyclerEvaluateList'", MyRecyclerView.class);
    target.xrefreshviewEvaluate = Utils.findRequiredViewAsType(source, R.id.xrefreshview_evaluate, "field 'xrefreshviewEvaluate'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateHasFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the exception above.
    this.target = null;

    target.recyclerEvaluateList = null;
    target.xrefreshviewEvaluate = null;
  }
}
