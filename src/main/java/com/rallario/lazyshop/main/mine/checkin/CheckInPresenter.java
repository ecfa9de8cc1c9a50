/*
 * Presenter for the check-in screen. Fetching sign-in data goes through DataFetchPresenter, which
 * this class supplies with a provider that merges the caller's params into the request map and
 * calls getSignInfo. checkIn sends doSignInfo through HttpManager and passes the outcome to the
 * view's check-in callbacks.
 */
package com.rallario.lazyshop.main.mine.checkin;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.DataFetchPresenter;
import com.rallario.lazyshop.bean.CheckInBean;
import com.rallario.lazyshop.bean.CheckInResultBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.Map;

import rx.Observable;

public class CheckInPresenter extends DataFetchPresenter<CheckInBean, CheckInContract.View> implements CheckInContract.Presenter {

    @Override
    protected ObservableProvider getObservableProvider(Map<String, String> params) {
        return (ObservableProvider<HttpService>) (httpApiService, map) -> {
            // With null params the request is sent with only what the map already holds.
            if (params != null) {
                map.putAll(params);
            }
            return httpApiService.getSignInfo(map);
        };
    }

    @Override
    public void checkIn(Map<String, String> params) {
        // mView must be attached when this is called, since its context is read before the request
        // starts.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, true, 5, new HttpResponseProvider<CheckInResultBean>() {
            @Override
            public void onResponse(CheckInResultBean data) {
                // The view may detach while the request is running, so each callback checks mView
                // before calling it.
                if (mView != null) {
                    mView.onCheckInSuccess(data);
                }
            }

            @Override
            public void onFailure(String errorMsg, int code) {
                if (mView != null) {
                    mView.onCheckInFailed(code, errorMsg);
                }
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpApiService, Map map) {
                // Adds the caller's fields, here the token, to the map handed to doSignInfo.
                map.putAll(params);
                return httpApiService.doSignInfo(map);
            }
        });
    }
}
