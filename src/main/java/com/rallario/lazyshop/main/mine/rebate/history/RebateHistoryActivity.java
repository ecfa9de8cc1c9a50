/*
 * Shows the signed-in user's rebate history as a paged, pull-to-refresh list. initActivity sets up
 * the refresh view and adapter, then asks the presenter for page 1. The presenter answers through
 * the four contract callbacks, which switch between the list, an empty panel and a retry panel. A
 * first-page success sets page to 2 and each non-empty load-more raises it by one, so the next
 * pull-up asks for the following page. A token-expiry failure opens the login screen, and
 * onActivityResult reloads page 1 if login succeeded.
 */
package com.rallario.lazyshop.main.mine.rebate.history;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.rallario.core.mvp.BaseActivity;
import com.rallario.core.recyclerview.OrderDecoration;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.RebateHistory;
import com.rallario.lazyshop.login.LoginActivity;
import com.rallario.lazyshop.util.Util;
import com.rallario.lazyshop.view.CustomerFooter;
import com.rallario.core.http.subscribers.ProgressSubscriber;

import java.util.ArrayList;

public class RebateHistoryActivity extends BaseActivity<RebateHistoryContract.View, RebateHistoryPresenter> implements RebateHistoryContract.View {


    @BindView(R.id.iv_rebate_back)
    ImageView ivRebateBack;
    @BindView(R.id.recycler_rebate_history_list)
    RecyclerView recyclerRebateHistoryList;
    @BindView(R.id.xrefresh_rebate_history)
    XRefreshView xrefreshRebateHistory;
    @BindView(R.id.linear_no_data)
    LinearLayout linearNoData;
    @BindView(R.id.tv_retry)
    TextView tvRetry;
    @BindView(R.id.linear_no_wifi)
    LinearLayout linearNoWifi;
    /**
     * Next page to request on pull-up; it stays 0 until a non-empty first page sets it to 2.
     */
    private int page;
    private OrderDecoration decoration;
    /**
     * Backing list shown by the adapter; each first-page load replaces it and each load-more
     * extends it.
     */
    private ArrayList<RebateHistory> beanArrayList;
    private RebateHistoryAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.ay_rebate_history;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Auto refresh is off because initActivity requests page 1 itself at its end.
        xrefreshRebateHistory.setAutoRefresh(false);
        xrefreshRebateHistory.setPullLoadEnable(true);
        xrefreshRebateHistory.setPinnedTime(1000);
        xrefreshRebateHistory.setAutoLoadMore(false);
        xrefreshRebateHistory.setPullRefreshEnable(true);
        // Pull-down always fetches page 1 again; pull-up fetches whatever page currently holds.
        xrefreshRebateHistory.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                mPresenter.onLoadMore(Util.getToken(getContext()), page);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                mPresenter.getRebateHistoryList(Util.getToken(getContext()), 1);
            }

        });
        xrefreshRebateHistory.setCustomFooterView(new CustomerFooter(getContext()));
        beanArrayList = new ArrayList<>();
        //设置适配器
        recyclerRebateHistoryList.setAdapter(adapter);
        decoration = new OrderDecoration(this, 1);
        recyclerRebateHistoryList.addItemDecoration(decoration);
        recyclerRebateHistoryList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the empty list, so the RecyclerView has something to draw before
        // the first response arrives.
        adapter = new RebateHistoryAdapter(this, beanArrayList);
        recyclerRebateHistoryList.setAdapter(adapter);
        mPresenter.getRebateHistoryList(Util.getToken(this), 1);
    }

    @Override
    public void onLoadSuccess(ArrayList<RebateHistory> histories) {
        // The response list becomes the new backing list, replacing earlier pages rather than
        // merging with them.
        beanArrayList = histories;
        // An empty first page hides the list and shows the no-data panel, and page keeps its old
        // value.
        if (beanArrayList.size() == 0) {
            linearNoWifi.setVisibility(View.GONE);
            xrefreshRebateHistory.setVisibility(View.GONE);
            linearNoData.setVisibility(View.VISIBLE);
        } else {
            linearNoWifi.setVisibility(View.GONE);
            xrefreshRebateHistory.setVisibility(View.VISIBLE);
            linearNoData.setVisibility(View.GONE);
            // Page 1 is now shown, so the next load-more asks for page 2.
            page = 2;
            beanArrayList = histories;
            adapter.setBeans(beanArrayList);
            adapter.notifyDataSetChanged();
        }
        // Ends the pull-down animation in both branches.
        xrefreshRebateHistory.stopRefresh();
    }

    @Override
    public void onLoadFailed(String errMsg, int errCode) {
        xrefreshRebateHistory.stopRefresh();
        // Error code 10001 opens the login screen and clears the stored login flag. Its result
        // comes back through onActivityResult.
        if (errCode == ProgressSubscriber.TOKEN_EXPIRED) {
            startActivityForResult(new Intent(this, LoginActivity.class), 0);
            Util.setLogin(this, false);
        }
        // Any failure, token-related or not, shows the retry panel and hides the list.
        linearNoWifi.setVisibility(View.VISIBLE);
        xrefreshRebateHistory.setVisibility(View.GONE);
        linearNoData.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads page 1 only when a login set the flag again; a cancelled login leaves the retry
        // panel.
        if (Util.isLogin(this)) {
            mPresenter.getRebateHistoryList(Util.getToken(this), 1);
        }
        Log.i("info","onActivityResult");
    }

    @Override
    public void onLoadMoreSuccess(ArrayList<RebateHistory> histories) {
        if (histories.size() > 0) {
            linearNoWifi.setVisibility(View.GONE);
            xrefreshRebateHistory.setVisibility(View.VISIBLE);
            linearNoData.setVisibility(View.GONE);
            // Example: after a refresh page is 2; a non-empty page-2 result appends its rows and
            // moves page to 3. An empty result changes neither page nor list, so a later pull-up
            // asks for the same page again.
            page++;
            beanArrayList.addAll(histories);
            adapter.setBeans(beanArrayList);
            adapter.notifyDataSetChanged();
        }
        // Ends the footer animation whether or not rows came back.
        xrefreshRebateHistory.stopLoadMore();
    }

    @Override
    public void onLoadMoreFailed(String errMsg, int errCode) {
        xrefreshRebateHistory.stopLoadMore();
        // Same token handling as onLoadFailed; the reload after login arrives through
        // onActivityResult.
        if (errCode == ProgressSubscriber.TOKEN_EXPIRED) {
            startActivityForResult(new Intent(this, LoginActivity.class), 0);
            Util.setLogin(this, false);
        }
        // The rows already loaded are hidden too, behind the retry panel.
        linearNoWifi.setVisibility(View.VISIBLE);
        xrefreshRebateHistory.setVisibility(View.GONE);
        linearNoData.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_rebate_back, R.id.tv_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_rebate_back:
                finish();
                break;
            // Retry starts again from page 1, and its success sets page back to 2.
            case R.id.tv_retry:
                mPresenter.getRebateHistoryList(Util.getToken(this), 1);
                break;
        }
    }
}
