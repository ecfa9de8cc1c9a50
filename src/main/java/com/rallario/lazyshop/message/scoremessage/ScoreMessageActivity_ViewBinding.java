/*
 * Butter Knife binding for ScoreMessageActivity. It finds the back button, the list and the empty
 * panel in the given root view, stores them in the activity's fields, and sends back-button clicks
 * to onViewClicked. unbind clears those fields and the click listener, and it can succeed only
 * once per binding.
 */
package com.rallario.lazyshop.message.scoremessage;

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

public class ScoreMessageActivity_ViewBinding implements Unbinder {
  private ScoreMessageActivity target;

  private View ivScoreBackView;

  @UiThread
  public ScoreMessageActivity_ViewBinding(ScoreMessageActivity target) {
    // The one-argument form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreMessageActivity_ViewBinding(final ScoreMessageActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup fail; the description string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.iv_score_back, "field 'ivScoreBack' and method 'onViewClicked'");
    target.ivScoreBack = Utils.castView(view, R.id.iv_score_back, "field 'ivScoreBack'", ImageView.class);
    // Kept so unbind can remove the click listener later.
    ivScoreBackView = view;
    // Butter Knife's debouncing listener ignores a click that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerScoremessageList = Utils.findRequiredViewAsType(source, R.id.recycler_scoremessage_list, "field 'recyclerScoremessageList'", RecyclerView.class);
    target.linearNoData = Utils.findRequiredViewAsType(source, R.id.linear_no_data, "field 'linearNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreMessageActivity target = this.target;
    // A second unbind throws instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScoreBack = null;
    target.recyclerScoremessageList = null;
    target.linearNoData = null;

    ivScoreBackView.setOnClickListener(null);
    ivScoreBackView = null;
  }
}
