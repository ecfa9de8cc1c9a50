/*
 * Connects MessageActivity to its layout. The constructor looks up each annotated view under a
 * root view, stores it in the activity's field, and gives each of the six clickable views a
 * listener that calls onViewClicked. Those six views and the activity are also kept here, because
 * unbind needs them to null the activity's fields and detach the listeners. The constructor runs
 * first, then at most one unbind; a second unbind throws.
 */
package com.rallario.lazyshop.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;

/**
 * Binds the message centre's views by id and wires the back button, the settings entry and the
 * four list rows to onViewClicked; unbind clears them again.
 */
public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; a null here is how unbind detects
   * that it already ran.
   */
  private MessageActivity target;

  /**
   * Each of these six fields keeps one clickable view so unbind can remove its listener; the four
   * count TextViews are not kept, as they have no listener.
   */
  private View view2131296640;

  private View view2131296641;

  private View view2131296903;

  private View view2131296901;

  private View view2131296900;

  private View view2131296902;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // The one-argument form searches the whole window from its decor view, so the activity's
    // content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and castView throws if the view is not an
    // ImageView; the quoted text, naming both field and method, goes into that error.
    view = Utils.findRequiredView(source, R.id.iv_message_back, "field 'ivMessageBack' and method 'onViewClicked'");
    target.ivMessageBack = Utils.castView(view, R.id.iv_message_back, "field 'ivMessageBack'", ImageView.class);
    // Stored before the listener is attached, so unbind later reaches the same view.
    view2131296640 = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still being
    // handled, so a quick double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, whose id onViewClicked switches on.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message_setting, "field 'ivMessageSetting' and method 'onViewClicked'");
    target.ivMessageSetting = Utils.castView(view, R.id.iv_message_setting, "field 'ivMessageSetting'", ImageView.class);
    view2131296641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_message_system, "field 'relativeMessageSystem' and method 'onViewClicked'");
    target.relativeMessageSystem = Utils.castView(view, R.id.relative_message_system, "field 'relativeMessageSystem'", RelativeLayout.class);
    view2131296903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The count views are looked up and type-checked in one step and get no listener.
    target.tvMessageSystemCount = Utils.findRequiredViewAsType(source, R.id.tv_message_system_count, "field 'tvMessageSystemCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_message_order, "field 'relativeMessageOrder' and method 'onViewClicked'");
    target.relativeMessageOrder = Utils.castView(view, R.id.relative_message_order, "field 'relativeMessageOrder'", RelativeLayout.class);
    view2131296901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMessageOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_message_order_count, "field 'tvMessageOrderCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_message_discount, "field 'relativeMessageDiscount' and method 'onViewClicked'");
    target.relativeMessageDiscount = Utils.castView(view, R.id.relative_message_discount, "field 'relativeMessageDiscount'", RelativeLayout.class);
    view2131296900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMessageDiscountCount = Utils.findRequiredViewAsType(source, R.id.tv_message_discount_count, "field 'tvMessageDiscountCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_message_score, "field 'relativeMessageScore' and method 'onViewClicked'");
    target.relativeMessageScore = Utils.castView(view, R.id.relative_message_score, "field 'relativeMessageScore'", RelativeLayout.class);
    view2131296902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMessageScoreCount = Utils.findRequiredViewAsType(source, R.id.tv_message_score_count, "field 'tvMessageScoreCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail here, instead of writing into
    // an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here the activity's view fields are null, so its methods that touch them, such as
    // showCount and onGetCountFailed, must not run after unbind.
    target.ivMessageBack = null;
    target.ivMessageSetting = null;
    target.relativeMessageSystem = null;
    target.tvMessageSystemCount = null;
    target.relativeMessageOrder = null;
    target.tvMessageOrderCount = null;
    target.relativeMessageDiscount = null;
    target.tvMessageDiscountCount = null;
    target.relativeMessageScore = null;
    target.tvMessageScoreCount = null;

    // Listeners are detached before the references are dropped; otherwise each view would keep
    // calling onViewClicked on an activity that was already unbound.
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131296903.setOnClickListener(null);
    view2131296903 = null;
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
    view2131296900.setOnClickListener(null);
    view2131296900 = null;
    view2131296902.setOnClickListener(null);
    view2131296902 = null;
  }
}
