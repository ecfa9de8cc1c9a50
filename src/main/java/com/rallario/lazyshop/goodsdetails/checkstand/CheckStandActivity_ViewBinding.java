package com.rallario.lazyshop.goodsdetails.checkstand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;

/**
 * Binds CheckStandActivity's annotated views to its fields and sends clicks on 6 views to
 * onViewClicked. unbind() clears the fields and removes the listeners again.
 */
public class CheckStandActivity_ViewBinding implements Unbinder {
  private CheckStandActivity target;

  private View view2131296604;

  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  @UiThread
  public CheckStandActivity_ViewBinding(CheckStandActivity target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckStandActivity_ViewBinding(final CheckStandActivity target, View source) {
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
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", Button.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.ordercontent = Utils.findRequiredViewAsType(source, R.id.ordercontent, "field 'ordercontent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wxlayout, "field 'wxlayout' and method 'onViewClicked'");
    target.wxlayout = Utils.castView(view, R.id.wxlayout, "field 'wxlayout'", RelativeLayout.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alilayout, "field 'alilayout' and method 'onViewClicked'");
    target.alilayout = Utils.castView(view, R.id.alilayout, "field 'alilayout'", RelativeLayout.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unionlayout, "field 'unionlayout' and method 'onViewClicked'");
    target.unionlayout = Utils.castView(view, R.id.unionlayout, "field 'unionlayout'", RelativeLayout.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrivalLayout, "field 'mArrivalLayout' and method 'onViewClicked'");
    target.mArrivalLayout = Utils.castView(view, R.id.arrivalLayout, "field 'mArrivalLayout'", RelativeLayout.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aliImg = Utils.findRequiredViewAsType(source, R.id.ali_img, "field 'aliImg'", ImageView.class);
    target.unionImg = Utils.findRequiredViewAsType(source, R.id.union_img, "field 'unionImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckStandActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.payBtn = null;
    target.img = null;
    target.ordercontent = null;
    target.wxlayout = null;
    target.alilayout = null;
    target.unionlayout = null;
    target.mArrivalLayout = null;
    target.aliImg = null;
    target.unionImg = null;

    // Each listener keeps a reference to the activity, so it is removed along with the view.
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
  }
}
