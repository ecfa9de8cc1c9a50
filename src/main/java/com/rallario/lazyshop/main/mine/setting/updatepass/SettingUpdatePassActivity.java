/*
 * Password-change screen: it shows the stored phone number and restyles the confirm button as the
 * new-password field empties or fills. On a confirm tap it checks the three entries, then hands
 * them with the stored token to SettingUpdatePassPresenter. The presenter answers through
 * onUpdateSuccess, which toasts and closes the screen, or onUpdateFailed, which only toasts.
 * SettingUpdatePassActivity_ViewBinding fills the view fields and routes both clicks to
 * onViewClicked.
 */
package com.rallario.lazyshop.main.mine.setting.updatepass;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.rallario.lazyshop.util.Util;

public class SettingUpdatePassActivity extends BaseActivity<SettingUpdatePassContract.View,SettingUpdatePassPresenter> implements SettingUpdatePassContract.View {

    @BindView(R.id.iv_connect_shop_detail_back)
    ImageView ivConnectShopDetailBack;
    @BindView(R.id.tv_setpass_phone)
    TextView tvSetpassPhone;
    @BindView(R.id.et_setpass_old)
    EditText etSetpassOld;
    @BindView(R.id.et_setpass_new)
    EditText etSetpassNew;
    @BindView(R.id.linear_login_phone)
    LinearLayout linearLoginPhone;
    @BindView(R.id.et_setpass_renew)
    EditText etSetpassRenew;
    @BindView(R.id.tv_setpass_sure)
    TextView tvSetpassSure;

    @Override
    protected int getLayoutId() {
        return R.layout.ay_setting_updatepass;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // The phone is for display only and is not part of the update request.
        tvSetpassPhone.setText(Util.getPhone(this));
        // Only the new-password field drives the button style, because the old and repeat fields
        // have no watcher.
        etSetpassNew.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes all-space input count as empty: "   " gives grey #CECECE text
                // with the unclick drawable, and " a " gives white text with the click drawable.
                // Only the look changes, since taps are still handled and the checks in
                // onViewClicked catch empty fields.
                if ("".equals(etSetpassNew.getText().toString().trim())){
                    tvSetpassSure.setTextColor(Color.parseColor("#CECECE"));
                    tvSetpassSure.setBackgroundResource(R.drawable.ay_login_unclick);
                } else {
                    tvSetpassSure.setTextColor(Color.parseColor("#FFFFFF"));
                    tvSetpassSure.setBackgroundResource(R.drawable.ay_login_click);
                }
            }
        });
    }

    @OnClick({R.id.iv_connect_shop_detail_back, R.id.tv_setpass_sure})
    public void onViewClicked(View view) {
        // Both ids arrive through the binding's debounced listeners, and any other id falls
        // through and does nothing.
        switch (view.getId()) {
            case R.id.iv_connect_shop_detail_back:
                finish();
                break;
            case R.id.tv_setpass_sure:
                String oldpass = etSetpassOld.getText().toString().trim();
                String pass = etSetpassNew.getText().toString().trim();
                String newPass = etSetpassRenew.getText().toString().trim();
                // Checks run old, then new, then repeat, and only the first empty field gets a
                // toast. A mismatch between new and repeat is tested only once all three are
                // filled; when they match, the three values are sent. All values are trimmed, so
                // edge spaces never take part in the comparison.
                if (! TextUtils.isEmpty(oldpass))
                {
                    if (! TextUtils.isEmpty(pass))
                    {
                        if (! TextUtils.isEmpty(newPass))
                        {
                            if (!newPass.equals(pass)){
                                Toast.makeText(this,"两次密码输入不一致，请重新输入",Toast.LENGTH_SHORT).show();
                            } else {
                                // pass and newPass are equal here, so the presenter gets the same
                                // value as new and confirm password, after the token from
                                // Util.getToken and the old password.
                                mPresenter.updatePassword(Util.getToken(this), oldpass, pass, newPass);
                            }

                        }else {
                            Toast.makeText(this,"请再次输入密码",Toast.LENGTH_SHORT).show();
                        }

                    }else {
                        Toast.makeText(this,"请输入密码",Toast.LENGTH_SHORT).show();
                    }

                }else {
                    Toast.makeText(this,"请输入原密码",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * The presenter calls this once a response arrives, and finish() removes the screen from the
     * back stack.
     */
    @Override
    public void onUpdateSuccess() {
        Toast.makeText(this, "修改密码成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * View callback for a refused update (e.g. a wrong old password): shows the server's message
     * and keeps the entries.
     */
    @Override
    public void onUpdateFailed(String errMsg, int code) {
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
    }
}
