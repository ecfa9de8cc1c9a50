/*
 * Shows the signed-in user's rebate list. Users can expand an entry's rebate codes, pick an
 * offline shop for it, or open its order. On start it asks the presenter for the list using the
 * stored token. Results arrive through the View callbacks, which swap the adapter's data and
 * redraw. Row clicks come back through the adapter's RebateLoadMore callbacks. Picking a shop goes
 * through ShopChoiseActivity and onActivityResult, which posts the binding and, on success,
 * fetches the whole list again.
 */
package com.rallario.lazyshop.main.mine.rebate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallario.core.mvp.BaseActivity;
import com.rallario.core.recyclerview.OrderDecoration;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.RebateBean;
import com.rallario.lazyshop.login.LoginActivity;
import com.rallario.lazyshop.main.mine.connectshop.choise.ShopChoiseActivity;
import com.rallario.lazyshop.main.mine.rebate.history.RebateHistoryActivity;
import com.rallario.lazyshop.main.order.goodorderdetail.unpaid.OrderUnpaidDetailActivity;
import com.rallario.lazyshop.util.ToastUtl;
import com.rallario.lazyshop.util.Util;
import com.rallario.core.http.subscribers.ProgressSubscriber;

import java.util.ArrayList;

public class RebateListActivity extends BaseActivity<RebateListContract.View,RebateListPresenter> implements RebateListContract.View, RebateListAdapter.RebateLoadMore {


    @BindView(R.id.iv_rebate_back)
    ImageView ivRebateBack;
    @BindView(R.id.tv_rebate_history)
    TextView tvRebateHistory;
    @BindView(R.id.recycler_rebate_list)
    RecyclerView recyclerRebateList;


    private RebateListAdapter adapter;
    private ArrayList<RebateBean> beens;
    private OrderDecoration decoration;
    /**
     * Request code passed when opening the shop picker in choiseShop.
     */
    private static int BIND_SHOP=1;//绑定商铺


    @Override
    protected int getLayoutId() {
        return R.layout.ay_rebateorder;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mPresenter.getRebateList(Util.getToken(this));
        beens = new ArrayList<>();
        adapter = new RebateListAdapter(this, beens,this);
        recyclerRebateList.setLayoutManager(new LinearLayoutManager(this));
        decoration = new OrderDecoration(this,1);
        recyclerRebateList.addItemDecoration(decoration);
        recyclerRebateList.setAdapter(adapter);
    }

    @OnClick({R.id.iv_rebate_back, R.id.tv_rebate_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_rebate_back:
                finish();
                break;
            case R.id.tv_rebate_history:
                loadActivity(RebateHistoryActivity.class, null);
                break;
        }
    }


    /**
     * 加载更多
     * @param bean
     * @param position
     */
    @Override
    public void loadMore(RebateBean bean, int position) {
        // Flipping this flag is the only expand/collapse state there is. On rebind the adapter
        // shows every rebate code when it is set, and only the current-period code when it is not.
        // The whole list is redrawn, not just this row.
        bean.setSelect(!bean.isSelect());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetRebateSuncess(ArrayList<RebateBean> mRebateBeanList) {
        // The field and the adapter both point at the new list. setBeanArrayList turns a null list
        // into an empty one, so the adapter never holds null.
        this.beens = mRebateBeanList;
        adapter.setBeanArrayList(mRebateBeanList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetRebateFailed(String errMsg, int mErrCode) {
        // Only an expired token is handled: the login screen opens with request code 0 and the
        // stored login flag is cleared. Any other failure leaves the list as it was.
        if(mErrCode==ProgressSubscriber.TOKEN_EXPIRED) {
            startActivityForResult(new Intent(this, LoginActivity.class), 0);
            Util.setLogin(this, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //绑定线下商铺
        if(resultCode== Activity.RESULT_OK){
            // These keys match the rebate_id extra sent in choiseShop. A missing shop id reads as
            // 0, so the request carries "0", while a real id such as 15 becomes "15".
            String rebateId = data.getStringExtra("rebate_id");
            String shop_id = data.getIntExtra("shop_id", 0) + "";
            mPresenter.bindShop(Util.getToken(this),rebateId,shop_id);
        }
    }


    @Override
    public void onBindSuccess(ArrayList<RebateBean> mRebateBeanList) {
        //刷新返利列表
        mPresenter.getRebateList(Util.getToken(this));
    }

    @Override
    public void onBindFailed(String errMsg, int mErrCode) {
        ToastUtl.showShortToast("绑定商铺失败，请稍后重试");
    }

    /**
     * 选择商铺
     * @param bean
     * @param position
     */
    @Override
    public void choiseShop(RebateBean bean, int position) {
        // The picker opens only for entries whose shop id is nonzero. Its rebate_id extra carries
        // the order-detail id, which bindShop later sends as order_detail_id.
        if(bean.getShop_id()!=0) {
            Intent intent = new Intent(this, ShopChoiseActivity.class);
            intent.putExtra("rebate_id", bean.getOrder_detail_id());
            startActivityForResult(intent, BIND_SHOP);
        }
    }

    @Override
    public void goodsTitle(RebateBean bean, int position) {
        //跳转详情页面
        Intent intent = new Intent(this, OrderUnpaidDetailActivity.class);
        Bundle bundle = new Bundle();
        // The order id goes out as a string inside a nested Bundle stored under the "bundle"
        // extra.
        bundle.putString("order_id",bean.getOrder_id()+"");
        intent.putExtra("bundle",bundle);
        startActivity(intent);
    }
}
