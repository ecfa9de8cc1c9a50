/*
 * Loads categories for the goods screen. initClassfy sends one request through the shared
 * HttpManager, adding a cat_type parameter. It then passes the parsed list to the view's
 * onSuccess, or the error message to onField. Apart from mView, which it inherits from its base
 * class, it keeps no state.
 */
package com.rallario.lazyshop.main.classfy.goodsshop;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.ClassfyBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class GoodsShopPresenter extends BasePresenterImpl<GoodsShopModel, GoodsShopContract.View>
        implements GoodsShopContract.Presenter {
    @Override
    public void initClassfy(final int type) {
        // The request uses the view's context; the two booleans and the 6 are handed to
        // HttpManager unchanged.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false,
                6, new HttpResponseProvider<ArrayList<ClassfyBean>>() {
                    @Override
                    public void onResponse(ArrayList<ClassfyBean> o) {
                        // No empty or null check happens here; GoodsShopClassFm checks the size
                        // itself.
                        mView.onSuccess(o);
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        // The error code is dropped, and only the message reaches the view.
                        mView.onField(errorMsg);
                    }
                }, new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService httpService, Map map) {
                        // type becomes a string, so 0 gives "0", and goes into the map before
                        // getClassfy builds the request observable.
                        map.put("cat_type", type + "");
                        return httpService.getClassfy(map);
                    }
                });
    }
}
