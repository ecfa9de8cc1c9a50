/*
 * Shows the result of a payment, with a two-column grid of recommended goods below it. The result
 * can come from three places: an OrderSuccessBean in the launching intent's "bundle" extra, a
 * WeChat SDK response that api.handleIntent routes to onResp, or EventBus events coded "activity"
 * or "wx_pay". Each of these rewrites the same result views and the shared bean and payType
 * fields, so whichever arrives last decides what is shown. Tapping check-orders opens the order
 * detail screen for the bean's activity type and then closes this screen. Goods come through
 * WxPayPresenter, whose callbacks keep page pointing at the next page to request.
 */
package com.rallario.lazyshop.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XScrollView;
import com.rallario.core.bean.EventBean;
import com.rallario.core.mvp.BaseActivity;
import com.rallario.core.recyclerview.GoodsDividerGridItemDecoration;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.GoodsBean;
import com.rallario.lazyshop.bean.OrderSuccessBean;
import com.rallario.lazyshop.main.home.HomeGoodsAdapter;
import com.rallario.lazyshop.main.order.goodorderdetail.group.OrderGroupDetailActivity;
import com.rallario.lazyshop.main.order.goodorderdetail.unpaid.OrderUnpaidDetailActivity;
import com.rallario.lazyshop.main.order.scoreorderdetail.unpaid.OrderScoreUnpaidDetailActivity;
import com.rallario.lazyshop.view.CustomerFooter;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class WXPayEntryActivity extends BaseActivity<WxPayContract.View, WxPayPresenter> implements IWXAPIEventHandler, WxPayContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_payresult_type)
    TextView tvPayresultType;
    @BindView(R.id.tv_payresult_money)
    TextView tvPayresultMoney;
    @BindView(R.id.tv_check_orders)
    TextView tvCheckOrders;

    @BindView(R.id.recycler_goods_list)
    RecyclerView recyclerGoodsList;
    @BindView(R.id.mscroll_cat)
    XScrollView mscrollCat;
    @BindView(R.id.xrefresh_cat)
    XRefreshView xrefreshCat;


    /**
     * WeChat API handle. It is created again in initActivity and in onNewIntent so that each
     * intent is passed to handleIntent.
     */
    private IWXAPI api;
    @BindView(R.id.iv_pay_result)
    ImageView ivPayResult;
    /**
     * Order on display. It is set from the intent bundle or from EventBus payloads, and
     * onViewClicked reads it to choose the detail screen.
     */
    private OrderSuccessBean bean;
    /**
     * Set to 0 on failure and 1 on success by onResp and by the event handler; otherwise it copies
     * the order's pay value.
     */
    private int payType = 0;
    private String pay = "微信支付";

    @BindView(R.id.home_lazyshop_choiceness_title_left2)
    ImageView homeLazyshopChoicenessTitleLeft2;
    @BindView(R.id.home_lazyshop_choiceness_title)
    TextView homeLazyshopChoicenessTitle;
    @BindView(R.id.home_lazyshop_choiceness_title_right2)
    ImageView homeLazyshopChoicenessTitleRight2;
    private ArrayList<GoodsBean> goodsBeen;
    private HomeGoodsAdapter homeGoodsAdapter;
    private GoodsDividerGridItemDecoration decoration;

    @Override
    protected int getLayoutId() {
        return R.layout.acitivty_pay_result;
    }

    /**
     * Next page that load-more asks for. A first load sets it to 1 or 2, and it then grows by one
     * for each non-empty extra page.
     */
    private int page;


    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // handleIntent lets the SDK pass any payment response carried by this intent to onResp.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
        // If the "bundle" extra is missing, the chained call throws; the catch leaves bean null
        // and the block below is skipped.
        try {
            bean = (OrderSuccessBean)getIntent().getBundleExtra("bundle").getSerializable("bean");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (null != bean) {
            Log.i("info", "initActivity");
            if (TextUtils.equals(bean.getActivity(), "score")) {
                // Score orders show the amount followed by the points unit, so 100 becomes
                // "100积分"; every other type gets a currency prefix, "¥100".
                tvPayresultMoney.setText(bean.getPay_total_price()+"积分");
            } else {
                tvPayresultMoney.setText("¥"+bean.getPay_total_price());
            }
            tvPayresultType.setText(bean.getPaytype());
            payType = bean.getPay();
            // Zero puts up the failure image and the retry label.
            if (0 == payType) {
                ivPayResult.setImageResource(R.mipmap.pay_failed);
                tvCheckOrders.setText("重新支付");
            } else {
                ivPayResult.setImageResource(R.mipmap.pay_success);
                tvCheckOrders.setText("查看订单");
            }

            pay = bean.getPaytype();
        }

        // Refreshing happens only on a pull or an explicit request, and more items load only on a
        // pull-up, never automatically.
        xrefreshCat.setAutoRefresh(false);
        xrefreshCat.setPullLoadEnable(true);
        xrefreshCat.setPinnedTime(1000);
        xrefreshCat.setAutoLoadMore(false);

        goodsBeen = new ArrayList<GoodsBean>();
        homeGoodsAdapter = new HomeGoodsAdapter(getContext(), goodsBeen);
        decoration = new GoodsDividerGridItemDecoration(getContext());
        recyclerGoodsList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerGoodsList.addItemDecoration(decoration);
        recyclerGoodsList.setAdapter(homeGoodsAdapter);

        // Load-more asks for the current page counter; refresh asks for page 1 again. Both use
        // type 0.
        xrefreshCat.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                mPresenter.getMoreGoodsList(page, 0);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                mPresenter.getGoodsList(1, 0);
            }
        });

        xrefreshCat.setCustomFooterView(new CustomerFooter(getContext()));
        // The first load fills the grid and sets page through onLoadGoodsSuncess.
        mPresenter.getGoodsList(1, 0);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent() below would still return the intent that first started
        // the activity.
        setIntent(intent);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(intent, this);
        // If reading fails here, bean keeps the order it held before, and that order is drawn
        // again.
        try {
            bean = (OrderSuccessBean)getIntent().getBundleExtra("bundle").getSerializable("bean");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (null != bean) {
            if (TextUtils.equals(bean.getActivity(), "score")) {
                tvPayresultMoney.setText(bean.getPay_total_price()+"积分");
            } else {
                tvPayresultMoney.setText("¥"+bean.getPay_total_price());
            }
            tvPayresultType.setText(bean.getPaytype());
            payType = bean.getPay();
            // Here only pay == 1 counts as success, while initActivity treats any non-zero value
            // as success. The check-orders label follows the same result.
            if (1 == payType) {
                ivPayResult.setImageResource(R.mipmap.pay_success);
                tvCheckOrders.setText("查看订单");
            } else {
                ivPayResult.setImageResource(R.mipmap.pay_failed);
                tvCheckOrders.setText("重新支付");
            }
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.i("info", "resp------"+resp.errCode);
        // errCode 0 is the SDK's success code; any other value, including a user cancel, goes to
        // the failure branch.
        if (resp.errCode==0) {
            tvPayresultType.setText("微信支付");
            tvCheckOrders.setText("查看订单");
            if (null != bean) {
                // The amount always gets the currency prefix here, even for score orders.
                tvPayresultMoney.setText("¥" + bean.getPay_total_price());
            }
            ivPayResult.setImageResource(R.mipmap.pay_success);
            payType = 1;
            pay = "微信支付";
            // EventBus subscribers elsewhere learn the outcome from the "pay_success" or
            // "wx_pay_failed" code.
            EventBus.getDefault().post(new EventBean("pay_success", null));
        } else {
            ivPayResult.setImageResource(R.mipmap.pay_failed);
            tvCheckOrders.setText("重新支付");
            tvPayresultType.setText("微信支付");
            if (null != bean) {
                tvPayresultMoney.setText("¥" + bean.getPay_total_price());
            }
            payType = 0;
            EventBus.getDefault().post(new EventBean("wx_pay_failed", null));
        }
    }


    /**
     * Closes the screen, as the back icon does in onViewClicked.
     */
    public void back(View v) {
        finish();
    }

    @OnClick({R.id.iv_back, R.id.tv_check_orders})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Bargain, flash and normal orders open the unpaid detail screen; group and score
            // orders open their own screens. Any other type opens nothing. The target does not
            // depend on payType, and the screen closes in every case.
            case R.id.tv_check_orders:
                if (bean != null) {
                    switch (bean.getActivity()) {
                        case "bargain":
                        case "flash":
                        case "normal":
                            Bundle bundleMoney = new Bundle();
                            bundleMoney.putString("order_id", bean.getOrder_id()+"");
                            loadActivity(OrderUnpaidDetailActivity.class, bundleMoney);
                            break;
                        case "group":
                            Bundle bundleGroup = new Bundle();
                            bundleGroup.putString("order_id", bean.getOrder_id()+"");
                            loadActivity(OrderGroupDetailActivity.class, bundleGroup);
                            break;
                        case "score":
                            Bundle bundleScore = new Bundle();
                            bundleScore.putString("order_id", bean.getOrder_id()+"");
                            loadActivity(OrderScoreUnpaidDetailActivity.class, bundleScore);
                            break;
                    }
                }
                finish();
                break;
        }
    }

    @Override
    public void onEventMainThread(Object obj) {
        super.onEventMainThread(obj);
        if (obj instanceof EventBean) {
            if (null != obj) {
                // An "activity" event swaps in the event's order and treats the payment as done.
                if ("activity".equals(((EventBean) obj).getCode())) {

                    bean = (OrderSuccessBean)((EventBean) obj).getData();
                    // Group orders skip the result view: the group detail opens with the order id
                    // in a "bundle" extra, and this screen closes.
                    switch (bean.getActivity()) {
                        case "group":
                            Intent intent = new Intent(this, OrderGroupDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("order_id", bean.getOrder_id()+"");
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);

                            finish();
                            break;
                        // Every other type stays here and shows the success state with the new
                        // order's amount.
                        default:
                            tvPayresultType.setText("微信支付");
                            tvPayresultMoney.setText("¥" + bean.getPay_total_price());
                            payType = 1;
                            tvCheckOrders.setText("查看订单");
                            ivPayResult.setImageResource(R.mipmap.pay_success);
                            break;
                    }
                } else if ("wx_pay".equals(((EventBean) obj).getCode())){

                    // A null payload still replaces bean, and after that the check-orders text
                    // only closes the screen.
                    bean = (OrderSuccessBean)((EventBean) obj).getData();
                    if (bean!=null){
                        tvPayresultType.setText("微信支付");
                        tvPayresultMoney.setText("¥" + bean.getPay_total_price());

                        ivPayResult.setImageResource(R.mipmap.pay_failed);
                        tvCheckOrders.setText("重新支付");
                        payType = 0;
                    }
                }
            }
        }
    }

    @Override
    public void onLoadGoodsSuncess(ArrayList<GoodsBean> bean) {
        // The parameter hides the bean field; here it is the goods list. Three items set page to
        // 2, so the next load-more asks for page 2; an empty list sets 1.
        if (bean.size()>0) {
            page = 2;
        } else {
            page = 1;
        }
        // After this, the received list is the one that load-more appends to and hands back to the
        // adapter.
        goodsBeen = bean;
        homeGoodsAdapter.setBeans(bean);
        homeGoodsAdapter.notifyDataSetChanged();

        xrefreshCat.stopRefresh();

    }

    @Override
    public void onLoadGoodsFailed(String msg, int errcode) {
        // If nothing is loaded yet, the next load-more starts at page 1; otherwise page stays as
        // it was.
        if (goodsBeen.isEmpty()) {
            page = 1;
        }
        xrefreshCat.stopRefresh();
    }

    @Override
    public void onLoadMoreGoodsSuncess(ArrayList<GoodsBean> bean) {
        // An empty page leaves the counter alone, so the next pull asks for the same page again.
        // Example: page 2 with items moves it to 3.
        if (bean.size()>0) {
            page++;
        }
        goodsBeen.addAll(bean);
        homeGoodsAdapter.setBeans(goodsBeen);
        homeGoodsAdapter.notifyDataSetChanged();

        xrefreshCat.stopLoadMore();
    }

    @Override
    public void onLoadMoreGoodsFailed(String msg, int errcode) {
        // page is not changed, so the next pull retries the same page.
        xrefreshCat.stopLoadMore();
    }
}
