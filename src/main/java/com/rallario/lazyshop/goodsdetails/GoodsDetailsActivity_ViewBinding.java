/*
 * Wires the activity's title bar, tab strip, pager and network-error views into its fields, either
 * from the window's decor view or from any root view passed in, and undoes this in unbind. Each
 * lookup throws IllegalStateException naming the field when an id is missing or the view has the
 * wrong type, so the content view must be set before construction. Clickable views are held both
 * in the activity's fields and in this object's, so unbind can still remove listeners after
 * nulling the activity's fields.
 */
package com.rallario.lazyshop.goodsdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gxz.PagerSlidingTabStrip;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.view.NoScrollViewPager;

/**
 * Binds the activity's views by id and sends clicks on more, back, cart and retry to
 * target.onViewClicked.
 */
public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which also uses it to detect a second call.
   */
  private GoodsDetailsActivity target;

  private View goodsDetailsMoreView;
  private View goodsDetailsBackView;
  private View goodsDetailsCartView;
  private View tvRetryView;

  @UiThread
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    // The decor view is the window's root, so the lookups cover the whole content view;
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.llDetailsParent = Utils.findRequiredViewAsType(source, R.id.goods_details_parent, "field 'llDetailsParent'", LinearLayout.class);
    target.goodsTitleView = Utils.findRequiredViewAsType(source, R.id.rl_title_root, "field 'goodsTitleView'", RelativeLayout.class);
    // The description names both the field and the method, so the error for a missing view says
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.goods_details_more, "field 'detailsMoreView' and method 'onViewClicked'");
    target.detailsMoreView = Utils.castView(view, R.id.goods_details_more, "field 'detailsMoreView'", ImageView.class);
    goodsDetailsMoreView = view;
    // The listener captures the final target parameter, not this object's field, so it keeps the
    // activity reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_details_back, "field 'goodsDetailsBack' and method 'onViewClicked'");
    target.goodsDetailsBack = Utils.castView(view, R.id.goods_details_back, "field 'goodsDetailsBack'", ImageView.class);
    goodsDetailsBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pstsTabs = Utils.findRequiredViewAsType(source, R.id.psts_tabs, "field 'pstsTabs'", PagerSlidingTabStrip.class);
    view = Utils.findRequiredView(source, R.id.goods_details_cart, "field 'goodsDetailsCart' and method 'onViewClicked'");
    target.goodsDetailsCart = Utils.castView(view, R.id.goods_details_cart, "field 'goodsDetailsCart'", ImageView.class);
    goodsDetailsCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
    target.errorImg = Utils.findRequiredViewAsType(source, R.id.error_img, "field 'errorImg'", ImageView.class);
    target.errorMsg1 = Utils.findRequiredViewAsType(source, R.id.error_msg1, "field 'errorMsg1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'onViewClicked'");
    target.tvRetry = Utils.castView(view, R.id.tv_retry, "field 'tvRetry'", TextView.class);
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearNetError = Utils.findRequiredViewAsType(source, R.id.linear_net_error, "field 'linearNetError'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailsActivity target = this.target;
    // A second call throws here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDetailsParent = null;
    target.goodsTitleView = null;
    target.detailsMoreView = null;
    target.goodsDetailsBack = null;
    target.pstsTabs = null;
    target.goodsDetailsCart = null;
    target.vpContent = null;
    target.errorImg = null;
    target.errorMsg1 = null;
    target.tvRetry = null;
    target.linearNetError = null;

    // Uses this object's copies, because the activity's fields were just nulled; detaching the
    // listeners drops their hold on the activity.
    goodsDetailsMoreView.setOnClickListener(null);
    goodsDetailsMoreView = null;
    goodsDetailsBackView.setOnClickListener(null);
    goodsDetailsBackView = null;
    goodsDetailsCartView.setOnClickListener(null);
    goodsDetailsCartView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
  }
}
