/*
 * Connects FilterFragment's annotated fields to views found by id under the given root, and routes
 * clicks on the clear and confirm buttons to onViewClicked. The constructor looks up each view and
 * fails when a required id is missing or has the wrong type. It keeps the two clickable views so
 * unbind can detach their listeners. unbind nulls every field and listener and may run only once.
 */
package com.rallario.lazyshop.goodslist.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;

public class FilterFragment_ViewBinding implements Unbinder {
  private FilterFragment target;

  /**
   * Kept only so unbind can remove the listener.
   */
  private View clearView;

  private View downView;

  @UiThread
  public FilterFragment_ViewBinding(final FilterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // named class. The quoted text names the field in that error.
    target.etFilterScoreMin = Utils.findRequiredViewAsType(source, R.id.et_filter_score_min, "field 'etFilterScoreMin'", EditText.class);
    target.etFilterScoreMax = Utils.findRequiredViewAsType(source, R.id.et_filter_score_max, "field 'etFilterScoreMax'", EditText.class);
    target.elvFilter = Utils.findRequiredViewAsType(source, R.id.elv_filter, "field 'elvFilter'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.tv_filter_clear, "field 'tvFilterClear' and method 'onViewClicked'");
    target.tvFilterClear = Utils.castView(view, R.id.tv_filter_clear, "field 'tvFilterClear'", TextView.class);
    clearView = view;
    // DebouncingOnClickListener ignores clicks that follow each other too closely, so a quick
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_down, "field 'tvFilterDown' and method 'onViewClicked'");
    target.tvFilterDown = Utils.castView(view, R.id.tv_filter_down, "field 'tvFilterDown'", TextView.class);
    downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearScore = Utils.findRequiredViewAsType(source, R.id.linear_score, "field 'linearScore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterFragment target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFilterScoreMin = null;
    target.etFilterScoreMax = null;
    target.elvFilter = null;
    target.tvFilterClear = null;
    target.tvFilterDown = null;
    target.linearScore = null;

    // The listeners are removed so the views no longer reach the fragment.
    clearView.setOnClickListener(null);
    clearView = null;
    downView.setOnClickListener(null);
    downView = null;
  }
}
