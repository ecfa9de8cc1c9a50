/*
 * Shows one group-buy order and, beneath it, a two-column grid of goods with paging. On start the
 * activity asks the presenter for the order detail and the first goods page. The detail arrives in
 * onGetSuncess, which fills the receiver, price and status views and may start a countdown.
 * Cancel, pay, confirm-receipt, share and group-progress taps go to the presenter, mostly behind a
 * confirm dialog. The cancel, pay and receipt success callbacks, the swipe refresh and a
 * "pay_success" bus event all fetch the detail again, so the screen is rebuilt from fresh data.
 * The fields bean, beans, countDownTimer and page carry state between these callbacks.
 */
package com.rallario.lazyshop.main.order.goodorderdetail.group;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import com.andview.refreshview.utils.Utils;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.rallario.core.bean.EventBean;
import com.rallario.core.mvp.BaseActivity;
import com.rallario.core.recyclerview.GoodsDividerGridItemDecoration;
import com.rallario.core.recyclerview.MyRecyclerView;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.BackBean;
import com.rallario.lazyshop.bean.GoodsBean;
import com.rallario.lazyshop.bean.GroupShareBean;
import com.rallario.lazyshop.bean.OrderDetailBean;
import com.rallario.lazyshop.bean.ShareBean;
import com.rallario.lazyshop.html.H5Activity;
import com.rallario.lazyshop.login.LoginActivity;
import com.rallario.lazyshop.main.home.HomeGoodsAdapter;
import com.rallario.lazyshop.main.order.goodorderdetail.OrderDetailItemAdapter;
import com.rallario.lazyshop.util.DialogUtils;
import com.rallario.lazyshop.util.SharedUtil;
import com.rallario.lazyshop.util.ToastUtl;
import com.rallario.lazyshop.util.Util;
import com.rallario.lazyshop.view.MySwipRefreshLayout;
import com.rallario.core.http.subscribers.ProgressSubscriber;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 类介绍：团购订单详情
 */

public class OrderGroupDetailActivity extends BaseActivity<OrderGroupDetailContract.View, OrderGroupDetailPresenter> implements OrderGroupDetailContract.View, OrderDetailItemAdapter.onItemClick {
    @BindView(R.id.iv_addlist_back)
    ImageView ivAddlistBack;
    @BindView(R.id.home_lazyshop_choiceness_title)
    TextView homeLazyshopChoicenessTitle;
    @BindView(R.id.home_lazyshop_choiceness_title_right2)
    ImageView homeLazyshopChoicenessTitleRight2;
    @BindView(R.id.home_lazyshop_choiceness_title_left2)
    ImageView homeLazyshopChoicenessTitleLeft2;
    @BindView(R.id.home_pcf)
    MySwipRefreshLayout homePcf;
    /**
     * Scroll container for the whole screen; initActivity hands it the goods grid, the grid's
     * layout manager and the presenter.
     */
    @BindView(R.id.home_listv)
    MyOrderGroupScrollView homeListv;
    @BindView(R.id.tv_time_left)
    TextView tvTimeLeft;
    @BindView(R.id.recycler_order_detail)
    MyRecyclerView recyclerOrderDetail;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_total_dic)
    TextView tvTotalDic;
    @BindView(R.id.tv_total_ems)
    TextView tvTotalEms;
    @BindView(R.id.tv_total_order_need_pay)
    TextView tvTotalOrderNeedPay;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;
    @BindView(R.id.tv_order_email_type)
    TextView tvOrderEmailType;
    @BindView(R.id.tv_order_email_number)
    TextView tvOrderEmailNumber;
    @BindView(R.id.linear_email)
    LinearLayout linearEmail;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_paid)
    TextView tvPaid;
    @BindView(R.id.relative_operate)
    RelativeLayout relativeOperate;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_reveiver_phone)
    TextView tvReveiverPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_detail_title)
    TextView tvOrderDetailTitle;
    @BindView(R.id.recycler_goods_list)
    RecyclerView recyclerGoodsList;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.tv_total_order_price)
    TextView tvTotalOrderPrice;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.relative_wait_pai)
    RelativeLayout relativeWaitPai;
    @BindView(R.id.tv_score_discount)
    TextView tvScoreDiscount;
    @BindView(R.id.repertory_name)
    TextView mRepertoryName;
    /**
     * Last detail given to onGetSuncess. The click handlers read it, and it stays null until the
     * first detail load succeeds.
     */
    private OrderDetailBean bean;

    /**
     * Line items shown by detailItemAdapter. Each detail load replaces it with the server's list,
     * so the visibility flags set per status act on the adapter's current items.
     */
    private ArrayList<OrderDetailBean.OrderDetailDetailBean> beans;
    private OrderDetailItemAdapter detailItemAdapter;
    /**
     * Order key taken from the launch bundle and reused for every reload; it is an empty string
     * when the bundle or key is missing.
     */
    private String order_id;
    /**
     * At most one timer is kept. onGetSuncess cancels it before a new one may start, and onDestroy
     * cancels it, so no timer writes to this screen's views after the screen is gone.
     */
    private CountDownTimer countDownTimer;
    /**
     * Next goods page to request, read back through getPage. It is 1 until a load returns items.
     */
    private int page;

    private HomeGoodsAdapter adapter;
    private ArrayList<GoodsBean> goodsBeen;
    private GoodsDividerGridItemDecoration decoration;
    @BindView(R.id.relative_check_group_progress)
    RelativeLayout relativeCheckGroupProgress;
    @BindView(R.id.tv_check_group_progress)
    TextView tvCheckGroupProgress;

    @Override
    protected int getLayoutId() {
        return R.layout.ay_order_group_detail;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        try {
            // A missing "bundle" extra makes getBundleExtra return null and this call throw. The
            // catch then uses an empty id instead of letting startup fail.
            order_id = getIntent().getBundleExtra("bundle").getString("order_id");
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            order_id = "";
        }
        // onGetSuncess uses detailItemAdapter and beans, which are assigned further down in this
        // method, so this result has to be delivered after initActivity returns.
        mPresenter.getOrderDetail(Util.getToken(this), order_id);
        beans = new ArrayList<>();
        // Configures the order-line list through MyRecyclerView's own helper before its adapter is
        // attached.
        recyclerOrderDetail.setRvForListview();
        // The adapter starts on an empty list and gets the real line items through setDetails in
        // onGetSuncess. Passing this as listener routes its callbacks to onBackClick.
        detailItemAdapter = new OrderDetailItemAdapter(this, beans, 0, this);
        recyclerOrderDetail.setAdapter(detailItemAdapter);
        goodsBeen = new ArrayList<>();
        adapter = new HomeGoodsAdapter(getContext(), goodsBeen);
        decoration = new GoodsDividerGridItemDecoration(getContext());
        recyclerGoodsList.setAdapter(adapter);
        recyclerGoodsList.addItemDecoration(decoration);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        recyclerGoodsList.setLayoutManager(manager);
        // The scroll view gets the grid, its manager and the presenter, presumably to request more
        // goods as it scrolls; the page number comes from getPage.
        homeListv.setRecyclerView(recyclerGoodsList, manager, mPresenter);
        mPresenter.getGoodsList(1, 0);
        homePcf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh reloads both parts: goods from page 1 and the order detail. Each
                // success callback sets refreshing to false.
                mPresenter.getGoodsList(1, 0);
                mPresenter.getOrderDetail(Util.getToken(OrderGroupDetailActivity.this), order_id);
            }
        });
        // One dialog is inflated here and reused by both service callbacks. Each callback rewrites
        // its text and click listener before showing it.
        v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_one, null);
        tvMessage = (TextView) v.findViewById(R.id.tv_message);
        tvSecond = (TextView) v.findViewById(R.id.tv_dialog_sure);
        dialog = new Dialog(getContext(), R.style.dialog_style);
        dialog.setContentView(v);
    }

    @Override
    public void onBackClick(OrderDetailBean.OrderDetailDetailBean bean) {
        // Requests the service contact for one line item, using its id as a string; the result
        // arrives in onGetServiceSuccess or onGetServiceFailed.
        mPresenter.getService(Util.getToken(this), bean.getOrder_detail_id() + "");
    }

    private Dialog dialog;
    private View v;
    private TextView tvMessage;
    private TextView tvSecond;

    @Override
    public void onGetServiceSuccess(BackBean bean) {
        // Builds the message around the phone number the server returned; the confirm button only
        // dismisses the dialog.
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
        // On failure the same dialog shows a fixed phone text instead of a server value.
        tvMessage.setText("请联系客服4000000000" + "进行退款等操作");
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
        // After the first page the next request is page 2. An empty result keeps page 1, so the
        // following load asks for the first page again.
        if (bean.size() > 0) {
            page = 2;
        } else {
            page = 1;
        }
        // Keeps the delivered list itself, so later load-more results are appended to this list.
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
        if (bean.size() > 0) {
            // The page advances only when items came back. For example, after the first load page
            // is 2; a 10-item load-more makes it 3; an empty one leaves it at 3.
            page++;
        }
        // Appends to the list kept by onLoadGoodsSuncess and hands the same list back to the
        // adapter before redrawing.
        goodsBeen.addAll(bean);
        adapter.setBeans(goodsBeen);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetSuncess(OrderDetailBean bean) {
        this.bean = bean;
        // Stops the timer from a previous load so two timers never write to the same time view.
        if (countDownTimer != null)
            countDownTimer.cancel();
        homePcf.setRefreshing(false);
        // Any storehouse id other than 1 shows the storehouse's name, phone and address in the
        // receiver block. Id 1 shows the buyer's own receiver data.
        if (bean.getStorehouse_id() != 1) {
            tvReceiverName.setText(bean.getStorehouse_name());
            String mobile = bean.getStorehouse_mobile();
            tvReveiverPhone.setText(mobile);
            tvAddress.setText(bean.getStorehouse_address());
        } else {
            tvReceiverName.setText(bean.getReceiver());
            String mobile = bean.getReceiver_mobile();
            // Phones longer than 7 characters keep the first three and everything from index 7,
            // with four stars between. For example, 13812345678 becomes 138****5678. Shorter or
            // null values are shown unchanged.
            if (mobile != null && mobile.length() > 7) {
                tvReveiverPhone.setText(mobile.substring(0, 3) + "" + "****" + mobile.substring(7));
            } else {
                tvReveiverPhone.setText(mobile);
            }
            tvAddress.setText(bean.getReceiver_address_detail());

        }

        // Each amount drops a trailing ".00": "12.00" shows as "¥12", while "12.50" stays
        // "¥12.50". The same rule is applied to all five amounts below.
        if (bean.getTotal_price().endsWith(".00"))
            tvTotalPrice.setText("¥" + bean.getTotal_price().replace(".00", ""));
        else
            tvTotalPrice.setText("¥" + bean.getTotal_price());

        if (bean.getSubtract_price().endsWith(".00"))
            tvTotalDic.setText("-¥" + bean.getSubtract_price().replace(".00", ""));
        else
            tvTotalDic.setText("-¥" + bean.getSubtract_price());

        if (bean.getDelivery_price().endsWith(".00"))
            tvTotalEms.setText("¥" + bean.getDelivery_price().replace(".00", ""));
        else
            tvTotalEms.setText("¥" + bean.getDelivery_price());


        if (bean.getDiscount_price().endsWith(".00"))
            tvTotalOrderPrice.setText("¥" + bean.getDiscount_price().replace(".00", ""));
        else
            tvTotalOrderPrice.setText("¥" + bean.getDiscount_price());

        if (bean.getPay_total_price().endsWith(".00"))
            tvTotalOrderNeedPay.setText("¥" + bean.getPay_total_price().replace(".00", ""));
        else
            tvTotalOrderNeedPay.setText("¥" + bean.getPay_total_price());

        tvOrderNumber.setText(bean.getOrder_no());
        tvOrderCreateTime.setText(bean.getCreated_at());
        // Assigns beans to the server's line list and hands it to the adapter in one step. The
        // status branches below then flag items in this same list.
        detailItemAdapter.setDetails(beans = bean.getOrder_detail());
        detailItemAdapter.notifyDataSetChanged();
        // Hidden by default; only statuses 2 and 4 make the delivery block visible and fill its
        // number and carrier.
        linearEmail.setVisibility(View.GONE);
        tvScoreDiscount.setText("- " + bean.getPay_total_score() + "积分");

        mRepertoryName.setText(bean.getStorehouse_name());
        // Hidden when the detail has no storehouse name.
        mRepertoryName.setVisibility(bean.getStorehouse_name() != null ? View.VISIBLE : View.GONE);
        switch (bean.getOrder_status()) {
            // Status 0 has no break, so after its own settings it runs the status-10 block too. It
            // gets the countdown, the operate bar and the "等待买家付款" text.
            case 0:
                tvPaid.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.GONE);
                linearEmail.setVisibility(View.GONE);
            case 10://到店支付中
                tvPaid.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.GONE);
                linearEmail.setVisibility(View.GONE);
                tvReceive.setVisibility(View.GONE);
                tvTimeLeft.setVisibility(View.VISIBLE);
                // The same block serves two statuses, so the text is chosen by the actual status.
                tvOrderStatus.setText(bean.getOrder_status() == 10 ? "等待到店支付中..." : "等待买家付款");
                // Duration is the pay seconds left times 1000, a negative remainder taken as zero,
                // e.g. 90 s -> 90000 ms. It ticks every 500 ms.
                countDownTimer = new CountDownTimer(Math.max(0, bean.getPay_left_time()) * 1000L, 500L) {
                    @Override
                    public void onTick(long l) {
                        // Each 500 ms tick shows the remaining milliseconds formatted by
                        // Utils.formatTime; when the time runs out the text reads "已结束".
                        tvTimeLeft.setText("剩" + Utils.formatTime(l) + "取消");
                    }

                    @Override
                    public void onFinish() {
                        tvTimeLeft.setText("已结束");
                    }
                }.start();
                ivTime.setImageResource(R.mipmap.order_detail_time);
                relativeOperate.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvPaid.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                linearEmail.setVisibility(View.GONE);
                tvReceive.setVisibility(View.VISIBLE);
                tvTimeLeft.setVisibility(View.GONE);
                tvOrderStatus.setText("等待商家发货");
                ivTime.setImageResource(R.mipmap.order_detail_time);
                relativeOperate.setVisibility(View.GONE);
                // Marks every line item visible in the adapter; the same loop appears for statuses
                // 2, 4 and 9.
                for (int i = 0; i < beans.size(); i++) {
                    beans.get(i).setVisible(true);
                }
                relativeOperate.setVisibility(View.VISIBLE);
                break;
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
            case 3://拼团中
                tvPaid.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                linearEmail.setVisibility(View.GONE);
                tvShare.setVisibility(View.VISIBLE);
                tvReceive.setVisibility(View.GONE);
                tvOrderStatus.setText("拼团进行中");
                // Duration is the group seconds left times 1000, passed through Math.abs. For
                // example, 120 s gives 120000 ms, updated every 500 ms.
                countDownTimer = new CountDownTimer(Math.abs(bean.getGroup_left_time() * 1000L), 500L) {
                    @Override
                    public void onTick(long l) {
                        // The view is checked before writing, since this timer keeps ticking after
                        // the layout is set.
                        if (tvTimeLeft != null)
                            tvTimeLeft.setText("剩" + Utils.formatTime(l));
                    }

                    @Override
                    public void onFinish() {
                        tvTimeLeft.setText("已结束");
                    }
                }.start();
                ivTime.setImageResource(R.mipmap.order_detail_time);
                tvTimeLeft.setVisibility(View.VISIBLE);
                relativeOperate.setVisibility(View.VISIBLE);
                // Only this status shows the group-progress row; statuses 5 to 9 hide it
                // explicitly.
                relativeCheckGroupProgress.setVisibility(View.VISIBLE);
                break;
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
                // Statuses 4 and 9 both show "交易成功" with the finished icon. Status 4 also shows
                // delivery details; status 9 hides the progress row.
                ivTime.setImageResource(R.mipmap.oreder_detail_down);
                for (int i = 0; i < beans.size(); i++) {
                    beans.get(i).setVisible(true);
                }
                relativeOperate.setVisibility(View.GONE);
                break;
            case 5:
                tvPaid.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                linearEmail.setVisibility(View.GONE);
                tvReceive.setVisibility(View.GONE);
                tvShare.setVisibility(View.GONE);
                tvOrderStatus.setText("拼团已取消");
                ivTime.setImageResource(R.mipmap.order_detail_time);
                tvTimeLeft.setVisibility(View.GONE);
                relativeOperate.setVisibility(View.GONE);
                relativeCheckGroupProgress.setVisibility(View.GONE);
                break;
            case 6:
                tvPaid.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                linearEmail.setVisibility(View.GONE);
                tvReceive.setVisibility(View.GONE);
                tvShare.setVisibility(View.GONE);
                tvOrderStatus.setText("拼团失败待退款");
                ivTime.setImageResource(R.mipmap.order_detail_time);
                tvTimeLeft.setVisibility(View.GONE);
                relativeOperate.setVisibility(View.GONE);
                relativeCheckGroupProgress.setVisibility(View.GONE);
                break;
            case 7:
                tvPaid.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                linearEmail.setVisibility(View.GONE);
                tvReceive.setVisibility(View.GONE);
                tvShare.setVisibility(View.GONE);
                tvOrderStatus.setText("已退款");
                ivTime.setImageResource(R.mipmap.order_detail_time);
                tvTimeLeft.setVisibility(View.GONE);
                relativeOperate.setVisibility(View.GONE);
                relativeCheckGroupProgress.setVisibility(View.GONE);
                break;
            case 8:
                tvPaid.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                linearEmail.setVisibility(View.GONE);
                tvReceive.setVisibility(View.GONE);
                tvShare.setVisibility(View.GONE);
                tvOrderStatus.setText("拼团失败已退款");
                ivTime.setImageResource(R.mipmap.order_detail_time);
                tvTimeLeft.setVisibility(View.GONE);
                relativeOperate.setVisibility(View.GONE);
                relativeCheckGroupProgress.setVisibility(View.GONE);
                break;
            case 9:
                tvPaid.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                linearEmail.setVisibility(View.GONE);
                tvReceive.setVisibility(View.GONE);
                tvOrderStatus.setText("交易成功");
                tvShare.setVisibility(View.GONE);
                tvTimeLeft.setVisibility(View.GONE);
                ivTime.setImageResource(R.mipmap.oreder_detail_down);
                for (int i = 0; i < beans.size(); i++) {
                    beans.get(i).setVisible(true);
                }
                relativeOperate.setVisibility(View.GONE);
                relativeCheckGroupProgress.setVisibility(View.GONE);
                break;
        }

        // The pay button is hidden for status 10; every other status keeps what the switch set.
        if (bean.getOrder_status() == 10) {
            tvPaid.setVisibility(View.GONE);
        }
        // Hands the list to the adapter again and redraws it, so the item flags set in the switch
        // are rendered.
        detailItemAdapter.setDetails(beans);
        detailItemAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_addlist_back, R.id.tv_copy, R.id.tv_cancel, R.id.tv_paid, R.id.tv_receive, R.id.tv_share, R.id.tv_check_group_progress})
    public void onViewClicked(View view) {
        // Handles only the ids listed in the annotation; other views never reach this method.
        switch (view.getId()) {
            case R.id.iv_addlist_back:
                finish();
                break;
            case R.id.tv_copy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Activity.CLIPBOARD_SERVICE);
                // Copies the text currently shown in the order-number view, so it reflects the
                // last loaded detail.
                ClipData mClipData = ClipData.newPlainText("Label", tvOrderNumber.getText());
                cmb.setPrimaryClip(mClipData);
                ToastUtl.showLongToast("已复制到剪切板");
                break;
            case R.id.tv_cancel:
                new DialogUtils().showConfirmDialog(this, "你是否取消此订单？", "确定",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The order id is read from bean when the user confirms.
                                // onCancelSuccess then reloads the detail to show the new status.
                                mPresenter.cancelOrder(Util.getToken(getContext()), bean.getOrder_id() + "");

                            }
                        });
                break;
            case R.id.tv_paid:
                // The expiry check uses pay_left_time from the last loaded detail, not the running
                // timer, so it changes only after the detail is fetched again.
                if (bean.getPay_left_time() <= 0) {
                    new DialogUtils().showCommonDialog(this, "确定", "抱歉，订单已过期，请重新下单", null);
                    break;
                }
                new DialogUtils().showConfirmDialog(this, "你是否支付此订单？", "支付", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the whole detail to the presenter; the result comes back through
                        // onPaySuccess or onPayFailed.
                        mPresenter.payOrder(Util.getToken(getContext()), bean);
                    }
                });
                break;
            case R.id.tv_receive:
                new DialogUtils().showConfirmDialog(this, "是否要确认收货？", "确认收货",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.suerReceived(Util.getToken(getContext()), bean.getOrder_id() + "");
                            }
                        });
                break;
            case R.id.tv_share:
                // No share is possible before the first detail has loaded.
                if (bean == null)
                    return;
                final ShareBean shareBean = new ShareBean();
                shareBean.setUrl(bean.getGroup_url());

                try {
                    // Title and image come from the first line item. An empty list throws, and the
                    // catch leaves both unset while still offering the share dialog.
                    shareBean.setTitle(bean.getOrder_detail().get(0).getGoods_title());
                    shareBean.setImageUrl(bean.getOrder_detail().get(0).getGoods_thumb());
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
                // The dialog's confirm choice shares with the "wx" target and its cancel choice
                // with "circle". The presenter returns the target through onGetGroupSuccess.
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
                break;
            case R.id.tv_check_group_progress:
                //查看详情
                if (bean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", bean.getGroup_url());
                    // Passes the group URL, the page title and the whole detail, which is why
                    // OrderDetailBean must be Serializable.
                    bundle.putSerializable("groupbean", bean);
                    bundle.putString("title", "拼团进度");
                    loadActivity(H5Activity.class, bundle);
                }
                break;

        }
    }

    @Override
    public void onGetGroupSuccess(ShareBean shareBean, GroupShareBean bean, String to) {
        switch (to) {
            case "wx":
                // Fills the "{goods_title}" placeholder in the server title with the goods title
                // set before sharing, then adds the server description.
                shareBean.setTitle(bean.getTitle().replace("{goods_title}", shareBean.getTitle()));
                shareBean.setDescription(bean.getDescription());
                SharedUtil.SendToWX(this, shareBean, false);
                break;
            case "circle":
                shareBean.setTitle(bean.getTitle().replace("{goods_title}", shareBean.getTitle()));
                shareBean.setDescription(bean.getDescription());
                // The final argument is true only for the "circle" target and false for "wx". Any
                // other target string sends nothing.
                SharedUtil.SendToWX(this, shareBean, true);
                break;
        }
    }

    @Override
    public void onGetGroupFailed(String errMsg, int errCode) {
        ToastUtl.showLongToast(errMsg);
    }

    @Override
    public void onCancelSuccess() {
        // Reloads rather than editing views, so the status switch in onGetSuncess redraws the
        // buttons and hides the countdown for the new state.
        mPresenter.getOrderDetail(Util.getToken(this), order_id);
    }

    @Override
    public void onCancelFailed(String errMsg, int errCode) {
        Toast.makeText(getContext(), "取消失败", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null)
            countDownTimer.cancel();
    }


    @Override
    public void onDeleteSuccess() {
        // Posts an "order_delete" bus event before closing this screen.
        EventBus.getDefault().post(new EventBean("order_delete", null));
        finish();
    }

    @Override
    public void onDeleteFailed(String errMsg, int errCode) {
        // An expired token also opens the login screen; the failure toast is shown either way.
        if (errCode == ProgressSubscriber.TOKEN_EXPIRED) {
            loadActivity(LoginActivity.class, null);
        }
        Toast.makeText(getContext(), "删除失败", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onReceivedSuccess() {
        mPresenter.getOrderDetail(Util.getToken(this), order_id);
    }

    @Override
    public void onReceivedFailed(String errMsg, int errCode) {
        if (errCode == ProgressSubscriber.TOKEN_EXPIRED) {
            loadActivity(LoginActivity.class, null);
        }
        Toast.makeText(getContext(), "收货失败", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPaySuccess() {
        mPresenter.getOrderDetail(Util.getToken(this), order_id);
    }

    @Override
    public void onPayFailed(String errMsg, int errCode) {
        if (errCode == ProgressSubscriber.TOKEN_EXPIRED) {
            loadActivity(LoginActivity.class, null);
        }
        Toast.makeText(getContext(), "支付失败", Toast.LENGTH_LONG).show();
    }

    /**
     * Reacts to bus events only when they are EventBean. "pay_success" reloads the detail.
     * "home_page" closes this screen only when its data is "group".
     */
    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        if (event instanceof EventBean) {
            if (event != null) {
                if ("pay_success".equals(((EventBean<?>) event).getCode())) {
                    //支付成功后刷新
                    mPresenter.getOrderDetail(Util.getToken(this), order_id);
                } else if ("home_page".equals(((EventBean<?>) event).getCode())) {
                    if ("group".equals(((EventBean<String>) event).getData())) {
                        finish();
                    }
                }
            }
        }
    }
}
