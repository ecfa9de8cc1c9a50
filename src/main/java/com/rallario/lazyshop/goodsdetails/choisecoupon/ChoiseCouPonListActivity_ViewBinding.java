/*
 * Binds the activity's back icon, coupon RecyclerView and confirm button from the layout and sends
 * clicks on the two buttons to onViewClicked. unbind undoes this, clearing the target's fields and
 * the click listeners.
 */
package com.rallario.lazyshop.goodsdetails.choisecoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallario.core.recyclerview.MyRecyclerView;
import com.rallario.lazyshop.R;

public class ChoiseCouPonListActivity_ViewBinding implements Unbinder {
  private ChoiseCouPonListActivity target;

  /**
   * Kept so unbind can remove the click listener it set on this view.
   */
  private View ivGroupbookingBackView;

  private View tvChoiseOrderSureView;

  @UiThread
  public ChoiseCouPonListActivity_ViewBinding(ChoiseCouPonListActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiseCouPonListActivity_ViewBinding(final ChoiseCouPonListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.iv_groupbooking_back, "field 'ivGroupbookingBack' and method 'onViewClicked'");
    target.ivGroupbookingBack = Utils.castView(view, R.id.iv_groupbooking_back, "field 'ivGroupbookingBack'", ImageView.class);
    ivGroupbookingBackView = view;
    // DebouncingOnClickListener drops a second click arriving right after the first, so one tap
    // triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerDiscoutList = Utils.findRequiredViewAsType(source, R.id.recycler_discout_list, "field 'recyclerDiscoutList'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_choise_order_sure, "field 'tvChoiseOrderSure' and method 'onViewClicked'");
    target.tvChoiseOrderSure = Utils.castView(view, R.id.tv_choise_order_sure, "field 'tvChoiseOrderSure'", TextView.class);
    tvChoiseOrderSureView = view;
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
    ChoiseCouPonListActivity target = this.target;
    // A second call throws, because target is set to null just after this check on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGroupbookingBack = null;
    target.recyclerDiscoutList = null;
    target.tvChoiseOrderSure = null;

    // Removing the listeners drops their reference to the activity, which they captured as target.
    ivGroupbookingBackView.setOnClickListener(null);
    ivGroupbookingBackView = null;
    tvChoiseOrderSureView.setOnClickListener(null);
    tvChoiseOrderSureView = null;
  }
}
