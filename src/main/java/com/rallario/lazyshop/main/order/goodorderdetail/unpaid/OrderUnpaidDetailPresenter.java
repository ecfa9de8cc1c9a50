/*
 * Implements the unpaid-order-detail presenter, with each server action as one call to the
 * HttpManager singleton using the view's context. Each call passes two callbacks. The
 * ObservableProvider adds the request fields to the params map it is given and chooses the
 * HttpService endpoint. The HttpResponseProvider passes the result or the error to the matching
 * View callback. The presenter keeps no state of its own beyond mView from BasePresenterImpl, and
 * every request is independent, so calls may come in any order.
 */
package com.rallario.lazyshop.main.order.goodorderdetail.unpaid;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.BackBean;
import com.rallario.lazyshop.bean.Bean;
import com.rallario.lazyshop.bean.GoodsBean;
import com.rallario.lazyshop.bean.OrderDetailBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class OrderUnpaidDetailPresenter extends BasePresenterImpl<OrderUnPaidDetailModel, OrderUnpaidDetailContract.View> implements OrderUnpaidDetailContract.Presenter {

    /**
     * Sends token and order_id to the order-detail endpoint and hands the parsed OrderDetailBean
     * to onGetSuncess unchanged.
     */
    @Override
    public void getOrderDetail(final String token, final String order_id) {
        HttpManager.getInstance().<HttpService, OrderDetailBean>doHttpDeal(mView.getContext(),//上下文
                true, //是否显示加载框
                false, //是否能取消加载框
                5, //加载框取消时取消网络请求
                new HttpResponseProvider<OrderDetailBean>() {
                    @Override
                    public void onResponse(OrderDetailBean data) {
                        mView.onGetSuncess(data);
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {

                    }
                },
                new ObservableProvider<HttpService>() {
                    // HttpManager supplies the params map. This code only adds the two fields and
                    // lets the HttpService method build the request from them.
                    @Override
                    public Observable getObservable(HttpService httpService, Map<String, String> params) {
                        params.put("token", token);
                        params.put("order_id", order_id);
                        return httpService.getOrderDetail(params);
                    }
                });
    }

    /**
     * Requests one page of recommended goods and passes the list to onLoadGoodsSuncess, which
     * shows it as the first page.
     */
    @Override
    public void getGoodsList(final int page, final int type) {
        HttpManager.getInstance().<HttpService, ArrayList<GoodsBean>>doHttpDeal(mView.getContext(),//上下文
                false, //是否显示加载框
                true, //是否能取消加载框
                6, //加载框取消时取消网络请求
                new HttpResponseProvider<ArrayList<GoodsBean>>() {
                    @Override
                    public void onResponse(ArrayList<GoodsBean> data) {
                        mView.onLoadGoodsSuncess(data);
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {

                    }
                },
                new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService httpService, Map<String, String> params) {
                        // The map holds String values, so the ints are turned into text: page 1
                        // and type 3 are sent as "1" and "3".
                        params.put("page", page + "");
                        params.put("type", type + "");
                        // The first page comes from getRecommend, and so do later pages in
                        // getMoreGoodsList.
                        return httpService.getRecommend(params);
                    }
                });
    }

    /**
     * Reads the page from the view each time it is called, so the result matches whatever the view
     * last stored.
     */
    @Override
    public int getPage() {
        return mView.getPage();
    }

    /**
     * Sends the same request as getGoodsList with the same page and type fields. The differences
     * are the first flag, which is true here, and the callback: results go to
     * onLoadMoreGoodsSuncess so the view can append them.
     */
    @Override
    public void getMoreGoodsList(final int page, final int type) {
        HttpManager.getInstance().<HttpService, ArrayList<GoodsBean>>doHttpDeal(mView.getContext(),//上下文
                true, //是否显示加载框
                true, //是否能取消加载框
                6, //加载框取消时取消网络请求
                new HttpResponseProvider<ArrayList<GoodsBean>>() {
                    @Override
                    public void onResponse(ArrayList<GoodsBean> data) {
                        mView.onLoadMoreGoodsSuncess(data);
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {

                    }
                },
                new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService httpService, Map<String, String> params) {
                        params.put("page", page + "");
                        params.put("type", type + "");
                        return httpService.getRecommend(params);
                    }
                });
    }

    /**
     * Deletes the order given by order_id. The returned list of Bean is not read. Success and
     * failure each call their own view method, and the failure passes on the message and code.
     */
    @Override
    public void deleteOrder(final String token, final String order_id) {
        HttpManager.getInstance().<HttpService, ArrayList<Bean>>doHttpDeal(mView.getContext(),//上下文
                true, //是否显示加载框
                false, //是否能取消加载框
                5, //加载框取消时取消网络请求
                new HttpResponseProvider<ArrayList<Bean>>() {
                    @Override
                    public void onResponse(ArrayList<Bean> data) {
                        mView.onDeleteSuccess();
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        mView.onDeleteFailed(errorMsg, errorCode);
                    }
                },
                new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService httpService, Map<String, String> params) {
                        params.put("token", token);
                        params.put("order_id", order_id);
                        return httpService.deleteOrder(params);
                    }
                });
    }

    /**
     * Follows the same pattern as deleteOrder with the same fields, but sends them to the
     * cancelOrder endpoint and reports through onCancelSuccess or onCancelFailed.
     */
    @Override
    public void cancelOrder(final String token, final String order_id) {
        HttpManager.getInstance().<HttpService, ArrayList<Bean>>doHttpDeal(mView.getContext(),//上下文
                true, //是否显示加载框
                false, //是否能取消加载框
                5, //加载框取消时取消网络请求
                new HttpResponseProvider<ArrayList<Bean>>() {
                    @Override
                    public void onResponse(ArrayList<Bean> data) {
                        mView.onCancelSuccess();
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        mView.onCancelFailed(errorMsg, errorCode);
                    }
                },
                new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService httpService, Map<String, String> params) {
                        params.put("token", token);
                        params.put("order_id", order_id);
                        return httpService.cancelOrder(params);
                    }
                });
    }

    @Override
    public void payOrder(String token, String order_id) {

    }

    /**
     * Confirms receipt through the sureReceived endpoint, using the same token and order_id fields
     * as deleteOrder. The result goes to onReceivedSuccess, or the error code goes to
     * onReceivedFailed.
     */
    @Override
    public void suerReceived(final String token, final String order_id) {
        HttpManager.getInstance().<HttpService, ArrayList<Bean>>doHttpDeal(mView.getContext(),//上下文
                true, //是否显示加载框
                false, //是否能取消加载框
                5, //加载框取消时取消网络请求
                new HttpResponseProvider<ArrayList<Bean>>() {
                    @Override
                    public void onResponse(ArrayList<Bean> data) {
                        mView.onReceivedSuccess();
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        mView.onReceivedFailed(errorMsg, errorCode);
                    }
                },
                new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService httpService, Map<String, String> params) {
                        params.put("token", token);
                        params.put("order_id", order_id);
                        return httpService.sureReceived(params);
                    }
                });
    }

    /**
     * Sends order_detail_id instead of order_id, and gets back a BackBean that is passed to
     * onGetServiceSuccess. A failure passes the message and code to onGetServiceFailed.
     */
    @Override
    public void getService(final String token, final String order_detail_id) {
        HttpManager.getInstance().<HttpService, BackBean>doHttpDeal(mView.getContext(),//上下文
                true, //是否显示加载框
                false, //是否能取消加载框
                5, //加载框取消时取消网络请求
                new HttpResponseProvider<BackBean>() {
                    @Override
                    public void onResponse(BackBean data) {
                        mView.onGetServiceSuccess(data);
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        mView.onGetServiceFailed(errorMsg, errorCode);
                    }
                },
                new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService httpService, Map<String, String> params) {
                        params.put("token", token);
                        params.put("order_detail_id", order_detail_id);
                        return httpService.getService(params);
                    }
                });
    }
}
