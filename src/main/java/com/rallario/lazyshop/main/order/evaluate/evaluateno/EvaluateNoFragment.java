/*
 * Displays the paged evaluation list inside a pull-to-refresh container, sends loads to the
 * presenter and gets results back through the view callbacks. A reload of page 1 with is_comment 0
 * runs on resume, on lazy load, on pull-down and on a comment_success event. Pulling up requests
 * the current page counter. Tapping a row's action opens CommentActivity with that row's bean.
 */
package com.rallario.lazyshop.main.order.evaluate.evaluateno;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.andview.refreshview.XRefreshView;
import com.rallario.core.bean.EventBean;
import com.rallario.core.mvp.BaseFragment;
import com.rallario.core.recyclerview.MyRecyclerView;
import com.rallario.core.recyclerview.OrderDecoration;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.EvaluateBean;
import com.rallario.lazyshop.main.order.evaluate.comment.CommentActivity;
import com.rallario.lazyshop.util.ToastUtl;
import com.rallario.lazyshop.util.Util;
import com.rallario.lazyshop.view.CustomerFooter;

import java.util.ArrayList;

public class EvaluateNoFragment extends BaseFragment<EvaluateNoContract.View, EvaluateNoPresenter> implements EvaluateNoContract.View, EvaluateNoAdapter.GOTOEvaluate {
    @BindView(R.id.recycler_evaluate_list)
    MyRecyclerView recyclerEvaluateList;
    @BindView(R.id.xrefreshview_evaluate)
    XRefreshView xrefreshviewEvaluate;
    Unbinder unbinder;

    private OrderDecoration decoration;
    private EvaluateNoAdapter adapter;
    private ArrayList<EvaluateBean> beans;

    /**
     * Next page to load more from: page 1 loads set it to 2, and only a successful load-more
     * advances it, so a failed one retries the same page. Example: refresh sets 2, load-more asks
     * for 2, success makes it 3.
     */
    private int page;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_evaluate;
    }

    @Override
    protected void initFragment() {
        decoration = new OrderDecoration(getContext(), LinearLayout.VERTICAL);
        recyclerEvaluateList.addItemDecoration(decoration);
        recyclerEvaluateList.setRvForListview();

        // Automatic refresh and automatic load-more are off, so loads start only from the calls
        // below or from user gestures.
        xrefreshviewEvaluate.setAutoRefresh(false);
        xrefreshviewEvaluate.setPullLoadEnable(true);
        xrefreshviewEvaluate.setPinnedTime(1000);
        xrefreshviewEvaluate.setAutoLoadMore(false);


        // The same list instance goes to the adapter, so rows appended here are the rows it draws.
        beans = new ArrayList<>();
        adapter = new EvaluateNoAdapter(getContext(), beans, this);
        recyclerEvaluateList.setAdapter(adapter);

        xrefreshviewEvaluate.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                mPresenter.loadMore(Util.getToken(getContext()),0, page);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                mPresenter.getEvaluateNoList(Util.getToken(getContext()), 0, 1);
            }
        });

        xrefreshviewEvaluate.setCustomFooterView(new CustomerFooter(getContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getEvaluateNoList(Util.getToken(getContext()), 0, 1);
    }

    @Override
    public void onLoadSuccess(ArrayList<EvaluateBean> beanArrayList) {
        page = 2;
        // A fresh first page replaces the list in both fragment and adapter, dropping rows from
        // earlier load-more pages.
        beans = beanArrayList;
        adapter.setBeans(beanArrayList);
        adapter.notifyDataSetChanged();
        xrefreshviewEvaluate.stopRefresh();
    }

    @Override
    public void onLoadMoreSuccess(ArrayList<EvaluateBean> beanArrayList) {
        page++;
        // Rows are appended to the shared list; notifyDataSetChanged is needed because setBeans
        // does not notify.
        beans.addAll(beanArrayList);
        adapter.setBeans(beans);
        adapter.notifyDataSetChanged();

        xrefreshviewEvaluate.stopLoadMore();
    }

    @Override
    public void onLoadFailed(String errMsg, int errCode) {
        xrefreshviewEvaluate.stopRefresh();
        ToastUtl.showShortToast(errMsg);
    }

    @Override
    public void onLoadMoreFailed(String errMsg, int errCode) {
        xrefreshviewEvaluate.stopLoadMore();
        ToastUtl.showShortToast(errMsg);
    }

    @Override
    public void onlazyLoad() {
        super.onlazyLoad();
        mPresenter.getEvaluateNoList(Util.getToken(getContext()), 0, 1);
    }

    @Override
    public void gotoEvaluate(EvaluateBean bean) {
        Bundle bundle = new Bundle();
        // The bean is nested under "bean" inside a Bundle that loadActivity stores as the "bundle"
        // extra, so the receiver must unwrap both levels.
        bundle.putSerializable("bean", bean);
        loadActivity(CommentActivity.class, bundle);
    }

    private void loadActivity(Class clazz, Bundle bundle) {
        Intent intent = new Intent(getContext(), clazz);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        getContext().startActivity(intent);
    }

    @Override
    public void onEventMainThread(Object obj) {
        super.onEventMainThread(obj);
        if (obj instanceof EventBean) {
            if (obj != null) {
                // Only an EventBean whose code is comment_success triggers a reload of page 1;
                // other events reach only the superclass handler.
                if ("comment_success".equals(((EventBean) obj).getCode())) {
                    mPresenter.getEvaluateNoList(Util.getToken(getContext()), 0, 1);
                }
            }
        }
    }
}
