package com.rallario.lazyshop.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;

/**
 * Binds SearchActivity's annotated views to its fields and sends clicks on 4 views to
 * onViewClicked. unbind() clears the fields and removes the listeners again.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view1;

  private View view2;

  private View view3;

  private View view4;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has another type; the quoted
    // names are what the error message reports.
    view = Utils.findRequiredView(source, R.id.image_left, "field 'imageLeft' and method 'onViewClicked'");
    target.imageLeft = Utils.castView(view, R.id.image_left, "field 'imageLeft'", ImageView.class);
    view1 = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so
    // a double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search_clear, "field 'ivSearchClear' and method 'onViewClicked'");
    target.ivSearchClear = Utils.castView(view, R.id.iv_search_clear, "field 'ivSearchClear'", ImageView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeSearchEdit = Utils.findRequiredViewAsType(source, R.id.home_search_edit, "field 'homeSearchEdit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.home_message_list, "field 'homeMessageList' and method 'onViewClicked'");
    target.homeMessageList = Utils.castView(view, R.id.home_message_list, "field 'homeMessageList'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearSearchHistory = Utils.findRequiredViewAsType(source, R.id.linear_search_history, "field 'linearSearchHistory'", LinearLayout.class);
    target.cecyclerSearchList = Utils.findRequiredViewAsType(source, R.id.cecycler_search_list, "field 'cecyclerSearchList'", RecyclerView.class);
    target.toprela = Utils.findRequiredViewAsType(source, R.id.toprela, "field 'toprela'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_search_clearhistory, "field 'linearSearchClearhistory' and method 'onViewClicked'");
    target.linearSearchClearhistory = Utils.castView(view, R.id.linear_search_clearhistory, "field 'linearSearchClearhistory'", LinearLayout.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearSearchHistoryNo = Utils.findRequiredViewAsType(source, R.id.linear_search_history_no, "field 'linearSearchHistoryNo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageLeft = null;
    target.etSearchContent = null;
    target.ivSearchClear = null;
    target.homeSearchEdit = null;
    target.homeMessageList = null;
    target.linearSearchHistory = null;
    target.cecyclerSearchList = null;
    target.toprela = null;
    target.linearSearchClearhistory = null;
    target.linearSearchHistoryNo = null;

    // Each listener keeps a reference to the activity, so it is removed along with the view.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
