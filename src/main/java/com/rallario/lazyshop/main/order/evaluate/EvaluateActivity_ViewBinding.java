/*
 * Runs once per EvaluateActivity on the UI thread. The constructor fills four fields and attaches
 * one click listener, and unbind undoes both. The back button view is also kept in view2131296599,
 * because unbind still needs it after the activity's own field has been nulled.
 */
package com.rallario.lazyshop.main.order.evaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;

/**
 * Binds the review centre's views by id and wires the back button; unbind clears them again.
 */
public class EvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so it also serves as the already-unbound flag.
   */
  private EvaluateActivity target;

  private View view2131296599;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    // Found untyped first and cast second, so the same object can carry the listener and be kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.iv_evaluate_back, "field 'ivEvaluateBack' and method 'onViewClicked'");
    target.ivEvaluateBack = Utils.castView(view, R.id.iv_evaluate_back, "field 'ivEvaluateBack'", ImageView.class);
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view p0 is dropped.
        target.onViewClicked();
      }
    });
    // initActivity hands these three to FragmentViewPagerAdapter. viewEvaluateLine is requested as
    // a plain View, so any view type under that id passes.
    target.rgEvaluate = Utils.findRequiredViewAsType(source, R.id.rg_evaluate, "field 'rgEvaluate'", RadioGroup.class);
    target.viewEvaluateLine = Utils.findRequiredView(source, R.id.view_evaluate_line, "field 'viewEvaluateLine'");
    target.vpEvaluate = Utils.findRequiredViewAsType(source, R.id.vp_evaluate, "field 'vpEvaluate'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEvaluateBack = null;
    target.rgEvaluate = null;
    target.viewEvaluateLine = null;
    target.vpEvaluate = null;

    view2131296599.setOnClickListener(null);
    view2131296599 = null;
  }
}
