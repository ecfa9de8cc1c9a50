package com.rallario.lazyshop.main.order.evaluate.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallario.core.mvp.BaseActivity;
import com.rallario.core.utils.GlideUtils;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.EvaluateDetailBean;
import com.rallario.lazyshop.login.LoginActivity;
import com.rallario.lazyshop.util.ToastUtl;
import com.rallario.lazyshop.util.Util;
import com.rallario.core.http.subscribers.ProgressSubscriber;

import java.util.ArrayList;

/**
 * Shows one written review: the goods line it belongs to, the review text, its time and up to
 * three photos. Reached from a reviewed row and right after a review is sent; both pass the order
 * line id under "order_id" in the "bundle" extra.
 */
public class EvaluateDetailActivity extends BaseActivity<EvaluateDetailContract.View, EvaluateDetailPresenter> implements EvaluateDetailContract.View {

    @BindView(R.id.iv_evaluate_detail_back)
    ImageView ivEvaluateDetailBack;
    @BindView(R.id.iv_evaluate_detail_photo)
    ImageView ivEvaluateDetailPhoto;
    @BindView(R.id.tv_evaluate_detail_name)
    TextView tvEvaluateDetailName;
    @BindView(R.id.tv_evaluate_detail_attr)
    TextView tvEvaluateDetailAttr;
    @BindView(R.id.tv_evaluate_detail_price)
    TextView tvEvaluateDetailPrice;
    @BindView(R.id.tv_evaluate_detail_content)
    TextView tvEvaluateDetailContent;
    @BindView(R.id.tv_evaluate_detail_time)
    TextView tvEvaluateDetailTime;
    @BindView(R.id.iv_evaluate_detail_image_one)
    ImageView ivEvaluateDetailImageOne;
    @BindView(R.id.iv_evaluate_detail_image_two)
    ImageView ivEvaluateDetailImageTwo;
    @BindView(R.id.iv_evaluate_detail_image_three)
    ImageView ivEvaluateDetailImageThree;

    private String order_detail_id;

    @Override
    protected int getLayoutId() {
        return R.layout.ay_evaluate_detail;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Callers put the order line id under "order_id".
        order_detail_id = getIntent().getBundleExtra("bundle").getString("order_id");
        mPresenter.getEvaluateDetail(Util.getToken(this), order_detail_id);
    }

    @Override
    public void onGetDetailSuccess(EvaluateDetailBean bean) {
        GlideUtils.loadImageViewLoding(this, bean.getGoods_thumb(), ivEvaluateDetailPhoto, R.mipmap.ordermessage_list_default, R.mipmap.ordermessage_list_default);
        tvEvaluateDetailName.setText(bean.getGoods_title());
        tvEvaluateDetailAttr.setText(bean.getAttr_values());
        tvEvaluateDetailPrice.setText(bean.getPrice());
        tvEvaluateDetailContent.setText(bean.getContent());
        tvEvaluateDetailTime.setText(bean.getCreated_at());

        // One photo slot per image, in order; slots without an image stay hidden. A review holds
        // at most three photos.
        ImageView[] slots = {ivEvaluateDetailImageOne, ivEvaluateDetailImageTwo, ivEvaluateDetailImageThree};
        ArrayList<String> images = bean.getImages();
        for (int i = 0; i < slots.length; i++) {
            if (images != null && i < images.size()) {
                slots[i].setVisibility(View.VISIBLE);
                GlideUtils.loadImageViewLoding(this, images.get(i), slots[i], R.mipmap.ordermessage_list_default, R.mipmap.ordermessage_list_default);
            } else {
                slots[i].setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onGetDetailFailed(String errMsg, int errCode) {
        // An expired login opens the login screen; any other failure shows the server's message.
        if (errCode == ProgressSubscriber.TOKEN_EXPIRED) {
            loadActivity(LoginActivity.class, null);
        } else {
            ToastUtl.showShortToast(errMsg);
        }
    }

    @OnClick(R.id.iv_evaluate_detail_back)
    public void onViewClicked() {
        finish();
    }
}
