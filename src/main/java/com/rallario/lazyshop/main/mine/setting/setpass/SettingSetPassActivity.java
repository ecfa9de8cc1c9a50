/*
 * Lets the user set a password by typing it twice, then sends it with the stored token through the
 * presenter. The result is shown in a dialog the user cannot cancel. The dialog and its views are
 * built once in initActivity and reused by both callbacks. Each callback rewrites the message,
 * hides the left button and the divider, and replaces the right button's click listener. A text
 * watcher on the first field only restyles the confirm button. Clicks still arrive when the button
 * looks disabled, and the click handler does the real checks.
 */
package com.rallario.lazyshop.main.mine.setting.setpass;

import android.app.Dialog;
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
import com.rallario.lazyshop.bean.IsSetPassBean;
import com.rallario.lazyshop.util.Util;

public class SettingSetPassActivity extends BaseActivity<SettingSetPassContract.View, SettingSetPassPresenter> implements SettingSetPassContract.View {

    @BindView(R.id.iv_connect_shop_detail_back)
    ImageView ivConnectShopDetailBack;
    @BindView(R.id.tv_setpass_phone)
    TextView tvSetpassPhone;
    @BindView(R.id.et_setpass_new)
    EditText etSetpassNew;
    @BindView(R.id.linear_login_phone)
    LinearLayout linearLoginPhone;
    @BindView(R.id.et_setpass_renew)
    EditText etSetpassRenew;
    @BindView(R.id.tv_setpass_sure)
    TextView tvSetpassSure;

    /**
     * Dialog content and its parts, inflated once in initActivity. The result callbacks assume
     * initActivity has already run, because until then these fields are null.
     */
    private View v;
    private TextView tvMessage;
    private TextView tvFirst;
    private TextView tvSecond;
    private Dialog dialog;
    private View divide;

    @Override
    protected int getLayoutId() {
        return R.layout.ay_setting_setpass;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        tvSetpassPhone.setText(Util.getPhone(this));
        v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tow, null);
        tvMessage = (TextView) v.findViewById(R.id.tv_message);
        divide = v.findViewById(R.id.tv_dialog_divide);
        tvFirst = (TextView) v.findViewById(R.id.tv_dialog_left);
        tvSecond = (TextView) v.findViewById(R.id.tv_dialog_right);

        dialog = new Dialog(getContext(), R.style.dialog_style);
        // The dialog cannot be cancelled, so it closes only through the right button, whose
        // listener each callback sets.
        dialog.setCancelable(false);
        dialog.setContentView(v);

        etSetpassNew.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Only the first field drives the style. For example, "abc" in the first field and
                // nothing in the second shows white text; a click then only shows the toast asking
                // for the password again.
                if ("".equals(etSetpassNew.getText().toString().trim())) {
                    tvSetpassSure.setTextColor(Color.parseColor("#CECECE"));
                    tvSetpassSure.setBackgroundResource(R.drawable.ay_login_unclick);
                } else {
                    tvSetpassSure.setTextColor(Color.parseColor("#FFFFFF"));
                    tvSetpassSure.setBackgroundResource(R.drawable.ay_login_click);
                }

            }
        });

    }

    @OnClick({ R.id.iv_connect_shop_detail_back,R.id.tv_setpass_sure})
    public void onViewClicked(View view) {
        String pass;
        String newPass;
        switch (view.getId()) {
            case R.id.iv_connect_shop_detail_back:
                finish();
                break;
            case R.id.tv_setpass_sure:
                pass=etSetpassNew.getText().toString().trim();
                newPass=etSetpassRenew.getText().toString().trim();
                // Checks run in this order: first field empty, repeat empty, mismatch. The request
                // is sent only when both trimmed values are non-empty and equal; for example, "abc
                // " and "abc" both trim to "abc" and pass.
                if (!TextUtils.isEmpty(pass)){
                    if (!TextUtils.isEmpty(newPass)){
                        if (newPass.equals(pass)){
                            // At this point pass and newPass hold the same text, so the presenter
                            // gets it as both the password and the confirmation.
                            mPresenter.Setpass(Util.getToken(this),pass,newPass);
                        }else {
                            Toast.makeText(this, "两次密码输入不一致，请重新输入", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(this, "请再次输入密码", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                }


                break;
        }
    }


    @Override
    public void onSetPassSuccess(IsSetPassBean bean) {
        // After success, the dialog button dismisses the dialog and also closes the screen.
        tvMessage.setText("密码设置成功");
        tvSecond.setText("确定");
        tvFirst.setVisibility(View.GONE);
        divide.setVisibility(View.GONE);

        tvSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onSetPassFailed(String errMsg, int code) {
        // The failure text is fixed, and the server's errMsg and code are not shown. The button
        // only dismisses, so the entered passwords stay for another try.
        tvMessage.setText("密码设置失败，请稍候重试");
        tvSecond.setText("确定");
        tvFirst.setVisibility(View.GONE);
        divide.setVisibility(View.GONE);

        // Each callback sets a new listener that replaces the previous one. A dialog shown after a
        // failure never keeps the success behaviour of closing the screen, and the other way
        // round.
        tvSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
