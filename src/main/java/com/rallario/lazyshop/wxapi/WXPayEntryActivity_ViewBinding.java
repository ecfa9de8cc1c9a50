/*
 * Connects WXPayEntryActivity's annotated fields to views in its layout and sends clicks on the
 * back icon and the check-orders text to onViewClicked. The two-argument constructor does every
 * lookup, and each lookup fails if its id is missing or is of another view type. unbind undoes all
 * of this: it clears every field and both click listeners, and throws if called a second time.
 */
package com.rallario.lazyshop.wxapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XScrollView;
import com.rallario.lazyshop.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the activity's fields; it is null once unbinding is done.
   */
  private WXPayEntryActivity target;

  /**
   * Back icon view, kept so that unbind can detach its click listener.
   */
  private View view2131296604;

  /**
   * Check-orders view, kept for the same reason.
   */
  private View view2131297064;

  @UiThread
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    // Looking views up from the decor view covers the whole window of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296604 = view;
    // The debouncing listener drops repeated taps that come in quick succession, so onViewClicked
    // does not run twice for one press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPayresultType = Utils.findRequiredViewAsType(source, R.id.tv_payresult_type, "field 'tvPayresultType'", TextView.class);
    target.tvPayresultMoney = Utils.findRequiredViewAsType(source, R.id.tv_payresult_money, "field 'tvPayresultMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_orders, "field 'tvCheckOrders' and method 'onViewClicked'");
    target.tvCheckOrders = Utils.castView(view, R.id.tv_check_orders, "field 'tvCheckOrders'", TextView.class);
    view2131297064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.homeLazyshopChoicenessTitle = Utils.findRequiredViewAsType(source, R.id.home_lazyshop_choiceness_title, "field 'homeLazyshopChoicenessTitle'", TextView.class);
    target.homeLazyshopChoicenessTitleLeft2 = Utils.findRequiredViewAsType(source, R.id.home_lazyshop_choiceness_title_left2, "field 'homeLazyshopChoicenessTitleLeft2'", ImageView.class);
    target.homeLazyshopChoicenessTitleRight2 = Utils.findRequiredViewAsType(source, R.id.home_lazyshop_choiceness_title_right2, "field 'homeLazyshopChoicenessTitleRight2'", ImageView.class);
    target.recyclerGoodsList = Utils.findRequiredViewAsType(source, R.id.recycler_goods_list, "field 'recyclerGoodsList'", RecyclerView.class);
    target.mscrollCat = Utils.findRequiredViewAsType(source, R.id.mscroll_cat, "field 'mscrollCat'", XScrollView.class);
    target.xrefreshCat = Utils.findRequiredViewAsType(source, R.id.xrefresh_cat, "field 'xrefreshCat'", XRefreshView.class);
    target.ivPayResult = Utils.findRequiredViewAsType(source, R.id.iv_pay_result, "field 'ivPayResult'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WXPayEntryActivity target = this.target;
    // Clearing the target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvPayresultType = null;
    target.tvPayresultMoney = null;
    target.tvCheckOrders = null;
    target.homeLazyshopChoicenessTitle = null;
    target.homeLazyshopChoicenessTitleLeft2 = null;
    target.homeLazyshopChoicenessTitleRight2 = null;
    target.recyclerGoodsList = null;
    target.mscrollCat = null;
    target.xrefreshCat = null;
    target.ivPayResult = null;

    // Removing the listeners stops these views from calling back into an activity whose fields are
    // already null.
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
    view2131297064.setOnClickListener(null);
    view2131297064 = null;
  }
}
