/*
 * Runs the screen listing the user's bargains: it asks MyBargainPresenter for page 1 on start,
 * pull-to-refresh or retry, and for the next page on pull-up, then switches between the list, an
 * empty panel and a retry panel from the callbacks. Row taps arrive through the adapter's listener
 * and open the bargain page, start a share or confirm an order. The field page and the list shared
 * with the adapter are the state these callbacks keep in step. Each failure callback sends a
 * token-expired code to LoginActivity.
 */
package com.rallario.lazyshop.main.mine.mybargain;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.rallario.core.bean.EventBean;
import com.rallario.core.mvp.BaseActivity;
import com.rallario.core.recyclerview.MyRecyclerView;
import com.rallario.core.recyclerview.OrderDecoration;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.ConfirmOrderBean;
import com.rallario.lazyshop.bean.GroupShareBean;
import com.rallario.lazyshop.bean.MyBargainBean;
import com.rallario.lazyshop.bean.ShareBean;
import com.rallario.lazyshop.goodsdetails.order.ConfirmOrderActivity;
import com.rallario.lazyshop.html.H5Activity;
import com.rallario.lazyshop.login.LoginActivity;
import com.rallario.lazyshop.main.MainActivity;
import com.rallario.lazyshop.util.DialogUtils;
import com.rallario.lazyshop.util.SharedUtil;
import com.rallario.lazyshop.util.Util;
import com.rallario.lazyshop.view.CustomerFooter;
import com.rallario.core.http.subscribers.ProgressSubscriber;

import java.util.ArrayList;

public class MyBargainListActivity extends BaseActivity<MyBargainContract.View,MyBargainPresenter> implements MyBargainContract.View ,MyBargainAdapter.AddClickListener{
    @BindView(R.id.iv_rebate_back)
    ImageView ivRebateBack;
    @BindView(R.id.iv_order_cart)
    ImageView ivOrderCart;
    @BindView(R.id.recycler_mybargainlist)
    MyRecyclerView recyclerMybargainlist;
    @BindView(R.id.xrefreshMyBargain)
    XRefreshView xrefreshMyBargain;
    @BindView(R.id.linear_no_data)
    LinearLayout linearNoData;
    @BindView(R.id.tv_retry)
    TextView tvRetry;
    @BindView(R.id.linear_no_wifi)
    LinearLayout linearNoWifi;

    private OrderDecoration decoration;
    private MyBargainAdapter adapter;
    /**
     * Same list object the adapter holds after a non-empty first page; load-more appends into it.
     */
    private ArrayList<MyBargainBean> beanArrayList;
    /**
     * Page the next pull-up asks for; a non-empty page 1 sets it to 2 and each non-empty load-more
     * adds one.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.ay_mybargain;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        recyclerMybargainlist.setRvForListview();
        // Automatic refresh and load-more stay off; the first page is requested explicitly below.
        xrefreshMyBargain.setAutoRefresh(false);
        xrefreshMyBargain.setPullLoadEnable(true);
        xrefreshMyBargain.setPinnedTime(1000);
        xrefreshMyBargain.setAutoLoadMore(false);

        mPresenter.getBargainList(Util.getToken(this), 1);

        xrefreshMyBargain.setPullRefreshEnable(true);
        xrefreshMyBargain.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                // Requests the stored page; page moves forward only on a non-empty result, so a
                // failed or empty pull asks for the same page again.
                mPresenter.onLoadMore(Util.getToken(getContext()), page);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                // A refresh always restarts from page 1; its success resets page to 2.
                mPresenter.getBargainList(Util.getToken(getContext()), 1);
            }
        });

        xrefreshMyBargain.setCustomFooterView(new CustomerFooter(getContext()));




        beanArrayList = new ArrayList<>();
        // The adapter starts with an empty list; onGetListSuccess swaps in the server's list.
        adapter = new MyBargainAdapter(this,beanArrayList,this);
        recyclerMybargainlist.setAdapter(adapter);

        decoration = new OrderDecoration(this,1);
        recyclerMybargainlist.addItemDecoration(decoration);
    }



    @OnClick({R.id.iv_rebate_back, R.id.iv_order_cart, R.id.tv_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_rebate_back:
                finish();
                break;
            case R.id.iv_order_cart:
                // The cart button opens MainActivity with a nested bundle holding cart=2 under the
                // extra "bundle", then closes this screen.
                Intent intent = new Intent(this, MainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("cart",2);
                intent.putExtra("bundle",bundle);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_retry:
                // Retry reloads from page 1.
                mPresenter.getBargainList(Util.getToken(this),1);
                break;
        }
    }

    @Override
    public void onGetListSuccess(ArrayList<MyBargainBean> beans) {
        // An empty first page shows only the no-data panel; the adapter keeps whatever rows it
        // had.
        if(beans.size()==0){
            linearNoWifi.setVisibility(View.GONE);
            xrefreshMyBargain.setVisibility(View.GONE);
            linearNoData.setVisibility(View.VISIBLE);
            xrefreshMyBargain.stopRefresh();
        }else {
            linearNoWifi.setVisibility(View.GONE);
            xrefreshMyBargain.setVisibility(View.VISIBLE);
            linearNoData.setVisibility(View.GONE);
            // Page 1 has been shown, so the next pull-up requests page 2.
            page = 2;
            // beanArrayList and the adapter now point at the same list, which onLoadMoreSuccess
            // appends to.
            beanArrayList = beans;
            adapter.setBeans(beans);
            adapter.notifyDataSetChanged();
            xrefreshMyBargain.stopRefresh();
        }
    }

    @Override
    public void onGetListFailed(String errorMsg, int errorCode) {
        xrefreshMyBargain.stopRefresh();
        // Error code 10001 opens the login screen for a result and clears the stored login flag.
        // onActivityResult reloads page 1 once a login has set the flag again.
        if (errorCode == ProgressSubscriber.TOKEN_EXPIRED) {
            startActivityForResult(new Intent(this, LoginActivity.class), 0);
            Util.setLogin(this, false);
        }

        // Every list failure, a token-expired one included, hides the list and shows the retry
        // panel.
        linearNoWifi.setVisibility(View.VISIBLE);
        xrefreshMyBargain.setVisibility(View.GONE);
        linearNoData.setVisibility(View.GONE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads page 1 only when a login set the flag again; a cancelled login leaves the retry
        // panel.
        if (Util.isLogin(this)) {
            mPresenter.getBargainList(Util.getToken(this), 1);
        }
        Log.i("info","onActivityResult");
    }

    @Override
    public void onLoadMoreSuccess(ArrayList<MyBargainBean> beans) {
        // An empty page leaves page unchanged: if page 3 returns nothing, the next pull asks for
        // page 3 again.
        if(beans.size()!=0){
            linearNoWifi.setVisibility(View.GONE);
            xrefreshMyBargain.setVisibility(View.VISIBLE);
            linearNoData.setVisibility(View.GONE);
            page++;
            // Appending to the shared list is what the adapter shows; setBeans passes the same
            // reference back.
            beanArrayList.addAll(beans);
            adapter.setBeans(beanArrayList);
            adapter.notifyDataSetChanged();
        }
        // Stopping load-more runs on both branches so the footer leaves its loading state either
        // way.
        xrefreshMyBargain.stopLoadMore();
    }

    @Override
    public void onLoadMoreFailed(String errorMsg, int errorCode) {
        xrefreshMyBargain.stopLoadMore();
        if (errorCode == ProgressSubscriber.TOKEN_EXPIRED) {
            startActivityForResult(new Intent(this, LoginActivity.class), 0);
            Util.setLogin(this, false);
        }
        // A failed load-more also hides the whole list and shows the retry panel, whose button
        // reloads page 1.
        linearNoWifi.setVisibility(View.VISIBLE);
        xrefreshMyBargain.setVisibility(View.GONE);
        linearNoData.setVisibility(View.GONE);
    }

    @Override
    public void onGetBargainSuccess(ShareBean shareBean, GroupShareBean bean, String type) {
        // Only "wx" and "circle" send anything; they differ only in the last argument to SendToWX,
        // false and true.
        switch (type) {
            case "wx":
                // The server title's {goods_title} placeholder is filled with the item title set
                // in shareBean: "Cut {goods_title}" with "Shoes" becomes "Cut Shoes"; the server
                // description replaces the item's attributes.
                shareBean.setTitle(bean.getTitle().replace("{goods_title}", shareBean.getTitle()));
                shareBean.setDescription(bean.getDescription());
                SharedUtil.SendToWX(this, shareBean, false);
                break;
            case "circle":
                shareBean.setTitle(bean.getTitle().replace("{goods_title}", shareBean.getTitle()));
                shareBean.setDescription(bean.getDescription());
                SharedUtil.SendToWX(this, shareBean, true);
                break;
        }
    }

    /**
     * When the share text fails to load, nothing is shared. Error code 10001 opens LoginActivity,
     * any other failure shows the message.
     */
    @Override
    public void onGetBargainFailed(String errorMsg, int errorCode) {
        if (errorCode == ProgressSubscriber.TOKEN_EXPIRED) {
            startActivityForResult(new Intent(this, LoginActivity.class), 0);
            Util.setLogin(this, false);
        } else {
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onConfirmOrderSuccess(ConfirmOrderBean bean) {
        Intent intent = new Intent(getContext(), ConfirmOrderActivity.class);
        // The order is tagged "bargain" and sent under the key "confirm_order_nean", which the
        // receiver must read spelled exactly so.
        bean.setActivity("bargain");
        intent.putExtra("confirm_order_nean",bean);
        startActivity(intent);
    }

    @Override
    public void onConfirmOrderFailed(String errorMsg, int errorCode) {
        if (errorCode == ProgressSubscriber.TOKEN_EXPIRED) {
            startActivityForResult(new Intent(this, LoginActivity.class), 0);
            Util.setLogin(this, false);
        }
        // An order failure swaps the list for the retry panel too.
        linearNoWifi.setVisibility(View.VISIBLE);
        xrefreshMyBargain.setVisibility(View.GONE);
        linearNoData.setVisibility(View.GONE);
    }

    @Override
    public void shareToWx(final MyBargainBean bean) {
        // Builds the share card from the row: bargain URL, goods title, attribute text and
        // thumbnail.
        final ShareBean shareBean = new ShareBean();
        shareBean.setUrl(bean.getBargain_url());
        shareBean.setTitle(bean.getGoods_title());
        shareBean.setDescription(bean.getAttr_values());
        shareBean.setImageUrl(bean.getThumb());
        // confirm shares with type "wx" and cancle with "circle"; either way the presenter fetches
        // the share text and onGetBargainSuccess sends it.
        new DialogUtils().showShareDialog(this, new DialogUtils.OnResultListener() {
            @Override
            public void confirm() {
                mPresenter.getShareTitle(shareBean, "wx");
            }

            @Override
            public void cancle() {
                mPresenter.getShareTitle(shareBean, "circle");
            }
        });
    }

    @Override
    public void tvBuy(MyBargainBean bean) {
        // Buy always confirms one unit of this bargain.
        mPresenter.confirmBargainOrder(Util.getToken(this),bean.getActivity_bargain_id(),bean.getBargain_open_id(),"1");
    }

    @Override
    public void toBargain(MyBargainBean bean) {
        Bundle bundle = new Bundle();
        // The bean is passed as a Serializable with a fixed title string for H5Activity.
        bundle.putSerializable("bean",bean);
        bundle.putString("title", "砍价详情");
        loadActivity(H5Activity.class,bundle);
    }

    @Override
    public void onEventMainThread(Object obj) {
        super.onEventMainThread(obj);
        // "checkstandfinish" reloads page 1; "home_page" with data "bargain" closes this screen;
        // other codes only reach the superclass.
        if (obj instanceof EventBean) {
            if (obj != null) {
                if ("checkstandfinish".equals(((EventBean) obj).getCode())) {
                    mPresenter.getBargainList(Util.getToken(this), 1);
                } else if ("home_page".equals(((EventBean) obj).getCode()) && "bargain".equals((String)((EventBean) obj).getData())) {
                    finish();
                }
            }
        }
    }
}
