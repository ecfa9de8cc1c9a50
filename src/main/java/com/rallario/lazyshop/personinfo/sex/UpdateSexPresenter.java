/*
 * Sends one profile field update to the server and reports the outcome to the view. updateInfo
 * hands HttpManager two providers. The observable provider fills the request parameters and
 * returns the service call. The response provider calls updateSuccess on a response, and on
 * failure calls updateFailed with the error message and code.
 */
package com.rallario.lazyshop.personinfo.sex;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.Bean;
import com.rallario.lazyshop.config.HttpService;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class UpdateSexPresenter extends BasePresenterImpl<UpdateSexModel, UpdateSexContract.View> implements UpdateSexContract.Presenter {

    //修改用户信息
    @Override
    public void updateInfo(final String token, final String field_name, final String field_value) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5, new HttpResponseProvider<ArrayList<Bean>>() {
            @Override
            public void onResponse(ArrayList<Bean> been) {
                // The returned list is ignored; any response that reaches this callback counts as
                // success.
                mView.updateSuccess();
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.updateFailed(errorMsg, errorCode);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map<String, String> params) {
                // The token, field name and value travel as entries in the parameter map the
                // provider receives.
                params.put("token", token);
                params.put("field_name", field_name);
                params.put("field_value", field_value);
                return httpService.updateInfo(params);
            }
        });
    }
}
