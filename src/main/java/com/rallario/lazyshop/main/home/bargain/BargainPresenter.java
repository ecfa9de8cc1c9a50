/*
 * Loads bargain items over HTTP through the shared HttpManager. The observable provider adds the
 * page to the request map and calls getBargainList on the service. A successful response is handed
 * to the view's onLoadSuccess.
 */
package com.rallario.lazyshop.main.home.bargain;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.ActivityBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class BargainPresenter extends BasePresenterImpl<BargainModel,BargainContract.View> implements BargainContract.Presenter {
    @Override
    public void getBargainList(final int page) {
        // The view's context is given to the request manager along with both callbacks.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, true, 5, new HttpResponseProvider<ArrayList<ActivityBean>>() {
            @Override
            public void onResponse(ArrayList<ActivityBean> o) {
                ((BargainContract.View)mView).onLoadSuccess(o);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {

            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService apiManagerService, Map map) {
                // The page is sent as a string, so 1 becomes "1".
                map.put("page",page+"");
                return apiManagerService.getBargainList(map);
            }
        });
    }
}
