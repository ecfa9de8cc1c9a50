/*
 * Wires the bargain screen's views. It finds the back image and the list in the given root view
 * and stores them in the activity's fields. Back-image clicks go to onViewClicked through a
 * debouncing listener. unbind reverses this once, clearing the fields and the click listener. A
 * second call throws IllegalStateException.
 */
package com.rallario.lazyshop.main.home.bargain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;

public class BargainActivity_ViewBinding implements Unbinder {
  private BargainActivity target;

  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view2131296626;

  @UiThread
  public BargainActivity_ViewBinding(BargainActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BargainActivity_ViewBinding(final BargainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_groupbooking_back, "field 'ivGroupbookingBack' and method 'onViewClicked'");
    target.ivGroupbookingBack = Utils.castView(view, R.id.iv_groupbooking_back, "field 'ivGroupbookingBack'", ImageView.class);
    view2131296626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listGroupbooking = Utils.findRequiredViewAsType(source, R.id.list_groupbooking, "field 'listGroupbooking'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BargainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGroupbookingBack = null;
    target.listGroupbooking = null;

    view2131296626.setOnClickListener(null);
    view2131296626 = null;
  }
}
