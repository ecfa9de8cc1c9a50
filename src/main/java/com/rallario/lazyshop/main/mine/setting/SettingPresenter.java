/*
 * Turns the settings screen's two requests into HTTP calls through HttpManager. Each method
 * supplies two pieces. One is a callback that forwards the result, or the error message and code,
 * to the view. The other is an observable provider that adds the token to the request map before
 * choosing the HttpService endpoint. The presenter keeps no state of its own beyond the view
 * reference it inherits.
 */
package com.rallario.lazyshop.main.mine.setting;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.IsSetPassBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.Map;

import rx.Observable;

public class SettingPresenter extends BasePresenterImpl<SettingModel, SettingContract.View> implements
        SettingContract.Presenter {

    @Override
    public void logout(String token) {
        // On success the server message goes to logoutSuccess, which clears the local account
        // data; on failure the message and code go to logoutFailed.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false,
                6, new HttpResponseProvider<String>() {
                    @Override
                    public void onResponse(String msg) {
                        mView.logoutSuccess(msg);
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        mView.logoutFailed(errorMsg, errorCode);
                    }
                }, new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService httpService, Map param) {
                        param.put("token", token);
                        return httpService.logout(param);
                    }
                });

    }

    @Override
    public void isSetPass(String token) {
        // The reply is parsed as IsSetPassBean, whose is_set value decides where the password row
        // leads.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false,
                6, new HttpResponseProvider<IsSetPassBean>() {
                    @Override
                    public void onResponse(IsSetPassBean bean) {
                        mView.isSetPassword(bean);
                    }

                    // is_setpass then stays -1.
                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        mView.isSetPasswordFailed(errorMsg, errorCode);
                    }
                }, new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService httpService, Map param) {
                        // The token is the only parameter this class adds to the map that
                        // HttpManager hands in.
                        param.put("token", token);
                        return httpService.isSetPass(param);
                    }
                });
    }

}
