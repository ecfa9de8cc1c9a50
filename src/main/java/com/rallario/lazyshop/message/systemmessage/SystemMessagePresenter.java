/*
 * Sends the system message requests through the shared HttpManager and reports each result back to
 * the view. The list call puts the token into the request map, and the delete call puts the token
 * and the record id, before asking HttpService for the call. A delete's row position is held only
 * by the response handler and comes back to the view on success. A long press is passed straight
 * on to the view's dialog.
 */
package com.rallario.lazyshop.message.systemmessage;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.SystemMessageBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class SystemMessagePresenter extends BasePresenterImpl<SystemMessageModel,SystemMessageContract.View> implements SystemMessageContract.Presenter {
    @Override
    public void getSystemMessageList(final String token) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false,
                6, new HttpResponseProvider<ArrayList<SystemMessageBean>>() {
                    @Override
                    public void onResponse(ArrayList<SystemMessageBean> o) {
                        mView.onGetListSuccess(o);
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        // The message and code reach the view unchanged; the view decides between
                        // login and the empty panel.
                        mView.onGetListField(errorMsg,errorCode);
                    }
                }, new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService httpService, Map map) {
                        map.put("token",token);
                        return httpService.getSystemMessage(map);
                    }
                });
    }

    @Override
    public void deleteOneMessage(final String token, final int app_message_record_id,final int position) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false,
                6, new HttpResponseProvider() {
                    @Override
                    public void onResponse(Object o) {
                        mView.onDeleteMessageSuccess(position);
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        // Failure passes the message and code on; the view shows a fixed toast
                        // either way.
                        mView.onDeleteMessageField(errorMsg,errorCode);
                    }
                }, new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService httpService, Map map) {
                        map.put("token",token);
                        // The id is sent as a string, so 42 becomes "42".
                        map.put("app_message_record_id",""+app_message_record_id);

                        return httpService.deleteOneMessage(map);
                    }
                });
    }



    @Override
    public void onLongClick(int position) {
        // Only passes the position to the view; no request is made until the dialog is confirmed.
        mView.dialogShow(position);
    }
}
