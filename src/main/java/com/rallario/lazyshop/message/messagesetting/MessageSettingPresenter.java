/*
 * Sends each settings request through the shared HttpManager, passing the view's context, a
 * response handler and an observable factory. The factory puts the token and any extra fields into
 * the request parameter map and picks the HttpService endpoint. The handler passes the parsed
 * result, or the error message and code, to the matching view callback. The presenter keeps no
 * state of its own besides the view reference from its base class.
 */
package com.rallario.lazyshop.message.messagesetting;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.Bean;
import com.rallario.lazyshop.bean.SwitchInfoBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class MessageSettingPresenter extends BasePresenterImpl<MessageSettingModel, MessageSettingContract.View> implements MessageSettingContract.Presenter {


    @Override
    public void getShutDownInfo(String token) {
        // Uses the same fixed flags and number as the other two calls; the response is parsed as
        // SwitchInfoBean.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5, new HttpResponseProvider<SwitchInfoBean>() {
            @Override
            public void onResponse(SwitchInfoBean o) {
                mView.onGetInFoSuccess(o);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.onGetInfoFailed(errorMsg, errorCode);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map<String, String> mapParam) {
                // mapParam is supplied by HttpManager; the token is the only parameter for this
                // read.
                mapParam.put("token", token);
                return httpService.getSwithStatus(mapParam);
            }
        });

    }

    @Override
    public void updateInfo(String token, String key, int value) {
        // Also parsed as SwitchInfoBean, so the reply to an update refreshes all four boxes
        // through onGetInFoSuccess.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5, new HttpResponseProvider<SwitchInfoBean>() {
            @Override
            public void onResponse(SwitchInfoBean o) {
                mView.onGetInFoSuccess(o);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.onGetInfoFailed(errorMsg, errorCode);

            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map<String, String> mapParam) {
                mapParam.put("token", token);
                // key is one of "system", "order", "score" or "coupon" from the activity. Example:
                // unchecking the coupon box sends switch_type=coupon and switch_value=0.
                mapParam.put("switch_type", key + "");
                mapParam.put("switch_value", value + "");
                return httpService.updateSwitch(mapParam);
            }
        });
    }

    @Override
    public void clearALlMessage(String token) {
        // The result is a list of Bean, which the activity does not read.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5, new HttpResponseProvider<ArrayList<Bean>>() {
            @Override
            public void onResponse(ArrayList<Bean> o) {
                mView.onClearAllMessageSuccess(o);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                // The error text and code are passed on, although the view shows its own fixed
                // message.
                mView.onClearAllMessageFailed(errorMsg, errorCode);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map<String, String> mapParam) {
                mapParam.put("token", token);
                return httpService.clearAllMessage(mapParam);
            }
        });
    }


}
