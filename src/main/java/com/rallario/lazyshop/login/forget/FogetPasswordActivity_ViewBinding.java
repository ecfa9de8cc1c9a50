/*
 * Binds FogetPasswordActivity's annotated fields to views looked up by id under a root view. It
 * routes clicks on back, send-code and login to the activity's onViewClicked. unbind clears those
 * fields and listeners again. Each lookup is required, so a layout lacking any of these ids fails
 * at bind time with the description string naming the field.
 */
package com.rallario.lazyshop.login.forget;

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

public class FogetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null here to detect a second call.
     */
    private FogetPasswordActivity target;

    /**
     * Kept so unbind can detach the click listeners after the activity's fields are cleared.
     */
    private View ivLoginBackView;
    private View tvLoginSendcodeView;
    private View tvLoginLoginView;

    @UiThread
    public FogetPasswordActivity_ViewBinding(FogetPasswordActivity target) {
        // Uses the window's decor view as the search root, so all ids must exist in the activity's
        // content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FogetPasswordActivity_ViewBinding(final FogetPasswordActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_login_back, "field 'ivLoginBack' and method 'onViewClicked'");
        target.ivLoginBack = Utils.castView(view, R.id.iv_login_back, "field 'ivLoginBack'", ImageView.class);
        ivLoginBackView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not send two
        // SMS or login requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvLoginTitle'", TextView.class);
        target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
        target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_login_sendcode, "field 'tvLoginSendcode' and method 'onViewClicked'");
        target.tvLoginSendcode = Utils.castView(view, R.id.tv_login_sendcode, "field 'tvLoginSendcode'", TextView.class);
        tvLoginSendcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linearLoginCode = Utils.findRequiredViewAsType(source, R.id.linear_login_code, "field 'linearLoginCode'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_login_login, "field 'tvLoginLogin' and method 'onViewClicked'");
        target.tvLoginLogin = Utils.castView(view, R.id.tv_login_login, "field 'tvLoginLogin'", TextView.class);
        tvLoginLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FogetPasswordActivity target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLoginBack = null;
        target.tvLoginTitle = null;
        target.etLoginPhone = null;
        target.etLoginCode = null;
        target.tvLoginSendcode = null;
        target.linearLoginCode = null;
        target.tvLoginLogin = null;
        target.activityMain = null;

        // Listeners are removed because the anonymous classes hold the activity, and the views
        // could otherwise keep it reachable.
        ivLoginBackView.setOnClickListener(null);
        ivLoginBackView = null;
        tvLoginSendcodeView.setOnClickListener(null);
        tvLoginSendcodeView = null;
        tvLoginLoginView.setOnClickListener(null);
        tvLoginLoginView = null;
    }
}
