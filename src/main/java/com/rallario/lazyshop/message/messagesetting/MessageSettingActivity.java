/*
 * Shows four notification switches and a clear-all action. On start it asks the presenter for the
 * current switch states and sets each box from the reply. A tap on a box sends that box's new
 * checked state as 1 or 0 under its key, and the updated states come back through the same success
 * callback. mPendingBox remembers which box the user just toggled so that a failed request can
 * flip it back; a success clears it.
 */
package com.rallario.lazyshop.message.messagesetting;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallario.core.mvp.BaseActivity;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.Bean;
import com.rallario.lazyshop.bean.SwitchInfoBean;
import com.rallario.lazyshop.util.ToastUtl;
import com.rallario.lazyshop.util.Util;

import java.util.ArrayList;

public class MessageSettingActivity extends BaseActivity<MessageSettingContract.View, MessageSettingPresenter> implements MessageSettingContract.View {


    @BindView(R.id.ck_platform_isclosed)
    CheckBox ckPlatformIsclosed;
    @BindView(R.id.ck_orderform_isclosed)
    CheckBox ckOrderformIsclosed;
    @BindView(R.id.ck_integral_isclosed)
    CheckBox ckIntegralIsclosed;
    @BindView(R.id.ck_discount_isclosed)
    CheckBox ckDiscountIsclosed;
    @BindView(R.id.tv_message_setting_clear_all)
    TextView tvMessageSettingClearAll;

    /**
     * Box toggled by the latest click, or null when the click was not on a box or the last request
     * succeeded; only the failure callback reads it.
     */
    private CheckBox mPendingBox;

    @Override
    protected int getLayoutId() {
        return R.layout.ay_messae_setting;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        setTitleRes(R.string.ay_message_setting_title);
        // Initial load; its result arrives at onGetInFoSuccess, which is also the callback for
        // every switch update.
        mPresenter.getShutDownInfo(Util.getToken(this));
    }


    @OnClick({R.id.ck_discount_isclosed, R.id.ck_integral_isclosed, R.id.ck_orderform_isclosed, R.id.ck_platform_isclosed, R.id.tv_message_setting_clear_all})
    public void onViewClicked(View view) {
        // Stored before the request is sent, since a CheckBox has already toggled its own checked
        // state by the time the click handler runs.
        mPendingBox = view instanceof CheckBox ? (CheckBox) view : null;
        switch (view.getId()) {
            case R.id.ck_discount_isclosed:
                // isChecked already holds the new state, so a box just checked sends 1 and one
                // just cleared sends 0.
                mPresenter.updateInfo(Util.getToken(this), "coupon", ckDiscountIsclosed.isChecked() ? 1 : 0);
                break;
            case R.id.ck_integral_isclosed:
                mPresenter.updateInfo(Util.getToken(this), "score", ckIntegralIsclosed.isChecked() ? 1 : 0);

                break;
            case R.id.ck_orderform_isclosed:
                mPresenter.updateInfo(Util.getToken(this), "order", ckOrderformIsclosed.isChecked() ? 1 : 0);

                break;
            case R.id.ck_platform_isclosed:
                mPresenter.updateInfo(Util.getToken(this), "system", ckPlatformIsclosed.isChecked() ? 1 : 0);

                break;
            case R.id.tv_message_setting_clear_all:
                mPresenter.clearALlMessage(Util.getToken(this));

                break;
        }
    }

    @Override
    public void onGetInFoSuccess(SwitchInfoBean bean) {
        // The request succeeded, so there is nothing to roll back.
        mPendingBox = null;
        // Only the value 1 checks a box; 0 or any other number clears it. Example: system=1 and
        // order=0 check the platform box and clear the order box.
        if (bean.getSystem() == 1) {
            ckPlatformIsclosed.setChecked(true);
        } else
            ckPlatformIsclosed.setChecked(false);

        if (bean.getOrder() == 1) {
            ckOrderformIsclosed.setChecked(true);
        } else
            ckOrderformIsclosed.setChecked(false);

        if (bean.getScore() == 1) {
            ckIntegralIsclosed.setChecked(true);
        } else
            ckIntegralIsclosed.setChecked(false);

        if (bean.getCoupon() == 1) {
            ckDiscountIsclosed.setChecked(true);
        } else
            ckDiscountIsclosed.setChecked(false);


    }

    @Override
    public void onGetInfoFailed(String errMsg, int errCode) {
        // Update failures also arrive here, and the toggled box is set back to its old state.
        if (mPendingBox != null) {
            // Inverts the box instead of reloading server state: a box that went from cleared to
            // checked before the failure goes back to cleared.
            mPendingBox.setChecked(!mPendingBox.isChecked());
            mPendingBox = null;
        }
        ToastUtl.showLongToast(errMsg);

    }

    @Override
    public void onClearAllMessageSuccess(ArrayList<Bean> bean) {
        // Shows a fixed message; the returned list is not read.
        ToastUtl.showLongToast("清除全部消息成功");

    }

    @Override
    public void onClearAllMessageFailed(String errMsg, int errCode) {
        // Shows a fixed message; the server's errMsg and errCode are not shown.
        ToastUtl.showLongToast("清空消息失败");

    }
}
