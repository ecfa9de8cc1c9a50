/*
 * Wires the review-writing screen in one pass. Each view is looked up and stored in the activity's
 * field, and eight of them are also kept untyped in view1 to view8 with a listener attached. All
 * eight listeners call the same onViewClicked with the clicked view, so the activity tells them
 * apart by that view. unbind reverses this once: it nulls the fourteen fields in binding order,
 * then detaches the listeners through view1 to view8.
 */
package com.rallario.lazyshop.main.order.evaluate.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;

/**
 * Binds CommentActivity's annotated views to its fields and sends clicks on 8 views to
 * onViewClicked. unbind() clears the fields and removes the listeners again.
 */
public class CommentActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the binding is spent.
   */
  private CommentActivity target;

  /**
   * view1 to view8 hold the clickable views in the order they are bound, so unbind can detach
   * their listeners after the activity's fields are already null.
   */
  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  private View view8;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has another type; the quoted
    // names are what the error message reports.
    view = Utils.findRequiredView(source, R.id.iv_evaluate_comment_back, "field 'ivEvaluateCommentBack' and method 'onViewClicked'");
    // The view is found untyped first and then cast, because the same object is stored typed in
    // the field and also kept untyped for the listener.
    target.ivEvaluateCommentBack = Utils.castView(view, R.id.iv_evaluate_comment_back, "field 'ivEvaluateCommentBack'", ImageView.class);
    view1 = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so
    // a double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through. target is final so this anonymous class can capture it.
        target.onViewClicked(p0);
      }
    });
    // Views with no listener are looked up and cast in one call.
    target.ivEvaluateDetailPhoto = Utils.findRequiredViewAsType(source, R.id.iv_evaluate_detail_photo, "field 'ivEvaluateDetailPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_evaluate_photo_delete, "field 'ivEvaluatePhotoDelete' and method 'onViewClicked'");
    target.ivEvaluatePhotoDelete = Utils.castView(view, R.id.iv_evaluate_photo_delete, "field 'ivEvaluatePhotoDelete'", ImageView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Requested as EditText, so the view under this id must be an EditText or a subclass, or the
    // lookup throws.
    target.tvEvaluateDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_detail_content, "field 'tvEvaluateDetailContent'", EditText.class);
    target.tvEvaluateDetailName = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_detail_name, "field 'tvEvaluateDetailName'", TextView.class);
    target.linearOne = Utils.findRequiredViewAsType(source, R.id.linear_one, "field 'linearOne'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_evaluate_photo_one, "field 'ivEvaluatePhotoOne' and method 'onViewClicked'");
    target.ivEvaluatePhotoOne = Utils.castView(view, R.id.iv_evaluate_photo_one, "field 'ivEvaluatePhotoOne'", ImageView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // linearTwo is bound as a plain View while linearOne and linearThree are cast to LinearLayout,
    // so any view type under this id passes.
    target.linearTwo = Utils.findRequiredView(source, R.id.linear_two, "field 'linearTwo'");
    view = Utils.findRequiredView(source, R.id.iv_evaluate_photo_two, "field 'ivEvaluatePhotoTwo' and method 'onViewClicked'");
    target.ivEvaluatePhotoTwo = Utils.castView(view, R.id.iv_evaluate_photo_two, "field 'ivEvaluatePhotoTwo'", ImageView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearThree = Utils.findRequiredViewAsType(source, R.id.linear_three, "field 'linearThree'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_evaluate_photo_three, "field 'ivEvaluatePhotoThree' and method 'onViewClicked'");
    target.ivEvaluatePhotoThree = Utils.castView(view, R.id.iv_evaluate_photo_three, "field 'ivEvaluatePhotoThree'", ImageView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second and third delete views follow the same find, cast, store and listen steps as the
    // first, filling view6 and view7.
    view = Utils.findRequiredView(source, R.id.iv_evaluate_photo_delete_two, "field 'ivEvaluatePhotoDeleteTwo' and method 'onViewClicked'");
    target.ivEvaluatePhotoDeleteTwo = Utils.castView(view, R.id.iv_evaluate_photo_delete_two, "field 'ivEvaluatePhotoDeleteTwo'", ImageView.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_evaluate_photo_delete_three, "field 'ivEvaluatePhotoDeleteThree' and method 'onViewClicked'");
    target.ivEvaluatePhotoDeleteThree = Utils.castView(view, R.id.iv_evaluate_photo_delete_three, "field 'ivEvaluatePhotoDeleteThree'", ImageView.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last clickable view, kept in view8; it shares onViewClicked with the other seven.
    view = Utils.findRequiredView(source, R.id.tv_goto_comment, "field 'tvGotoComment' and method 'onViewClicked'");
    target.tvGotoComment = Utils.castView(view, R.id.tv_goto_comment, "field 'tvGotoComment'", TextView.class);
    view8 = view;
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
    CommentActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call hits the check above even if this one
    // stops part-way.
    this.target = null;

    // Fields are nulled in the same order they were bound; after this, any access from the
    // activity sees null.
    target.ivEvaluateCommentBack = null;
    target.ivEvaluateDetailPhoto = null;
    target.ivEvaluatePhotoDelete = null;
    target.tvEvaluateDetailContent = null;
    target.tvEvaluateDetailName = null;
    target.linearOne = null;
    target.ivEvaluatePhotoOne = null;
    target.linearTwo = null;
    target.ivEvaluatePhotoTwo = null;
    target.linearThree = null;
    target.ivEvaluatePhotoThree = null;
    target.ivEvaluatePhotoDeleteTwo = null;
    target.ivEvaluatePhotoDeleteThree = null;
    target.tvGotoComment = null;

    // Each listener keeps a reference to the activity, so it is removed along with the view.
    view1.setOnClickListener(null);
    // Nulling the field also drops this binding's own reference to the view.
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
    // view8 is the last; once it is detached, no listener set by this binding remains.
    view8.setOnClickListener(null);
    view8 = null;
  }
}
