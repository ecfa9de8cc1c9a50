/*
 * Lists the shops linked to the current user in a pull-to-refresh list with paged loading. Page 1
 * is requested on start, on pull-down and when a "bind_success" event arrives. A non-empty first
 * page replaces the list and enables load-more from page 2, and each non-empty later page is
 * appended and advances the page counter. An empty first page shows the no-shop layout instead of
 * the list, and an expired token opens login. The add icon opens ScanShopActivity.
 */
package com.rallario.lazyshop.main.mine.connectshop;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.rallario.core.bean.EventBean;
import com.rallario.core.mvp.BaseActivity;
import com.rallario.core.recyclerview.MyRecyclerView;
import com.rallario.core.recyclerview.OrderDecoration;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.ShopSubBean;
import com.rallario.lazyshop.login.LoginActivity;
import com.rallario.lazyshop.util.Util;
import com.rallario.lazyshop.view.CustomerFooter;
import com.rallario.core.http.subscribers.ProgressSubscriber;
import com.zbar.lib.ScanShopActivity;

import java.util.ArrayList;

public class ConnectShopActivity extends BaseActivity<ConnectShopContract.View, ConnectShopPresenter>
        implements ConnectShopContract.View {

    /**
     * List behind the adapter; replaced by a first-page result and appended to by later pages.
     */
    private ArrayList<ShopSubBean> beans;

    @BindView(R.id.iv_connect_shop_back)
    ImageView ivConnectShopBack;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.iv_connect_shop)
    ImageView ivConnectShop;
    @BindView(R.id.relative_has_noshop)
    RelativeLayout relativeHasNoshop;
    @BindView(R.id.lv_connectshop_list)
    MyRecyclerView lvConnectshopList;
    @BindView(R.id.xrefresh_shop_list)
    XRefreshView xrefreshShopList;

    private ConnectShopAdapter adapter;
    private OrderDecoration decoration;
    /**
     * Next page to request on load-more: set to 2 after a non-empty first page and raised by one
     * after each non-empty later page, so after pages 1 and 2 it is 3.
     */
    private int page;

    @Override
    protected int getLayoutId() {
        return R.layout.ay_connectshop;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        beans = new ArrayList<>();
        adapter = new ConnectShopAdapter(this, beans);
        // Load-more stays off until a first page with items arrives, so no page is requested
        // before the counter is set.
        xrefreshShopList.setAutoRefresh(false);
        xrefreshShopList.setPullLoadEnable(false);
        xrefreshShopList.setPinnedTime(1000);
        xrefreshShopList.setAutoLoadMore(false);

        lvConnectshopList.setRvForListview();
        decoration = new OrderDecoration(this, 1);
        lvConnectshopList.addItemDecoration(decoration);

        xrefreshShopList.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                //加载更多
                mPresenter.onLoadMore(Util.getToken(ConnectShopActivity.this), page);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                //下拉刷新
                mPresenter.getMyShopList(Util.getToken(ConnectShopActivity.this), 1);
            }
        });
        xrefreshShopList.setCustomFooterView(new CustomerFooter(getContext()));
        lvConnectshopList.setAdapter(adapter);

        mPresenter.getMyShopList(Util.getToken(this), 1);
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);
        // Reloads page 1 when another screen posts an EventBean with code "bind_success", so a
        // newly bound shop appears here.
        if (object instanceof EventBean) {
            if (object != null && "bind_success".equals(((EventBean) object).getCode())) {
                if (null != mPresenter) {
                    mPresenter.getMyShopList(Util.getToken(this), 1);
                }
            }
        }
    }

    @OnClick({R.id.iv_connect_shop_back, R.id.iv_connect_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_connect_shop_back:
                finish();
                break;
            case R.id.iv_connect_shop:
                // Opens the scanner screen with no extras.
                loadActivity(ScanShopActivity.class, null);
                break;
        }
    }

    @Override
    public void getSuccess(ArrayList<ShopSubBean> arrayList) {
        // Ends the refresh indicator before any view change, whether or not the page is empty.
        xrefreshShopList.stopRefresh();
        // When the page is empty, page and the adapter are left alone; only the no-shop layout is
        // shown and the list is hidden.
        if (arrayList.size() == 0) {
            //列表无数据
            relativeHasNoshop.setVisibility(View.VISIBLE);
            xrefreshShopList.setVisibility(View.GONE);
        } else {
            //列表有数据
            relativeHasNoshop.setVisibility(View.GONE);
            xrefreshShopList.setVisibility(View.VISIBLE);
            page = 2;
            xrefreshShopList.setPullLoadEnable(true);
            // Replaces the backing list so that later load-more pages append to this result.
            beans = arrayList;
            adapter.setBeanArrayList(arrayList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getFailed(String errMsg, int errCode) {
        xrefreshShopList.stopRefresh();
        // 10001: login expired
        if (errCode == ProgressSubscriber.TOKEN_EXPIRED) {
            // Other error codes only end the refresh, and the list keeps its earlier contents.
            loadActivity(LoginActivity.class, null);
        }
    }

    @Override
    public void onLoadMore(ArrayList<ShopSubBean> arrayList) {
        xrefreshShopList.stopLoadMore();
        // An empty page leaves page and the list unchanged, so the next load-more asks for the
        // same page again.
        if (arrayList.size() > 0) {
            page += 1;
            beans.addAll(arrayList);
            if (beans.size() == 0) {
                //列表无数据
                relativeHasNoshop.setVisibility(View.VISIBLE);
                xrefreshShopList.setVisibility(View.GONE);
            } else {
                //列表有数据
                relativeHasNoshop.setVisibility(View.GONE);
                xrefreshShopList.setVisibility(View.VISIBLE);
                // Gives the adapter the same appended list and redraws every row.
                adapter.setBeanArrayList(beans);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLoadFailed(String errMsg, int errCode) {
        // A failed page leaves page unchanged, so the next load-more asks for it again.
        xrefreshShopList.stopLoadMore();
    }

}
