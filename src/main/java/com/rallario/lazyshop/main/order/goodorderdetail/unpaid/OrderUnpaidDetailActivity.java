/*
 * Shows one order's details and lets the user act on it, asking the presenter for data and drawing
 * it in the callbacks. Setup reads the order id from the starting intent, requests the order
 * detail and a first goods list, and wires up the detail list, a two-column goods grid and
 * pull-to-refresh. The detail callback fills in the receiver, price and status views and picks
 * which action buttons appear from the order status. Button taps ask for confirmation and then
 * call the presenter. Each success callback either reloads the detail or closes the screen, and
 * posts an EventBus event so other screens can refresh.
 */
package com.rallario.lazyshop.main.order.goodorderdetail.unpaid;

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
import com.rallario.lazyshop.goodsdetails.GoodsProductCommon;
import com.rallario.lazyshop.goodsdetails.checkstand.CheckStandActivity;
import com.rallario.lazyshop.login.LoginActivity;
import com.rallario.lazyshop.main.home.HomeGoodsAdapter;
import com.rallario.lazyshop.main.order.email.EmailActivity;
import com.rallario.lazyshop.main.order.goodorderdetail.OrderDetailItemAdapter;
import com.rallario.lazyshop.util.DialogUtils;
import com.rallario.lazyshop.util.ToastUtl;
import com.rallario.lazyshop.util.Util;
import com.rallario.lazyshop.view.MyOrderScrollView;
import com.rallario.lazyshop.view.MySwipRefreshLayout;
import com.rallario.core.http.subscribers.ProgressSubscriber;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Serves as the contract's view for the presenter and as the listener that the detail item adapter
 * calls back through onBackClick.
 */
public class OrderUnpaidDetailActivity extends BaseActivity<OrderUnpaidDetailContract.View, OrderUnpaidDetailPresenter>
        implements OrderUnpaidDetailContract.View, OrderDetailItemAdapter.onItemClick {
    @BindView(R.id.iv_addlist_back)
    ImageView ivAddlistBack;

    @BindView(R.id.tv_order_detail_title)
    TextView tvOrderDetailTitle;

    @BindView(R.id.repertory_name)
    TextView mRepertoryName;

    @BindView(R.id.home_lazyshop_choiceness_title_left2)
    ImageView homeLazyshopChoicenessTitleLeft2;

    @BindView(R.id.home_lazyshop_choiceness_title)
    TextView homeLazyshopChoicenessTitle;

    @BindView(R.id.home_lazyshop_choiceness_title_right2)
    ImageView homeLazyshopChoicenessTitleRight2;

    @BindView(R.id.iv_time)
    ImageView ivTime;

    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;

    @BindView(R.id.tv_time_left)
    TextView tvTimeLeft;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_reveiver_phone)
    TextView tvReveiverPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.relative_wait_pai)
    RelativeLayout relativeWaitPai;
    @BindView(R.id.linear_email)
    LinearLayout linearEmail;
    @BindView(R.id.recycler_order_detail)
    MyRecyclerView recyclerOrderDetail;

    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_total_dic)
    TextView tvTotalDic;
    @BindView(R.id.tv_total_ems)
    TextView tvTotalEms;
    @BindView(R.id.tv_total_order_price)
    TextView tvTotalOrderPrice;
    @BindView(R.id.tv_total_order_need_pay)
    TextView tvTotalOrderNeedPay;

    @BindView(R.id.tv_score_discount)
    TextView tvScoreDiscount;
    @BindView(R.id.recycler_goods_list)
    RecyclerView recyclerGoodsList;

    @BindView(R.id.home_listv)
    MyOrderScrollView homeListv;
    @BindView(R.id.home_pcf)
    MySwipRefreshLayout homePcf;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;
    @BindView(R.id.relative_operate)
    RelativeLayout relativeOperate;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_paid)
    TextView tvPaid;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_order_email_number)
    TextView tvOrderEmailNumber;
    @BindView(R.id.tv_order_email_type)
    TextView tvOrderEmailType;

    private HomeGoodsAdapter adapter;
    private GoodsDividerGridItemDecoration decoration;
    private ArrayList<GoodsBean> goodsBeen;
    /**
     * Paging counter reported through getPage. It is 0 until the first goods load, is then set to
     * 2, and rises by one for each non-empty load-more.
     */
    private int page = 0;

    private OrderDetailItemAdapter detailItemAdapter;
    /**
     * Detail rows shown by detailItemAdapter; each detail response replaces this list with the
     * order's own list.
     */
    private ArrayList<OrderDetailBean.OrderDetailDetailBean> beans;

    /**
     * Order id taken from the starting intent; every presenter call about this order sends it
     * along with the user token.
     */
    private String order_id;
    /**
     * Latest order detail response. The email and pay buttons read delivery, price and time data
     * from it, so they depend on a response having arrived.
     */
    private OrderDetailBean detailBean;
    /**
     * Built once in initActivity and reused by both service callbacks, which rewrite its message
     * and button on each call.
     */
    private Dialog dialog;

    private TextView tvMessage;
    private TextView tvSecond;
    private View v;

    @Override
    protected int getLayoutId() {
        return R.layout.ay_order_unpaid_detail;
    }

    @Override
    protected void initActivity(Bundle bundle) {
        // The starting intent must carry a Bundle extra named "bundle" holding an "order_id"
        // string; without that extra, getBundleExtra returns null and this line throws.
        order_id = this.getIntent().getBundleExtra("bundle").getString("order_id");
        mPresenter.getOrderDetail(Util.getToken(this), order_id);

        //初始化详情列表
        beans = new ArrayList<>();
        recyclerOrderDetail.setRvForListview();
        // Starts on an empty list; onGetSuncess later swaps in the order's rows through
        // setDetails.
        detailItemAdapter = new OrderDetailItemAdapter(this, beans, 0, this);
        recyclerOrderDetail.setAdapter(detailItemAdapter);

        // This list is replaced by the first loaded page and then extended by load-more, which is
        // why the adapter is handed the list again each time.
        goodsBeen = new ArrayList<>();
        adapter = new HomeGoodsAdapter(getContext(), goodsBeen);
        decoration = new GoodsDividerGridItemDecoration(getContext());
        recyclerGoodsList.setAdapter(adapter);
        recyclerGoodsList.addItemDecoration(decoration);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        recyclerGoodsList.setLayoutManager(manager);
        homeListv.setRecyclerView(recyclerGoodsList, manager, mPresenter);
        mPresenter.getGoodsList(1, 0);

        // Pull-to-refresh reloads both the goods list and the order detail. Both success callbacks
        // turn the spinner off, so it stops at whichever response arrives first.
        homePcf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getGoodsList(1, 0);
                mPresenter.getOrderDetail(Util.getToken(OrderUnpaidDetailActivity.this), order_id);
            }
        });

        // Inflated with no parent, so the layout root's own layout params are not applied; the two
        // TextViews are kept so later calls can rewrite the message and the button.
        v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_one, null);
        tvMessage = (TextView) v.findViewById(R.id.tv_message);
        tvSecond = (TextView) v.findViewById(R.id.tv_dialog_sure);
        dialog = new Dialog(getContext(), R.style.dialog_style);
        dialog.setContentView(v);
    }

    @Override
    public void onBackClick(OrderDetailBean.OrderDetailDetailBean detailDetailBean) {
        mPresenter.getService(Util.getToken(this), detailDetailBean.getOrder_detail_id() + "");
    }

    @Override
    public void onGetServiceSuccess(BackBean bean) {
        tvMessage.setText("请联系客服" + bean.getService_phone() + "进行退款等操作");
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
        page = 2;
        goodsBeen = bean;
        adapter.setBeans(bean);
        adapter.notifyDataSetChanged();
        homePcf.setRefreshing(false);
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void onLoadMoreGoodsSuncess(ArrayList<GoodsBean> bean) {
        if (bean.size() > 0)
            page++;
        goodsBeen.addAll(bean);
        adapter.setBeans(goodsBeen);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetSuncess(OrderDetailBean bean) {
        detailBean = bean;
        homePcf.setRefreshing(false);
        //设置收货人相关信息
        if (bean.getStorehouse_id() != 1){
            tvReceiverName.setText(bean.getStorehouse_name());
            String mobile =  bean.getStorehouse_mobile();
            tvReveiverPhone.setText(mobile);
            tvAddress.setText(bean.getStorehouse_address());
        }else {
            tvReceiverName.setText(bean.getReceiver());
            String mobile = bean.getReceiver_mobile();
            // A null number or one of up to 7 characters is shown as is. A longer number keeps its
            // first 3 characters and everything from index 7, so 13800001234 becomes 138****1234.
            if (mobile == null || mobile.length() <= 7) {
                tvReveiverPhone.setText(mobile);
            } else {
                tvReveiverPhone.setText(mobile.substring(0, 3) + "****" + mobile.substring(7));
            }
            tvAddress.setText(bean.getReceiver_address_detail());
        }
        //设置金额相关信息
        if (bean.getTotal_price().endsWith(".00")) {
            tvTotalPrice.setText("¥" + bean.getTotal_price().replace(".00", ""));
        } else {
            tvTotalPrice.setText("¥" + bean.getTotal_price());
        }
        if (bean.getSubtract_price().endsWith(".00")) {
            tvTotalDic.setText("-¥" + bean.getSubtract_price().replace(".00", ""));
        } else {
            tvTotalDic.setText("-¥" + bean.getSubtract_price());
        }
        if (bean.getDelivery_price().endsWith(".00")) {
            tvTotalEms.setText("¥" + bean.getDelivery_price().replace(".00", ""));
        } else {
            tvTotalEms.setText("¥" + bean.getDelivery_price());
        }
        if (bean.getDiscount_price().endsWith(".00")) {
            tvTotalOrderPrice.setText("¥" + bean.getDiscount_price().replace(".00", ""));
        } else {
            tvTotalOrderPrice.setText("¥" + bean.getDiscount_price());
        }
        if (bean.getPay_total_price().endsWith(".00")) {
            tvTotalOrderNeedPay.setText("¥" + bean.getPay_total_price().replace(".00", ""));
        } else {
            tvTotalOrderNeedPay.setText("¥" + bean.getPay_total_price());
        }
        // The points used are shown as a negative amount followed by the points label.
        tvScoreDiscount.setText("- " + bean.getPay_total_score() + "积分");
        mRepertoryName.setText(bean.getStorehouse_name());
        // Hidden when the response carries no storehouse name.
        mRepertoryName.setVisibility(bean.getStorehouse_name() != null ? View.VISIBLE : View.GONE);
        //订单号和下单日期
        tvOrderNumber.setText(bean.getOrder_no());
        tvOrderCreateTime.setText(bean.getCreated_at());

        // The order's own list replaces the field; some status branches below flag its rows
        // visible before it goes to the adapter.
        beans = bean.getOrder_detail();
        //不同的订单状态显示不同的UI
        switch (bean.getOrder_status()) {
            case 0:
            case 10:
                tvPaid.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.GONE);
                linearEmail.setVisibility(View.GONE);
                tvReceive.setVisibility(View.GONE);
                tvTimeLeft.setVisibility(View.VISIBLE);
                tvOrderStatus.setText(bean.getOrder_status()==10?"等待到店支付中...":"等待买家付款");
                // pay_left_time is in seconds, shown as the whole days and hours left, e.g. 90000 s
                // as 01天01小时. A negative remainder is shown as zero.
                long left = Math.max(0, bean.getPay_left_time());
                tvTimeLeft.setText("剩" + String.format("%02d天%02d小时", left / 86400, left % 86400 / 3600) + "取消");
                ivTime.setImageResource(R.mipmap.order_detail_time);
                relativeOperate.setVisibility(View.VISIBLE);
                break;
            //未发货
            case 1:
                tvPaid.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                linearEmail.setVisibility(View.VISIBLE);
                tvReceive.setVisibility(View.VISIBLE);
                tvOrderEmailNumber.setText("未发货");
                tvOrderEmailType.setText("未发货");
                tvTimeLeft.setVisibility(View.GONE);
                tvOrderStatus.setText("等待商家发货");
                ivTime.setImageResource(R.mipmap.order_detail_time);
                relativeOperate.setVisibility(View.GONE);

                for (int i = 0; i < beans.size(); i++) {
                    beans.get(i).setVisible(true);
                }
                relativeOperate.setVisibility(View.VISIBLE);
                break;
            //已发货
            case 2:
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
                    beans.get(i).setVisible(true);
                }
                break;
            //交易成功
            case 4:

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
            //交易关闭
            case 5:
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
            case 7:
                tvPaid.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                linearEmail.setVisibility(View.GONE);
                tvReceive.setVisibility(View.GONE);
                tvTimeLeft.setVisibility(View.GONE);
                tvOrderStatus.setText("交易关闭");
                ivTime.setImageResource(R.mipmap.order_detail_cancel);
                relativeOperate.setVisibility(View.GONE);
                break;
        }
        // This runs after the switch: the pay button is hidden for status 10, and every other
        // status keeps what the switch set.
        if (bean.getOrder_status() == 10) {
            tvPaid.setVisibility(View.GONE);
        }
        // Hands the possibly new list to the adapter; notifyDataSetChanged then redraws every row.
        detailItemAdapter.setDetails(beans);
        detailItemAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_addlist_back, R.id.tv_copy, R.id.linear_email, R.id.tv_delete,
            R.id.tv_cancel, R.id.tv_receive, R.id.tv_paid})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_addlist_back:
                finish();
                break;
            case R.id.linear_email:
                // Opens the delivery screen with the delivery id and number as strings, both read
                // from the stored detail response.
                Bundle bundleEmail = new Bundle();
                bundleEmail.putString("deliver_id", detailBean.getDelivery_id() + "");
                bundleEmail.putString("deliver_no", detailBean.getDelivery_no());
                loadActivity(EmailActivity.class, bundleEmail);
                break;
            case R.id.tv_copy:
                // Copies the displayed order number text, which is whatever onGetSuncess last
                // showed.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", tvOrderNumber.getText());
                cmb.setPrimaryClip(mClipData);
                ToastUtl.showLongToast("已复制到剪切板");
                break;
            // 删除
            case R.id.tv_delete:
                // Delete, cancel and receive each ask for confirmation first. The presenter call
                // runs only from the dialog's confirm button, and its result comes back through
                // the matching success or failure callback.
                new DialogUtils().showConfirmDialog(OrderUnpaidDetailActivity.this, "你是否删除此订单？", "删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.deleteOrder(Util.getToken(getContext()), order_id);
                    }
                });
                break;
            // 取消
            case R.id.tv_cancel:
                new DialogUtils().showConfirmDialog(OrderUnpaidDetailActivity.this, "你是否取消此订单？", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.cancelOrder(Util.getToken(getContext()), order_id);
                    }
                });
                break;
            // 确认收货
            case R.id.tv_receive:
                new DialogUtils().showConfirmDialog(OrderUnpaidDetailActivity.this, "是否要确认收货？", "确认收货", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.suerReceived(Util.getToken(getContext()), order_id);
                    }
                });
                break;
            // 去支付
            case R.id.tv_paid:
                // A time left of zero or less shows an expired notice and stops here, so the
                // checkout screen does not open.
                if (detailBean.getPay_left_time() <= 0) {
                    new DialogUtils().showCommonDialog(this, "确定", "抱歉，订单已过期，请重新下单", null);
                    break;
                }
                OrderSuccessBean bean = new OrderSuccessBean();
                Bundle bundle = new Bundle();
                bean.setOrder_id(detailBean.getOrder_id());
                // Float.parseFloat needs pay_total_price to be a plain decimal string; a malformed
                // value throws NumberFormatException.
                bean.setPay_total_price(Float.parseFloat(detailBean.getPay_total_price()));
                // The same product type string, derived from order_type, goes both into the bean
                // and into the bundle as activity_id.
                bean.setActivity(GoodsProductCommon.getProductType(detailBean.getOrder_type()));
                bundle.putSerializable("bean", bean);
                bundle.putString("activity_id", GoodsProductCommon.getProductType(detailBean.getOrder_type()));
                loadActivity(CheckStandActivity.class, bundle);
                // This screen closes once checkout opens.
                finish();
                break;
        }
    }
    @Override
    public void onCancelSuccess() {
        EventBus.getDefault().post(new EventBean<String>("MINE_REFRESH", null));
        mPresenter.getOrderDetail(Util.getToken(this), order_id);
    }

    @Override
    public void onCancelFailed(String errMsg, int errCode) {
        Toast.makeText(getContext(), "取消失败", Toast.LENGTH_LONG).show();
    }
    @Override
    public void onDeleteSuccess() {
        EventBus.getDefault().post(new EventBean<String>("order_delete", null));
        finish();
    }
    @Override
    public void onDeleteFailed(String errMsg, int errCode) {
        if (errCode == ProgressSubscriber.TOKEN_EXPIRED) {
            loadActivity(LoginActivity.class, null);
        }
        Toast.makeText(getContext(), "删除失败", Toast.LENGTH_LONG).show();
    }
    @Override
    public void onReceivedSuccess() {
        EventBus.getDefault().post(new EventBean<String>("MINE_REFRESH", null));
        mPresenter.getOrderDetail(Util.getToken(this), order_id);
    }
    @Override
    public void onReceivedFailed(String errMsg, int errCode) {
        // An expired token also opens the login screen; the failure toast is shown either way.
        if (errCode == ProgressSubscriber.TOKEN_EXPIRED) {
            loadActivity(LoginActivity.class, null);
        }
        Toast.makeText(getContext(), "收货失败", Toast.LENGTH_LONG).show();
    }
    @Override
    public void onPaySuccess() {
        EventBus.getDefault().post(new EventBean<String>("MINE_REFRESH", null));
        mPresenter.getOrderDetail(Util.getToken(this), order_id);
    }
    @Override
    public void onPayFailed(String errMsg, int errCode) {
        // An expired token also opens the login screen before the failure toast.
        if (errCode == ProgressSubscriber.TOKEN_EXPIRED) {
            loadActivity(LoginActivity.class, null);
        }
        Toast.makeText(getContext(), "支付失败", Toast.LENGTH_LONG).show();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEventMainThread(Object o) {
        super.onEventMainThread(o);
        if (!(o instanceof EventBean) || o == null)
            return;
        if ("pay_success".equals(((EventBean) o).getCode())) {
            mPresenter.getOrderDetail(Util.getToken(this), order_id);
        }
    }
}
