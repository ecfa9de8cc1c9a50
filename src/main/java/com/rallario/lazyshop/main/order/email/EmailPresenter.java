/*
 * Runs the tracking request through HttpManager and forwards the result to the view. The
 * ObservableProvider puts the token, deliver_id and deliver_no into the parameter map handed to it
 * and returns HttpService.getEmails. The response callback passes the parsed EmailBean to
 * onGetEmailsSuccess, and the failure callback passes the message and code to onGetEmailsFailed.
 */
package com.rallario.lazyshop.main.order.email;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.EmailBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.Map;

import rx.Observable;

/**
 * 物流信息
 */

public class EmailPresenter extends BasePresenterImpl<EmailModel,EmailContract.View> implements EmailContract.Presenter {

    @Override
    public void getEmails(final String token,final String deliver_id,final String deliver_no) {
        // mView must be attached when this runs, since it supplies the Context here and receives
        // both callbacks.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5, new HttpResponseProvider<EmailBean>() {
            @Override
            public void onResponse(EmailBean bean) {
                mView.onGetEmailsSuccess(bean);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.onGetEmailsFailed(errorMsg, errorCode);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map parameters) {
                // These keys are written into the map that HttpManager supplies, not into a map
                // created here.
                parameters.put("token", token);
                parameters.put("deliver_id", deliver_id);
                parameters.put("deliver_no", deliver_no);
                return httpService.getEmails(parameters);
            }
        });
    }
}
