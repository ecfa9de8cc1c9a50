package com.rallario.lazyshop.message.systemmessage;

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

/**
 * Binds SystemMessageActivity's annotated views to its fields and sends clicks on 1 view to
 * onViewClicked. unbind() clears the fields and removes the listener again.
 */
public class SystemMessageActivity_ViewBinding implements Unbinder {
  private SystemMessageActivity target;

  private View view1;

  @UiThread
  public SystemMessageActivity_ViewBinding(SystemMessageActivity target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMessageActivity_ViewBinding(final SystemMessageActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has another type; the quoted
    // names are what the error message reports.
    view = Utils.findRequiredView(source, R.id.iv_system_back, "field 'ivSystemBack' and method 'onViewClicked'");
    target.ivSystemBack = Utils.castView(view, R.id.iv_system_back, "field 'ivSystemBack'", ImageView.class);
    view1 = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so
    // a double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerSystemmessageList = Utils.findRequiredViewAsType(source, R.id.recycler_systemmessage_list, "field 'recyclerSystemmessageList'", RecyclerView.class);
    target.linearNoData = Utils.findRequiredViewAsType(source, R.id.linear_no_data, "field 'linearNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSystemBack = null;
    target.recyclerSystemmessageList = null;
    target.linearNoData = null;

    // The listener keeps a reference to the activity, so it is removed along with the view.
    view1.setOnClickListener(null);
    view1 = null;
  }
}
