/*
 * Runs the rebate list screen's two network calls through the shared HttpManager and forwards each
 * outcome to the view. Each call supplies two providers. One fills the request map with its
 * parameters and picks the HttpService endpoint. The other is a response handler that passes the
 * list, or the error message and code, to the matching view method.
 */
package com.rallario.lazyshop.main.mine.rebate;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.RebateBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class RebateListPresenter extends BasePresenterImpl<RebateListModel, RebateListContract.View> implements RebateListContract.Presenter {


    @Override
    public void getRebateList(final String token) {
        // The view's context is read when the call starts, so a view must be attached before
        // either method runs.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 6, new HttpResponseProvider<ArrayList<RebateBean>>() {
            @Override
            public void onResponse(ArrayList<RebateBean> mRebateBeanList) {
                mView.onGetRebateSuncess(mRebateBeanList);
            }

            @Override
            public void onFailure(String str, int mErrorCode) {
                mView.onGetRebateFailed(str, mErrorCode);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService iApiService, Map map) {
                // The token is the only parameter. The endpoint is chosen here, once the manager
                // hands over its service and map.
                map.put("token", token);
                return iApiService.getRebateList(map);
            }
        });
    }

    @Override
    public void bindShop(final String token, final String order_detail_id, final String shop_id) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 6, new HttpResponseProvider<ArrayList<RebateBean>>() {
            @Override
            public void onResponse(ArrayList<RebateBean> mRebateBeanList) {
                mView.onBindSuccess(mRebateBeanList);
            }

            @Override
            public void onFailure(String str, int mErrorCode) {
                mView.onBindFailed(str, mErrorCode);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService iApiService, Map map) {
                // The rebate id from the activity goes out as order_detail_id, and the shop id as
                // the string the activity built.
                map.put("token", token);
                map.put("order_detail_id",order_detail_id);
                map.put("shop_id",shop_id);
                return iApiService.bingshop(map);
            }
        });
    }
}
