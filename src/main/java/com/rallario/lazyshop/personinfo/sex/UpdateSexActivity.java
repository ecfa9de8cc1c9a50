/*
 * Lets the user pick a sex on a two-row screen and saves the choice through the presenter.
 * initActivity reads the current value from the launching intent's "bundle" extra and shows the
 * check icon on the matching row. A row click moves the icon, sends a numeric code to the server
 * and records the matching label in sex. When the presenter reports success, that label is handed
 * back to the caller as the result and the screen closes.
 */
package com.rallario.lazyshop.personinfo.sex;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallario.core.mvp.BaseActivity;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.personinfo.PersonInfoActivity;
import com.rallario.lazyshop.util.ToastUtl;
import com.rallario.lazyshop.util.Util;

public class UpdateSexActivity extends BaseActivity<UpdateSexContract.View, UpdateSexPresenter> implements UpdateSexContract.View {

    @BindView(R.id.tv_addedit_back)
    ImageView tvAddeditBack;
    @BindView(R.id.ay_address_edit)
    TextView ayAddressEdit;
    @BindView(R.id.relative_female)
    RelativeLayout relativeFemale;
    @BindView(R.id.relative_male)
    RelativeLayout relativeMale;
    @BindView(R.id.iv_sex_female)
    ImageView ivSexFemale;
    @BindView(R.id.iv_sex_male)
    ImageView ivSexMale;
    /**
     * Holds the label that is shown and returned: first the value received at start, then
     * whichever label the last row click set; updateSuccess sends it back.
     */
    private String sex;
    @Override
    protected int getLayoutId() {
        return R.layout.ay_updatesex;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        try {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            sex = bundle.getString("sex");
            // An empty or missing value is treated as the male row, and any other unknown label
            // also lands on male through the else branch, so exactly one icon is visible.
            if ("男".equals(sex) || TextUtils.isEmpty(sex)) {
                ivSexMale.setVisibility(View.VISIBLE);
                ivSexFemale.setVisibility(View.GONE);
            } else if ("女".equals(sex)) {
                ivSexMale.setVisibility(View.GONE);
                ivSexFemale.setVisibility(View.VISIBLE);
            }else{
                ivSexMale.setVisibility(View.VISIBLE);
                ivSexFemale.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A missing "bundle" extra makes bundle.getString throw, and the screen then falls
            // back to the male label and icon.
            sex = "男";
            ivSexMale.setVisibility(View.VISIBLE);
            ivSexFemale.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.tv_addedit_back, R.id.relative_female, R.id.relative_male})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_addedit_back:
                finish();
                break;
            case R.id.relative_female:
                ivSexMale.setVisibility(View.GONE);
                ivSexFemale.setVisibility(View.VISIBLE);
                // The server gets the code "0" for this row while the screen keeps the label; the
                // male row sends "1".
                mPresenter.updateInfo(Util.getToken(this), "sex", 0 + "");
                sex = "女";
                break;
            case R.id.relative_male:
                ivSexMale.setVisibility(View.VISIBLE);
                ivSexFemale.setVisibility(View.GONE);
                mPresenter.updateInfo(Util.getToken(this), "sex", 1 + "");
                sex = "男";
                break;
        }
    }

    @Override
    public void updateSuccess() {
        Intent intent = new Intent(UpdateSexActivity.this, PersonInfoActivity.class);
        // Returns the label, not the numeric code, under the "sex" extra with RESULT_OK.
        intent.putExtra("sex", sex);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void updateFailed(String errMsg, int code) {
        // Only a toast is shown; the screen stays open and the icon stays on the row just tapped.
        ToastUtl.showShortToast(errMsg);

    }
}
