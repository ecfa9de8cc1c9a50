package com.rallario.lazyshop.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallario.core.mvp.BaseActivity;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.MessageCountBean;
import com.rallario.lazyshop.message.dismessage.DisMessageActivity;
import com.rallario.lazyshop.message.messagesetting.MessageSettingActivity;
import com.rallario.lazyshop.message.ordermessage.OrderMessageActivity;
import com.rallario.lazyshop.message.scoremessage.ScoreMessageActivity;
import com.rallario.lazyshop.message.systemmessage.SystemMessageActivity;
import com.rallario.lazyshop.util.Util;

/**
 * Message centre: one row per message list (system, order, coupon, score), each with a badge for
 * the count the server gives for that kind, and an entry to the message settings. The lists ask for login
 * themselves, so this screen opens without one.
 */
public class MessageActivity extends BaseActivity<MessageContract.View, MessagePresenter> implements MessageContract.View {

    @BindView(R.id.iv_message_back)
    ImageView ivMessageBack;
    @BindView(R.id.iv_message_setting)
    ImageView ivMessageSetting;
    @BindView(R.id.relative_message_system)
    RelativeLayout relativeMessageSystem;
    @BindView(R.id.tv_message_system_count)
    TextView tvMessageSystemCount;
    @BindView(R.id.relative_message_order)
    RelativeLayout relativeMessageOrder;
    @BindView(R.id.tv_message_order_count)
    TextView tvMessageOrderCount;
    @BindView(R.id.relative_message_discount)
    RelativeLayout relativeMessageDiscount;
    @BindView(R.id.tv_message_discount_count)
    TextView tvMessageDiscountCount;
    @BindView(R.id.relative_message_score)
    RelativeLayout relativeMessageScore;
    @BindView(R.id.tv_message_score_count)
    TextView tvMessageScoreCount;

    @Override
    protected int getLayoutId() {
        return R.layout.ay_message_center;
    }

    @Override
    protected void initActivity(Bundle bundle) {
        // The counts are loaded in onResume, so they are fresh again after a list was cleared or
        // a message deleted.
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getMessageCount(Util.getToken(this));
    }

    @OnClick({R.id.iv_message_back, R.id.iv_message_setting, R.id.relative_message_system, R.id.relative_message_order,
            R.id.relative_message_discount, R.id.relative_message_score})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_message_back:
                finish();
                break;
            case R.id.iv_message_setting:
                loadActivity(MessageSettingActivity.class, null);
                break;
            case R.id.relative_message_system:
                loadActivity(SystemMessageActivity.class, null);
                break;
            case R.id.relative_message_order:
                loadActivity(OrderMessageActivity.class, null);
                break;
            case R.id.relative_message_discount:
                loadActivity(DisMessageActivity.class, null);
                break;
            case R.id.relative_message_score:
                loadActivity(ScoreMessageActivity.class, null);
                break;
        }
    }

    @Override
    public void onGetCountSuccess(MessageCountBean bean) {
        showCount(tvMessageSystemCount, bean.getSystem());
        showCount(tvMessageOrderCount, bean.getOrder());
        showCount(tvMessageDiscountCount, bean.getCoupon());
        showCount(tvMessageScoreCount, bean.getScore());
    }

    @Override
    public void onGetCountFailed(String msg, int code) {
        // Without counts (not logged in, offline, server error) no badge is shown.
        tvMessageSystemCount.setVisibility(View.GONE);
        tvMessageOrderCount.setVisibility(View.GONE);
        tvMessageDiscountCount.setVisibility(View.GONE);
        tvMessageScoreCount.setVisibility(View.GONE);
    }

    /**
     * Badges show 1 to 9 as digits and anything above as "9+", as the order badges of the mine
     * page do. Zero hides the badge.
     */
    private void showCount(TextView badge, int count) {
        if (count > 0) {
            badge.setVisibility(View.VISIBLE);
            if (count > 9) {
                badge.setText("9+");
            } else {
                badge.setText(count + "");
            }
        } else {
            badge.setVisibility(View.GONE);
        }
    }
}
