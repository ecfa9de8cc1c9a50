/*
 * Shows the user's group-buy orders in a pull-to-refresh list. Page 1 is loaded on start, on
 * pull-down, on retry and after a login, and further pages are appended on pull-up. The presenter
 * reports back through the MyGroupContract.View callbacks, which switch between three panels: the
 * list, a no-data panel and a no-network panel. The page field carries the next page number
 * between calls, and beanArrayList is the list the adapter displays. Row taps open the order
 * detail, while the share button first fetches share text from the server and then hands a
 * ShareBean to SharedUtil.
 */
package com.rallario.lazyshop.main.mine.mygroup;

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
import com.rallario.lazyshop.bean.GroupShareBean;
import com.rallario.lazyshop.bean.MyGroupBean;
import com.rallario.lazyshop.bean.ShareBean;
import com.rallario.lazyshop.login.LoginActivity;
import com.rallario.lazyshop.main.MainActivity;
import com.rallario.lazyshop.main.order.goodorderdetail.group.OrderGroupDetailActivity;
import com.rallario.lazyshop.util.DialogUtils;
import com.rallario.lazyshop.util.SharedUtil;
import com.rallario.lazyshop.util.Util;
import com.rallario.lazyshop.view.CustomerFooter;
import com.rallario.core.http.subscribers.ProgressSubscriber;

import java.util.ArrayList;

/**
 * 我的拼团列表页
 */

public class MyGroupListActivity extends BaseActivity<MyGroupContract.View, MyGroupPresenter>
        implements MyGroupContract.View, MyGroupAdapter.AddClickListener {

    @BindView(R.id.iv_setting_back)
    ImageView ivSettingBack;
    @BindView(R.id.iv_order_cart)
    ImageView ivOrderCart;
    @BindView(R.id.recycler_mybargainlist)
    MyRecyclerView recyclerMybargainlist;
    @BindView(R.id.xrefreshMyGroup)
    XRefreshView xrefreshMyGroup;
    @BindView(R.id.linear_no_data)
    LinearLayout linearNoData;
    @BindView(R.id.tv_retry)
    TextView tvRetry;
    @BindView(R.id.linear_no_wifi)
    LinearLayout linearNoWifi;

    /**
     * Next page number for load-more. It stays 0 until a non-empty first page sets it to 2, and it
     * grows by one for each non-empty extra page.
     */
    private int page;
    private MyGroupAdapter adapter;
    /**
     * After a first page arrives this is the same list object the adapter shows, so appending to
     * it adds rows.
     */
    private ArrayList<MyGroupBean> beanArrayList;
    private OrderDecoration decoration;

    @Override
    protected int getLayoutId() {
        return R.layout.ay_mygroup;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {

        recyclerMybargainlist.setRvForListview();
        // Automatic refresh and automatic load-more are off, so requests start only from the
        // explicit call below, a pull gesture or the retry button.
        xrefreshMyGroup.setAutoRefresh(false);
        xrefreshMyGroup.setPullLoadEnable(true);
        xrefreshMyGroup.setPinnedTime(1000);
        xrefreshMyGroup.setAutoLoadMore(false);
        // Requests page 1; the result comes back through onGetListSuccess or onGetListFailed.
        mPresenter.getGroupList(Util.getToken(this), 1);
        xrefreshMyGroup.setPullRefreshEnable(true);
        xrefreshMyGroup.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                // Asks for the page held in page, e.g. 2 right after a first page has loaded;
                // onLoadMoreSuccess advances it.
                mPresenter.onLoadMore(Util.getToken(getContext()), page);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                // A pull-down always reloads from page 1, and a non-empty result resets page to 2.
                mPresenter.getGroupList(Util.getToken(getContext()), 1);
            }
        });
        xrefreshMyGroup.setCustomFooterView(new CustomerFooter(getContext()));
        beanArrayList = new ArrayList<>();
        // Passes this activity as the click listener, so row taps land in shareToWx and tvBuy.
        adapter = new MyGroupAdapter(this, beanArrayList, this);
        recyclerMybargainlist.setAdapter(adapter);
        decoration = new OrderDecoration(this, 1);
        recyclerMybargainlist.addItemDecoration(decoration);
    }

    @OnClick({R.id.iv_order_cart, R.id.iv_setting_back, R.id.tv_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_order_cart:
                Intent intent = new Intent(this, MainActivity.class);
                Bundle bundle = new Bundle();
                // The cart button hands MainActivity a bundle under "bundle" whose "cart" entry is
                // 2, then closes this screen.
                bundle.putInt("cart", 2);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                finish();
                break;
            case R.id.iv_setting_back:
                finish();
                break;
            case R.id.tv_retry:
                mPresenter.getGroupList(Util.getToken(this), 1);
                break;
        }
    }

    @Override
    public void onGetListSuccess(ArrayList<MyGroupBean> beans) {

        // An empty first page only switches to the no-data panel; the adapter's rows and page are
        // left as they were.
        if (beans.size() == 0) {
            linearNoWifi.setVisibility(View.GONE);
            xrefreshMyGroup.setVisibility(View.GONE);
            linearNoData.setVisibility(View.VISIBLE);
        } else {
            linearNoWifi.setVisibility(View.GONE);
            xrefreshMyGroup.setVisibility(View.VISIBLE);
            linearNoData.setVisibility(View.GONE);
            page = 2;
            // Taking the received list as the field keeps the activity and the adapter pointed at
            // one list, which onLoadMoreSuccess later appends to.
            beanArrayList = beans;
            adapter.setBeans(beans);
            adapter.notifyDataSetChanged();
        }
        xrefreshMyGroup.stopRefresh();
    }

    @Override
    public void onEventMainThread(Object obj) {
        super.onEventMainThread(obj);
        // Closes this screen when an event with code "home_page" carries the data "group"; any
        // other event is only passed to the base class.
        if ("home_page".equals(((EventBean) obj).getCode())) {
            if ("group".equals((String) ((EventBean) obj).getData())) {
                finish();
            }
        }
    }

    @Override
    public void onGetListFailed(String msg, int errorCode) {
        xrefreshMyGroup.stopRefresh();
        // Error code 10001 opens LoginActivity for a result and clears the stored login flag. The
        // no-network view is shown for every failure code.
        if (errorCode == ProgressSubscriber.TOKEN_EXPIRED) {
            startActivityForResult(new Intent(this, LoginActivity.class), 0);
            Util.setLogin(this, false);
        }
        linearNoWifi.setVisibility(View.VISIBLE);
        xrefreshMyGroup.setVisibility(View.GONE);
        linearNoData.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads page 1 only when a login set the flag again; a cancelled login leaves the retry
        // panel.
        if (Util.isLogin(this)) {
            mPresenter.getGroupList(Util.getToken(this), 1);
        }
        Log.i("info", "onActivityResult");
    }

    @Override
    public void onLoadMoreSuccess(ArrayList<MyGroupBean> beans) {
        // An empty extra page does nothing except stop the footer. page is not advanced, so with
        // page at 3 the next pull asks for page 3 again.
        if (beans.size() > 0) {
            linearNoWifi.setVisibility(View.GONE);
            xrefreshMyGroup.setVisibility(View.VISIBLE);
            linearNoData.setVisibility(View.GONE);
            page = page + 1;
            beanArrayList.addAll(beans);
            adapter.setBeans(beanArrayList);
            adapter.notifyDataSetChanged();
        }
        xrefreshMyGroup.stopLoadMore();
    }

    @Override
    public void onLoadMoreFailed(String msg, int errorCode) {
        // A failed extra page stops the footer and, like a failed first page, hides the list
        // behind the no-network panel. Only the token-expired code also starts the login.
        xrefreshMyGroup.stopLoadMore();
        if (errorCode == ProgressSubscriber.TOKEN_EXPIRED) {
            startActivityForResult(new Intent(this, LoginActivity.class), 0);
            Util.setLogin(this, false);
        }
        linearNoWifi.setVisibility(View.VISIBLE);
        xrefreshMyGroup.setVisibility(View.GONE);
        linearNoData.setVisibility(View.GONE);
    }

    @Override
    public void shareToWx(MyGroupBean bean) {

        // The share bean starts with the group URL, the thumbnail, a fixed description string and
        // a locally built title. onGetGroupSuccess later replaces the title and description with
        // the server's text.
        final ShareBean shareBean = new ShareBean();
        shareBean.setUrl(bean.getGroup_url());
        shareBean.setTitle("我在懒店拼了" + bean.getGoods_title());
        shareBean.setDescription(getResources().getString(R.string.mygroup_share_tip));
        shareBean.setImageUrl(bean.getThumb());

        // Both dialog buttons request the share text. confirm asks for the "wx" channel and cancle
        // asks for "circle", and the chosen channel comes back in onGetGroupSuccess.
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
    public void tvBuy(MyGroupBean bean) {
        Intent intent = new Intent(this, OrderGroupDetailActivity.class);
        Bundle bundle = new Bundle();
        // The order id goes into the bundle under "order_id" as a String, converted by
        // concatenating it with empty strings.
        bundle.putString("order_id", "" + bean.getOrder_id() + "");
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    @Override
    public void onGetGroupSuccess(ShareBean shareBean, GroupShareBean bean, String type) {

        // Both cases put the local title into the {goods_title} placeholder of the server's title,
        // e.g. a server title "{goods_title} now" becomes the local title followed by " now". The
        // two cases differ only in the last argument passed to SendToWX, and any other type shares
        // nothing.
        switch (type) {
            case "wx":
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
    public void onGetGroupFailed(String msg, int errorCode) {
        if (errorCode == ProgressSubscriber.TOKEN_EXPIRED) {
            startActivityForResult(new Intent(this, LoginActivity.class), 0);
            Util.setLogin(this, false);
        } else {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
