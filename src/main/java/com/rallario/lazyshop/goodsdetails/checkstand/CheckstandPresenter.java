/*
 * Sends each of the four checkout payment requests through HttpManager.doHttpDeal using the view's
 * context. Every method has the same shape. A request builder adds the token and order id to the
 * map it is given and returns the matching HttpService call. A response handler passes the parsed
 * bean to the view's success callback, or the error message and code to its failure callback.
 * mView is the only shared state, so it must be non-null whenever a request is made.
 */
package com.rallario.lazyshop.goodsdetails.checkstand;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.AliPayBean;
import com.rallario.lazyshop.bean.ArrivalPayBean;
import com.rallario.lazyshop.bean.UnionPayBean;
import com.rallario.lazyshop.bean.WxPayBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.Map;

import rx.Observable;

public class CheckstandPresenter extends BasePresenterImpl<CheckstandModel, CheckstandContract.View> implements CheckstandContract.Presenter {
    @Override
    public void getAliOrder(final String token, final String order_id) {
        // The response type, AliPayBean here, is the bean handed to getAliOrderSuccess. The other
        // three methods differ only in this type, the service call and the view callbacks.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5, new HttpResponseProvider<AliPayBean>() {
            @Override
            public void onResponse(AliPayBean bean) {
                mView.getAliOrderSuccess(bean);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.getAliOrderFailed(errorMsg, errorCode);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService service, Map map) {
                // The map comes from HttpManager. token and order_id are the only keys added here,
                // filled from the captured final parameters.
                map.put("token", token);
                map.put("order_id", order_id);
                return service.getAliOrder(map);
            }
        });
    }

    @Override
    public void getWxOrder(final String token, final String order_id) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5, new HttpResponseProvider<WxPayBean>() {
            @Override
            public void onResponse(WxPayBean bean) {
                mView.getWxOrderSuccess(bean);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.getWxOrderFailed(errorMsg, errorCode);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService service, Map map) {
                map.put("token", token);
                map.put("order_id", order_id);
                return service.getWxOrder(map);
            }
        });
    }

    @Override
    public void getUnionOrder(final String token, final String order_id) {
        // The parsed UnionPayBean carries the transaction number the view passes to UPPayAssistEx.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5, new HttpResponseProvider<UnionPayBean>() {
            @Override
            public void onResponse(UnionPayBean bean) {
                mView.getUnionOrderSuccess(bean);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.getUnionOrderFailed(errorMsg, errorCode);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService service, Map map) {
                map.put("token", token);
                map.put("order_id", order_id);
                return service.getUnionOrder(map);
            }
        });
    }

    @Override
    public void getArrivalOrder(final String token, final String orderId) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5, new HttpResponseProvider<ArrivalPayBean>() {
            @Override
            public void onResponse(ArrivalPayBean bean) {
                mView.getArrivalOrderSuccess(bean);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.getArrivalOrderFailed(errorMsg, errorCode);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService service, Map map) {
                map.put("token", token);
                // The orderId parameter is still sent under the order_id key, as in the other
                // three requests.
                map.put("order_id", orderId);
                return service.getArrivalOrder(map);
            }
        });
    }
}
