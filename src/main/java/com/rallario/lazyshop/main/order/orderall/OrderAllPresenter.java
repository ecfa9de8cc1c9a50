/*
 * Presenter that turns each order-list action into one HttpManager request and sends the outcome
 * back to the view. Every request method fills its parameter map inside an ObservableProvider,
 * which also picks the HttpService call. It pairs that provider with an HttpResponseProvider whose
 * onResponse or onFailure forwards to the matching view callback. Listing and paging send the same
 * token, order_status and page parameters, while the three order-id actions send token and
 * order_id and ignore the returned list. Each call reads mView for its context and callbacks, so a
 * view must be in place before any method runs.
 */
package com.rallario.lazyshop.main.order.orderall;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.Bean;
import com.rallario.lazyshop.bean.OrderBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

/**
 * 全部订单
 */
public class OrderAllPresenter extends BasePresenterImpl<OrderAllModel, OrderAllContract.View> implements OrderAllContract.Presenter {


    @Override
    public void getOrders(final String token, final int type, final int page) {
        // Fetches a page of orders. The parsed list goes to onLoadSuccess unchanged, and a failure
        // passes the error message and code from HttpManager to onLoadFaied.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 6, new HttpResponseProvider<ArrayList<OrderBean>>() {
            @Override
            public void onResponse(ArrayList<OrderBean> data) {
                mView.onLoadSuccess(data);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.onLoadFaied(errorMsg, errorCode);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map map) {
                // The map is filled only when HttpManager asks for the Observable. The ints become
                // strings by concatenation, so type 2 and page 1 are sent as "2" and "1".
                map.put("token", token);
                map.put("order_status", type + "");
                map.put("page", page + "");
                return httpService.getOrders(map);
            }
        });
    }

    @Override
    public void loadMore(final String token, final int type, final int page) {
        // Sends the same request with the same parameters as getOrders. Only the view callbacks
        // differ, which lets the view handle a following page apart from a fresh load.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 6, new HttpResponseProvider<ArrayList<OrderBean>>() {
            @Override
            public void onResponse(ArrayList<OrderBean> data) {
                mView.onLoadMoreSuccess(data);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.onLoadMoreFaied(errorMsg, errorCode);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map map) {
                map.put("token", token);
                map.put("order_status", type + "");
                map.put("page", page + "");
                return httpService.getOrders(map);
            }
        });
    }

    @Override
    public void payOrder(String token, String order_id) {
    }

    @Override
    public void deleteOrder(final String token, final String order_id) {
        // The response is typed as a list of Bean and never read. Success is signalled only by
        // onResponse being called at all.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5, new HttpResponseProvider<ArrayList<Bean>>() {
            @Override
            public void onResponse(ArrayList<Bean> data) {
                mView.onDeleteSuccess();
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.onDeleteFailed(errorMsg, errorCode);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map map) {
                // Only token and order_id are sent. Nothing here checks that either is non-empty
                // before the request goes out.
                map.put("token", token);
                map.put("order_id", order_id);
                return httpService.deleteOrder(map);
            }
        });
    }

    @Override
    public void cancelOrder(final String token, final String order_id) {
        // Has the same shape as deleteOrder, but goes through HttpService.cancelOrder and reports
        // to the cancel callbacks.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5, new HttpResponseProvider<ArrayList<Bean>>() {
            @Override
            public void onResponse(ArrayList<Bean> data) {
                mView.onCancelSuccess();
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.onCancelFailed(errorMsg, errorCode);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map map) {
                map.put("token", token);
                map.put("order_id", order_id);
                return httpService.cancelOrder(map);
            }
        });
    }

    @Override
    public void suerReceived(final String token, final String order_id) {
        // Confirms receipt through HttpService.sureReceived. As with delete and cancel, only
        // success or failure reaches the view, never the response data.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5, new HttpResponseProvider<ArrayList<Bean>>() {
            @Override
            public void onResponse(ArrayList<Bean> data) {
                mView.onReceivedSuccess();
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.onReceivedFailed(errorMsg, errorCode);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map map) {
                map.put("token", token);
                map.put("order_id", order_id);
                return httpService.sureReceived(map);
            }
        });
    }
}
