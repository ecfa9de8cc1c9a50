/*
 * Collects a feedback text, a category code and a phone number, and sends them through the
 * presenter. The category code lives in a field that radio clicks overwrite, so the last button
 * clicked decides what is sent. The phone text view is filled in at start and read back as it
 * stands on submit. Success closes the screen; failure only shows a toast and keeps the form as it
 * was.
 */
package com.rallario.lazyshop.main.mine.setting.faceback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallario.core.mvp.BaseActivity;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.FaceBackBean;
import com.rallario.lazyshop.util.ToastUtl;
import com.rallario.lazyshop.util.Util;

public class FaceBackActivity extends BaseActivity<FaceBackContract.View,FaceBackPresenter> implements FaceBackContract.View {


    @BindView(R.id.rb_time1)
    RadioButton rbTime1;
    @BindView(R.id.rb_time2)
    RadioButton rbTime2;
    @BindView(R.id.rb_time3)
    RadioButton rbTime3;
    @BindView(R.id.rb_time4)
    RadioButton rbTime4;
    @BindView(R.id.rg_top)
    RadioGroup rgTop;
    @BindView(R.id.et_face_back)
    EditText etFaceBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.update_message)
    TextView updateMessage;
    @BindView(R.id.update_message_phone)
    TextView updateMessagePhone;
    /**
     * Category code sent with the feedback. It stays "0" if no radio button is clicked, which is
     * the same code the first button sets.
     */
    private String type="0";


    @Override
    protected int getLayoutId() {
        return R.layout.ay_faceback;
    }

    @Override
    protected void initActivity(Bundle bundle) {
        // Only a non-empty stored phone replaces the layout's text. With an empty value the
        // layout's own text stays, and that text is what gets submitted.
        if (!TextUtils.isEmpty(Util.getPhone(this))){
            updateMessagePhone.setText(Util.getPhone(this));
        }
    }

    @OnClick({R.id.iv_back, R.id.rb_time1, R.id.rb_time2, R.id.rb_time3, R.id.rb_time4, R.id.update_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rb_time1:
                type="0";
                break;
            case R.id.rb_time2:
                type="1";
                break;
            case R.id.rb_time3:
                type="2";
                break;
            case R.id.rb_time4:
                type="3";
                break;
            case R.id.update_message:
                // The content is trimmed before the check and before sending, so input made only
                // of spaces counts as empty and is never sent. The phone value is sent untrimmed.
                if (!TextUtils.isEmpty(etFaceBack.getText().toString().trim())){
                    mPresenter.updateFaceback(type,etFaceBack.getText().toString().trim(),updateMessagePhone.getText().toString());
                }else {
                    ToastUtl.showLongToast("请输入反馈内容");
                }
                break;
        }
    }

    @Override
    public void onUpdateSuccess(FaceBackBean bean) {
        ToastUtl.showLongToast("反馈成功");
        finish();
    }

    @Override
    public void onUpdateFailed(String errMsg, int code) {
        ToastUtl.showLongToast("反馈失败");
    }


}
