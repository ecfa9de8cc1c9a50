/*
 * Runs the home screen's network requests through HttpManager and passes the results to the view.
 * The ad and activity request sends its result to initData and its failure to onInitFailed. The
 * seckill time request sends its result to onLoadTimeSuccess. Page number and loading state are
 * always read from and written to the view, so the presenter itself holds none of that state.
 */
package com.rallario.lazyshop.main.home;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.HomeActivityBean;
import com.rallario.lazyshop.bean.SeckillTimeBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.Map;

import rx.Observable;

public class HomePresenter extends BasePresenterImpl<HomeModel, HomeContract.View> implements HomeContract.Presenter {

    @Override
    public void getAdsAndActivity() {
        // The second argument picks the HttpService endpoint. HttpManager supplies the service
        // instance and the request map that getObservable receives.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 6, new HttpResponseProvider<HomeActivityBean>() {
            @Override
            public void onResponse(HomeActivityBean o) {
                mView.initData(o);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.onInitFailed(errorMsg, errorCode);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map map) {
                return httpService.getAdsAndActivity(map);
            }
        });

    }

    /**
     * These three methods pass straight through to the view, which remains the only owner of
     * paging and loading state.
     */
    @Override
    public int getPage() {
        return mView.getPage();
    }

    @Override
    public boolean isLoading() {
        return mView.isLoading();
    }

    @Override
    public void setLoading(boolean isloading) {
        mView.setloading(isloading);
    }

    @Override
    public void getSeckillTimeList() {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), false, false, 5, new HttpResponseProvider<SeckillTimeBean>() {
            @Override
            public void onResponse(SeckillTimeBean o) {
                mView.onLoadTimeSuccess(o);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {

            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map map) {
                return httpService.getSeckillTimeList(map);
            }
        });
    }
}
