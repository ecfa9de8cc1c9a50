/*
 * Turns the view's requests into HTTP calls through the shared HttpManager and sends each outcome
 * back to the matching view callback. Each network method follows one pattern: an
 * ObservableProvider fills the request map with the token and the method's own keys and picks the
 * HttpService endpoint, while an HttpResponseProvider passes success or failure on to mView.
 * Paying makes no request here; it packs the order into a bundle and opens the checkstand screen.
 * mView has to be attached before any method runs, because each method reads its context first.
 */
package com.rallario.lazyshop.main.order.orderunreceived;

import android.os.Bundle;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.Bean;
import com.rallario.lazyshop.bean.OrderBean;
import com.rallario.lazyshop.bean.OrderSuccessBean;
import com.rallario.lazyshop.config.HttpService;
import com.rallario.lazyshop.goodsdetails.GoodsProductCommon;
import com.rallario.lazyshop.goodsdetails.checkstand.CheckStandActivity;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class OrderUnReceivedPresenter extends BasePresenterImpl<OrderUnReceivedModel, OrderUnReceivedContract.View> implements OrderUnReceivedContract.Presenter {


    /**
     * Used for first-page and refresh loads; the result goes to onLoadSuccess, which replaces the
     * list.
     */
    @Override
    public void getOrders(final String token, final int type, final int page) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false,
                6, new HttpResponseProvider<ArrayList<OrderBean>>() {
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
                    public Observable getObservable(HttpService httpService, final Map map) {
                        map.put("token", token);
                        // Numbers are sent as strings: type 2 and page 1 become "2" and "1".
                        map.put("order_status", "" + type);
                        map.put("page", "" + page);
                        return httpService.getOrders(map);
                    }
                });
    }

    /**
     * Same endpoint and keys as getOrders; only the callbacks differ, so the view appends the
     * result instead of replacing the list.
     */
    @Override
    public void getMoreOrders(final String token, final int type, final int page) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false,
                6, new HttpResponseProvider<ArrayList<OrderBean>>() {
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
                    public Observable getObservable(HttpService httpService, final Map map) {
                        map.put("token", token);
                        map.put("order_status", "" + type);
                        map.put("page", "" + page);
                        return httpService.getOrders(map);
                    }
                });
    }

    /**
     * The response list is ignored; only success or failure is passed on, and the view reloads
     * page 1 on success.
     */
    @Override
    public void deleteOrder(final String token, final String order_id) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false,
                5, new HttpResponseProvider<ArrayList<Bean>>() {
                    @Override
                    public void onResponse(ArrayList<Bean> data) {
                        ((OrderUnReceivedContract.View) mView).onDeleteSuccess();
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        ((OrderUnReceivedContract.View) mView).onDeleteFailed(errorMsg, errorCode);
                    }
                }, new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService httpService, final Map map) {
                        map.put("token", token);
                        map.put("order_id", order_id);
                        return httpService.deleteOrder(map);
                    }
                });
    }

    /**
     * Same structure as deleteOrder, aimed at the cancel endpoint.
     */
    @Override
    public void cancelOrder(final String token, final String order_id) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false,
                5, new HttpResponseProvider<ArrayList<Bean>>() {
                    @Override
                    public void onResponse(ArrayList<Bean> data) {
                        ((OrderUnReceivedContract.View) mView).onCancelSuccess();
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        ((OrderUnReceivedContract.View) mView).onCancelFailed(errorMsg, errorCode);
                    }
                }, new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService httpService, final Map map) {
                        map.put("token", token);
                        map.put("order_id", order_id);
                        return httpService.cancelOrder(map);
                    }
                });
    }

    @Override
    public void payOrder(OrderBean bean) {
        // Like the detail screens: the checkstand gets the order under "bean" and its kind under
        // "activity_id", which decides the ways of paying it offers.
        String activity = GoodsProductCommon.getProductType(bean.getOrder().getOrder_type());
        OrderSuccessBean successBean = new OrderSuccessBean();
        successBean.setActivity(activity);
        successBean.setOrder_id(bean.getOrder().getOrder_id());
        // The price arrives as text and is parsed here: "12.50" gives 12.5f, while text that is
        // not a number throws NumberFormatException before the screen opens.
        successBean.setPay_total_price(Float.parseFloat(bean.getOrder().getPay_total_price()));
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", successBean);
        // The bundle carries both the serialized OrderSuccessBean and the order kind under the
        // checkstand's key.
        bundle.putString(CheckStandActivity.KEY_ACTIVITY_ID, activity);
        loadActivity(CheckStandActivity.class, bundle);
    }

    /**
     * Same structure as deleteOrder, aimed at the receipt endpoint; the view's success handler
     * posts a refresh event and reloads.
     */
    @Override
    public void suerReceived(final String token, final String order_id) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false,
                5, new HttpResponseProvider<ArrayList<Bean>>() {
                    @Override
                    public void onResponse(ArrayList<Bean> data) {
                        ((OrderUnReceivedContract.View) mView).onReceivedSuccess();
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        ((OrderUnReceivedContract.View) mView).onReceivedFailed(errorMsg, errorCode);
                    }
                }, new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService httpService, final Map map) {
                        map.put("token", token);
                        map.put("order_id", order_id);
                        return httpService.sureReceived(map);
                    }
                });
    }
}
