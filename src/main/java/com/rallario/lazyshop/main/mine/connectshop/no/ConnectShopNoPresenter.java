/*
 * Runs the unlinked-shop screen's two HTTP requests through HttpManager: loading a shop's details
 * and binding the shop to the user's token. Each request adds token and shop_id to the map
 * HttpManager supplies and returns the matching service observable. Responses go back to the
 * attached view as a success or an error callback.
 */
package com.rallario.lazyshop.main.mine.connectshop.no;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.ShopBindBean;
import com.rallario.lazyshop.bean.ShopUnBindBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.Map;

import rx.Observable;

public class ConnectShopNoPresenter
        extends BasePresenterImpl<ConnectShopNoModel, ConnectShopNoContract.View>
        implements ConnectShopNoContract.Presenter {

    /**
     * Sends the getShopDetail request; the bean goes to getShopSuccess and any failure message to
     * getShopField, and the error code is dropped.
     */
    @Override
    public void getShopSub(final String token, final String shop_id) {
        HttpManager.getInstance().doHttpDeal(
                mView.getContext(),
                true,
                true,
                5,
                new HttpResponseProvider<ShopUnBindBean>() {
                    @Override
                    public void onResponse(ShopUnBindBean bean) {
                        mView.getShopSuccess(bean);
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        mView.getShopField(errorMsg);
                    }
                },
                new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService httpService, Map map) {
                        map.put("token",token);
                        map.put("shop_id",shop_id);
                        return httpService.getShopDetail(map);
                    }
                }
        );
    }

    @Override
    public void bindShop(final String token, final String shop_id) {
        // Differs from getShopSub only in passing false as the second flag, and in its endpoint
        // and callbacks.
        HttpManager.getInstance().doHttpDeal(
                mView.getContext(),
                true,
                false,
                5,
                new HttpResponseProvider<ShopBindBean>() {
                    // The bind response body is not read; success reports the shop_id captured
                    // from the call, which is the id that bindSuccess opens next.
                    @Override
                    public void onResponse(ShopBindBean bean) {
                        mView.bindSuccess(shop_id);
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        // errorMsg reaches bindField, which ignores it and shows a fixed toast.
                        mView.bindField(errorMsg);
                    }
                },
                new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService httpService, Map map) {
                        map.put("token",token);
                        map.put("shop_id",shop_id);
                        return httpService.bindShop(map);
                    }
                }
        );
    }
}
