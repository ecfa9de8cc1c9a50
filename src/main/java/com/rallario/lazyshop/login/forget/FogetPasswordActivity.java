/*
 * Recovers a forgotten password by signing in with a one-time SMS code, then sends the user to
 * SettingSetPassActivity to choose a new one. A send-code click checks the phone and asks
 * ForgetPasswordPresenter for a code. On success the presenter drives a countdown through setTime.
 * A login click sends phone and code as an "sms" login. The presenter reports back through the
 * FogetPasswordContract.View callbacks. A single dialog, built in initActivity, is reused for
 * every error message, and its button listener is rewired each time it is shown.
 */
package com.rallario.lazyshop.login.forget;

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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallario.core.mvp.BaseActivity;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.LoginBean;
import com.rallario.lazyshop.main.mine.setting.setpass.SettingSetPassActivity;
import com.rallario.lazyshop.util.Util;

/**
 * Password recovery screen: signs in with an SMS code, stores phone, token and login flag, then
 * opens SettingSetPassActivity to set a new password.
 */
public class FogetPasswordActivity extends BaseActivity<FogetPasswordContract.View, ForgetPasswordPresenter>
        implements FogetPasswordContract.View{

    @BindView(R.id.iv_login_back)
    ImageView ivLoginBack;
    @BindView(R.id.tv_login_title)
    TextView tvLoginTitle;
    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.et_login_code)
    EditText etLoginCode;
    @BindView(R.id.tv_login_sendcode)
    TextView tvLoginSendcode;
    @BindView(R.id.linear_login_code)
    LinearLayout linearLoginCode;
    @BindView(R.id.tv_login_login)
    TextView tvLoginLogin;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    /**
     * Parts of the one error dialog, created once in initActivity; loginField and getSmsFaied use
     * them, so those callbacks need initActivity to have run first.
     */
    private View v;
    private TextView tvMessage;
    private View divide;
    private TextView tvFirst;
    private TextView tvSecond;
    private Dialog dialog;

    /**
     * Trimmed phone taken on the latest send-code or login click; loginSuccess stores this value,
     * not whatever the field holds later.
     */
    private String phone = "";
    private String code = "";

    @Override
    public void loginSuccess(LoginBean mlogBean) {
        Util.savePhone(this,phone);
        Util.saveToken(this,mlogBean.getAccess_token());
        Util.setLogin(this, true);
        Intent intent = new Intent(this, SettingSetPassActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void loginField(String error, int errCode) {
        switch (error){
            case "invalid sms code":
            case "sms code login filed":
                tvMessage.setText("验证码不正确，请重新输入");
                tvSecond.setText("重新输入");
                tvFirst.setVisibility(View.GONE);
                divide.setVisibility(View.GONE);
                // The dialog is shared, so the right button's listener is replaced on every show;
                // here it also clears the code field so the user can retype it.
                tvSecond.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        etLoginCode.setText("");
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
        }
    }

    @Override
    public void setTime(int time) {
        tvLoginSendcode.setClickable(false);
        tvLoginSendcode.setText(time + "秒后重新发送");
        if (time == 0) {
            tvLoginSendcode.setText("重新获取");
            tvLoginSendcode.setClickable(true);
        }
    }

    @Override
    public void getSmsSuccess() {
        // The countdown starts only after the server accepts the send request, so a failed send
        // never locks the button.
        mPresenter.secondNumb();
    }

    @Override
    public void getSmsFaied(String errorMsg, int errCode) {
        switch(errorMsg){
            case "send code is failed":
                // Re-enabled explicitly in this branch; the default branch below leaves
                // clickability as it was.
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
            default:
                // Unknown errors show the server's message text unchanged in the dialog.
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
    protected int getLayoutId() {
        return R.layout.ay_login_forget;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Inflated with a null parent because the view becomes the Dialog's content rather than
        // part of the activity layout.
        v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tow, null);
        tvMessage = (TextView) v.findViewById(R.id.tv_message);
        divide = v.findViewById(R.id.tv_dialog_divide);
        tvFirst = (TextView) v.findViewById(R.id.tv_dialog_left);
        tvSecond = (TextView) v.findViewById(R.id.tv_dialog_right);
        dialog = new Dialog(getContext(), R.style.dialog_style);
        dialog.setContentView(v);
        etLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the phone field drives the login button's look; the click handler still
                // rejects an empty phone or code on its own.
                if (editable.toString().equals("")){
                    tvLoginLogin.setBackgroundResource(R.drawable.ay_login_unclick);
                    tvLoginLogin.setTextColor(Color.parseColor("#CECECE"));
                }else {
                    tvLoginLogin.setBackgroundResource(R.drawable.ay_login_click);
                    tvLoginLogin.setTextColor(Color.parseColor("#FFFFFF"));
                }
            }
        });
    }

    @OnClick({R.id.iv_login_back, R.id.tv_login_sendcode, R.id.tv_login_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_login_back:
                finish();
                break;
            case R.id.tv_login_login:
                // Reads both fields on each click; if either is empty after trimming, nothing is
                // sent and no message is shown.
                phone = etLoginPhone.getText().toString().trim();
                code = etLoginCode.getText().toString().trim();
                if (!TextUtils.isEmpty(phone)&&!TextUtils.isEmpty(code)){
                    // Password is sent as an empty string because the "sms" login type
                    // authenticates with the code alone.
                    mPresenter.loginByPassword(phone,"","sms",""+code);
                }
                break;
            case R.id.tv_login_sendcode:
                phone = etLoginPhone.getText().toString().trim();
                // The phone must be non-empty and pass Util.isMobile before any request; otherwise
                // only a Toast is shown and no countdown starts.
                if (!TextUtils.isEmpty(phone)&& Util.isMobile(phone)){
                    mPresenter.senSms(phone);
                }else {
                    Toast.makeText(this,"请输入正确手机号",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
