/*
 * Turns each contract request into an HttpManager.doHttpDeal call and relays the answer to the
 * attached view mView. Every call supplies two callbacks: an HttpResponseProvider that forwards
 * the parsed result or the message and code to the matching View method, and an ObservableProvider
 * that fills the request map and picks the HttpService endpoint. The presenter keeps no state of
 * its own; page numbers and share data come in as arguments and go back out unchanged.
 */
package com.rallario.lazyshop.main.mine.mybargain;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.ConfirmOrderBean;
import com.rallario.lazyshop.bean.GroupShareBean;
import com.rallario.lazyshop.bean.MyBargainBean;
import com.rallario.lazyshop.bean.ShareBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class MyBargainPresenter extends BasePresenterImpl<MyBargainModel, MyBargainContract.View> implements MyBargainContract.Presenter {

    @Override
    public void getBargainList(final String token, final int page) {
        // Refresh and first load: results go to onGetListSuccess or onGetListFailed.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), false, false, 5, new HttpResponseProvider<ArrayList<MyBargainBean>>() {
            @Override
            public void onResponse(ArrayList<MyBargainBean> myBargainBeen) {
                // The list from the server goes to the view as is, empty lists included.
                mView.onGetListSuccess(myBargainBeen);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onGetListFailed(msg, code);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map map) {
                map.put("token", token);
                // The page number travels as a string, for example page 2 becomes "2".
                map.put("page", page + "");
                return httpService.getMyBargainList(map);
            }
        });
    }

    @Override
    public void onLoadMore(final String token, final int page) {
        // Sends the same request as getBargainList, using the same endpoint and map keys; only the
        // callbacks differ, so the activity can append instead of replace.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), false, false, 5, new HttpResponseProvider<ArrayList<MyBargainBean>>() {
            @Override
            public void onResponse(ArrayList<MyBargainBean> myBargainBeen) {
                mView.onLoadMoreSuccess(myBargainBeen);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onLoadMoreFailed(msg, code);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map map) {
                map.put("token", token);
                map.put("page", page + "");
                return httpService.getMyBargainList(map);
            }
        });
    }

    @Override
    public void getShareTitle(final ShareBean shareBean, final String type) {
        // The shareBean and type are not sent; they are held by the callback and handed back with
        // the server's GroupShareBean.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), false, false, 5,
                new HttpResponseProvider<GroupShareBean>() {
                    @Override
                    public void onResponse(GroupShareBean groupShareBean) {
                        mView.onGetBargainSuccess(shareBean, groupShareBean, type);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        mView.onGetBargainFailed(msg, code);
                    }
                }, new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService apiService, Map optionsMap) {
                        // No token or item fields are added, so the share text request is the same
                        // for every item.
                        return apiService.getBargainShareInfo(optionsMap);
                    }
                });
    }

    @Override
    public void confirmBargainOrder(final String token, final String activityBargainId,final String bargainOpenId,final String quantity) {
        // This is the only call here that passes true as the second argument to doHttpDeal.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5,
                new HttpResponseProvider<ConfirmOrderBean>() {
                    @Override
                    public void onResponse(ConfirmOrderBean confirmOrderBean) {
                        mView.onConfirmOrderSuccess(confirmOrderBean);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        mView.onConfirmOrderFailed(msg, code);
                    }
                }, new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService apiService, Map optionsMap) {
                        optionsMap.put("token", token);
                        optionsMap.put("activity_bargain_id", activityBargainId);
                        optionsMap.put("bargain_open_id", bargainOpenId);
                        // Quantity is sent as the caller's string; the activity passes "1".
                        optionsMap.put("quantity", quantity);
                        return apiService.confirmBargainOrder(optionsMap);
                    }
                });
    }


}
