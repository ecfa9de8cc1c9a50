/*
 * Runs on the UI thread for one EvaluateDetailActivity. The constructor fills ten fields, and only
 * the back arrow gets a click listener; unbind nulls all ten and detaches that listener.
 * view2131296601 keeps the back arrow so unbind can reach it after the activity field is cleared,
 * and a null target marks the binding as spent.
 */
package com.rallario.lazyshop.main.order.evaluate.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;

/**
 * Binds the review detail screen's views by id and wires the back button; unbind clears them
 * again.
 */
public class EvaluateDetailActivity_ViewBinding implements Unbinder {
  private EvaluateDetailActivity target;

  private View view2131296601;

  @UiThread
  public EvaluateDetailActivity_ViewBinding(EvaluateDetailActivity target) {
    // Uses the decor view as the search root, which only finds the views once the layout from
    // getLayoutId is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateDetailActivity_ViewBinding(final EvaluateDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong type throws here, and the quoted text names the field in that
    // exception.
    view = Utils.findRequiredView(source, R.id.iv_evaluate_detail_back, "field 'ivEvaluateDetailBack' and method 'onViewClicked'");
    target.ivEvaluateDetailBack = Utils.castView(view, R.id.iv_evaluate_detail_back, "field 'ivEvaluateDetailBack'", ImageView.class);
    view2131296601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument, so p0 is ignored and every click ends in finish
        // through onViewClicked.
        target.onViewClicked();
      }
    });
    target.ivEvaluateDetailPhoto = Utils.findRequiredViewAsType(source, R.id.iv_evaluate_detail_photo, "field 'ivEvaluateDetailPhoto'", ImageView.class);
    target.tvEvaluateDetailName = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_detail_name, "field 'tvEvaluateDetailName'", TextView.class);
    target.tvEvaluateDetailAttr = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_detail_attr, "field 'tvEvaluateDetailAttr'", TextView.class);
    target.tvEvaluateDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_detail_price, "field 'tvEvaluateDetailPrice'", TextView.class);
    target.tvEvaluateDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_detail_content, "field 'tvEvaluateDetailContent'", TextView.class);
    target.tvEvaluateDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_detail_time, "field 'tvEvaluateDetailTime'", TextView.class);
    // The three photo slots are bound whether or not they will be shown; onGetDetailSuccess later
    // sets each to VISIBLE or GONE depending on how many images the review has.
    target.ivEvaluateDetailImageOne = Utils.findRequiredViewAsType(source, R.id.iv_evaluate_detail_image_one, "field 'ivEvaluateDetailImageOne'", ImageView.class);
    target.ivEvaluateDetailImageTwo = Utils.findRequiredViewAsType(source, R.id.iv_evaluate_detail_image_two, "field 'ivEvaluateDetailImageTwo'", ImageView.class);
    target.ivEvaluateDetailImageThree = Utils.findRequiredViewAsType(source, R.id.iv_evaluate_detail_image_three, "field 'ivEvaluateDetailImageThree'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateDetailActivity target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEvaluateDetailBack = null;
    target.ivEvaluateDetailPhoto = null;
    target.tvEvaluateDetailName = null;
    target.tvEvaluateDetailAttr = null;
    target.tvEvaluateDetailPrice = null;
    target.tvEvaluateDetailContent = null;
    target.tvEvaluateDetailTime = null;
    target.ivEvaluateDetailImageOne = null;
    target.ivEvaluateDetailImageTwo = null;
    target.ivEvaluateDetailImageThree = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
  }
}
