/*
 * Binds the cart screen's views from an inflated layout into CartFm's fields and routes clicks on
 * ten of them to CartFm.onViewClicked, then undoes both in unbind. The constructor looks up every
 * view by id with ButterKnife's Utils, which fails with the quoted field description if an id is
 * missing or has the wrong type, so the layout and CartFm's fields must agree. Each clickable view
 * is also kept in this object's own field, because unbind needs those references to detach
 * listeners after the CartFm fields have been cleared. unbind may run once per binding; a second
 * call throws.
 */
package com.rallario.lazyshop.main.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XScrollView;
import com.rallario.lazyshop.R;

public class CartFm_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private CartFm target;

  /**
   * Holds the same view assigned to target.ivFmMineMessage, kept here so unbind can clear its
   * click listener; the nine View fields below follow the same pattern for the other clickable
   * views.
   */
  private View ivFmMineMessageView;

  private View tvCartEditView;

  private View checkallBtnView;

  private View buyBtnView;

  private View btnSelectAllView;

  private View btnDeleteView;

  private View tvCatSearchView;

  private View tvLoginView;

  private View btNoWifiView;

  private View tvRetryView;

  @UiThread
  public CartFm_ViewBinding(final CartFm target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so the error raised for a missing
    // view says which binding needed it.
    view = Utils.findRequiredView(source, R.id.iv_fm_mine_message, "field 'ivFmMineMessage' and method 'onViewClicked'");
    // castView checks the found view against ImageView and fails here with a descriptive message
    // instead of a ClassCastException later in CartFm.
    target.ivFmMineMessage = Utils.castView(view, R.id.iv_fm_mine_message, "field 'ivFmMineMessage'", ImageView.class);
    ivFmMineMessageView = view;
    // DebouncingOnClickListener filters rapid repeat taps; every bound click forwards to the
    // single onViewClicked with the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cart_edit, "field 'tvCartEdit' and method 'onViewClicked'");
    target.tvCartEdit = Utils.castView(view, R.id.tv_cart_edit, "field 'tvCartEdit'", TextView.class);
    tvCartEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get no listener, so one findRequiredViewAsType call both finds and
    // type-checks them and no extra View field is kept for unbind.
    target.ivCartHasNoGoods = Utils.findRequiredViewAsType(source, R.id.iv_cart_hasNoGoods, "field 'ivCartHasNoGoods'", ImageView.class);
    target.tvCartHasNoGoods = Utils.findRequiredViewAsType(source, R.id.tv_cart_hasNoGoods, "field 'tvCartHasNoGoods'", TextView.class);
    target.linearCartHasNogoods = Utils.findRequiredViewAsType(source, R.id.linear_cart_has_nogoods, "field 'linearCartHasNogoods'", LinearLayout.class);
    target.cartLists = Utils.findRequiredViewAsType(source, R.id.cart_lists, "field 'cartLists'", ListView.class);
    view = Utils.findRequiredView(source, R.id.checkall_btn, "field 'checkallBtn' and method 'onViewClicked'");
    target.checkallBtn = Utils.castView(view, R.id.checkall_btn, "field 'checkallBtn'", Button.class);
    checkallBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy_btn, "field 'buyBtn' and method 'onViewClicked'");
    target.buyBtn = Utils.castView(view, R.id.buy_btn, "field 'buyBtn'", Button.class);
    buyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativeBuy = Utils.findRequiredViewAsType(source, R.id.relative_buy, "field 'relativeBuy'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_select_all, "field 'btnSelectAll' and method 'onViewClicked'");
    target.btnSelectAll = Utils.castView(view, R.id.btn_select_all, "field 'btnSelectAll'", Button.class);
    btnSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativeEdit = Utils.findRequiredViewAsType(source, R.id.relative_edit, "field 'relativeEdit'", RelativeLayout.class);
    target.relativeOperate = Utils.findRequiredViewAsType(source, R.id.relative_operate, "field 'relativeOperate'", RelativeLayout.class);
    target.relativeHasCat = Utils.findRequiredViewAsType(source, R.id.relative_has_cat, "field 'relativeHasCat'", RelativeLayout.class);
    target.homeLazyshopChoicenessTitle = Utils.findRequiredViewAsType(source, R.id.home_lazyshop_choiceness_title, "field 'homeLazyshopChoicenessTitle'", TextView.class);
    target.homeLazyshopChoicenessTitleLeft2 = Utils.findRequiredViewAsType(source, R.id.home_lazyshop_choiceness_title_left2, "field 'homeLazyshopChoicenessTitleLeft2'", ImageView.class);
    target.homeLazyshopChoicenessTitleRight2 = Utils.findRequiredViewAsType(source, R.id.home_lazyshop_choiceness_title_right2, "field 'homeLazyshopChoicenessTitleRight2'", ImageView.class);
    // The list, scroll and refresh containers come from RecyclerView and the XRefreshView library;
    // the lookup fails if the layout uses a different class at these ids.
    target.recyclerGoodsList = Utils.findRequiredViewAsType(source, R.id.recycler_goods_list, "field 'recyclerGoodsList'", RecyclerView.class);
    target.mscrollCat = Utils.findRequiredViewAsType(source, R.id.mscroll_cat, "field 'mscrollCat'", XScrollView.class);
    target.xrefreshCat = Utils.findRequiredViewAsType(source, R.id.xrefresh_cat, "field 'xrefreshCat'", XRefreshView.class);
    view = Utils.findRequiredView(source, R.id.tv_cat_search, "field 'tvCatSearch' and method 'onViewClicked'");
    target.tvCatSearch = Utils.castView(view, R.id.tv_cat_search, "field 'tvCatSearch'", TextView.class);
    tvCatSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.errorMsg = Utils.findRequiredViewAsType(source, R.id.error_msg, "field 'errorMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearInnotlogin = Utils.findRequiredViewAsType(source, R.id.linear_innotlogin, "field 'linearInnotlogin'", LinearLayout.class);
    target.errorImg = Utils.findRequiredViewAsType(source, R.id.error_img, "field 'errorImg'", ImageView.class);
    target.errorMsg1 = Utils.findRequiredViewAsType(source, R.id.error_msg1, "field 'errorMsg1'", TextView.class);
    target.linearNetError = Utils.findRequiredViewAsType(source, R.id.linear_net_error, "field 'linearNetError'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_no_wifi, "field 'btNoWifi' and method 'onViewClicked'");
    target.btNoWifi = Utils.castView(view, R.id.bt_no_wifi, "field 'btNoWifi'", Button.class);
    btNoWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noWifiLayout = Utils.findRequiredViewAsType(source, R.id.no_wifi_layout, "field 'noWifiLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'onViewClicked'");
    target.tvRetry = Utils.castView(view, R.id.tv_retry, "field 'tvRetry'", TextView.class);
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and nulls target before any clearing, so a second call hits the null check and throws
    // instead of clearing twice.
    CartFm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view reference on CartFm so the fragment no longer holds views from a destroyed
    // layout; CartFm code touching these fields after unbind gets a NullPointerException.
    target.ivFmMineMessage = null;
    target.tvCartEdit = null;
    target.ivCartHasNoGoods = null;
    target.tvCartHasNoGoods = null;
    target.linearCartHasNogoods = null;
    target.cartLists = null;
    target.checkallBtn = null;
    target.tvSelectAll = null;
    target.tvTotal = null;
    target.tvTotalPrice = null;
    target.buyBtn = null;
    target.relativeBuy = null;
    target.btnSelectAll = null;
    target.btnDelete = null;
    target.relativeEdit = null;
    target.relativeOperate = null;
    target.relativeHasCat = null;
    target.homeLazyshopChoicenessTitle = null;
    target.homeLazyshopChoicenessTitleLeft2 = null;
    target.homeLazyshopChoicenessTitleRight2 = null;
    target.recyclerGoodsList = null;
    target.mscrollCat = null;
    target.xrefreshCat = null;
    target.tvCatSearch = null;
    target.errorMsg = null;
    target.tvLogin = null;
    target.linearInnotlogin = null;
    target.errorImg = null;
    target.errorMsg1 = null;
    target.linearNetError = null;
    target.btNoWifi = null;
    target.noWifiLayout = null;
    target.tvRetry = null;

    // Detaches each click listener before dropping the view reference; the anonymous listeners
    // capture target, so leaving them set would keep the fragment reachable from its views.
    ivFmMineMessageView.setOnClickListener(null);
    ivFmMineMessageView = null;
    tvCartEditView.setOnClickListener(null);
    tvCartEditView = null;
    checkallBtnView.setOnClickListener(null);
    checkallBtnView = null;
    buyBtnView.setOnClickListener(null);
    buyBtnView = null;
    btnSelectAllView.setOnClickListener(null);
    btnSelectAllView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    tvCatSearchView.setOnClickListener(null);
    tvCatSearchView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    btNoWifiView.setOnClickListener(null);
    btNoWifiView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
  }
}
