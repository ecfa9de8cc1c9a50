package com.rallario.lazyshop.goodsdetails.detailweb;

import android.content.Context;
import android.webkit.WebView;

import butterknife.BindView;

import com.rallario.core.mvp.BaseFragment;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.goodsdetails.GoodsDetailsActivity;

/**
 * First sub-tab of the goods "详情" page: the goods' picture-and-text detail (the html content of
 * the goods already loaded by GoodsDetailsActivity) shown in a WebView.
 */
public class GoodsDetailWebFragment extends BaseFragment implements GoodsDetailWebContract.View {

    @BindView(R.id.wv_detail)
    WebView wvDetail;

    private GoodsDetailsActivity activity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_detail_web;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Like its sibling tabs, this fragment lives only inside GoodsDetailsActivity, whose bean
        // holds the content.
        activity = (GoodsDetailsActivity) context;
    }

    @Override
    protected void initFragment() {
        // loadDataWithBaseURL takes the content as-is, so characters like '#' and '%' stay intact.
        wvDetail.loadDataWithBaseURL(null, activity.mBean.getContent(), "text/html", "UTF-8", null);
    }
}
