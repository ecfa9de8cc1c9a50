/*
 * Connects the views of the order confirmation screen to fields on ConfirmOrderActivity, and later
 * disconnects them. The constructor finds each view by id, casts it to the field's declared type
 * and assigns it to the activity. It also gives four of those views (back, confirm, receiver
 * address and pick-up storehouse) a click listener that calls the activity's single onViewClicked
 * method. Those four views are kept in fields so that unbind can detach their listeners. unbind
 * then clears every field it set on the activity, and it may be called only once.
 */
package com.rallario.lazyshop.goodsdetails.order;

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

import com.rallario.lazyshop.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value here is what marks the bindings as already
   * cleared.
   */
  private ConfirmOrderActivity target;

  /**
   * The four views that received click listeners are kept only so that unbind can remove those
   * listeners.
   */
  private View viewConfirmOrderBack;

  private View viewConfirmOrderBtn;

  private View viewRelativeRecieverAdd;

  private View viewRelativePickUpRepertory;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Looks views up under the window's decor view, so the activity's content layout must already
    // be set when this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.confirm_order_back, "field 'btnBackView' and method 'onViewClicked'");
    target.btnBackView = Utils.castView(view, R.id.confirm_order_back, "field 'btnBackView'", ImageView.class);
    viewConfirmOrderBack = view;
    // Butterknife's debouncing listener drops a repeated click that arrives before the previous
    // click from such listeners has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same handler. The activity has to tell them apart by
        // the view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.confirm_order_address_user, "field 'tvUserName'", TextView.class);
    target.tvUserNumber = Utils.findRequiredViewAsType(source, R.id.confirm_order_address_number, "field 'tvUserNumber'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.confirm_order_address, "field 'tvUserAddress'", TextView.class);
    target.btnAddressMore = Utils.findRequiredViewAsType(source, R.id.confirm_order_select_address, "field 'btnAddressMore'", ImageView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.confirm_goods_list, "field 'contentView'", RecyclerView.class);
    target.tvPostView = Utils.findRequiredViewAsType(source, R.id.confirm_order_post, "field 'tvPostView'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.confirm_order_count, "field 'tvGoodsCount'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.confirm_order_price, "field 'tvGoodsPrice'", TextView.class);
    // The confirm button follows the same find, cast, store and listen steps as the back button.
    view = Utils.findRequiredView(source, R.id.confirm_order_btn, "field 'btnConfirmOrder' and method 'onViewClicked'");
    target.btnConfirmOrder = Utils.castView(view, R.id.confirm_order_btn, "field 'btnConfirmOrder'", TextView.class);
    viewConfirmOrderBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userDataParentView = Utils.findRequiredViewAsType(source, R.id.confirm_order_user_data_parent, "field 'userDataParentView'", RelativeLayout.class);
    target.tvEmptyAddress = Utils.findRequiredViewAsType(source, R.id.confirm_order_empty_address, "field 'tvEmptyAddress'", TextView.class);
    target.rlTitleRoot = Utils.findRequiredViewAsType(source, R.id.rl_title_root, "field 'rlTitleRoot'", RelativeLayout.class);
    target.confirmOrderLocationIcon = Utils.findRequiredViewAsType(source, R.id.confirm_order_location_icon, "field 'confirmOrderLocationIcon'", ImageView.class);
    target.confirmOrderUserData = Utils.findRequiredViewAsType(source, R.id.confirm_order_user_data, "field 'confirmOrderUserData'", LinearLayout.class);
    // The receiver-address row is clickable as a whole. Its listener is set on the RelativeLayout,
    // not on a child view.
    view = Utils.findRequiredView(source, R.id.relative_reciever_add, "field 'relativeRecieverAdd' and method 'onViewClicked'");
    target.relativeRecieverAdd = Utils.castView(view, R.id.relative_reciever_add, "field 'relativeRecieverAdd'", RelativeLayout.class);
    viewRelativeRecieverAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.confirmOrderDataParent = Utils.findRequiredViewAsType(source, R.id.confirm_order_data_parent, "field 'confirmOrderDataParent'", RelativeLayout.class);
    target.confirmOrderParent = Utils.findRequiredViewAsType(source, R.id.confirm_order_parent, "field 'confirmOrderParent'", LinearLayout.class);
    target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tvCouponCount'", TextView.class);
    target.relativeUserCoupon = Utils.findRequiredViewAsType(source, R.id.relative_user_coupon, "field 'relativeUserCoupon'", RelativeLayout.class);
    // The storehouse pick-up row is the fourth and last view that gets a listener here.
    view = Utils.findRequiredView(source, R.id.relative_pick_up_repertory, "field 'mPickUpRepertory' and method 'onViewClicked'");
    target.mPickUpRepertory = Utils.castView(view, R.id.relative_pick_up_repertory, "field 'mPickUpRepertory'", RelativeLayout.class);
    viewRelativePickUpRepertory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRepertoryName = Utils.findRequiredViewAsType(source, R.id.repertory_name, "field 'mRepertoryName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local variable before nulling the field, so the activity's fields
    // can still be cleared below. A second call finds the field null and throws.
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBackView = null;
    target.tvUserName = null;
    target.tvUserNumber = null;
    target.tvUserAddress = null;
    target.btnAddressMore = null;
    target.contentView = null;
    target.tvPostView = null;
    target.tvGoodsCount = null;
    target.tvGoodsPrice = null;
    target.btnConfirmOrder = null;
    target.userDataParentView = null;
    target.tvEmptyAddress = null;
    target.rlTitleRoot = null;
    target.confirmOrderLocationIcon = null;
    target.confirmOrderUserData = null;
    target.relativeRecieverAdd = null;
    target.confirmOrderDataParent = null;
    target.confirmOrderParent = null;
    target.tvCouponCount = null;
    target.relativeUserCoupon = null;
    target.mPickUpRepertory = null;
    target.mRepertoryName = null;

    // Detaching listeners stops each view from keeping the anonymous listener alive. Each of those
    // listeners captured the activity.
    viewConfirmOrderBack.setOnClickListener(null);
    viewConfirmOrderBack = null;
    viewConfirmOrderBtn.setOnClickListener(null);
    viewConfirmOrderBtn = null;
    viewRelativeRecieverAdd.setOnClickListener(null);
    viewRelativeRecieverAdd = null;
    viewRelativePickUpRepertory.setOnClickListener(null);
    viewRelativePickUpRepertory = null;
  }
}
