/*
 * Sends the return-list request for OrderReturnFragment and passes the answer back through the
 * view contract. Both methods send the same request, built from the token and page. They differ
 * only in which view callback gets the list or the error, so the fragment can tell a fresh load
 * from an extra page.
 */
package com.rallario.lazyshop.main.order.orderreturn;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.OrderReturnBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class OrderReturnPresenter extends BasePresenterImpl<OrderReturnModel, OrderReturnContract.View> implements OrderReturnContract.Presenter {
    @Override
    public void getReturn(final String token, final int p) {
        // The context is taken from mView, so a view must be attached before this is called. The
        // two flags and the 6 are passed to HttpManager unchanged.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 6, new HttpResponseProvider<ArrayList<OrderReturnBean>>() {

            @Override
            public void onResponse(ArrayList<OrderReturnBean> o) {
                ((OrderReturnContract.View) mView).onLoadSuccess(o);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                ((OrderReturnContract.View) mView).onLoadFaied(errorMsg, errorCode);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map map) {
                map.put("token", token);
                // The page is sent as a string; for example, p = 2 becomes "2".
                map.put("page", ""+p);
                return httpService.getReturn(map);
            }

        });
    }

    @Override
    public void getMoreReturn(final String token, final int p) {
        // Same request as getReturn; only the success and failure callbacks differ.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 6, new HttpResponseProvider<ArrayList<OrderReturnBean>>() {

            @Override
            public void onResponse(ArrayList<OrderReturnBean> o) {
                ((OrderReturnContract.View) mView).onLoadMoreSuccess(o);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                ((OrderReturnContract.View) mView).onLoadMoreFaied(errorMsg, errorCode);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map map) {
                map.put("token", token);
                map.put("page", ""+p);
                return httpService.getReturn(map);
            }

        });
    }

}
