/*
 * Loads categories for the score shop screen. initClassfy sends one request through the shared
 * HttpManager with a cat_type parameter. It then hands the parsed list to the view's onSuccess, or
 * the error message to onField. Apart from the mView it inherits, it keeps no state.
 */
package com.rallario.lazyshop.main.classfy.scoreshop;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.ClassfyBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class ScoreShopPresenter extends BasePresenterImpl<ScoreShopModel, ScoreShopContract.View> implements ScoreShopContract.Presenter {
    @Override
    public void initClassfy(final int type) {
        // Same call as GoodsShopPresenter except that the second boolean is true; the booleans and
        // the 6 go to HttpManager unchanged.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, true,
                6, new HttpResponseProvider<ArrayList<ClassfyBean>>() {
                    @Override
                    public void onResponse(ArrayList<ClassfyBean> o) {
                        // The list reaches the view unchecked; ScoreShopClassFm checks that it is
                        // not empty.
                        mView.onSuccess(o);
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        // Only the message reaches the view; the error code is dropped.
                        mView.onField(errorMsg);
                    }
                }, new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService httpService, Map map) {
                        // type becomes a string, so 1 gives "1", and goes into the map before
                        // getClassfy builds the request observable.
                        map.put("cat_type",type+"");
                        return httpService.getClassfy(map);
                    }
                });
    }
}
