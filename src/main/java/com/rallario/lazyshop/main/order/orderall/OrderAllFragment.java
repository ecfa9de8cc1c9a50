/*
 * Shows every order of type 0 in a pull-to-refresh list and handles the per-row actions raised by
 * OrderAdapter. Pulling down, the first lazy load, each successful order action and two event-bus
 * codes all reload page 1 through the presenter. Pulling up requests the page held in the page
 * field. All actions share one dialog: each action rewrites its texts and button listeners before
 * showing it. On success the delete, cancel and receipt actions post a MINE_REFRESH event and
 * reload. On failure they send the user to login if the token has expired, then show a toast.
 */
package com.rallario.lazyshop.main.order.orderall;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.Unbinder;

import com.andview.refreshview.XRefreshView;
import com.rallario.core.bean.EventBean;
import com.rallario.core.mvp.BaseFragment;
import com.rallario.core.recyclerview.OrderDecoration;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.OrderBean;
import com.rallario.lazyshop.bean.OrderSuccessBean;
import com.rallario.lazyshop.goodsdetails.checkstand.CheckStandActivity;
import com.rallario.lazyshop.login.LoginActivity;
import com.rallario.lazyshop.main.order.OrderAdapter;
import com.rallario.lazyshop.util.Util;
import com.rallario.lazyshop.view.CustomerFooter;
import com.rallario.core.http.subscribers.ProgressSubscriber;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 全部订单
 */
public class OrderAllFragment extends BaseFragment<OrderAllContract.View, OrderAllPresenter> implements OrderAllContract.View, OrderAdapter.OrderClickListener {
    @BindView(R.id.recycler_order_all_list)
    RecyclerView recyclerOrderAllList;
    @BindView(R.id.swip_order_all_list)
    XRefreshView swipOrderAllList;
    Unbinder unbinder;
    Unbinder unbinder1;
    private OrderAdapter adapter;
    /**
     * Holds the list the adapter shows. onLoadSuccess replaces it with the loaded list, and
     * onLoadMoreSuccess appends to it.
     */
    private ArrayList<OrderBean> beans;
    private View dialogView;
    private TextView tvMessage;
    private TextView tvFirst;
    private TextView tvSecond;
    /**
     * One dialog shared by all actions; only the texts and listeners set just before show() decide
     * what it does.
     */
    private Dialog dialog;
    private int position;
    /**
     * Next page for pull-up. It is 1 after an empty first load and 2 after a non-empty one, and
     * goes up by one for each non-empty extra page.
     */
    private int page = 1;
    private OrderDecoration decoration;
    private int add_id;
    @BindView(R.id.linear_no_data)
    LinearLayout linearNoData;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_order_all;
    }

    @Override
    protected void initFragment() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerOrderAllList.setLayoutManager(manager);
        decoration = new OrderDecoration(getContext(), 1);
        recyclerOrderAllList.addItemDecoration(decoration);
        beans = new ArrayList<>();
        adapter = new OrderAdapter(getContext(), beans, this);
        recyclerOrderAllList.setAdapter(adapter);
        swipOrderAllList.setAutoRefresh(false);
        swipOrderAllList.setPullLoadEnable(true);
        swipOrderAllList.setPullRefreshEnable(true);
        swipOrderAllList.setPinnedTime(1000);
        swipOrderAllList.setAutoLoadMore(false);
        swipOrderAllList.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                // Type 0 is used for every request in this fragment. The page sent is whatever
                // page holds now.
                mPresenter.loadMore(Util.getToken(getContext()), 0, page);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                // A pull-down always asks for page 1, and onLoadSuccess then resets page.
                mPresenter.getOrders(Util.getToken(getContext()), 0, 1);
            }
        });
        swipOrderAllList.setCustomFooterView(new CustomerFooter(getContext()));
        // Inflated once with no parent. Later actions change these same TextViews instead of
        // creating new views.
        dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tow_red, null);
        tvMessage = (TextView) dialogView.findViewById(R.id.tv_message);
        tvMessage.setText("确定删除此地址吗");
        tvFirst = (TextView) dialogView.findViewById(R.id.tv_dialog_left);
        tvSecond = (TextView) dialogView.findViewById(R.id.tv_dialog_right);
        tvMessage.setText(getResources().getString(R.string.dialog_message_delete));
        tvFirst.setText(getResources().getString(R.string.dialog_left_cancel));
        tvSecond.setText(getResources().getString(R.string.dialog_left_sure));
        tvFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        dialog = new Dialog(getContext(), R.style.dialog_style);
        dialog.setContentView(dialogView);
    }

    @Override
    public void onlazyLoad() {
        super.onlazyLoad();
        mPresenter.getOrders(Util.getToken(getContext()), 0, 1);
    }

    @Override
    public void onLoadSuccess(ArrayList<OrderBean> beans) {
        swipOrderAllList.stopRefresh();
        // For example, 10 orders set page to 2, so the next pull-up asks for page 2. With no
        // orders, the refresh view is hidden and the empty-state layout is shown.
        if (beans.size() > 0) {
            page = 2;
            swipOrderAllList.setVisibility(View.VISIBLE);
            linearNoData.setVisibility(View.GONE);
        } else {
            page = 1;
            swipOrderAllList.setVisibility(View.GONE);
            linearNoData.setVisibility(View.VISIBLE);
        }
        // Keeps the new list so later pages are appended to the list the adapter was just given.
        this.beans = beans;
        adapter.setBeans(beans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreSuccess(ArrayList<OrderBean> beans) {
        // An empty extra page leaves both page and list unchanged, so the next pull-up asks for
        // the same page again.
        if (beans.size() > 0) {
            page++;
            this.beans.addAll(beans);
            adapter.setBeans(this.beans);
            adapter.notifyDataSetChanged();
        }
        // Ends the load-more state in every case, whether or not anything was added.
        swipOrderAllList.stopLoadMore();
    }

    @Override
    public void onLoadMoreFaied(String errmsg, int errcode) {
        swipOrderAllList.stopLoadMore();
    }

    @Override
    public void onLoadFaied(String errMsg, int code) {
        swipOrderAllList.stopRefresh();
    }

    /**
     * Listeners are set again on each call because the confirm listener captures this row's bean.
     * A listener left from an earlier call would act on that earlier order.
     */
    @Override
    public void deleteOrder(final OrderBean bean) {
        tvMessage.setText("你是否删除此订单");
        tvFirst.setText("取消");
        tvSecond.setText("删除");
        tvFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adding "" turns the order id into the String the presenter expects.
                mPresenter.deleteOrder(Util.getToken(getContext()), bean.getOrder().getOrder_id() + "");
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    @Override
    public void payOrder(final OrderBean bean) {
        tvMessage.setText("你是否支付此订单？");
        tvFirst.setText("取消");
        tvSecond.setText("支付");
        tvFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The OrderSuccessBean goes in this bundle under "bean", and loadActivity wraps
                // the bundle under "bundle". CheckStandActivity gets both levels. This path does
                // not call the presenter; the list reloads when a pay_success event arrives.
                Bundle bundle = new Bundle();
                OrderSuccessBean bean1 = new OrderSuccessBean();
                // Order type 1 takes the score total. Every other type parses the price string,
                // which throws if it is not a number. Both open CheckStandActivity with the order.
                switch (bean.getOrder().getOrder_type()) {
                    case 1:
                        bean1.setActivity("score");
                        bean1.setPay_total_price(bean.getOrder().getPay_total_score());
                        bean1.setOrder_id(bean.getOrder().getOrder_id());
                        bundle.putSerializable("bean", bean1);
                        loadActivity(CheckStandActivity.class, bundle);
                        dialog.dismiss();
                        break;
                    default:
                        bean1.setActivity("normal");
                        bean1.setPay_total_price(Float.parseFloat(bean.getOrder().getPay_total_price()));
                        bean1.setOrder_id(bean.getOrder().getOrder_id());
                        bundle.putSerializable("bean", bean1);
                        loadActivity(CheckStandActivity.class, bundle);
                        dialog.dismiss();
                        break;
                }
            }
        });
        dialog.show();
    }

    @Override
    public void cancelOrder(final OrderBean bean) {
        tvMessage.setText("你是否取消此订单？");
        tvFirst.setText("我再想想");
        tvSecond.setText("取消订单");
        tvFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.cancelOrder(Util.getToken(getContext()), bean.getOrder().getOrder_id() + "");
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    @Override
    public void sureReceived(final OrderBean bean) {
        tvMessage.setText("你是否要确认收货？");
        tvFirst.setText("取消");
        tvSecond.setText("确认收货");
        tvFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.suerReceived(Util.getToken(getContext()), bean.getOrder().getOrder_id() + "");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onCancelSuccess() {
        // The MINE_REFRESH event goes to other event-bus subscribers. Reloading page 1 also resets
        // page through onLoadSuccess.
        EventBus.getDefault().post(new EventBean<>("MINE_REFRESH", null));
        mPresenter.getOrders(Util.getToken(getContext()), 0, 1);
    }

    @Override
    public void onCancelFailed(String errMsg, int errCode) {
        // The toast is shown even when the login screen has been opened for an expired token.
        if (errCode == ProgressSubscriber.TOKEN_EXPIRED) {
            loadActivity(LoginActivity.class, null);
        }
        Toast.makeText(getContext(), "取消失败", Toast.LENGTH_LONG).show();
    }

    /**
     * Puts the bundle in the intent only when it is non-null, so the login screen opens with no
     * extras. It starts the activity from the fragment's context.
     */
    private void loadActivity(Class clazz, Bundle bundle) {
        Intent intent = new Intent(getContext(), clazz);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        getContext().startActivity(intent);
    }

    @Override
    public void onDeleteSuccess() {
        EventBus.getDefault().post(new EventBean<>("MINE_REFRESH", null));
        mPresenter.getOrders(Util.getToken(getContext()), 0, 1);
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
        EventBus.getDefault().post(new EventBean<>("MINE_REFRESH", null));
        mPresenter.getOrders(Util.getToken(getContext()), 0, 1);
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
        // Unlike the other success callbacks, this one reloads without posting MINE_REFRESH.
        mPresenter.getOrders(Util.getToken(getContext()), 0, 1);
    }

    @Override
    public void onPayFailed(String errMsg, int errCode) {
        if (errCode == ProgressSubscriber.TOKEN_EXPIRED) {
            loadActivity(LoginActivity.class, null);
        }
        Toast.makeText(getContext(), "支付失败", Toast.LENGTH_LONG).show();
    }

    /**
     * Runs the base handling first. Only EventBean objects with code pay_success or order_delete
     * cause a reload of page 1; every other object is ignored here.
     */
    @Override
    public void onEventMainThread(Object obj) {
        super.onEventMainThread(obj);
        if (obj != null && obj instanceof EventBean) {
            if ("pay_success".equals(((EventBean) obj).getCode())) {
                mPresenter.getOrders(Util.getToken(getContext()), 0, 1);
            }else if("order_delete".equals(((EventBean) obj).getCode())){
                mPresenter.getOrders(Util.getToken(getContext()), 0, 1);
            }
        }
    }
}
