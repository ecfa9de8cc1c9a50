/*
 * Runs each order request through HttpManager.doHttpDeal and routes the result to the matching
 * callback on the view. Each method pairs two objects: an ObservableProvider that fills the
 * request map and picks the HttpService call, and an HttpResponseProvider that forwards success or
 * failure to the view. Parameters are captured as final locals, so the provider reads them when
 * the request is built. getOrders and getMoreOrders send identical requests and differ only in the
 * callbacks they trigger, which lets the fragment tell a refresh from an append.
 */
package com.rallario.lazyshop.main.order.orderunpaid;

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

public class OrderUnpaidPresenter extends BasePresenterImpl<OrderUnpaidModel, OrderUnpaidContract.View> implements OrderUnpaidContract.Presenter {

    @Override
    public void getOrders(final String token, final int type, final int page) {
        // The context, the two flags and the count 6 are passed to HttpManager unchanged; the
        // success callback receives the parsed order list.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 6, new HttpResponseProvider<ArrayList<OrderBean>>() {
            @Override
            public void onResponse(ArrayList<OrderBean> orders) {
                mView.onLoadSuccess(orders);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.onLoadFaied(errorMsg, errorCode);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map map) {
                // The server receives three string parameters: token, order_status (the type as a
                // string, for example "1") and page (for example "2").
                map.put("token", token);
                map.put("order_status", type + "");
                map.put("page", page + "");
                return httpService.getOrders(map);
            }
        });
    }

    @Override
    public void getMoreOrders(final String token, final int type, final int page) {
        // Same request as getOrders, but its results go to the load-more callbacks, which append
        // the orders and raise the page count.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 6, new HttpResponseProvider<ArrayList<OrderBean>>() {
            @Override
            public void onResponse(ArrayList<OrderBean> orders) {
                mView.onLoadMoreSuccess(orders);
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
    public void deleteOrder(final String token, final String order_id) {
        // The response body is not used; any success only tells the view to reload.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5, new HttpResponseProvider<ArrayList<Bean>>() {
            @Override
            public void onResponse(ArrayList<Bean> orders) {
                mView.onDeleteSuccess();
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.onDeleteFailed(errorMsg, errorCode);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map map) {
                map.put("token", token);
                map.put("order_id", order_id);
                return httpService.deleteOrder(map);
            }
        });
    }

    @Override
    public void cancelOrder(final String token, final String order_id) {
        // Same request shape as deleteOrder, sending token and order_id, but it calls the cancel
        // endpoint and the cancel callbacks.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5, new HttpResponseProvider<ArrayList<Bean>>() {
            @Override
            public void onResponse(ArrayList<Bean> orders) {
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
    public void payOrder() {
    }

    @Override
    public void suerReceived(final String token, final String order_id) {
        // Confirms receipt with the same token and order_id parameters and reports to the received
        // callbacks.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5, new HttpResponseProvider<ArrayList<Bean>>() {
            @Override
            public void onResponse(ArrayList<Bean> orders) {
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
