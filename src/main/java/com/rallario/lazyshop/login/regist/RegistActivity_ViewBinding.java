/*
 * Looks up the registration screen's views by id under a root view, checks their types, writes
 * them into the activity's fields and hooks seven views to the activity's onViewClicked. Four of
 * the clickable views are also fields. The three recommend tips are bound only for their clicks
 * and have no field in the activity. The binding keeps the activity and all seven clickable views
 * so that unbind can null the fields and remove the listeners; it is built after the layout is set
 * and unbound once.
 */
package com.rallario.lazyshop.login.regist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;

/**
 * Binds RegistActivity's annotated views to its fields and sends clicks on 7 views to
 * onViewClicked. unbind() clears the fields and removes the listeners again.
 */
public class RegistActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, which is what the second-unbind check tests.
   */
  private RegistActivity target;

  /**
   * view1 to view7 hold the clickable views in binding order, from the tip text to the three
   * recommend tips, and they are the only references unbind uses to remove listeners.
   */
  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has another type; the quoted
    // names are what the error message reports.
    target.tvLoginPhonelogin = Utils.findRequiredViewAsType(source, R.id.tv_login_phonelogin, "field 'tvLoginPhonelogin'", TextView.class);
    // Found once without a type, so the same view can be cast into tvRegistTip and then given its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_regist_tip, "field 'tvRegistTip' and method 'onViewClicked'");
    target.tvRegistTip = Utils.castView(view, R.id.tv_regist_tip, "field 'tvRegistTip'", TextView.class);
    view1 = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so
    // a double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here ends in this single method, so onViewClicked has to tell the seven
        // views apart by the view it is passed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_regist_back, "field 'ivRegistBack' and method 'onViewClicked'");
    target.ivRegistBack = Utils.castView(view, R.id.iv_regist_back, "field 'ivRegistBack'", ImageView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no listener are found and cast in one call and are not kept by the binding.
    target.etRegistPhone = Utils.findRequiredViewAsType(source, R.id.et_regist_phone, "field 'etRegistPhone'", EditText.class);
    target.etRegistCode = Utils.findRequiredViewAsType(source, R.id.et_regist_code, "field 'etRegistCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_regist_regist, "field 'tvRegistRegist' and method 'onViewClicked'");
    target.tvRegistRegist = Utils.castView(view, R.id.tv_regist_regist, "field 'tvRegistRegist'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearLoginCode = Utils.findRequiredViewAsType(source, R.id.linear_login_code, "field 'linearLoginCode'", LinearLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_regist_sendcode, "field 'tvRegistSendcode' and method 'onViewClicked'");
    target.tvRegistSendcode = Utils.castView(view, R.id.tv_regist_sendcode, "field 'tvRegistSendcode'", TextView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio group, the recommend number field and the recommend info view are plain fields
    // with no listener here.
    target.mRecommendCheck = Utils.findRequiredViewAsType(source, R.id.recommend_check, "field 'mRecommendCheck'", RadioGroup.class);
    target.mRecommendNumber = Utils.findRequiredViewAsType(source, R.id.et_recommend_phone, "field 'mRecommendNumber'", EditText.class);
    // findRequiredView without a class returns a plain View, so mRecommendInfo is only required to
    // be present, with no type check.
    target.mRecommendInfo = Utils.findRequiredView(source, R.id.recommend_info, "field 'mRecommendInfo'");
    // Bound only for its click: the description names just the method, and nothing is written into
    // the activity.
    view = Utils.findRequiredView(source, R.id.recommend_none_tip, "method 'onViewClicked'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_user_tip, "method 'onViewClicked'");
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_clerk_tip, "method 'onViewClicked'");
    view7 = view;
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
    // The local copy lets the method clear the activity's fields after dropping the binding's own
    // reference.
    RegistActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so the binding counts as unbound even while this method is still running.
    this.target = null;

    // Only these twelve fields are cleared, since the three tip views were never stored in the
    // activity.
    target.tvLoginPhonelogin = null;
    target.tvRegistTip = null;
    target.ivRegistBack = null;
    target.etRegistPhone = null;
    target.etRegistCode = null;
    target.tvRegistRegist = null;
    target.linearLoginCode = null;
    target.activityMain = null;
    target.tvRegistSendcode = null;
    target.mRecommendCheck = null;
    target.mRecommendNumber = null;
    target.mRecommendInfo = null;

    // Each listener keeps a reference to the activity, so it is removed along with the view.
    view1.setOnClickListener(null);
    // The view is dropped as well, so no view stays reachable from the binding.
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
