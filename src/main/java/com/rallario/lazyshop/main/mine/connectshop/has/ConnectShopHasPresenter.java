/*
 * Fetches a shop's details over HTTP for the linked-shop screen and hands the result, or the error
 * message, back to the attached view. HttpManager supplies the service and a parameter map; the
 * provider adds token and shop_id and returns the getShopSub observable.
 */
package com.rallario.lazyshop.main.mine.connectshop.has;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.ShopDetailBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.Map;

import rx.Observable;

public class ConnectShopHasPresenter
        extends BasePresenterImpl<ConnectShopHasModel, ConnectShopHasContract.View>
        implements ConnectShopHasContract.Presenter{

    @Override
    public void getDetail(final String token, final String shop_id) {
        // The context comes from the attached view, so the view must be set before getDetail is
        // called; the two flags and the number are passed to HttpManager unchanged.
        HttpManager.getInstance().doHttpDeal(
                mView.getContext(),
                true,
                true,
                6,
                new HttpResponseProvider<ShopDetailBean>() {
                    @Override
                    public void onResponse(ShopDetailBean bean) {
                        mView.loadSuccess(bean);
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        mView.loadField(errorMsg);
                    }
                },
                new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService httpService, Map map) {
                        map.put("token",token);
                        // Concatenating with "" turns a null id into the text "null" rather than a
                        // null map value.
                        map.put("shop_id",""+shop_id);
                        return httpService.getShopSub(map);
                    }
                }
        );
    }
}
