/*
 * Fetches the user's shop list page by page for the shop choice screen. getMyShopList and
 * onLoadMore send the same getShopList request through HttpManager, with the token and page number
 * in the request map. getMyShopList reports to getSuccess or getFailed, and onLoadMore reports to
 * onLoadMore or onLoadFailed, so the activity can tell a fresh first page from an appended one.
 * mView must be attached before either call, because its context is read at once.
 */
package com.rallario.lazyshop.main.mine.connectshop.choise;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.ShopSubBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class ShopChoisePresenter extends BasePresenterImpl<ShopChoiseModel, ShopChoiseContract.View> implements ShopChoiseContract.Presenter {
    @Override
    public void getMyShopList(final String token, final int page) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5, new HttpResponseProvider<ArrayList<ShopSubBean>>() {
            @Override
            public void onResponse(ArrayList<ShopSubBean> result) {
                mView.getSuccess(result);
            }

            @Override
            public void onFailure(String errMsg, int errCode) {
                mView.getFailed(errMsg,errCode);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService service, Map map) {
                map.put("token", token);
                map.put("page", "" + page);

                return service.getShopList(map);
            }
        });
    }

    @Override
    public void onLoadMore(final String token, final int page) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5, new HttpResponseProvider<ArrayList<ShopSubBean>>() {
            @Override
            public void onResponse(ArrayList<ShopSubBean> result) {
                // The page may be empty; the activity then appends nothing.
                mView.onLoadMore(result);
            }

            @Override
            public void onFailure(String errMsg, int errCode) {
                mView.onLoadFailed(errMsg,errCode);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService service, Map map) {
                map.put("token", token);
                map.put("page", "" + page);

                return service.getShopList(map);
            }
        });
    }
}
