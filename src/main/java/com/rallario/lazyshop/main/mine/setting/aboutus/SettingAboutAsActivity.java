/*
 * Shows the about screen with the app's current version name and a row that starts a version check
 * through AppVersionManager.
 */
package com.rallario.lazyshop.main.mine.setting.aboutus;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallario.core.mvp.BaseActivity;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.util.AppVersionManager;

public class SettingAboutAsActivity extends BaseActivity {

    @BindView(R.id.linear_mine_introduct)
    LinearLayout linearMineIntroduct;

    @BindView(R.id.currentVersion)
    TextView currentVersion;

    @BindView(R.id.tv_version_message)
    TextView tvVersionMessage;

    @Override
    protected int getLayoutId() {
        return R.layout.ay_about_us;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        setTitleRes(R.string.ay_setting_about_shop);
        // The version name gets a fixed name prefix plus "V", so version 1.2.0 shows as 懒店V1.2.0.
        currentVersion.setText("懒店V"+ AppVersionManager.getVersionName(this));
    }

    @OnClick(R.id.linear_mine_introduct)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only this row is bound to the handler, so the switch has a single case.
            case R.id.linear_mine_introduct:
                //检查更新
                AppVersionManager.checkAppVersion(this, true);
                break;
        }
    }
}
