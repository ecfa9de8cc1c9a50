/*
 * Shows one order paid in points (积分), lets the user act on it, and lists recommended goods in a
 * grid below it. initActivity reads order_id, asks the presenter for the order and the first goods
 * page, and makes pull-to-refresh reload both. The presenter reports back through the View
 * callbacks. onGetSuncess fills the address, totals and order info and uses order_status to choose
 * which buttons show, while the goods callbacks replace or extend the goods list and move page
 * forward. Taps go through onViewClicked. A successful cancel, receive or pay reloads the order,
 * and so does a pay_success event from EventBus.
 */
package com.rallario.lazyshop.main.order.scoreorderdetail.unpaid;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallario.core.bean.EventBean;
import com.rallario.core.mvp.BaseActivity;
import com.rallario.core.recyclerview.GoodsDividerGridItemDecoration;
import com.rallario.core.recyclerview.MyRecyclerView;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.BackBean;
import com.rallario.lazyshop.bean.GoodsBean;
import com.rallario.lazyshop.bean.OrderDetailBean;
import com.rallario.lazyshop.bean.OrderSuccessBean;
import com.rallario.lazyshop.goodsdetails.checkstand.CheckStandActivity;
import com.rallario.lazyshop.login.LoginActivity;
import com.rallario.lazyshop.main.home.HomeGoodsAdapter;
import com.rallario.lazyshop.main.order.email.EmailActivity;
import com.rallario.lazyshop.main.order.goodorderdetail.OrderDetailItemAdapter;
import com.rallario.lazyshop.util.DialogUtils;
import com.rallario.lazyshop.util.ToastUtl;
import com.rallario.lazyshop.util.Util;
import com.rallario.lazyshop.view.MySwipRefreshLayout;
import com.rallario.core.http.subscribers.ProgressSubscriber;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 积分兌換订单详情页
 */

public class OrderScoreUnpaidDetailActivity extends BaseActivity<OrderScoreUnpaidDetailContract.View, OrderScoreUnpaidDetailPresenter>
        implements OrderScoreUnpaidDetailContract.View,OrderDetailItemAdapter.onItemClick {

    @BindView(R.id.home_lazyshop_choiceness_title_left2)
    ImageView homeLazyshopChoicenessTitleLeft2;
    @BindView(R.id.home_lazyshop_choiceness_title)
    TextView homeLazyshopChoicenessTitle;
    @BindView(R.id.home_lazyshop_choiceness_title_right2)
    ImageView homeLazyshopChoicenessTitleRight2;
    @BindView(R.id.home_pcf)
    MySwipRefreshLayout homePcf;
    @BindView(R.id.iv_addlist_back)
    ImageView ivAddlistBack;
    @BindView(R.id.relative_wait_pai)
    RelativeLayout relativeWaitPai;
    @BindView(R.id.tv_order_detail_title)
    TextView tvOrderDetailTitle;
    @BindView(R.id.recycler_order_detail)
    MyRecyclerView recyclerOrderDetail;
    @BindView(R.id.tv_total_dic)
    TextView tvTotalDic;
    @BindView(R.id.tv_total_ems)
    TextView tvTotalEms;
    @BindView(R.id.tv_total_order_price)
    TextView tvTotalOrderPrice;
    @BindView(R.id.tv_total_order_need_pay)
    TextView tvTotalOrderNeedPay;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_time_left)
    TextView tvTimeLeft;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_reveiver_phone)
    TextView tvReveiverPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_paid)
    TextView tvPaid;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.relative_operate)
    RelativeLayout relativeOperate;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.home_listv)
    MyOrderScoreScrollView homeListv;
    @BindView(R.id.recycler_goods_list)
    RecyclerView recyclerGoodsList;
    @BindView(R.id.linear_email)
    LinearLayout linearEmail;
    @BindView(R.id.tv_order_email_number)
    TextView tvOrderEmailNumber;
    @BindView(R.id.tv_order_email_type)
    TextView tvOrderEmailType;

    /**
     * Line items of the order. The list starts empty for the adapter, and each loaded order
     * replaces it with that order's own list.
     */
    private ArrayList<OrderDetailBean.OrderDetailDetailBean> beans;
    private OrderDetailItemAdapter detailItemAdapter;
    /**
     * Goods shown in the grid. onLoadGoodsSuncess replaces it with the first page and
     * onLoadMoreGoodsSuncess appends later pages to it.
     */
    private ArrayList<GoodsBean> goodsBeen;
    private HomeGoodsAdapter adapter;
    /**
     * Next goods page to request, exposed through getPage. It becomes 2 after the first page loads
     * and rises only when a later page returns items.
     */
    private int page;
    private GoodsDividerGridItemDecoration decoration;
    private String order_id;
    /**
     * Order from the last onGetSuncess; the email and pay taps read the delivery and payment
     * fields from it.
     */
    private OrderDetailBean detailBean;
    /**
     * One-button dialog built once in initActivity and reused by both service callbacks, which
     * reset its message and button listener each time it is shown.
     */
    private Dialog dialog;
    private View v;
    private TextView tvMessage;
    private TextView tvSecond;

    @Override
    protected int getLayoutId() {
        return R.layout.ay_order_score_unpaid_detail;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // getBundleExtra returns null when the extra is absent, so whoever launches this screen
        // must pass a Bundle named "bundle" that holds order_id.
        order_id = getIntent().getBundleExtra("bundle").getString("order_id");
        mPresenter.getOrderDetail(Util.getToken(this), order_id);
        beans = new ArrayList<>();
        recyclerOrderDetail.setRvForListview();
        // This activity is passed as the item-click listener, and onBackClick is the callback it
        // receives; the adapter starts with the empty beans list until an order loads.
        detailItemAdapter = new OrderDetailItemAdapter(this, beans,1,this);
        recyclerOrderDetail.setAdapter(detailItemAdapter);

        goodsBeen = new ArrayList<>();
        adapter = new HomeGoodsAdapter(getContext(), goodsBeen);
        decoration = new GoodsDividerGridItemDecoration(getContext());
        recyclerGoodsList.setAdapter(adapter);
        recyclerGoodsList.addItemDecoration(decoration);
        // Two-column grid. homeListv is given the same recycler and layout manager, and the
        // presenter as well, alongside the grid.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        recyclerGoodsList.setLayoutManager(manager);
        homeListv.setRecyclerView(recyclerGoodsList, manager, mPresenter);
        // The first goods page is requested with arguments 1 and 0; a refresh sends that same
        // request again and also reloads the order.
        mPresenter.getGoodsList(1, 0);
        homePcf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getGoodsList(1, 0);
                mPresenter.getOrderDetail(Util.getToken(OrderScoreUnpaidDetailActivity.this),order_id);
            }
        });

        // Inflated with a null parent because setContentView on the Dialog attaches the view
        // later.
        v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_one,null);
        tvMessage = (TextView) v.findViewById(R.id.tv_message);
        tvSecond = (TextView) v.findViewById(R.id.tv_dialog_sure);
        dialog = new Dialog(getContext(), R.style.dialog_style);
        dialog.setContentView(v);
    }

    @Override
    public void onBackClick(OrderDetailBean.OrderDetailDetailBean detailDetailBean) {
        // Asks the presenter for the service contact for the tapped line item; its detail id is
        // turned into a String by concatenation.
        mPresenter.getService(Util.getToken(this),detailDetailBean.getOrder_detail_id()+"");
    }

    @Override
    public void onGetServiceSuccess(BackBean bean) {
        // The service phone from the reply goes into the message. A new dismiss listener is set on
        // every call, so the dialog keeps no state from an earlier show.
        tvMessage.setText("请联系客服"+bean.getService_phone()+"进行退款等操作");
        tvSecond.setText("确定");
        tvSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onGetServiceFailed(String errMsg, int errCode) {
        // When the lookup fails, a fixed number written in the text takes the place of the number
        // from the reply; otherwise the dialog behaves as in onGetServiceSuccess.
        tvMessage.setText("请联系客服4000000000进行退款等操作");
        tvSecond.setText("确定");
        tvSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onLoadGoodsSuncess(ArrayList<GoodsBean> bean) {
        // A first page resets paging so the next request is page 2, and it replaces the list
        // instead of appending to it. goodsBeen now refers to the list the presenter passed in, so
        // later pages are appended into that same list.
        page = 2;
        goodsBeen = bean;
        adapter.setBeans(bean);
        adapter.notifyDataSetChanged();

        // Stops the pull-to-refresh spinner that a refresh of the goods list started.
        homePcf.setRefreshing(false);
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void onLoadMoreGoodsSuncess(ArrayList<GoodsBean> bean) {
        // page rises only when items came back, so an empty page is asked for again next time. For
        // example, page 2 with 10 items becomes 3, while page 2 with 0 items stays 2.
        if (bean.size() > 0)
            page++;
        goodsBeen.addAll(bean);
        adapter.setBeans(goodsBeen);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetSuncess(OrderDetailBean bean) {
        // Kept for the email and pay taps. Both this reply and the goods reply stop the refresh
        // spinner, whichever one arrives.
        detailBean = bean;
        homePcf.setRefreshing(false);
        //地址
        tvReceiverName.setText(bean.getReceiver());
        // The mobile number is masked by keeping its first three characters and everything from
        // index 7, so 13812345678 shows as 138****5678. A null number, or one of 7 characters or
        // fewer, is shown unchanged.
        if (bean.getReceiver_mobile() != null && bean.getReceiver_mobile().length() > 7)
            tvReveiverPhone.setText(bean.getReceiver_mobile().substring(0, 3) + "****" + bean.getReceiver_mobile().substring(7));
        else
            tvReveiverPhone.setText(bean.getReceiver_mobile());
        tvAddress.setText(bean.getReceiver_address_detail());

        //总价格
        tvTotalPrice.setText(bean.getPay_total_score() + "积分");
        // replace(".00","") removes a zero-cents suffix, so "10.00" shows as "10" while "10.50" is
        // left as it is.
        tvTotalDic.setText(bean.getSubtract_price().replace(".00","") + "积分");
        tvTotalEms.setText(bean.getDelivery_price().replace(".00","") + "积分");
        tvTotalOrderPrice.setText(bean.getPay_total_score() + "积分");
        tvTotalOrderNeedPay.setText(bean.getPay_total_score() + "积分");

        //订单信息

        tvOrderNumber.setText(bean.getOrder_no());
        tvOrderCreateTime.setText(bean.getCreated_at());

        // beans now refers to the order's own list. The status branches below set each item's
        // visible flag in that list before the adapter is given it.
        beans = bean.getOrder_detail();
        // Each status shows or hides every action control itself. Any status other than 0, 1, 2,
        // 4, 5 and 7 falls to default and leaves every view as the previous load set it.
        switch (bean.getOrder_status()) {
            case 0:
                //待付款
                tvPaid.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.GONE);
                linearEmail.setVisibility(View.GONE);
                tvReceive.setVisibility(View.GONE);
                tvTimeLeft.setVisibility(View.VISIBLE);
                tvOrderStatus.setText("等待买家付款");
                // pay_left_time is in seconds, shown as the whole days and hours left, e.g. 90000 s
                // as 01天01小时. A negative remainder is shown as zero.
                long left = Math.max(0, bean.getPay_left_time());
                tvTimeLeft.setText("剩" + String.format("%02d天%02d小时", left / 86400, left % 86400 / 3600) + "取消");
                ivTime.setImageResource(R.mipmap.order_detail_time);
                relativeOperate.setVisibility(View.VISIBLE);
                break;
            // Awaiting shipment: only the receive button and the action bar show, and every item's
            // visible flag is cleared.
            case 1:
                //待发货
                tvPaid.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                linearEmail.setVisibility(View.GONE);
                tvReceive.setVisibility(View.VISIBLE);
                tvTimeLeft.setVisibility(View.GONE);
                tvOrderStatus.setText("等待商家发货");
                ivTime.setImageResource(R.mipmap.order_detail_time);
                relativeOperate.setVisibility(View.VISIBLE);
                for (int i = 0; i < beans.size(); i++) {
                    beans.get(i).setVisible(false);
                }
                break;
            // Shipped: the tracking number and carrier fill the delivery row, which opens
            // EmailActivity when tapped, and the receive button shows.
            case 2:
                //待收货
                tvPaid.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                linearEmail.setVisibility(View.VISIBLE);
                tvReceive.setVisibility(View.VISIBLE);
                tvTimeLeft.setVisibility(View.GONE);
                tvOrderEmailNumber.setText(bean.getDelivery_no());
                tvOrderEmailType.setText(bean.getDelivery_name());
                tvOrderStatus.setText("商家已发货");
                ivTime.setImageResource(R.mipmap.order_detail_time);
                relativeOperate.setVisibility(View.VISIBLE);
                for (int i = 0; i < beans.size(); i++) {
                    beans.get(i).setVisible(false);
                }
                break;
            // Completed: the only status that sets every item's visible flag to true; the action
            // bar is hidden.
            case 4:
                //交易成功
                tvPaid.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                linearEmail.setVisibility(View.VISIBLE);
                tvOrderEmailNumber.setText(bean.getDelivery_no());
                tvOrderEmailType.setText(bean.getDelivery_name());
                tvReceive.setVisibility(View.GONE);
                tvTimeLeft.setVisibility(View.GONE);
                tvOrderStatus.setText("交易成功");
                ivTime.setImageResource(R.mipmap.oreder_detail_down);
                for (int i = 0; i < beans.size(); i++) {
                    beans.get(i).setVisible(true);
                }
                relativeOperate.setVisibility(View.GONE);
                break;
            // Closed: delete is the only action that shows.
            case 5:
                //交易关闭
                tvPaid.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvDelete.setVisibility(View.VISIBLE);
                linearEmail.setVisibility(View.GONE);
                tvReceive.setVisibility(View.GONE);
                tvTimeLeft.setVisibility(View.GONE);
                tvOrderStatus.setText("交易关闭");
                ivTime.setImageResource(R.mipmap.order_detail_cancel);
                relativeOperate.setVisibility(View.VISIBLE);
                break;
            // Refunded: no action is offered, and both the countdown and the action bar are
            // hidden.
            case 7:
                tvPaid.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                linearEmail.setVisibility(View.GONE);
                tvReceive.setVisibility(View.GONE);
                tvOrderStatus.setText("已退款");
                ivTime.setImageResource(R.mipmap.order_detail_time);
                tvTimeLeft.setVisibility(View.GONE);
                relativeOperate.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // The adapter is given the order's list, and notifyDataSetChanged redraws every row
        // because the list was replaced as a whole.
        detailItemAdapter.setDetails(beans);
        detailItemAdapter.notifyDataSetChanged();
    }


    /**
     * Single handler for the bound tap targets. Receive, delete and cancel first show a confirm
     * dialog and call the presenter only from that dialog's confirm listener.
     */
    @OnClick({R.id.iv_addlist_back, R.id.linear_email, R.id.tv_receive, R.id.tv_copy, R.id.tv_delete, R.id.tv_cancel, R.id.tv_paid})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_addlist_back:
                finish();
                break;
            case R.id.linear_email:
                Bundle bundleEmail = new Bundle();
                // The delivery id goes to EmailActivity as a String under deliver_id, with the
                // tracking number under deliver_no.
                bundleEmail.putString("deliver_id", detailBean.getDelivery_id() + "");
                bundleEmail.putString("deliver_no", detailBean.getDelivery_no());
                loadActivity(EmailActivity.class, bundleEmail);
                break;
            case R.id.tv_receive:
                new DialogUtils().showConfirmDialog(this, "是否要确认收货？", "确认收货", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.suerReceived(Util.getToken(getContext()), order_id);
                    }
                });
                break;
            case R.id.tv_copy:
                //从API11开始android推荐使用android.content.ClipboardManager
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the order number as it is shown, that is, as the last loaded order
                // displayed it.
                ClipData mClipData = ClipData.newPlainText("Label", tvOrderNumber.getText());
                cmb.setPrimaryClip(mClipData);
                ToastUtl.showLongToast("已复制到剪切板");
                break;
            case R.id.tv_delete:
                new DialogUtils().showConfirmDialog(this, "你是否删除此订单？", "删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.deleteOrder(Util.getToken(OrderScoreUnpaidDetailActivity.this.getContext()), order_id);
                    }
                });
                break;
            case R.id.tv_cancel:
                new DialogUtils().showConfirmDialog(this, "你是否取消此订单？", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.cancelOrder(Util.getToken(OrderScoreUnpaidDetailActivity.this.getContext()), order_id);
                    }
                });
                break;
            case R.id.tv_paid:
                // The score total goes to the checkstand as a "score" order, as the order list
                // pays it; leaving the checkstand reopens this screen, so this one closes.
                OrderSuccessBean bean = new OrderSuccessBean();
                bean.setActivity("score");
                bean.setPay_total_price(detailBean.getPay_total_score());
                bean.setOrder_id(detailBean.getOrder_id());
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                loadActivity(CheckStandActivity.class, bundle);
                finish();
                break;
        }
    }

    @Override
    public void onCancelSuccess() {
        // MINE_REFRESH is posted for other EventBus subscribers. The order is then fetched again
        // so its status section redraws with the new state.
        EventBus.getDefault().post(new EventBean<>("MINE_REFRESH", null));
        mPresenter.getOrderDetail(Util.getToken(this), order_id);
    }

    @Override
    public void onCancelFailed(String errMsg, int errCode) {
        // Unlike the other failure callbacks, this one never opens the login screen on an expired
        // token; it only shows a toast.
        Toast.makeText(getContext(), "取消失败", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDeleteSuccess() {
        // order_delete is posted for subscribers, and then the screen closes because the order no
        // longer exists.
        EventBus.getDefault().post(new EventBean<>("order_delete", null));
        finish();
    }

    @Override
    public void onDeleteFailed(String errMsg, int errCode) {
        // An expired token opens LoginActivity, and the failure toast is shown in every case.
        if (errCode == ProgressSubscriber.TOKEN_EXPIRED)
            loadActivity(LoginActivity.class, null);
        Toast.makeText(getContext(), "删除失败", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onReceivedSuccess() {
        // Same sequence as a successful cancel: notify subscribers, then reload this order.
        EventBus.getDefault().post(new EventBean<>("MINE_REFRESH", null));
        mPresenter.getOrderDetail(Util.getToken(this), order_id);
    }

    @Override
    public void onReceivedFailed(String errMsg, int errCode) {
        // Same token handling as a failed delete, with its own toast text.
        if (errCode == ProgressSubscriber.TOKEN_EXPIRED)
            loadActivity(LoginActivity.class, null);
        Toast.makeText(getContext(), "收货失败", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPaySuccess() {
        // Same sequence as a successful cancel: notify subscribers, then reload this order.
        EventBus.getDefault().post(new EventBean<>("MINE_REFRESH", null));
        mPresenter.getOrderDetail(Util.getToken(this), order_id);
    }

    @Override
    public void onPayFailed(String errMsg, int errCode) {
        if (errCode == ProgressSubscriber.TOKEN_EXPIRED)
            loadActivity(LoginActivity.class, null);
        Toast.makeText(getContext(), "支付失败", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onEventMainThread(Object obj) {
        // Base handling runs first. After that, only an EventBean whose code is pay_success
        // reloads this order; every other event is ignored here.
        super.onEventMainThread(obj);
        if (obj instanceof EventBean) {
            if (obj == null)
                return;
            if ("pay_success".equals(((EventBean) obj).getCode())) {
                mPresenter.getOrderDetail(Util.getToken(OrderScoreUnpaidDetailActivity.this), order_id);
            }
        }
    }
}
