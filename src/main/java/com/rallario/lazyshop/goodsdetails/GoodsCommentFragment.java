/*
 * Shows the comments of the goods held by the hosting GoodsDetailsActivity, swapping the
 * empty-comment view for the list when comments exist. It reads activity.mBean at initialization
 * and again on each refreshDataView call, so onAttach must have run first.
 */
package com.rallario.lazyshop.goodsdetails;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.rallario.core.mvp.BaseFragment;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.adapter.GoodsCommentAdapter;
import com.rallario.lazyshop.bean.GoodsDetailsBean;

import java.util.ArrayList;

public class GoodsCommentFragment extends BaseFragment {

    @BindView(R.id.ll_empty_comment)
    LinearLayout llEmptyComment;
    @BindView(R.id.goods_comment_listview)
    ListView goodsCommentListview;

    private GoodsCommentAdapter mAdapter;
    public GoodsDetailsActivity activity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_comment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast restricts this fragment to a GoodsDetailsActivity host; any other host throws
        // ClassCastException.
        activity = (GoodsDetailsActivity) context;
    }

    @Override
    protected void initFragment() {
        refreshDataView();
    }

    /**
     * 刷新数据
     */
    public void refreshDataView() {
        GoodsDetailsBean bean = activity.mBean;
        if (bean != null) {
            ArrayList<GoodsDetailsBean.GoodsCommentBean> goodsCommentBean = bean.getGoods_comment();
            if (goodsCommentBean != null) {
                // Visibility changes only for a non-empty list; with a null or empty list both
                // views keep their current state.
                if (goodsCommentBean.size() > 0) {
                    goodsCommentListview.setVisibility(View.VISIBLE);
                    llEmptyComment.setVisibility(View.GONE);
                }
            }
            // A fresh adapter is set on every refresh so the list shows the bean's current
            // comments.
            mAdapter = new GoodsCommentAdapter(getContext(), goodsCommentBean);
            goodsCommentListview.setAdapter(mAdapter);
        }
    }

}
