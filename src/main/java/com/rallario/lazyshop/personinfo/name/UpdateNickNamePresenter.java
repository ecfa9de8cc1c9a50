/*
 * Sends one profile-field update through HttpManager, using the same updateInfo endpoint and map
 * keys as the personal-info presenter. The outcome goes to the view in mView, which must be
 * attached before the call because its context is read right away.
 */
package com.rallario.lazyshop.personinfo.name;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.config.HttpService;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class UpdateNickNamePresenter extends BasePresenterImpl<UpdateNickNameModel, UpdateNickNameContract.View> implements UpdateNickNameContract.Presenter {
    @Override
    public void updateInfo(final String token, final String field_name, final String field_value) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5, new HttpResponseProvider<ArrayList<com.rallario.lazyshop.bean.Bean>>() {
            @Override
            public void onResponse(ArrayList<com.rallario.lazyshop.bean.Bean> been) {
                // The returned list is ignored. The view only learns that the update succeeded and
                // relies on the name it kept itself.
                mView.updateSuccess();
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.updateFailed(errorMsg, errorCode);
            }
        }, new ObservableProvider<HttpService>() {

            @Override
            public Observable getObservable(HttpService httpService, Map map) {
                // The keys match those of the personal-info presenter's update, so both screens
                // send identical requests for the same field.
                map.put("token", token);
                map.put("field_name", field_name);
                map.put("field_value", field_value);
                return httpService.updateInfo(map);
            }
        });
    }
}
