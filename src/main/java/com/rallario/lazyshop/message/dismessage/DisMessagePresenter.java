/*
 * Carries out the activity's two network requests through HttpManager and passes each outcome back
 * to the view. Each call supplies a response provider, whose onResponse or onFailure calls the
 * matching View callback. It also supplies an observable provider that adds parameters to the
 * request map and picks the HttpService endpoint. The long-press path passes through here too,
 * only forwarding the position to dialogShow.
 */
package com.rallario.lazyshop.message.dismessage;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.SystemMessageBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class DisMessagePresenter extends BasePresenterImpl<DisMessageModel, DisMessageContract.View> implements DisMessageContract.Presenter {
    @Override
    public void getOrderMessageList(final String token) {
        // Sends the token to getCouponMessage and forwards the parsed ArrayList unchanged;
        // onFailure passes the error code on so the view can detect an expired token.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false,
                5,
                new HttpResponseProvider<ArrayList<SystemMessageBean>>() {
                    @Override
                    public void onResponse(ArrayList<SystemMessageBean> beans) {
                        mView.onGetListSuccess(beans);
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        mView.onGetListField(errorMsg, errorCode);


                    }
                }, new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService httpService, Map map) {
                        map.put("token", token);
                        return httpService.getCouponMessage(map);
                    }
                });

    }

    @Override
    public void deleteOneMessage(final String token, final int id, final int position) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false,
                5,
                new HttpResponseProvider() {
                    @Override
                    public void onResponse(Object beans) {
                        // Passes back the position captured when the delete started, so the view
                        // removes that row.
                        mView.onDeleteMessageSuccess(position);
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        mView.onDeleteMessageField(errorMsg, errorCode);


                    }
                }, new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService httpService, Map map) {
                        map.put("token", token);
                        // The record id travels alongside the token so the server knows which
                        // message to delete.
                        map.put("app_message_record_id", id);
                        return httpService.deleteOneMessage(map);
                    }
                });

    }

    @Override
    public void onLongClick(int position) {
        mView.dialogShow(position);
    }
}
