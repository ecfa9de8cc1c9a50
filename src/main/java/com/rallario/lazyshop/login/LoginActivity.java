/*
 * Shows a login screen with two modes, password and SMS code, chosen by the "logintype" preference
 * (1 or 2) that the mode toggle rewrites and every click handler re-reads. Clicks check the fields
 * and hand requests to the presenter, which answers through the view callbacks. A sent SMS starts
 * a countdown shown on the send-code button, and every failure fills in one reusable dialog. A
 * successful login stores the token and phone, posts EventBus events chosen by the caller's
 * "login_from" extra, and closes the screen.
 */
package com.rallario.lazyshop.login;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallario.core.bean.EventBean;
import com.rallario.core.mvp.BaseActivity;
import com.rallario.core.utils.SharedPrefsUtil;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.LoginBean;
import com.rallario.lazyshop.login.forget.FogetPasswordActivity;
import com.rallario.lazyshop.login.regist.RegistActivity;
import com.rallario.lazyshop.util.Util;

import de.greenrobot.event.EventBus;

/**
 * Acts as the view side of the login contract; mPresenter, getContext and the event hook
 * overridden at the end come from BaseActivity.
 */
public class LoginActivity extends BaseActivity<LoginContract.View, LoginPresenter> implements LoginContract.View {
    @BindView(R.id.iv_login_back)
    ImageView ivLoginBack;
    @BindView(R.id.tv_login_title)
    TextView tvLoginTitle;
    @BindView(R.id.et_login_phone_one)
    EditText etLoginPhoneOne;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.et_login_code)
    EditText etLoginCode;
    @BindView(R.id.tv_login_phonelogin)
    TextView tvLoginPhonelogin;
    @BindView(R.id.tv_login_login)
    TextView tvLoginLogin;
    @BindView(R.id.tv_login_forgetpassword)
    TextView tvLoginForgetpassword;
    @BindView(R.id.tv_login_regist)
    TextView tvLoginRegist;
    @BindView(R.id.linear_login_phone)
    LinearLayout linearLoginPhone;
    @BindView(R.id.linear_login_code)
    LinearLayout linearLoginCode;
    @BindView(R.id.tv_login_sendcode)
    TextView tvLoginSendcode;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;

    /**
     * Written only in loginSuccess; the click handlers declare locals with the same name that
     * shadow it.
     */
    private String phone;
    /**
     * Holds the code-mode phone, written on a code-mode login click and again in loginSuccess.
     */
    private String phoneone;
    private String smscode;
    private String password;
    /**
     * Read only in initActivity; later handlers read the preference again so they follow the
     * toggle, which updates the preference but not this field.
     */
    private int logintype; //登录类型
    /**
     * The dialog and its views are built once in initActivity and shared by every message path, so
     * each path must set all of them before calling show.
     */
    private View v;
    private TextView tvMessage;
    private TextView tvFirst;
    private TextView tvSecond;
    private View divide;
    private Dialog dialog;
    /**
     * Empty by default, so when no caller extra arrives the login_from switch in loginSuccess
     * matches no case.
     */
    private String loginFrom="";

    @Override
    protected int getLayoutId() {
        return R.layout.ay_login;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // The login button starts disabled until a text watcher sees a non-blank phone number.
        tvLoginLogin.setClickable(false);

        // With no stored value the default 1 applies, so a first launch opens in password mode;
        // any value other than 1 or 2 leaves the layout as inflated.
        logintype = (int) SharedPrefsUtil.getValue(LoginActivity.this, "lazyshop", "logintype", 1);
        switch (logintype) {
            case 1:
                linearLoginPhone.setVisibility(View.VISIBLE);
                linearLoginCode.setVisibility(View.GONE);
                tvLoginPhonelogin.setText(getString(R.string.ay_login_phone_login));
                tvLoginTitle.setText(getString(R.string.ay_login_password_login));
                break;

            case 2:
                linearLoginPhone.setVisibility(View.GONE);
                linearLoginCode.setVisibility(View.VISIBLE);
                tvLoginPhonelogin.setText(getString(R.string.ay_login_password_login));
                tvLoginTitle.setText(getString(R.string.ay_login_phone_login));
                break;
        }

        // Watches the password-mode phone field and enables or greys out the login button to match
        // it.
        etLoginPhoneOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check trims first, so a field holding only spaces counts as empty and keeps
                // the button disabled.
                if (!"".equals(s.toString().trim())) {
                    tvLoginLogin.setClickable(true);
                    tvLoginLogin.setBackgroundResource(R.drawable.ay_login_click);
                    tvLoginLogin.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    tvLoginLogin.setClickable(false);
                    tvLoginLogin.setBackgroundResource(R.drawable.ay_login_unclick);
                    tvLoginLogin.setTextColor(Color.parseColor("#CECECE"));
                }
            }
        });

        // Applies the same rule to the code-mode phone field; both watchers drive the one button,
        // so the field edited last decides its state.
        etLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!"".equals(s.toString().trim())) {
                    tvLoginLogin.setClickable(true);
                    tvLoginLogin.setBackgroundResource(R.drawable.ay_login_click);
                    tvLoginLogin.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    tvLoginLogin.setClickable(false);
                    tvLoginLogin.setBackgroundResource(R.drawable.ay_login_unclick);
                    tvLoginLogin.setTextColor(Color.parseColor("#CECECE"));
                }
            }
        });

        try {
            // Reads the caller's tag from the bundle stored under "bundle", the key the
            // startActivity helper below also uses. With no such bundle, getBundleExtra returns
            // null and the chained call throws; the catch keeps loginFrom at "".
            loginFrom = getIntent().getBundleExtra("bundle").getString("login_from");
        }catch (Exception e){
            e.printStackTrace();
        }

        // Inflated with no parent because the view becomes the dialog's content just below.
        v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tow, null);
        tvMessage = (TextView) v.findViewById(R.id.tv_message);
        tvFirst = (TextView) v.findViewById(R.id.tv_dialog_left);
        tvSecond = (TextView) v.findViewById(R.id.tv_dialog_right);
        divide = v.findViewById(R.id.view_view);
        dialog = new Dialog(getContext(), R.style.dialog_style);
        dialog.setContentView(v);
    }

    @OnClick({R.id.tv_login_sendcode, R.id.tv_login_login, R.id.tv_login_regist,
                     R.id.tv_login_forgetpassword, R.id.tv_login_phonelogin, R.id.iv_login_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_sendcode: {
                // Trimmed phone from the code-mode field; this local shadows the phone field.
                String phone = etLoginPhone.getText().toString().trim();
                // Only an entry of exactly 11 characters reaches Util.isMobile; a 10-digit entry
                // goes straight to the error dialog in the else branch.
                if (phone.length() == 11) {
                    boolean result = Util.isMobile(phone);
                    if (result) {
                        // The send button is disabled before the request so repeated taps cannot
                        // send again while it is pending. getSmsFaied or the final countdown tick
                        // enables it again.
                        tvLoginSendcode.setClickable(false);
                        mPresenter.senSms(phone);
                    } else {
                        // Sets every dialog part, because an earlier path may have left the left
                        // button and divider visible.
                        tvMessage.setText("请输入正确的手机号");
                        tvSecond.setText("重新输入");
                        tvFirst.setVisibility(View.GONE);
                        divide.setVisibility(View.GONE);
                        // Replaces any earlier listener; this one clears only the phone field,
                        // then closes the dialog.
                        tvSecond.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                etLoginPhone.setText("");
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                } else {
                    // The same dialog, with the same text and reset action, is used for an entry
                    // of the wrong length.
                    tvMessage.setText("请输入正确的手机号");
                    tvSecond.setText("重新输入");
                    tvFirst.setVisibility(View.GONE);
                    divide.setVisibility(View.GONE);
                    tvSecond.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            etLoginPhone.setText("");
                            dialog.dismiss();

                        }
                    });
                    dialog.show();
                }
                break;
            }

            case R.id.tv_login_login:
                // Reads the mode from the preference rather than the logintype field, which the
                // toggle never updates.
                switch ((int) SharedPrefsUtil.getValue(LoginActivity.this, "lazyshop", "logintype", 1)) {
                    case 1:
                        //密码登录
                        String phone = etLoginPhoneOne.getText().toString().trim();
                        // Stored in the password field; the phone stays a local.
                        password = etLoginPassword.getText().toString().trim();
                        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
                            tvMessage.setText("请输入手机号或密码");
                            tvSecond.setText("重新输入");
                            tvFirst.setVisibility(View.GONE);
                            divide.setVisibility(View.GONE);
                            tvSecond.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    etLoginPassword.setText("");
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        } else {
                            // Sends login type "password" and a fixed value as the code argument;
                            // the result comes back through loginSuccess or loginField.
                            mPresenter.loginByPassword(phone, password, "password", "123456");
                        }
                        break;

                    case 2:
                        //手机验证码登录
                        phoneone = etLoginPhone.getText().toString().trim();
                        // Both code-mode values are kept in fields before the empty check.
                        smscode = etLoginCode.getText().toString().trim();
                        if (TextUtils.isEmpty(phoneone) || TextUtils.isEmpty(smscode)) {
                            tvMessage.setText("请输入手机号或验证码");
                            tvSecond.setText("重新输入");
                            tvFirst.setVisibility(View.GONE);
                            divide.setVisibility(View.GONE);
                            tvSecond.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    etLoginCode.setText("");
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        } else {
                            // The SMS code is passed both as the password argument and as the code
                            // argument, with login type "sms".
                            mPresenter.loginByPassword(phoneone, smscode, "sms", smscode);
                        }
                        break;
                }
                break;
            case R.id.tv_login_regist:
                // Opens the register screen with no extras.
                startActivity(RegistActivity.class, null);
                break;
            case R.id.tv_login_forgetpassword:
                //忘记密码 进入忘记密码界面
                startActivity(FogetPasswordActivity.class, null);
                break;
            case R.id.tv_login_phonelogin:
                // Flips the stored mode between 1 and 2; it is persisted, so initActivity opens
                // the next launch in the last chosen mode.
                switch ((int) SharedPrefsUtil.getValue(LoginActivity.this, "lazyshop", "logintype", 1)) {
                    case 1:
                        //密码登录切换为手机验证码登录
                        SharedPrefsUtil.putValue(LoginActivity.this, "lazyshop", "logintype", 2);

                        linearLoginPhone.setVisibility(View.GONE);
                        linearLoginCode.setVisibility(View.VISIBLE);
                        tvLoginPhonelogin.setText(getString(R.string.ay_login_password_login));
                        tvLoginTitle.setText(getString(R.string.ay_login_phone_login));

                        // Clears the fields of the mode being left. Clearing the phone field also
                        // fires its watcher, which greys out the login button.
                        etLoginPhoneOne.setText("");
                        etLoginPassword.setText("");
                        tvLoginLogin.setClickable(false);
                        break;

                    case 2:
                        //手机验证码登录切换为密码登录
                        SharedPrefsUtil.putValue(LoginActivity.this, "lazyshop", "logintype", 1);
                        linearLoginPhone.setVisibility(View.VISIBLE);
                        linearLoginCode.setVisibility(View.GONE);
                        tvLoginPhonelogin.setText(getString(R.string.ay_login_phone_login));
                        tvLoginTitle.setText(getString(R.string.ay_login_password_login));

                        // Clears the code-mode fields; the phone field's watcher disables the
                        // button the same way.
                        etLoginPhone.setText("");
                        etLoginCode.setText("");
                        tvLoginLogin.setClickable(false);
                        break;
                }

                break;
        }
    }

    @Override
    public void getSmsSuccess() {
        // A sent code starts the presenter's countdown, which reports each tick back through
        // setTime.
        mPresenter.secondNumb();
    }

    @Override
    public void getSmsFaied(String errorMsg, int errorCode) {
        // Only code mode reacts: it enables the send button again and shows a retry message. In
        // password mode the failure is dropped.
        switch ((int) SharedPrefsUtil.getValue(LoginActivity.this, "lazyshop", "logintype", 1)) {
            case 1:
                //密码登录
                break;

            case 2:
                tvLoginSendcode.setClickable(true);
                tvMessage.setText("验证码获取失败，请稍后重试");
                tvSecond.setText("确定");
                tvFirst.setVisibility(View.GONE);
                divide.setVisibility(View.GONE);
                tvSecond.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
        }

    }

    /**
     * Wraps an optional bundle under the key "bundle", the key initActivity reads back; with a
     * null bundle the intent carries no extra.
     */
    private void startActivity(Class clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }


    @Override
    public void setTime(int time) {
        // Each tick disables the button and shows the remaining seconds; for example time 59 shows
        // "59秒后重新发送". At 0 the text becomes a retry label and the button is enabled.
        tvLoginSendcode.setClickable(false);
        tvLoginSendcode.setText(time + "秒后重新发送");
        if (time == 0) {
            tvLoginSendcode.setText("重新获取");
            tvLoginSendcode.setClickable(true);
        }
    }

    @Override
    public void loginSuccess(LoginBean loginBean) {
        // The token and the logged-in flag are saved before any event is posted.
        mPresenter.saveToken(loginBean.getAccess_token());
        Util.setLogin(getContext(), true);
        // Saves the phone from whichever field belongs to the current mode.
        switch ((int) SharedPrefsUtil.getValue(LoginActivity.this, "lazyshop", "logintype", 1)) {
            case 1://密码登陆
                phone = etLoginPhoneOne.getText().toString().trim();
                Util.savePhone(getContext(), phone);
                break;
            case 2:
                phoneone = etLoginPhone.getText().toString().trim();
                Util.savePhone(getContext(), phoneone);
                break;
        }
        // For example, "setting_login" posts both setting_login and mine_login, while "" or an
        // unknown tag posts neither.
        switch (loginFrom){
            case "cart_login":
                EventBus.getDefault().post(new EventBean("cart_login", null));
                break;
            case "mine_login":
                EventBus.getDefault().post(new EventBean("mine_login", null));
                break;
            case "setting_login":
                EventBus.getDefault().post(new EventBean("setting_login", null));
                EventBus.getDefault().post(new EventBean("mine_login", null));
                break;
        }

        // Posted on every success, whatever the caller tag, just before this screen closes.
        EventBus.getDefault().post(new EventBean("login_success", null));
        finish();
    }

    @Override
    public void loginField(String errorMsg, int errorCode) {
        // Matches exact server error strings; two code-error strings share one case, and any other
        // text falls to default.
        switch (errorMsg) {
            case "password is not right":
                tvMessage.setText("手机号和密码错误，请重新输入，或找回密码");
                tvSecond.setText("重新输入");
                // Only this case shows the left button and divider, which is why every other path
                // hides them again.
                tvFirst.setText("找回密码");
                tvFirst.setVisibility(View.VISIBLE);
                divide.setVisibility(View.VISIBLE);
                tvFirst.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the forget-password screen without dismissing the dialog.
                        startActivity(FogetPasswordActivity.class, null);
                    }
                });
                tvSecond.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        etLoginPassword.setText("");
                        dialog.dismiss();

                    }
                });
                dialog.show();
                break;

            case "sms code login filed":
            case "invalid sms code":
                tvMessage.setText("验证码不正确，请重新输入");
                tvSecond.setText("重新输入");
                tvFirst.setVisibility(View.GONE);
                divide.setVisibility(View.GONE);
                tvSecond.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        etLoginCode.setText("");
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            default:
                // Shows the server's message unchanged, with a single confirm button.
                tvMessage.setText(errorMsg);
                tvSecond.setText("确定");
                tvFirst.setVisibility(View.GONE);
                divide.setVisibility(View.GONE);
                tvSecond.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
        }

    }


    @Override
    public void onEventMainThread(Object eventbean) {
        // After the base handling, a login_success event closes this screen, including one posted
        // by another login screen's success.
        super.onEventMainThread(eventbean);
        // 登录成功后关闭登录界面
        if ("login_success".equals(((EventBean) eventbean).getCode())) {
            finish();
        }
    }
}
