/*
 * Shows the user's returns in a pull-to-refresh RecyclerView and acts as the view for
 * OrderReturnPresenter. A lazy first load or a pull-down asks for page 1, and a pull-up asks for
 * the page held in page. The presenter callbacks replace or extend the list and update page. They
 * also switch between the list and the no-data panel and end the refresh or load-more animation.
 */
package com.rallario.lazyshop.main.order.orderreturn;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.andview.refreshview.XRefreshView;
import com.rallario.core.mvp.BaseFragment;
import com.rallario.core.recyclerview.OrderDecoration;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.OrderBean;
import com.rallario.lazyshop.bean.OrderReturnBean;
import com.rallario.lazyshop.main.order.OrderAdapter;
import com.rallario.lazyshop.util.Util;
import com.rallario.lazyshop.view.CustomerFooter;

import java.util.ArrayList;

public class OrderReturnFragment extends BaseFragment<OrderReturnContract.View, OrderReturnPresenter> implements OrderReturnContract.View, OrderAdapter.OrderClickListener {

    Unbinder unbinder1;
    @BindView(R.id.recycler_order_all_list)
    RecyclerView recyclerOrderAllList;
    @BindView(R.id.swip_order_all_list)
    XRefreshView swipOrderAllList;
    @BindView(R.id.linear_no_data)
    LinearLayout linearNoData;
    Unbinder unbinder;
    private OrderReturnAdapter adapter;
    private OrderDecoration decoration;
    /**
     * After a successful first load this is the list the presenter delivered, so load-more results
     * are appended into that same list.
     */
    private ArrayList<OrderReturnBean> beans;

    /**
     * Next page to request on pull-up: 2 after a non-empty first load, 1 after an empty one, and
     * one higher after each non-empty extra page.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_order_all;
    }

    @Override
    protected void initFragment() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerOrderAllList.setLayoutManager(manager);
        decoration = new OrderDecoration(getContext(), LinearLayoutManager.VERTICAL);
        recyclerOrderAllList.addItemDecoration(decoration);

        // Starts with an empty list so the adapter has data before the first response arrives.
        beans = new ArrayList<>();
        adapter = new OrderReturnAdapter(getContext(), beans);
        recyclerOrderAllList.setAdapter(adapter);

        swipOrderAllList.setAutoRefresh(false);
        swipOrderAllList.setPullLoadEnable(true);
        swipOrderAllList.setPullRefreshEnable(true);
        swipOrderAllList.setPinnedTime(1000);
        // With auto load-more off, further pages load only on an explicit pull-up.
        swipOrderAllList.setAutoLoadMore(false);
        swipOrderAllList.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                mPresenter.getMoreReturn(Util.getToken(getContext()),page);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                // Pull-down always restarts from page 1, and onLoadSuccess then resets page.
                mPresenter.getReturn(Util.getToken(getContext()),1);
            }
        });
        swipOrderAllList.setCustomFooterView(new CustomerFooter(getContext()));
    }

    @Override
    public void onlazyLoad() {
        super.onlazyLoad();
        // The first fetch happens here, not in initFragment.
        mPresenter.getReturn(Util.getToken(getContext()),1);
    }

    @Override
    public void onLoadSuccess(ArrayList<OrderReturnBean> items) {
        // For example, a first page of 10 items sets page to 2, so the next pull-up requests page
        // 2. An empty page shows the no-data panel and keeps page at 1.
        if (items.size()>0){
            page=2;
            swipOrderAllList.setVisibility(View.VISIBLE);
            linearNoData.setVisibility(View.GONE);
        }else {
            page=1;
            swipOrderAllList.setVisibility(View.GONE);
            linearNoData.setVisibility(View.VISIBLE);
        }

        // Replaces the list reference rather than copying into the old list.
        this.beans = items;
        adapter.setBeans(beans);
        adapter.notifyDataSetChanged();
        swipOrderAllList.stopRefresh();
    }

    @Override
    public void onLoadFaied(String errMsg, int errCode) {
        // On failure the list and page stay as they were; only the refresh animation is ended.
        swipOrderAllList.stopRefresh();
    }

    @Override
    public void onLoadMoreSuccess(ArrayList<OrderReturnBean> items) {
        // An empty page leaves page unchanged, so the next pull-up asks for the same page again.
        if (items.size()>0){
            page++;
        }

        // New rows go after the existing ones, keeping page order.
        this.beans.addAll(items);
        adapter.setBeans(beans);
        adapter.notifyDataSetChanged();
        swipOrderAllList.stopLoadMore();
    }

    @Override
    public void onLoadMoreFaied(String errMsg, int errCode) {
        swipOrderAllList.stopLoadMore();
    }

    @Override
    public void payOrder(OrderBean order) {

    }

    @Override
    public void cancelOrder(OrderBean order) {

    }

    @Override
    public void sureReceived(OrderBean order) {

    }

    @Override
    public void deleteOrder(OrderBean order) {

    }
}
