/*
 * Loads the user's shop list from the server one page at a time and reports the outcome to the
 * ConnectShopContract view. Both methods build the same request through HttpManager, adding the
 * token and the page number to the request map and calling getShopList. They differ only in which
 * view callbacks receive the result: a first load lands in getSuccess or getFailed, and a further
 * page lands in onLoadMore or onLoadFailed. mView comes from BasePresenterImpl and must be
 * attached before either call, because its context is read at once.
 */
package com.rallario.lazyshop.main.mine.connectshop;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.ShopSubBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

/**
 * 协同机构（店铺）
 */

public class ConnectShopPresenter extends BasePresenterImpl<ConnectShopModel, ConnectShopContract.View> implements ConnectShopContract.Presenter {
    @Override
    public void getMyShopList(final String token,final int page) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(),true,false,5, new HttpResponseProvider<ArrayList<ShopSubBean>>() {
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
                // The page travels as a decimal string, so page 2 is sent as "2".
                map.put("page", "" + page);

                return service.getShopList(map);
            }
        });
    }

    @Override
    public void onLoadMore(final String token,final int page) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(),true,false,5, new HttpResponseProvider<ArrayList<ShopSubBean>>() {
            @Override
            public void onResponse(ArrayList<ShopSubBean> result) {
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
