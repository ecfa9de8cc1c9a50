/*
 * Looks up the fragment's text views, row views, cursor view, content frame, and data and
 * network-error panels inside a given root view, and stores each one in the matching field of the
 * fragment. It also sends clicks on the detail, config and service rows and on the retry label to
 * the fragment's single onViewClicked handler. The constructor needs the root view already
 * inflated, because each lookup throws IllegalStateException naming the field when the id is
 * absent or the view has another type. The four clickable views are also kept in this object's own
 * fields, so unbind can detach their listeners after clearing the fragment's references.
 */
package com.rallario.lazyshop.goodsdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;

public class GoodsDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a non-null value means the bindings are still live.
   */
  private GoodsDetailFragment target;

  private View llGoodsDetailView;
  private View llGoodsConfigView;
  private View llGoodsServiceView;
  private View tvRetryView;

  @UiThread
  public GoodsDetailFragment_ViewBinding(final GoodsDetailFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view before castView checks its type, so
    // the same object gets both the field and the listener.
    View view;
    target.tvGoodsDetail = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail, "field 'tvGoodsDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_detail, "field 'llGoodsDetail' and method 'onViewClicked'");
    target.llGoodsDetail = Utils.castView(view, R.id.ll_goods_detail, "field 'llGoodsDetail'", LinearLayout.class);
    llGoodsDetailView = view;
    // All four listeners call the same onViewClicked, which tells the sources apart by the clicked
    // view's id. The debouncing base class drops a second click until the main thread has returned
    // to its loop.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsConfig = Utils.findRequiredViewAsType(source, R.id.tv_goods_config, "field 'tvGoodsConfig'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_config, "field 'llGoodsConfig' and method 'onViewClicked'");
    target.llGoodsConfig = Utils.castView(view, R.id.ll_goods_config, "field 'llGoodsConfig'", LinearLayout.class);
    llGoodsConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsService = Utils.findRequiredViewAsType(source, R.id.tv_goods_service, "field 'tvGoodsService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_service, "field 'llGoodsService' and method 'onViewClicked'");
    target.llGoodsService = Utils.castView(view, R.id.ll_goods_service, "field 'llGoodsService'", LinearLayout.class);
    llGoodsServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vTabCursor = Utils.findRequiredView(source, R.id.v_tab_cursor, "field 'vTabCursor'");
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.linearHasData = Utils.findRequiredViewAsType(source, R.id.linear_has_data, "field 'linearHasData'", LinearLayout.class);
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
    GoodsDetailFragment target = this.target;
    // Because target is cleared before anything else, any later call takes this branch and fails
    // instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsDetail = null;
    target.llGoodsDetail = null;
    target.tvGoodsConfig = null;
    target.llGoodsConfig = null;
    target.tvGoodsService = null;
    target.llGoodsService = null;
    target.vTabCursor = null;
    target.flContent = null;
    target.linearHasData = null;
    target.errorImg = null;
    target.errorMsg1 = null;
    target.tvRetry = null;
    target.linearNetError = null;

    // The anonymous listeners capture target, so removing them means the views no longer keep the
    // fragment reachable.
    llGoodsDetailView.setOnClickListener(null);
    llGoodsDetailView = null;
    llGoodsConfigView.setOnClickListener(null);
    llGoodsConfigView = null;
    llGoodsServiceView.setOnClickListener(null);
    llGoodsServiceView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
  }
}
