/*
 * Registration screen that takes a phone number, an SMS code and an optional referrer, and hands
 * them to RegistPresenter. Tapping "send code" checks the phone, calls senSms and locks the send
 * button. On success the presenter runs a countdown that comes back through setTime, which unlocks
 * the button at zero. Tapping "register" checks the referrer and the phone first, then calls
 * regist, and the presenter answers with registSuccess or registField. One dialog, built once in
 * initActivity, is reused for every error message, so each branch that shows it resets the
 * message, shows or hides the left button and divider, and sets a fresh click listener.
 */
package com.rallario.lazyshop.login.regist;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallario.core.bean.EventBean;
import com.rallario.core.mvp.BaseActivity;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.LoginBean;
import com.rallario.lazyshop.login.forget.FogetPasswordActivity;
import com.rallario.lazyshop.main.mine.setting.law.InstructionActivity;
import com.rallario.lazyshop.util.Util;

import de.greenrobot.event.EventBus;

/**
 * Implements the contract's View so the presenter can call back into this screen; mPresenter is
 * inherited from BaseActivity.
 */
public class RegistActivity extends BaseActivity<RegistContract.View, RegistPresenter> implements RegistContract.View {

    @BindView(R.id.tv_login_phonelogin)
    TextView tvLoginPhonelogin;
    @BindView(R.id.tv_regist_tip)
    TextView tvRegistTip;
    @BindView(R.id.iv_regist_back)
    ImageView ivRegistBack;
    @BindView(R.id.et_regist_phone)
    EditText etRegistPhone;
    @BindView(R.id.et_regist_code)
    EditText etRegistCode;
    @BindView(R.id.tv_regist_regist)
    TextView tvRegistRegist;
    @BindView(R.id.linear_login_code)
    LinearLayout linearLoginCode;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    @BindView(R.id.tv_regist_sendcode)
    TextView tvRegistSendcode;
    /**
     * Picks the referrer kind; its listener sets mRecType and shows or hides mRecommendInfo.
     */
    @BindView(R.id.recommend_check)
    RadioGroup mRecommendCheck;
    @BindView(R.id.et_recommend_phone)
    EditText mRecommendNumber;
    @BindView(R.id.recommend_info)
    View mRecommendInfo;
    /**
     * Parts of the shared dialog, looked up once in initActivity: tvFirst is the left button,
     * tvSecond the right one, and divide the line between them.
     */
    private View dialogView;

    private Dialog dialog;
    private TextView tvMessage;
    private View divide;
    private TextView tvFirst;
    private TextView tvSecond;

    /**
     * Referrer kind sent as the register type: 0 for none, 2 for a user, 3 for a clerk. Any
     * non-zero value makes a valid referrer phone mandatory at registration.
     */
    private int mRecType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.ay_regist;
    }

    @Override
    protected void initActivity(Bundle bundle) {


        // The dialog is built once here and only reconfigured later, so its child views are looked
        // up a single time.
        dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tow, null);
        tvMessage = (TextView) dialogView.findViewById(R.id.tv_message);
        divide = (View) dialogView.findViewById(R.id.view_view);
        tvFirst = (TextView) dialogView.findViewById(R.id.tv_dialog_left);
        tvSecond = (TextView) dialogView.findViewById(R.id.tv_dialog_right);
        dialog = new Dialog(getContext(), R.style.dialog_style);
        dialog.setContentView(dialogView);

        mRecommendCheck.setOnCheckedChangeListener((group, checkedId) -> {

            switch (checkedId) {

                case R.id.recommend_none:
                    mRecommendInfo.setVisibility(View.GONE);
                    mRecType = 0;
                    break;
                case R.id.recommend_user:
                    mRecommendInfo.setVisibility(View.VISIBLE);
                    mRecType = 2;

                    break;
                case R.id.recommend_clerk:
                    mRecommendInfo.setVisibility(View.VISIBLE);
                    mRecType = 3;
                    break;
                // An unknown id shows the referrer field but leaves mRecType unchanged, so the
                // previously chosen kind still applies.
                default:
                    mRecommendInfo.setVisibility(View.VISIBLE);
                    break;
            }
        });
    }

    /**
     * The countdown starts only after the server accepted the request; the send button stays
     * locked from the click until then.
     */
    @Override
    public void getSmsSuccess() {
        mPresenter.secondNumb();
    }

    @Override
    public void registSuccess(LoginBean bean) {
        // The phone is read again from the input at success time, so what gets saved is the
        // field's text at that moment.
        mPresenter.saveToken(bean.getAccess_token());
        Util.savePhone(getContext(), etRegistPhone.getText().toString().trim());
        Util.setLogin(getContext(), true);
        // Tells EventBus subscribers about the login with the "login_success" key and no payload,
        // before this screen closes.
        EventBus.getDefault().post(new EventBean<>("login_success", null));
        finish();

    }

    /**
     * Called once per tick with the seconds left, e.g. 59, 58 … 0. Every call locks the button and
     * shows the count; at 0 the label changes to a retry prompt and the button unlocks again.
     */
    @Override
    public void setTime(int time) {
        tvRegistSendcode.setClickable(false);
        tvRegistSendcode.setText(time + "秒后重新发送");
        if (time == 0) {
            tvRegistSendcode.setText("重新获取");
            tvRegistSendcode.setClickable(true);
        }

    }


    /**
     * The three *_tip labels only check the matching radio button, which fires the group's
     * listener and so updates mRecType as if the button itself had been tapped.
     */
    @OnClick({R.id.tv_regist_tip, R.id.tv_regist_sendcode, R.id.tv_regist_regist, R.id.iv_regist_back, R.id.recommend_none_tip, R.id.recommend_user_tip, R.id.recommend_clerk_tip})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_regist_tip:
                getContext().startActivity(new Intent(getContext(), InstructionActivity.class).putExtra("type", 1));
                break;
            case R.id.tv_regist_sendcode:
                String phone = etRegistPhone.getText().toString().trim();
                if (Util.isMobile(phone)) {
                    mPresenter.senSms(phone);
                    // Locked at once so repeated taps cannot send again while the request runs;
                    // getSmsSuccess starts the countdown, and the getSmsFailed dialog unlocks the
                    // button on dismiss.
                    tvRegistSendcode.setClickable(false);
                } else {
                    tvMessage.setText("请输入正确的手机号");
                    tvFirst.setVisibility(View.GONE);
                    divide.setVisibility(View.GONE);
                    tvSecond.setText("重新输入");
                    // Dismissing clears the phone field so the user types it again.
                    tvSecond.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            etRegistPhone.setText("");
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.tv_regist_regist:
                String phoneone = etRegistPhone.getText().toString().trim();
                String smscode = etRegistCode.getText().toString().trim();
                // Read without trim, unlike the phone and code.
                String recommendNumber = mRecommendNumber.getText().toString();
                // The referrer check runs first and returns, so a bad referrer is reported even
                // when the phone is also invalid.
                boolean hashRec = mRecType != 0;
                if (hashRec && !Util.isMobile(recommendNumber)){
                    //有推荐人且不是手机号
                    tvMessage.setText("请输入正确的推荐人手机号");
                    tvFirst.setVisibility(View.GONE);
                    divide.setVisibility(View.GONE);
                    tvSecond.setText("重新输入");
                    tvSecond.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            mRecommendNumber.setText("");
                        }
                    });
                    dialog.show();
                    return;
                }
                // An empty SMS code also lands here and gets the same phone message, with the
                // phone field cleared on dismiss.
                if (TextUtils.isEmpty(phoneone) || TextUtils.isEmpty(smscode) || !Util.isMobile(phoneone)) {
                    tvMessage.setText("请输入正确的手机号");
                    tvFirst.setVisibility(View.GONE);
                    divide.setVisibility(View.GONE);
                    tvSecond.setText("重新输入");
                    tvSecond.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            etRegistPhone.setText("");
                        }
                    });
                    dialog.show();
                    break;
                }

                // With no referrer kind, null is passed so the presenter leaves refereemobile out
                // of the request; e.g. "none" selected gives (phone, code, null, 0).
                mPresenter.regist(phoneone, smscode, hashRec ? recommendNumber : null, mRecType);
                break;
            case R.id.iv_regist_back:
                finish();
                break;

            case R.id.recommend_none_tip:
                mRecommendCheck.check(R.id.recommend_none);
                break;
            case R.id.recommend_user_tip:
                mRecommendCheck.check(R.id.recommend_user);
                break;
            case R.id.recommend_clerk_tip:
                mRecommendCheck.check(R.id.recommend_clerk);
                break;
        }
    }

    /**
     * Nests the optional bundle under the "bundle" extra rather than merging it into the intent's
     * own extras.
     */
    private void startActivity(Class clz, Bundle bundle) {

        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);

    }

    @Override
    public void getSmsFailed(String errmsg, int code) {
        // Matches the server's exact error text; any other text is shown as received. Both
        // branches unlock the send button on dismiss, since the click handler locked it.
        switch (errmsg) {
            case "send code is failed":
                tvMessage.setText("验证码发送失败，请稍候重试");
                tvFirst.setVisibility(View.GONE);
                divide.setVisibility(View.GONE);
                tvSecond.setText("确定");
                tvSecond.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        tvRegistSendcode.setClickable(true);
                    }
                });
                dialog.show();
                break;
            default:
                tvMessage.setText( errmsg);
                tvSecond.setText("确定");
                tvFirst.setVisibility(View.GONE);
                divide.setVisibility(View.GONE);
                tvSecond.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        tvRegistSendcode.setClickable(true);
                    }
                });
                dialog.show();
        }
    }

    @Override
    public void registField(String errmsg, int code) {
        switch (errmsg) {
            case "user has exist":
                // Only this case shows both buttons, so it is the one place tvFirst and the
                // divider are made visible; every other dialog path hides them again.
                tvMessage.setText("此手机号已经注册，请直接登录");
                tvSecond.setText("直接登录");
                tvFirst.setText("找回密码");
                tvFirst.setVisibility(View.VISIBLE);
                divide.setVisibility(View.VISIBLE);
                tvFirst.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Opens password recovery and closes this screen, so going back from there
                        // does not return to registration.
                        startActivity(FogetPasswordActivity.class,null);
                        finish();
                    }
                });
                tvSecond.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes registration without any other action.
                        dialog.dismiss();
                        finish();
                    }
                });
                dialog.show();
                break;
            case "sms code is not right":
                tvMessage.setText("验证码不正确，请重新输入");
                tvFirst.setVisibility(View.GONE);
                divide.setVisibility(View.GONE);
                tvSecond.setText("重新输入");
                tvSecond.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Only the code is cleared; the phone stays for the retry.
                        etRegistCode.setText("");
                    }
                });
                dialog.show();
                break;
            default:
                tvMessage.setText(errmsg);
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
        }

    }


}
