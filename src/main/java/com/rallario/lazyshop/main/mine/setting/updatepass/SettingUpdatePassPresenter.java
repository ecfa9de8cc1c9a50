/*
 * Sends the password change through the shared HttpManager and relays the outcome to the view.
 * HttpManager hands the parameter map and HttpService to the ObservableProvider, which fills four
 * fields and returns the request. The HttpResponseProvider then calls onUpdateSuccess or
 * onUpdateFailed. mView must be non-null when updatePassword runs, since its context is read at
 * once.
 */
package com.rallario.lazyshop.main.mine.setting.updatepass;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.config.HttpService;

import java.util.Map;

import rx.Observable;

public class SettingUpdatePassPresenter extends BasePresenterImpl<SettingUpdatePassModel,SettingUpdatePassContract.View> implements SettingUpdatePassContract.Presenter  {

    @Override
    public void updatePassword(String token, String oldpass, String newPass, String confirmPass) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(),true,false,5, new HttpResponseProvider() {
            @Override
            public void onResponse(Object result) {
                // The result object is not read, so any response delivered here counts as success.
                mView.onUpdateSuccess();
            }

            @Override
            public void onFailure(String error,int errorCode) {
                // Error text and code pass through unchanged, and the activity shows only the
                // text.
                mView.onUpdateFailed(error, errorCode);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map params) {
                // confirm_password gets the repeat entry, which the activity has already matched
                // against new_password.
                params.put("token", token);
                params.put("old_password", oldpass);
                params.put("new_password", newPass);
                params.put("confirm_password", confirmPass);
                return httpService.updatePasswo(params);
            }
        });

    }
}
