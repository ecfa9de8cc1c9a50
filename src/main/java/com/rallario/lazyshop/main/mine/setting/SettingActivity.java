/*
 * Shows the account settings screen: the signed-in phone number, a password row, the app version
 * and a button that either logs out or opens login. On start, and again when a login event arrives
 * over EventBus, it asks SettingPresenter whether the account has a password. The reply sets
 * is_setpass, which decides whether the password row opens the set-password screen or the
 * change-password screen. Logging out also goes through the presenter; on success the activity
 * clears the stored account data, resets the screen and posts a logout event for other
 * subscribers.
 */
package com.rallario.lazyshop.main.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallario.core.bean.EventBean;
import com.rallario.core.mvp.BaseActivity;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.IsSetPassBean;
import com.rallario.lazyshop.login.LoginActivity;
import com.rallario.lazyshop.main.mine.setting.aboutus.SettingAboutAsActivity;
import com.rallario.lazyshop.main.mine.setting.faceback.FaceBackActivity;
import com.rallario.lazyshop.main.mine.setting.law.InstructionActivity;
import com.rallario.lazyshop.main.mine.setting.setpass.SettingSetPassActivity;
import com.rallario.lazyshop.main.mine.setting.updatepass.SettingUpdatePassActivity;
import com.rallario.lazyshop.util.AppVersionManager;
import com.rallario.lazyshop.util.Util;

import de.greenrobot.event.EventBus;

public class SettingActivity extends BaseActivity<SettingContract.View, SettingPresenter> implements SettingContract.View {

    @BindView(R.id.iv_setting_back)
    ImageView ivSettingBack;
    @BindView(R.id.tv_setorupdate_password)
    TextView tvSetorupdatePassword;
    @BindView(R.id.tv_setting_phone)
    TextView tvSettingPhone;
    @BindView(R.id.linear_update_password)
    LinearLayout linearUpdatePassword;
    @BindView(R.id.linear_about_shop)
    LinearLayout linearAboutShop;
    @BindView(R.id.tv_setting_law)
    LinearLayout tvSettingLaw;
    @BindView(R.id.tv_setting_faceback)
    LinearLayout tvSettingFaceback;
    @BindView(R.id.tv_shop_exit_shop)
    TextView tvShopExitShop;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    /**
     * Password state from the server: -1 means unknown (not logged in, not yet answered, or reset
     * by logout), 0 means none set and 1 means set. While it is -1, the password row ignores
     * clicks.
     */
    private int is_setpass = -1;


    @Override
    protected int getLayoutId() {
        return R.layout.ay_settings;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Only a logged-in user has a token to query with, so otherwise the password check is
        // skipped and is_setpass stays -1.
        if (Util.isLogin(this)) {
            tvSettingPhone.setText(Util.phoneIndex(Util.getPhone(this)));
            mPresenter.isSetPass(Util.getToken(this));//判断是否设置过密码
            tvShopExitShop.setText("退出登录");
        } else {
            tvShopExitShop.setText("登录");
        }
        tvVersion.setText("V" + AppVersionManager.getVersionName(this));

    }

    @OnClick(R.id.iv_setting_back)
    public void onViewClicked() {
        finish();
    }

    @OnClick({R.id.tv_shop_exit_shop, R.id.tv_setting_law, R.id.iv_setting_back, R.id.tv_setting_faceback,
            R.id.linear_about_shop, R.id.linear_update_password})
    public void onViewClicked(View view) {
        // Stays null except in the login case, so the other screens open without extras.
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.tv_shop_exit_shop://退出登录 / 登录
                if (Util.isLogin(this)) {
                    mPresenter.logout(Util.getToken(this));
                } else {
                    bundle = new Bundle();
                    // The same code "setting_login" is handled in onEventMainThread to refresh
                    // this screen after login.
                    bundle.putString("login_from", "setting_login");
                    loadActivity(LoginActivity.class, bundle);
                }

                break;
            case R.id.iv_setting_back://返回
                finish();
                break;
            case R.id.linear_about_shop://关于懒店
                loadActivity(SettingAboutAsActivity.class, bundle);
                break;
            case R.id.tv_setting_faceback://意见反馈
                loadActivity(FaceBackActivity.class, bundle);
                break;
            case R.id.tv_setting_law://法律条款注册协议
                startActivity(new Intent(this, InstructionActivity.class).putExtra("type", 2));
                break;
            case R.id.linear_update_password://修改/设置密码
                // For example, a reply of is_set 0 opens the set-password screen and 1 opens the
                // change screen; with -1 nothing happens.
                if (is_setpass == 0) {//进入设置密码
                    loadActivity(SettingSetPassActivity.class, bundle);
                } else if (is_setpass == 1) {//进入修改密码
                    loadActivity(SettingUpdatePassActivity.class, bundle);
                }
                break;

        }
    }

    /**
     * A failed logout leaves the stored login and the screen as they were.
     */
    @Override
    public void logoutFailed(String errMsg, int errCode) {

    }

    /**
     * 退出登录
     *
     * @param msg
     */
    @Override
    public void logoutSuccess(String msg) {
        //清除账号信息
        Util.setLogin(this, false);
        Util.saveToken(this, "");
        Util.savePhone(this, "");
        Util.setScore(this, "");
        tvShopExitShop.setText("登录");
        tvSettingPhone.setText("");
        // Reset so that the password row does nothing until the next login queries the state
        // again.
        is_setpass = -1;
        // Other subscribers learn of the logout through the "logout" code; no payload is sent.
        EventBus.getDefault().post(new EventBean<IsSetPassBean>("logout", null));
    }

    @Override
    public void isSetPassword(IsSetPassBean bean) {
        // Any is_set value other than 0 or 1 leaves both the state and the row label unchanged.
        if (bean.getIs_set() == 0) {
            is_setpass = 0;
            tvSetorupdatePassword.setText("设置登录密码");
        } else if (bean.getIs_set() == 1) {
            is_setpass = 1;
            tvSetorupdatePassword.setText("修改登录密码");
        }
    }

    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        // Both login codes trigger the same refresh as the logged-in branch of initActivity.
        if ("setting_login".equals(((EventBean) event).getCode())) {
            tvSettingPhone.setText(Util.phoneIndex(Util.getPhone(this)));
            mPresenter.isSetPass(Util.getToken(this));//判断是否设置过密码
            tvShopExitShop.setText("退出登录");
        } else if ("login_success".equals(((EventBean) event).getCode())) {
            tvSettingPhone.setText(Util.phoneIndex(Util.getPhone(this)));
            mPresenter.isSetPass(Util.getToken(this));//判断是否设置过密码
            tvShopExitShop.setText("退出登录");
        }
    }

    @Override
    public void isSetPasswordFailed(String errMsg, int errCode) {
        // Only error code 0 is acted on: it clears the login flag and asks the user to log in
        // again, while the token and phone stay stored.
        if (errCode == 0) {
            Util.setLogin(this, false);
            Toast.makeText(SettingActivity.this, "请重新登录", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and @OnClick handlers to this activity's views.
        ButterKnife.bind(this);
    }
}
