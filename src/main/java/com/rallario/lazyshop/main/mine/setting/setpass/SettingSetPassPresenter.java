/*
 * Sends a password change as one HTTP request and passes the result to the view. The observable
 * provider puts the token, the password as new_password and the repeat as confirm_password into
 * the map it is given, then asks the service for the call. The listeners map responses to
 * onSetPassSuccess and failures to onSetPassFailed.
 */
package com.rallario.lazyshop.main.mine.setting.setpass;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.IsSetPassBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.Map;

import rx.Observable;

public class SettingSetPassPresenter extends BasePresenterImpl<SettingSetPassModel, SettingSetPassContract.View> implements SettingSetPassContract.Presenter {


    @Override
    public void Setpass(final String token, final String pass, final String newPass) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5, new HttpResponseProvider<IsSetPassBean>() {
            @Override
            public void onResponse(IsSetPassBean setPassBean) {

                mView.onSetPassSuccess(setPassBean);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.onSetPassFailed(errorMsg, errorCode);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService service, Map params) {
                // Values come from the final arguments captured when Setpass was called. The
                // activity calls Setpass only after checking that pass equals newPass, so both
                // password keys carry the same text.
                params.put("token",token);
                params.put("new_password",pass);
                params.put("confirm_password",newPass);
                return service.setPassword(params);
            }
        });
    }
}
