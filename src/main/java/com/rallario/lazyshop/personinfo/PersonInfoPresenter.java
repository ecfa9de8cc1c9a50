/*
 * Loads and updates the user's profile through the shared HttpManager, handing each result or
 * error to the view in mView. Each call pairs a response handler with an observable provider. The
 * provider fills the request map with the token, and for updates the field name and value, then
 * picks the HttpService endpoint. mView must be attached before either call, because its context
 * is read right away.
 */
package com.rallario.lazyshop.personinfo;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.PersonInfoBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class PersonInfoPresenter extends BasePresenterImpl<PersonInfoModel, PersonInfoContract.View> implements PersonInfoContract.Presenter {

    @Override
    public void getPersonInfo(final String token) {
        // Success passes the parsed PersonInfoBean straight to the view, and failure passes the
        // message and code unchanged.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5, new HttpResponseProvider<PersonInfoBean>() {

            @Override
            public void onResponse(PersonInfoBean bean) {
                mView.getInfoSuccess(bean);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.getInfoFailed(errorMsg, errorCode);
            }
        }, new ObservableProvider<HttpService>() {

            @Override
            public Observable getObservable(HttpService httpService, Map map) {
                // The map is supplied by HttpManager. Only the token is added here, captured from
                // the final parameter.
                map.put("token", token);
                return httpService.getUserInfo(map);
            }
        });
    }



    @Override
    public void updateInfo(final String token, final String field_name, final String field_value, final int type) {
        // type is never sent to the server. It is held by the closure and returned with the
        // response list, so the view knows which row changed.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5, new HttpResponseProvider<ArrayList<com.rallario.lazyshop.bean.Bean>>() {

            @Override
            public void onResponse(ArrayList<com.rallario.lazyshop.bean.Bean> accountBindBeen) {
                mView.updateSuccess(accountBindBeen, type);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.updateFailed(errorMsg, errorCode);
            }
        }, new ObservableProvider<HttpService>() {

            @Override
            public Observable getObservable(HttpService httpService, Map map) {
                map.put("token", token);
                // The field name and value are sent exactly as given. For example, the nickname
                // screen sends "nickname" together with its trimmed input.
                map.put("field_name", field_name);
                map.put("field_value", field_value);
                return httpService.updateInfo(map);
            }
        });
    }
}
