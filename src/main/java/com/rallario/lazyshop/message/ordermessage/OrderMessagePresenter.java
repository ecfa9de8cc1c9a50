/*
 * Sends order-message requests through HttpManager and passes each reply to the view. A fetch
 * passes the parsed list to onGetMessageSuccess. A delete sends the record id and, on success,
 * returns the row position it was given rather than anything from the response. Long presses come
 * from the adapter and go straight to the view.
 */
package com.rallario.lazyshop.message.ordermessage;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.SystemMessageBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class OrderMessagePresenter extends BasePresenterImpl<OrderMessageModel, OrderMessageContract.View> implements OrderMessageContract.Presenter {


    @Override
    public void getOrderMessage(String token) {
        // Uses the same fixed flags and number as the delete call; the reply is parsed as a list
        // of SystemMessageBean.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 6, new HttpResponseProvider<ArrayList<SystemMessageBean>>() {
            @Override
            public void onResponse(ArrayList<SystemMessageBean> o) {
                mView.onGetMessageSuccess((o));
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.onGetMessageField(errorMsg,errorCode);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map<String, String> mapParam) {
                mapParam.put("token", token);
                return httpService.getOrderMessage(mapParam);
            }
        });


    }

    @Override
    public void deleteOrderMessage(String token, int app_message_record_id, final int position) {
        // Raw handler type: the reply body is ignored, and only success or failure matters.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 6, new HttpResponseProvider() {
            @Override
            public void onResponse(Object o) {
                // position was captured when the request was made, so it names the row the dialog
                // was shown for.
                mView.onDeleteMessageSuccess(position);

            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                // The error text and code are dropped here.
                mView.onDeleteMessageField();

            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map<String, String> mapParam) {
                mapParam.put("token", token);
                // Sent as a decimal string.
                mapParam.put("app_message_record_id", app_message_record_id + "");
                return httpService.deleteOneMessage(mapParam);
            }
        });

    }

    @Override
    public void onLongClick(int position) {
        // Makes no request; the view stores the position for the confirm button.
        mView.dialogShow(position);
    }
}
