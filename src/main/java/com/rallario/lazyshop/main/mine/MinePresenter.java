/*
 * Fetches account info and membership growth details for the mine view through HttpManager, and
 * each call puts the caller's token in the request map. Each request pairs a response provider,
 * which passes the decoded bean or the failure to the view, with an observable provider that picks
 * the HttpService endpoint. Growth failures reach the view as a null bean, and only the growth
 * callbacks check mView for null.
 */
package com.rallario.lazyshop.main.mine;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.GrowthBean;
import com.rallario.lazyshop.bean.MineBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.Map;

import rx.Observable;

public class MinePresenter extends BasePresenterImpl<MineModel, MineContract.View> implements MineContract.Presenter {

    @Override
    public void getMineInfo(final String token) {
        // Success and failure go straight to getMineInfoSuccess and getMineInfoFailed, with no
        // processing of their own.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5, new HttpResponseProvider<MineBean>() {

            @Override
            public void onResponse(MineBean mineBean) {

                mView.getMineInfoSuccess(mineBean);
            }

            @Override
            public void onFailure(String msg, int errcode) {

                mView.getMineInfoFailed(msg, errcode);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map map) {
                // The token is stored under "token" in the map HttpManager provides, before the
                // endpoint observable is built.
                map.put("token", token);
                return httpService.getMineInfo(map);
            }
        });
    }

    @Override
    public void getGrowthDetail(final String token) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, true, 5, new HttpResponseProvider<GrowthBean>() {
            @Override
            public void onResponse(GrowthBean data) {
                if (mView != null) {
                    mView.onGrowthDetail(data);
                }
            }

            @Override
            public void onFailure(String msg, int errcode) {
                if (mView != null) {
                    // A failure becomes null, which onGrowthDetail treats as nothing to update;
                    // the message and code are dropped.
                    mView.onGrowthDetail(null);
                }
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map<String, String> map) {
                map.put("token", token);

                return httpService.getGrowthDetail(map);
            }
        });
    }
}
