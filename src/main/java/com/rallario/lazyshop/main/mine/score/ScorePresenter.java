/*
 * Supplies the score screen's two requests. List pages go through the inherited fetch flow, which
 * asks getObservableProvider for the score list call. Growth detail is requested directly through
 * HttpManager, and its result, or null on failure, goes to the view's growth callback.
 */
package com.rallario.lazyshop.main.mine.score;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.DataFetchPresenter;
import com.rallario.lazyshop.bean.GrowthBean;
import com.rallario.lazyshop.bean.ScoreBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.Map;

import rx.Observable;

/**
 * 积分 Presenter
 * <p>
 */

public class ScorePresenter extends DataFetchPresenter<ScoreBean, ScoreContract.View> implements ScoreContract.Presenter {
    @Override
    protected ObservableProvider getObservableProvider(final Map<String, String> params) {
        return new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map<String, String> p) {
                // The caller's params are merged into the map supplied by the request layer; null
                // params add nothing.
                if (params != null) {
                    p.putAll(params);
                }
                return httpService.getScoreList(p);
            }
        };
    }

    @Override
    public void getGrowthDetail(final Map<String, String> params) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, true, 5, new HttpResponseProvider<GrowthBean>() {
            @Override
            public void onResponse(GrowthBean growthBean) {
                // The view may have detached before the reply arrives, so it is checked before
                // each callback.
                if (mView != null) {
                    mView.onGrowthDetailResult(growthBean);
                }
            }

            @Override
            public void onFailure(String err, int code) {
                if (mView != null) {
                    mView.onGrowthDetailResult(null);
                }
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map<String, String> p) {
                // Unlike the list provider, params are not null-checked here, so callers must pass
                // a map.
                p.putAll(params);
                return httpService.getGrowthDetail(p);
            }
        });
    }
}
