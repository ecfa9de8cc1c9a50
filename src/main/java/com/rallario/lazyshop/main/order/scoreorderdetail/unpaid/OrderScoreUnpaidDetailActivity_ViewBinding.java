/*
 * Attaches OrderScoreUnpaidDetailActivity's views to its fields and later detaches them.
 * Construction comes first, after the content view is set. The constructor resolves each id under
 * source, casts it to the field's class, and for seven clickable views also attaches a listener to
 * onViewClicked, keeping each of those views in a private field. unbind, allowed once, nulls every
 * activity field and uses the private fields to take the listeners off again. Between the two
 * calls the activity reads its fields freely.
 */
package com.rallario.lazyshop.main.order.scoreorderdetail.unpaid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallario.core.recyclerview.MyRecyclerView;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.view.MySwipRefreshLayout;

/**
 * Binds OrderScoreUnpaidDetailActivity's annotated views to its fields and sends clicks on 7 views
 * to onViewClicked. unbind() clears the fields and removes the listeners again.
 */
public class OrderScoreUnpaidDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null and refuses to run again once it is.
   */
  private OrderScoreUnpaidDetailActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view2131296602;

  /**
   * The numbers here do not follow binding order: view1 is copy, view2 cancel, view3 receive,
   * view4 delete, view5 linearEmail and view6 paid.
   */
  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  /**
   * Meant for the main thread, as the annotation marks.
   */
  @UiThread
  public OrderScoreUnpaidDetailActivity_ViewBinding(OrderScoreUnpaidDetailActivity target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id below is searched for under source.
   */
  @UiThread
  public OrderScoreUnpaidDetailActivity_ViewBinding(final OrderScoreUnpaidDetailActivity target, View source) {
    // Recorded for unbind; the listeners use the captured final parameter instead.
    this.target = target;

    // Carries each clickable view from lookup to cast, listener and private field.
    View view;
    // The required lookups throw if the id is missing or the view has another type; the quoted
    // names are what the error message reports.
    target.homeLazyshopChoicenessTitleLeft2 = Utils.findRequiredViewAsType(source, R.id.home_lazyshop_choiceness_title_left2, "field 'homeLazyshopChoicenessTitleLeft2'", ImageView.class);
    // Title views are bound before the back button on this screen; lookup order only decides which
    // missing id is reported first.
    target.homeLazyshopChoicenessTitle = Utils.findRequiredViewAsType(source, R.id.home_lazyshop_choiceness_title, "field 'homeLazyshopChoicenessTitle'", TextView.class);
    target.homeLazyshopChoicenessTitleRight2 = Utils.findRequiredViewAsType(source, R.id.home_lazyshop_choiceness_title_right2, "field 'homeLazyshopChoicenessTitleRight2'", ImageView.class);
    // The layout must use MySwipRefreshLayout for this id.
    target.homePcf = Utils.findRequiredViewAsType(source, R.id.home_pcf, "field 'homePcf'", MySwipRefreshLayout.class);
    // The back button is the first clickable view here, even though plain fields come before it.
    view = Utils.findRequiredView(source, R.id.iv_addlist_back, "field 'ivAddlistBack' and method 'onViewClicked'");
    target.ivAddlistBack = Utils.castView(view, R.id.iv_addlist_back, "field 'ivAddlistBack'", ImageView.class);
    view2131296602 = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so
    // a double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the clicked view to the same onViewClicked.
        target.onViewClicked(p0);
      }
    });
    target.relativeWaitPai = Utils.findRequiredViewAsType(source, R.id.relative_wait_pai, "field 'relativeWaitPai'", RelativeLayout.class);
    target.tvOrderDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_title, "field 'tvOrderDetailTitle'", TextView.class);
    // MyRecyclerView here, and a plain RecyclerView for recyclerGoodsList later, must match the
    // layout's classes.
    target.recyclerOrderDetail = Utils.findRequiredViewAsType(source, R.id.recycler_order_detail, "field 'recyclerOrderDetail'", MyRecyclerView.class);
    target.tvTotalDic = Utils.findRequiredViewAsType(source, R.id.tv_total_dic, "field 'tvTotalDic'", TextView.class);
    target.tvTotalEms = Utils.findRequiredViewAsType(source, R.id.tv_total_ems, "field 'tvTotalEms'", TextView.class);
    target.tvTotalOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_order_price, "field 'tvTotalOrderPrice'", TextView.class);
    target.tvTotalOrderNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_total_order_need_pay, "field 'tvTotalOrderNeedPay'", TextView.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvTimeLeft = Utils.findRequiredViewAsType(source, R.id.tv_time_left, "field 'tvTimeLeft'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
    target.tvReveiverPhone = Utils.findRequiredViewAsType(source, R.id.tv_reveiver_phone, "field 'tvReveiverPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    // view1 keeps the copy view.
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // view2 keeps the cancel view.
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paid, "field 'tvPaid' and method 'onViewClicked'");
    target.tvPaid = Utils.castView(view, R.id.tv_paid, "field 'tvPaid'", TextView.class);
    // tvPaid goes into view6, not view3, so the private field numbers run out of order in this
    // constructor.
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_receive, "field 'tvReceive' and method 'onViewClicked'");
    target.tvReceive = Utils.castView(view, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    // view3 takes the receive view.
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativeOperate = Utils.findRequiredViewAsType(source, R.id.relative_operate, "field 'relativeOperate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    // view4 takes the delete view.
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout must use MyOrderScoreScrollView here; the typed field lets the activity call
    // setRecyclerView with its score presenter to page the goods grid.
    target.homeListv = Utils.findRequiredViewAsType(source, R.id.home_listv, "field 'homeListv'", MyOrderScoreScrollView.class);
    target.recyclerGoodsList = Utils.findRequiredViewAsType(source, R.id.recycler_goods_list, "field 'recyclerGoodsList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.linear_email, "field 'linearEmail' and method 'onViewClicked'");
    target.linearEmail = Utils.castView(view, R.id.linear_email, "field 'linearEmail'", LinearLayout.class);
    // view5 takes linearEmail, the last clickable view bound.
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The email number and type are plain fields with no listener.
    target.tvOrderEmailNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_email_number, "field 'tvOrderEmailNumber'", TextView.class);
    target.tvOrderEmailType = Utils.findRequiredViewAsType(source, R.id.tv_order_email_type, "field 'tvOrderEmailType'", TextView.class);
  }

  /**
   * The CallSuper annotation makes lint require that an override call this method; afterwards
   * every bound field of the activity is null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local, so the fields can be reset after this.target is cleared.
    OrderScoreUnpaidDetailActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call stops at the check above.
    this.target = null;

    // Each field the constructor sets must appear here, or the activity keeps that view after
    // teardown.
    target.homeLazyshopChoicenessTitleLeft2 = null;
    target.homeLazyshopChoicenessTitle = null;
    target.homeLazyshopChoicenessTitleRight2 = null;
    target.homePcf = null;
    target.ivAddlistBack = null;
    target.relativeWaitPai = null;
    target.tvOrderDetailTitle = null;
    target.recyclerOrderDetail = null;
    target.tvTotalDic = null;
    target.tvTotalEms = null;
    target.tvTotalOrderPrice = null;
    target.tvTotalOrderNeedPay = null;
    target.ivTime = null;
    target.tvOrderStatus = null;
    target.tvTimeLeft = null;
    target.tvTotalPrice = null;
    target.tvReceiverName = null;
    target.tvReveiverPhone = null;
    target.tvAddress = null;
    target.tvOrderNumber = null;
    target.tvCopy = null;
    target.tvOrderCreateTime = null;
    target.tvCancel = null;
    target.tvPaid = null;
    target.tvReceive = null;
    target.relativeOperate = null;
    target.tvDelete = null;
    target.homeListv = null;
    target.recyclerGoodsList = null;
    target.linearEmail = null;
    target.tvOrderEmailNumber = null;
    // The last field; this order follows the constructor and has no effect.
    target.tvOrderEmailType = null;

    // Each listener keeps a reference to the activity, so it is removed along with the view.
    view2131296602.setOnClickListener(null);
    // Each listener is detached before its reference is dropped; with view6 holding paid, all six
    // numbered fields must still be cleared.
    view2131296602 = null;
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
    view6.setOnClickListener(null);
    // After this the binding keeps no reference to the activity or any of its views.
    view6 = null;
  }
}
