/*
 * Finds each view the activity needs by id under a root view, checks its type and stores it in the
 * activity's matching field. Seven of these views also get a listener that passes every click to
 * the activity's single onViewClicked. The binding keeps the activity and those seven views so
 * that unbind can later null the activity's fields and remove each listener. It must be built
 * after the layout is in place and unbound at most once, and the activity's fields hold views only
 * between those two calls.
 */
package com.rallario.lazyshop.goodslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.rallario.lazyshop.R;

/**
 * Binds GoodsListActivity's annotated views to its fields and sends clicks on 7 views to
 * onViewClicked. unbind() clears the fields and removes the listeners again.
 */
public class GoodsListActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind is detected.
   */
  private GoodsListActivity target;

  /**
   * view1 to view7 hold the seven clickable views in binding order, starting here with the search
   * entry, so unbind can remove their listeners without looking them up again.
   */
  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    // Assigned before any lookup; if a later lookup throws, the constructor stops partway and the
    // fields already assigned stay set on the activity.
    this.target = target;

    // Reused for each clickable view: the view is found once without a type, cast into the
    // activity's field, then kept in a viewN field and given the listener.
    View view;
    // The required lookups throw if the id is missing or the view has another type; the quoted
    // names are what the error message reports.
    view = Utils.findRequiredView(source, R.id.home_search_edit, "field 'homeSearchEdit' and method 'onViewClicked'");
    // castView only checks and casts the view already found, so the id is searched once even
    // though the view serves both as a field and as a listener source.
    target.homeSearchEdit = Utils.castView(view, R.id.home_search_edit, "field 'homeSearchEdit'", LinearLayout.class);
    view1 = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so
    // a double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and all seven listeners call this same method, so onViewClicked
        // has to tell the sources apart by the view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept by the
    // binding, since unbind has no listener to remove from them.
    target.recyclerGoodList = Utils.findRequiredViewAsType(source, R.id.recycler_good_list, "field 'recyclerGoodList'", RecyclerView.class);
    target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swipRefresh, "field 'swipRefresh'", XRefreshView.class);
    view = Utils.findRequiredView(source, R.id.image_left, "field 'imageLeft' and method 'onViewClicked'");
    target.imageLeft = Utils.castView(view, R.id.image_left, "field 'imageLeft'", ImageView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearNoData = Utils.findRequiredViewAsType(source, R.id.linear_no_data, "field 'linearNoData'", LinearLayout.class);
    target.tvSearchTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_title, "field 'tvSearchTitle'", TextView.class);
    target.ivSearchClear = Utils.findRequiredViewAsType(source, R.id.iv_search_clear, "field 'ivSearchClear'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sort_button_synthesis, "field 'sortButtonSynthesis' and method 'onViewClicked'");
    target.sortButtonSynthesis = Utils.castView(view, R.id.sort_button_synthesis, "field 'sortButtonSynthesis'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_sort_button_price, "field 'linearSortButtonPrice' and method 'onViewClicked'");
    target.linearSortButtonPrice = Utils.castView(view, R.id.linear_sort_button_price, "field 'linearSortButtonPrice'", LinearLayout.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_sort_button_filer, "field 'linearSortButtonFilter' and method 'onViewClicked'");
    target.linearSortButtonFilter = Utils.castView(view, R.id.linear_sort_button_filer, "field 'linearSortButtonFilter'", LinearLayout.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_button_salenum, "field 'sortButtonSalenum' and method 'onViewClicked'");
    target.sortButtonSalenum = Utils.castView(view, R.id.sort_button_salenum, "field 'sortButtonSalenum'", TextView.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Neither of these text views gets a listener here, unlike linearSortButtonPrice and
    // linearSortButtonFilter above.
    target.sortButtonPrice = Utils.findRequiredViewAsType(source, R.id.sort_button_price, "field 'sortButtonPrice'", TextView.class);
    target.sortButtonFiler = Utils.findRequiredViewAsType(source, R.id.sort_button_filer, "field 'sortButtonFiler'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goods_list_change, "field 'goodsListChange' and method 'onViewClicked'");
    target.goodsListChange = Utils.castView(view, R.id.goods_list_change, "field 'goodsListChange'", ImageView.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toprela = Utils.findRequiredViewAsType(source, R.id.toprela, "field 'toprela'", RelativeLayout.class);
    target.drawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawerContent'", FrameLayout.class);
    // Lookups run in this order and the first missing or mistyped view ends the constructor, so
    // only that one view is reported.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the activity's fields be cleared after the binding's own reference has
    // been dropped.
    GoodsListActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the activity's fields, so the binding already counts as unbound while the
    // rest of the method runs.
    this.target = null;

    // From here on, any code in the activity that reads a bound field gets null.
    target.homeSearchEdit = null;
    target.recyclerGoodList = null;
    target.swipRefresh = null;
    target.imageLeft = null;
    target.linearNoData = null;
    target.tvSearchTitle = null;
    target.ivSearchClear = null;
    target.toolBar = null;
    target.sortButtonSynthesis = null;
    target.linearSortButtonPrice = null;
    target.linearSortButtonFilter = null;
    target.sortButtonSalenum = null;
    target.sortButtonPrice = null;
    target.sortButtonFiler = null;
    target.goodsListChange = null;
    target.toprela = null;
    target.drawerContent = null;
    target.drawerLayout = null;

    // Each listener keeps a reference to the activity, so it is removed along with the view.
    view1.setOnClickListener(null);
    // The stored view is dropped as well, so the binding holds no view once unbind returns.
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
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
  }
}
