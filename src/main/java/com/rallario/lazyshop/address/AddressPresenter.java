/*
 * Turns the address screen's three actions (loading the list, setting a default and deleting an
 * address) into HTTP calls through the shared HttpManager, and reports each outcome back to the
 * view. Each method supplies two callbacks. An ObservableProvider fills the request map with the
 * token and, where needed, the address id as a string. An HttpResponseProvider forwards success or
 * failure to mView. The id is captured from the call arguments, so the view learns which address
 * was affected without reading it from the response.
 */
package com.rallario.lazyshop.address;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.AddListBean;
import com.rallario.lazyshop.bean.Bean;
import com.rallario.lazyshop.config.HttpService;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class AddressPresenter extends BasePresenterImpl<AddressModel, AddressContract.View> implements AddressContract.Presenter {
    @Override
    public void getAddList(final String token) {
        // On failure only the error code is passed on; errorMsg is dropped.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, true, 5, new HttpResponseProvider<ArrayList<AddListBean>>() {
            @Override
            public void onResponse(ArrayList<AddListBean> o) {
                mView.onLoadAddSuccess(o);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.onLoadAddField(errorCode);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map map) {
                // The map is handed in by HttpManager; the token is added to it before the service
                // call is built.
                map.put("token", token);
                return httpService.getAddList(map);
            }
        });

    }

    @Override
    public void setDefault(final String token, final int user_address_id) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5, new HttpResponseProvider<String>() {
            @Override
            public void onResponse(String o) {
                mView.onSetDefaultSuccess(user_address_id);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                // Failure reports the id that was sent and drops errorMsg and errorCode.
                mView.onSetDefaultField(user_address_id);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map map) {
                map.put("token", token);
                // The int id is sent as a string, e.g. 42 becomes "42".
                map.put("user_address_id", user_address_id + "");
                return httpService.setAddDefault(map);
            }
        });
    }

    @Override
    public void deleteAdd(final String token, final int user_address_id) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5, new HttpResponseProvider<ArrayList<Bean>>() {
            @Override
            public void onResponse(ArrayList<Bean> o) {
                // The response body is not read; success is reported with the id that was sent, so
                // the view matches the result by id.
                mView.deletesuccess(user_address_id);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                // Failure carries no id and no error code to the view.
                mView.deletesuccessField();
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map map) {
                map.put("token", token);
                map.put("user_address_id", user_address_id + "");
                return httpService.deleteUserAddress(map);
            }
        });

    }
}
