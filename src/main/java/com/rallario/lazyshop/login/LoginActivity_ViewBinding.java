/*
 * Looks up the login screen's views by id under a root view, checks each one's type and writes it
 * into the activity's field. Six of them, from the back arrow to the send-code text, also get a
 * listener that passes the clicked view to onViewClicked. The binding keeps the activity and those
 * six views so that unbind can null the fields and remove the listeners. Binding happens once the
 * layout is set, and unbind may run only once per binding.
 */
package com.rallario.lazyshop.login;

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
 * Binds LoginActivity's annotated views to its fields and sends clicks on 6 views to onViewClicked.
 * unbind() clears the fields and removes the listeners again.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as spent.
   */
  private LoginActivity target;

  /**
   * view1 to view6 keep the clickable views in the order they are bound, beginning with the back
   * arrow, so unbind can reach each listener without another lookup.
   */
  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // Stored first, so a lookup that throws later leaves the activity with only the fields
    // assigned before it.
    this.target = target;

    // Reused for each clickable view, which is found once without a type, cast into its field, and
    // then kept and given the listener.
    View view;
    // The required lookups throw if the id is missing or the view has another type; the quoted
    // names are what the error message reports.
    view = Utils.findRequiredView(source, R.id.iv_login_back, "field 'ivLoginBack' and method 'onViewClicked'");
    target.ivLoginBack = Utils.castView(view, R.id.iv_login_back, "field 'ivLoginBack'", ImageView.class);
    view1 = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so
    // a double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners end in this one method, so onViewClicked has to branch on the view it
        // gets, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // The title and these four edit texts are found and cast in one call and are not kept here,
    // since they carry no listener.
    target.tvLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvLoginTitle'", TextView.class);
    target.etLoginPhoneOne = Utils.findRequiredViewAsType(source, R.id.et_login_phone_one, "field 'etLoginPhoneOne'", EditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
    target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_phonelogin, "field 'tvLoginPhonelogin' and method 'onViewClicked'");
    target.tvLoginPhonelogin = Utils.castView(view, R.id.tv_login_phonelogin, "field 'tvLoginPhonelogin'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_login, "field 'tvLoginLogin' and method 'onViewClicked'");
    target.tvLoginLogin = Utils.castView(view, R.id.tv_login_login, "field 'tvLoginLogin'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forgetpassword, "field 'tvLoginForgetpassword' and method 'onViewClicked'");
    target.tvLoginForgetpassword = Utils.castView(view, R.id.tv_login_forgetpassword, "field 'tvLoginForgetpassword'", TextView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_regist, "field 'tvLoginRegist' and method 'onViewClicked'");
    target.tvLoginRegist = Utils.castView(view, R.id.tv_login_regist, "field 'tvLoginRegist'", TextView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearLoginPhone = Utils.findRequiredViewAsType(source, R.id.linear_login_phone, "field 'linearLoginPhone'", LinearLayout.class);
    target.linearLoginCode = Utils.findRequiredViewAsType(source, R.id.linear_login_code, "field 'linearLoginCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login_sendcode, "field 'tvLoginSendcode' and method 'onViewClicked'");
    target.tvLoginSendcode = Utils.castView(view, R.id.tv_login_sendcode, "field 'tvLoginSendcode'", TextView.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup. Each failed lookup throws at once, so a layout missing several ids reports only
    // the first one in this order.
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the activity's fields be cleared after the binding's own reference is
    // gone.
    LoginActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so the binding counts as unbound from this point on.
    this.target = null;

    // From here on, the activity's bound fields read as null.
    target.ivLoginBack = null;
    target.tvLoginTitle = null;
    target.etLoginPhoneOne = null;
    target.etLoginPassword = null;
    target.etLoginPhone = null;
    target.etLoginCode = null;
    target.tvLoginPhonelogin = null;
    target.tvLoginLogin = null;
    target.tvLoginForgetpassword = null;
    target.tvLoginRegist = null;
    target.linearLoginPhone = null;
    target.linearLoginCode = null;
    target.tvLoginSendcode = null;
    target.activityMain = null;

    // Each listener keeps a reference to the activity, so it is removed along with the view.
    view1.setOnClickListener(null);
    // The stored view is dropped too, which leaves the binding with no view references.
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
  }
}
