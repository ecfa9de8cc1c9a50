/*
 * Loads recommended goods for the payment result screen through HttpManager and passes each result
 * to the view. Both fetch methods put page and type into the request map as strings and call
 * getRecommend. They differ only in which view callbacks get the result, so the view decides
 * whether a list replaces or extends what is on screen. getShareTitle does nothing.
 */
package com.rallario.lazyshop.wxapi;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.GoodsBean;
import com.rallario.lazyshop.bean.ShareBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class WxPayPresenter extends BasePresenterImpl<WxPayModel, WxPayContract.View> implements WxPayContract.Presenter {
    @Override
    public void getShareTitle(ShareBean bean, String tag) {

    }

    @Override
    public void getGoodsList(int page, int type) {
        // getMoreGoodsList uses the same flags and numeric argument, so both requests behave alike
        // and read from the same endpoint.
        HttpManager.getInstance().doHttpDeal(mView.getContext(),
                false,
                false,
                6,
                new HttpResponseProvider<ArrayList<GoodsBean>>() {

                    @Override
                    public void onResponse(ArrayList<GoodsBean> goodsBeans) {
                        // The view replaces its list and resets its page counter.
                        mView.onLoadGoodsSuncess(goodsBeans);
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        // The error text and code are passed to the view unchanged.
                        mView.onLoadGoodsFailed(errorMsg, errorCode);
                    }
                },
                new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService httpService, Map map) {

                        // The numbers go into the map as strings, so the request carries "1"
                        // rather than 1.
                        map.put("page", page+"");
                        map.put("type", type+"");

                        return httpService.getRecommend(map);

                    }
                });
    }

    @Override
    public void getMoreGoodsList(int page, int type) {

        HttpManager.getInstance().doHttpDeal(mView.getContext(),
                false,
                false,
                6,
                new HttpResponseProvider<ArrayList<GoodsBean>>() {

                    @Override
                    public void onResponse(ArrayList<GoodsBean> bean) {
                        // The view appends this list and moves its counter on if the list is not
                        // empty.
                        mView.onLoadMoreGoodsSuncess(bean);
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        // A failure here only stops the load-more spinner, so the view keeps its
                        // current items.
                        mView.onLoadMoreGoodsFailed(errorMsg, errorCode);
                    }
                },
                new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService httpService, Map map) {

                        map.put("page", page+"");
                        map.put("type", type+"");
                        // Load more reads from the recommend endpoint, so pages after the first
                        // continue the same list.
                        return httpService.getRecommend(map);

                    }
                });

    }
}
