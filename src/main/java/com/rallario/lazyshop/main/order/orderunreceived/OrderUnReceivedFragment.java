/*
 * Shows a pull-to-refresh, pageable list of orders with status 2 and lets the user delete, cancel,
 * pay or confirm receipt of an order through one shared confirmation dialog. Row clicks arrive
 * through the adapter's listener methods, which rewrite the dialog and set its confirm button;
 * confirming hands the request to the presenter, whose callbacks come back here. Every success
 * callback, and a pay_success event from the bus, reloads page 1, which replaces the list, while
 * load-more appends to it. The page field holds the next page to request and only moves on after
 * results.
 */
package com.rallario.lazyshop.main.order.orderunreceived;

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
import com.rallario.lazyshop.login.LoginActivity;
import com.rallario.lazyshop.main.order.OrderAdapter;
import com.rallario.lazyshop.util.Util;
import com.rallario.lazyshop.view.CustomerFooter;
import com.rallario.core.http.subscribers.ProgressSubscriber;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class OrderUnReceivedFragment extends BaseFragment<OrderUnReceivedContract.View, OrderUnReceivedPresenter> implements
        OrderUnReceivedContract.View, OrderAdapter.OrderClickListener {

    @BindView(R.id.recycler_order_all_list)
    RecyclerView recyclerOrderAllList;
    @BindView(R.id.swip_order_all_list)
    XRefreshView swipOrderAllList;
    @BindView(R.id.linear_no_data)
    LinearLayout linearNoData;
    Unbinder unbinder;
    Unbinder unbinder1;
    private Dialog dialog;
    private TextView tvMessage;
    private TextView tvFirst;
    private TextView tvSecond;
    private OrderAdapter adapter;
    private OrderDecoration decoration;
    private View dialogView;
    /**
     * List the adapter shows; each first-page load replaces it and each load-more appends to it.
     */
    private ArrayList<OrderBean> beans;
    /**
     * Next page load-more asks for; it is 0 until a first-page load completes, then onLoadSuccess
     * sets it and onLoadMoreSuccess advances it.
     */
    int page;


    @Override
    protected int getLayoutId() {
        return R.layout.fm_order_all;
    }

    /**
     * Wires the list, the refresh view and the shared dialog; this has to run before any load
     * result or click arrives, because every callback uses these fields.
     */
    @Override
    protected void initFragment() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerOrderAllList.setLayoutManager(manager);
        decoration = new OrderDecoration(getContext(), 1);
        recyclerOrderAllList.addItemDecoration(decoration);
        beans = new ArrayList<>();
        adapter = new OrderAdapter(getContext(), beans, this);
        recyclerOrderAllList.setAdapter(adapter);
        // Automatic refresh and automatic load-more are both off, so the first fetch comes from
        // onlazyLoad and later fetches from the user's pulls.
        swipOrderAllList.setAutoRefresh(false);
        swipOrderAllList.setPullLoadEnable(true);
        swipOrderAllList.setPullRefreshEnable(true);
        swipOrderAllList.setPinnedTime(1000);
        swipOrderAllList.setAutoLoadMore(false);
        swipOrderAllList.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                // Requests the stored page, so pulling up again after an empty page asks for that
                // same page again.
                mPresenter.getMoreOrders(Util.getToken(getContext()), 2, page);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                // Pull-down always restarts from page 1, and the result replaces the whole list.
                mPresenter.getOrders(Util.getToken(getContext()), 2, 1);
            }
        });
        swipOrderAllList.setCustomFooterView(new CustomerFooter(getContext()));

        // The dialog view is built once and reused; each action method below overwrites its texts
        // and its confirm listener before showing it.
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
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog = new Dialog(getContext(), R.style.dialog_style);
        dialog.setContentView(dialogView);

    }

    @Override
    public void onlazyLoad() {
        super.onlazyLoad();
        // First fetch, made when the fragment is lazily shown: page 1 of status 2.
        mPresenter.getOrders(Util.getToken(getContext()), 2, 1);
    }

    /**
     * A non-empty first page sets page to 2 and shows the list; for example, 10 orders back gives
     * page 2 and a visible list. An empty result hides the list, shows the no-data view and sets
     * page to 1, so load-more asks for page 1.
     */
    @Override
    public void onLoadSuccess(ArrayList<OrderBean> beans) {
        if (beans.size() > 0) {
            page = 2;
            swipOrderAllList.setVisibility(View.VISIBLE);
            linearNoData.setVisibility(View.GONE);
        } else {
            page = 1;
            swipOrderAllList.setVisibility(View.GONE);
            linearNoData.setVisibility(View.VISIBLE);
        }
        // Keeps the delivered list itself, so later load-more results are appended into that same
        // list.
        this.beans = beans;
        adapter.setBeans(beans);
        adapter.notifyDataSetChanged();
        swipOrderAllList.stopRefresh();

    }

    @Override
    public void onLoadMoreSuccess(ArrayList<OrderBean> beans) {
        // Only non-empty pages are appended. For example, page 2 returning 5 orders makes page 3,
        // while an empty page leaves page unchanged.
        if (beans.size() > 0) {
            page++;
            this.beans.addAll(beans);
            adapter.setBeans(this.beans);
            adapter.notifyDataSetChanged();
        }
        // The footer is stopped whether or not rows came back.
        swipOrderAllList.stopLoadMore();
    }

    @Override
    public void onLoadMoreFaied(String errMsg, int errCode) {
        swipOrderAllList.stopLoadMore();
    }

    @Override
    public void onLoadFaied(String errMsg, int errCode) {
        swipOrderAllList.stopRefresh();
    }

    /**
     * Prepares the shared dialog for deletion. Both listeners are set again here because the same
     * two buttons serve every action; the bean is captured so the request names this order.
     */
    @Override
    public void deleteOrder(final OrderBean bean) {
        tvMessage.setText("你是否删除此订单");
        tvFirst.setText("取消");
        tvSecond.setText("删除");
        tvFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order id is turned into a string for the request map.
                mPresenter.deleteOrder(Util.getToken(getContext()), "" + bean.getOrder().getOrder_id());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Confirming goes to the presenter's payOrder, which opens the checkstand screen instead of
     * sending a request from here.
     */
    @Override
    public void payOrder(final OrderBean bean) {
        tvMessage.setText("你是否支付此订单？");
        tvFirst.setText("取消");
        tvSecond.setText("支付");

        tvFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.payOrder(bean);

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The same dialog pattern as deleteOrder, with the confirm button calling the cancel request
     * for the captured order.
     */
    @Override
    public void cancelOrder(final OrderBean bean) {
        tvMessage.setText("你是否取消此订单？");
        tvFirst.setText("我再想想");
        tvSecond.setText("取消订单");
        tvFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.cancelOrder(Util.getToken(getContext()), bean.getOrder().getOrder_id() + "");

                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * The same dialog pattern again, for confirming receipt; a success posts a refresh event
     * before reloading.
     */
    @Override
    public void sureReceived(final OrderBean bean) {
        tvMessage.setText("你是否要确认收货？");
        tvFirst.setText("取消");
        tvSecond.setText("确认收货");
        tvFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.suerReceived(Util.getToken(getContext()), bean.getOrder().getOrder_id() + "");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onCancelSuccess() {
        // Reloads page 1 so the list shows the server's current orders after the cancel.
        mPresenter.getOrders(Util.getToken(getContext()), 2, 1);
    }

    @Override
    public void onCancelFailed(String errMsg, int errCode) {
        // On an expired token the login screen is opened, and the failure toast is still shown
        // afterwards.
        if (errCode == ProgressSubscriber.TOKEN_EXPIRED) {
            loadActivity(LoginActivity.class, null);
        }
        Toast.makeText(getContext(), "取消失败", Toast.LENGTH_LONG).show();
    }

    /**
     * Starts an activity from this fragment's context; a non-null bundle is nested under the
     * "bundle" extra rather than merged into the intent's own extras.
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
        mPresenter.getOrders(Util.getToken(getContext()), 2, 1);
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
        // Posts MINE_REFRESH on the default EventBus before reloading, so subscribers elsewhere
        // can update their own data.
        EventBus.getDefault().post(new EventBean<>("MINE_REFRESH", null));
        mPresenter.getOrders(Util.getToken(getContext()), 2, 1);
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
        // Reloads page 1; a pay_success bus event does the same through onEventMainThread.
        mPresenter.getOrders(Util.getToken(getContext()), 2, 1);
    }

    @Override
    public void onPayFailed(String errMsg, int errCode) {
        if (errCode == ProgressSubscriber.TOKEN_EXPIRED) {
            loadActivity(LoginActivity.class, null);
        }
        Toast.makeText(getContext(), "支付失败", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onEventMainThread(Object obj) {
        super.onEventMainThread(obj);
        // Only an EventBean with code "pay_success" triggers a reload of page 1 of this tab (type 2).
        if (obj instanceof EventBean) {
            if (obj != null && "pay_success".equals(((EventBean) obj).getCode())) {
                mPresenter.getOrders(Util.getToken(getContext()), 2, 1);
            }
        }

    }
}
