/*
 * Shows a product's packing list, after-sales service text and illustration, read from the bean of
 * the enclosing GoodsDetailFragment, with the placeholder "暂无" for any empty or null value.
 */
package com.rallario.lazyshop.goodsdetails;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.rallario.core.mvp.BaseFragment;
import com.rallario.lazyshop.R;

public class GoodsServiceFragment extends BaseFragment {
    @BindView(R.id.goods_service_list_content)
    TextView goodsServiceListContent;
    @BindView(R.id.goods_service_content)
    TextView goodsServiceContent;
    @BindView(R.id.goods_goods_content)
    TextView goodsGoodsContent;
    private GoodsDetailsActivity activity;
    private GoodsDetailFragment fragment;

    /**
     * This must be a child of GoodsDetailFragment whose bean is already set, with its views
     * already bound; otherwise the cast or a dereference below fails.
     */
    @Override
    protected void initFragment() {
        fragment = (GoodsDetailFragment) getParentFragment();
        // TextUtils.isEmpty treats null and "" alike, so both show the placeholder.
        if (TextUtils.isEmpty(fragment.bean.getPacking_list()))
            goodsServiceListContent.setText("暂无");
        else
            goodsServiceListContent.setText(fragment.bean.getPacking_list());

        if (TextUtils.isEmpty(fragment.bean.getAfter_service()))
            goodsServiceContent.setText("暂无");
        else
            goodsServiceContent.setText(fragment.bean.getAfter_service());

        if (TextUtils.isEmpty(fragment.bean.getIllustration()))
            goodsGoodsContent.setText("暂无");
        else
            goodsGoodsContent.setText(fragment.bean.getIllustration());

    }

    /**
     * The host must be a GoodsDetailsActivity, or the cast throws ClassCastException at attach
     * time.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity= (GoodsDetailsActivity) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.goods_service_layout;
    }

}
