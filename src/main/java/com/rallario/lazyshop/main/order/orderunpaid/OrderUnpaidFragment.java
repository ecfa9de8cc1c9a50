/*
 * Shows a paged, pull-to-refresh list of orders fetched with order status 1, and lets the user
 * delete, pay, cancel or confirm receipt of an order through a confirmation dialog. The fragment
 * asks OrderUnpaidPresenter for data and the presenter reports back through the on...Success /
 * on...Failed callbacks here, which update the list or show a toast. The fragment owns three
 * pieces of shared state: the next page number, the order list it shares with the adapter, and a
 * single dialog that every order action reuses. initFragment must run before any load or action
 * callback, because it creates the adapter and the dialog.
 */
package com.rallario.lazyshop.main.order.orderunpaid;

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

public class OrderUnpaidFragment extends BaseFragment<OrderUnpaidContract.View, OrderUnpaidPresenter> implements OrderUnpaidContract.View, OrderAdapter.OrderClickListener {

    Unbinder unbinder;
    @BindView(R.id.recycler_order_all_list)
    RecyclerView recyclerOrderAllList;
    @BindView(R.id.swip_order_all_list)
    XRefreshView swipOrderAllList;
    @BindView(R.id.linear_no_data)
    LinearLayout linearNoData;
    Unbinder unbinder1;
    private OrderDecoration decoration;
    /**
     * Next page number to request on load more: set to 2 after a non-empty first page, to 1 after
     * an empty one, and raised by one for each non-empty extra page.
     */
    private int page;
    /**
     * List shown by the adapter; a refresh replaces it with the returned list, and load more
     * appends to whichever list is current.
     */
    private ArrayList<OrderBean> beans;
    private OrderAdapter adapter;
    private View dialogView;
    private TextView tvMessage;
    private TextView tvFirst;
    private TextView tvSecond;
    /**
     * One dialog shared by delete, pay, cancel and confirm receipt; each action method resets its
     * text and both button listeners before showing it.
     */
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_order_all;

    }

    @Override
    protected void initFragment() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerOrderAllList.setLayoutManager(manager);
        decoration = new OrderDecoration(getContext(), LinearLayoutManager.VERTICAL);
        recyclerOrderAllList.addItemDecoration(decoration);
        beans = new ArrayList<>();
        adapter = new OrderAdapter(getContext(), beans, this);
        recyclerOrderAllList.setAdapter(adapter);
        // Auto refresh and auto load-more are off, so requests start only from a user pull or from
        // the explicit getOrders calls in this class.
        swipOrderAllList.setAutoRefresh(false);
        swipOrderAllList.setPullLoadEnable(true);
        swipOrderAllList.setPullRefreshEnable(true);
        swipOrderAllList.setPinnedTime(1000);
        swipOrderAllList.setAutoLoadMore(false);
        swipOrderAllList.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                // Requests the page stored in the page field; it only moves forward when
                // onLoadMoreSuccess receives a non-empty list.
                mPresenter.getMoreOrders(Util.getToken(OrderUnpaidFragment.this.getContext()), 1, page);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                // A pull-down always restarts from page 1, and onLoadSuccess then resets the page
                // counter.
                mPresenter.getOrders(Util.getToken(OrderUnpaidFragment.this.getContext()), 1, 1);
            }
        });
        swipOrderAllList.setCustomFooterView(new CustomerFooter(getContext()));
        dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tow_red, null);
        tvMessage = (TextView) dialogView.findViewById(R.id.tv_message);
        tvFirst = (TextView) dialogView.findViewById(R.id.tv_dialog_left);
        tvSecond = (TextView) dialogView.findViewById(R.id.tv_dialog_right);
        // These first listeners are placeholders; each action method replaces both of them before
        // the dialog is shown.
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
        // The dialog is created only here, so the action methods depend on initFragment having
        // run.
        dialog = new Dialog(getContext(), R.style.dialog_style);
        dialog.setContentView(dialogView);
    }


    @Override
    public void onLoadMoreSuccess(ArrayList<OrderBean> beans) {
        // Example: after a first page of 10 orders, page is 2; load more fetches page 2, and if it
        // returns 10 orders page becomes 3. An empty result leaves page at 3, so the next pull
        // asks for page 3 again.
        if (beans.size() > 0) {
            page++;
            this.beans.addAll(beans);
            adapter.setBeans(this.beans);
            adapter.notifyDataSetChanged();
        }
        // The footer is stopped whether or not new orders arrived, so the load-more spinner does
        // not stay visible.
        swipOrderAllList.stopLoadMore();
    }

    @Override
    public void onLoadMoreFaied(String errMsg, int errCode) {
        // Page is not changed on failure, so the next load more retries the same page.
        swipOrderAllList.stopLoadMore();
    }

    @Override
    public void onlazyLoad() {
        super.onlazyLoad();
        // Loads the first page of orders with status 1, matching what a pull-down refresh
        // requests.
        mPresenter.getOrders(Util.getToken(getContext()), 1, 1);
    }

    @Override
    public void onLoadSuccess(ArrayList<OrderBean> beans) {
        if (beans.size() > 0) {
            // Page 1 has loaded, so the next load more asks for page 2. An empty result keeps page
            // at 1 and shows the no-data view in place of the list.
            page = 2;
            swipOrderAllList.setVisibility(View.VISIBLE);
            linearNoData.setVisibility(View.GONE);
        } else {
            page = 1;
            swipOrderAllList.setVisibility(View.GONE);
            linearNoData.setVisibility(View.VISIBLE);
        }
        // Swaps in the returned list rather than copying it, so a later load more appends to this
        // new list.
        this.beans = beans;
        adapter.setBeans(beans);
        adapter.notifyDataSetChanged();
        swipOrderAllList.stopRefresh();
    }

    @Override
    public void onLoadFaied(String errMsg, int code) {
        swipOrderAllList.stopRefresh();
    }

    @Override
    public void deleteOrder(OrderBean bean) {
        // Rebinding both buttons here makes the confirm button act on the order passed to this
        // call and not on an earlier one.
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
                // The numeric order id is turned into a string because the presenter sends it as a
                // request parameter.
                mPresenter.deleteOrder(Util.getToken(getContext()), bean.getOrder().getOrder_id() + "");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void payOrder(OrderBean bean) {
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
                Bundle bundle = new Bundle();
                OrderSuccessBean successBean = new OrderSuccessBean();
                // Order type 1 sends "score" to the checkout screen, and any other type sends
                // "normal"; for example, type 2 gives "normal".
                switch (bean.getOrder().getOrder_type()) {
                    case 1:
                        successBean.setActivity("score");
                        break;
                    default:
                        successBean.setActivity("normal");
                        break;
                }
                successBean.setOrder_id(bean.getOrder().getOrder_id());
                // Float.parseFloat throws NumberFormatException if the price string is not
                // numeric, and then the checkout screen is not opened and the dialog stays open.
                successBean.setPay_total_price(Float.parseFloat(bean.getOrder().getPay_total_price()));
                bundle.putSerializable("bean", successBean);
                // The OrderSuccessBean travels inside a Bundle stored under the extra key "bundle"
                // (see loadActivity).
                loadActivity(CheckStandActivity.class, bundle);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void cancelOrder(OrderBean bean) {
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

    @Override
    public void sureReceived(OrderBean bean) {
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
        // Tells other screens through the "MINE_REFRESH" event, then reloads page 1 so the changed
        // order is shown in its new state.
        EventBus.getDefault().post(new EventBean<>("MINE_REFRESH", null));
        mPresenter.getOrders(Util.getToken(getContext()), 1, 1);
    }

    @Override
    public void onCancelFailed(String errMsg, int errCode) {
        // An expired token opens the login screen, and the failure toast is still shown in every
        // case.
        if (errCode == ProgressSubscriber.TOKEN_EXPIRED) {
            loadActivity(LoginActivity.class, null);
        }
        Toast.makeText(getContext(), "取消失败", Toast.LENGTH_LONG).show();
    }

    /**
     * Nests the optional Bundle under the extra key "bundle" instead of merging its entries into
     * the Intent; a null bundle adds no extra.
     */
    private void loadActivity(Class cls, Bundle bundle) {
        Intent intent = new Intent(getContext(), cls);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        getContext().startActivity(intent);
    }

    @Override
    public void onDeleteSuccess() {
        // Unlike cancel and confirm receipt, delete success reloads the list without posting the
        // "MINE_REFRESH" event.
        mPresenter.getOrders(Util.getToken(getContext()), 1, 1);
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
        mPresenter.getOrders(Util.getToken(getContext()), 1, 1);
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
        // Pay success only reloads page 1.
        mPresenter.getOrders(Util.getToken(getContext()), 1, 1);
    }

    @Override
    public void onPayFailed(String errMsg, int errCode) {
        if (errCode == ProgressSubscriber.TOKEN_EXPIRED) {
            loadActivity(LoginActivity.class, null);
        }
        Toast.makeText(getContext(), "支付失败", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onEventMainThread(Object o) {
        super.onEventMainThread(o);
        // Only EventBean objects are handled; the code "pay_success" reloads page 1 so a paid
        // order is removed from the list.
        if (o instanceof EventBean) {
            EventBean bean = (EventBean) o;
            if (o == null) {
                return;
            }
            if ("pay_success".equals(bean.getCode())) {
                mPresenter.getOrders(Util.getToken(getContext()), 1, 1);
            }
        }
    }
}
