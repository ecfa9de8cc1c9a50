/*
 * Shows the user's shops in a pull-to-refresh list and lets them pick one, handing the choice back
 * to the screen that opened it. On start it reads the rebate id from the intent, wires up the list
 * and asks ShopChoisePresenter for page 1. getSuccess replaces the list, onLoadMore appends
 * further pages, and the failure callbacks stop the spinners. Tapping an unselected row ends in
 * checkProductFromCart, which marks that row, sets the result and closes the screen.
 */
package com.rallario.lazyshop.main.mine.connectshop.choise;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.rallario.core.mvp.BaseActivity;
import com.rallario.core.recyclerview.OrderDecoration;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.ShopSubBean;
import com.rallario.lazyshop.login.LoginActivity;
import com.rallario.lazyshop.main.mine.rebate.history.RebateHistoryActivity;
import com.rallario.lazyshop.util.Util;
import com.rallario.lazyshop.view.CustomerFooter;
import com.rallario.core.http.subscribers.ProgressSubscriber;

import java.util.ArrayList;

/**
 * 查看协同机构列表
 */

public class ShopChoiseActivity extends BaseActivity<ShopChoiseContract.View, ShopChoisePresenter>
        implements ShopChoiseContract.View, ShopChoiseListAdapter.AddClickListener {

    @BindView(R.id.iv_connect_shop_detail_back)
    ImageView ivConnectShopDetailBack;
    @BindView(R.id.iv_connect_warn)
    ImageView ivConnectWarn;

    @BindView(R.id.lv_connectshop_add_list)
    RecyclerView lvConnectshopAddList;
    @BindView(R.id.ay_connect_has_xrefresh)
    XRefreshView ayConnectHasXrefresh;
    @BindView(R.id.linear_no_data)
    LinearLayout linearNoData;


    private OrderDecoration decoration;
    private ShopChoiseListAdapter adapter;
    /**
     * Null until the first non-empty page arrives; until then the adapter uses its own empty list.
     */
    private ArrayList<ShopSubBean> beans;
    /**
     * Rebate id passed in by the caller and handed back unchanged in the result intent.
     */
    private String detail_id;
    /**
     * Next page number for load-more: set to 2 after page 1 loads, and raised by one for each
     * further non-empty page.
     */
    private int page;
    private int errcode = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.ay_choise_connectshop;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        try{
            detail_id = getIntent().getStringExtra("rebate_id");
        }catch (Exception e){
            e.printStackTrace();
            detail_id= "";
        }
        adapter = new ShopChoiseListAdapter(this,beans,this);

        ayConnectHasXrefresh.setAutoRefresh(false);
        // Pull-up loading stays off until getSuccess receives a non-empty first page, so load-more
        // can't start before page is set.
        ayConnectHasXrefresh.setPullLoadEnable(false);
        ayConnectHasXrefresh.setPinnedTime(1000);
        ayConnectHasXrefresh.setAutoLoadMore(false);
        lvConnectshopAddList.setLayoutManager(new LinearLayoutManager(this));
        decoration = new OrderDecoration(this, 1);
        lvConnectshopAddList.addItemDecoration(decoration);
        ayConnectHasXrefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                mPresenter.onLoadMore(Util.getToken(ShopChoiseActivity.this), page);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                // A pull-down refresh restarts from page 1, and getSuccess then resets page to 2.
                mPresenter.getMyShopList(Util.getToken(ShopChoiseActivity.this), 1);
            }
        });

        ayConnectHasXrefresh.setCustomFooterView(new CustomerFooter(getContext()));

        lvConnectshopAddList.setAdapter(adapter);
        mPresenter.getMyShopList(Util.getToken(ShopChoiseActivity.this), 1);
    }

    @Override
    public void getSuccess(ArrayList<ShopSubBean> shopSubBeans) {
        ayConnectHasXrefresh.stopRefresh();
        // An empty first page swaps the list for the no-data view and leaves page and pull-up
        // loading unchanged.
        if (shopSubBeans.size() == 0){
            ayConnectHasXrefresh.setVisibility(View.GONE);
            linearNoData.setVisibility(View.VISIBLE);
        }else {
            ayConnectHasXrefresh.setVisibility(View.VISIBLE);
            linearNoData.setVisibility(View.GONE);
            // Page 1 is now shown, so the next load-more asks for page 2.
            page = 2;
            ayConnectHasXrefresh.setPullLoadEnable(true);
            this.beans = shopSubBeans;
            adapter.setBeans(beans);
            adapter.notifyDataSetChanged();
        }


    }

    @OnClick(R.id.iv_connect_shop_detail_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_connect_shop_detail_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void getFailed(String msg, int errCode) {
        this.errcode = errCode;
        ayConnectHasXrefresh.stopRefresh();
        // Any first-load failure, including a failed refresh, hides the list and shows the no-data
        // view.
        linearNoData.setVisibility(View.VISIBLE);
        ayConnectHasXrefresh.setVisibility(View.GONE);
        // An expired token also opens LoginActivity.
        if (errCode == ProgressSubscriber.TOKEN_EXPIRED) {
            loadActivity(LoginActivity.class, null);
        }
    }

    @Override
    public void onLoadMore(ArrayList<ShopSubBean> beans) {
        ayConnectHasXrefresh.stopLoadMore();
        // An empty page appends nothing and leaves page as it is, so the next pull asks for the
        // same page again.
        if (beans.size() > 0) {
            page++;
            this.beans.addAll(beans);
            if (this.beans.size() == 0){
                linearNoData.setVisibility(View.VISIBLE);
                ayConnectHasXrefresh.setVisibility(View.GONE);
            }else {
                linearNoData.setVisibility(View.GONE);
                ayConnectHasXrefresh.setVisibility(View.VISIBLE);
                adapter.setBeans(this.beans);
                adapter.notifyDataSetChanged();
            }


        }
    }

    @Override
    public void onLoadFailed(String msg, int errCode) {
        ayConnectHasXrefresh.stopLoadMore();
    }

    /**
     * Bound to the same back button as onViewClicked(View), so each click runs both handlers in
     * turn.
     */
    @OnClick(R.id.iv_connect_shop_detail_back)
    public void onViewClicked() {
        finish();
    }


    @Override
    public void checkProductFromCart(ShopSubBean bean) {
        int shop_id = bean.getShop_id();
        // Selection is exclusive: only rows whose shop_id equals the tapped one are marked. With
        // shops 3, 7 and 9 and a tap on 7, only 7 ends up selected.
        for (int i = 0;i < beans.size();i++){
            if (beans.get(i).getShop_id() == shop_id){
                beans.get(i).setSelect(true);
            }else {
                beans.get(i).setSelect(false);
            }
        }

        adapter.setBeans(beans);
        adapter.notifyDataSetChanged();
        Intent mIntent2 = new Intent(this,RebateHistoryActivity.class);
        mIntent2.putExtra("rebate_id",detail_id);
        mIntent2.putExtra("shop_id",bean.getShop_id());
        // -1 is Activity.RESULT_OK, so the caller sees a successful result carrying rebate_id and
        // shop_id.
        setResult(-1,mIntent2);
        finish();
    }

}
