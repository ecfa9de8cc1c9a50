/*
 * Presenter for the address add/edit screen that turns each call into one request through
 * HttpManager.doHttpDeal. Each call passes two anonymous objects: a response handler that forwards
 * the result or failure to mView, and an ObservableProvider that fills the request map and picks
 * the HttpService endpoint. getCitys and getDistrict add the parent id they are given. createAdd
 * and updateAdd send the same address fields, and update adds user_address_id.
 */
package com.rallario.lazyshop.address.edit;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.AddEditBean;
import com.rallario.lazyshop.bean.CityBean;
import com.rallario.lazyshop.bean.DistrictBean;
import com.rallario.lazyshop.bean.ProvinceBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class AddEditPresenter extends BasePresenterImpl<AddEditModel, AddEditContract.View> implements AddEditContract.Presenter{
    @Override
    public void getProvinces() {
        // mView.getContext() is read when the method runs, so a view must already be attached. The
        // true, false and 5 arguments are the same in every request here.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5, new HttpResponseProvider<ArrayList<ProvinceBean>>() {
            @Override
            public void onResponse(ArrayList<ProvinceBean> data) {
                // The list is passed to the view as received, with no filtering or sorting.
                mView.onGetProviceSuccess(data);
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                // The message and error code are dropped, so the view only learns that the
                // province request failed.
                mView.onGetProviceField();
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService service, Map map) {
                // No parameters are added, so the request carries only what the map handed in
                // already holds.
                return service.getProvince(map);
            }
        });
    }

    @Override
    public void getCitys(String province_id) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5, new HttpResponseProvider<ArrayList<CityBean>>() {
            @Override
            public void onResponse(ArrayList<CityBean> data) {
                mView.onGetCitySuccess(data);
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                mView.onGetCityField();
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService service, Map map) {
                // The province id goes into the map under the key province_id before the endpoint
                // is chosen.
                map.put("province_id", province_id);
                return service.getCitys(map);
            }
        });
    }

    @Override
    public void getDistrict(String city_id) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5, new HttpResponseProvider<ArrayList<DistrictBean>>() {
            @Override
            public void onResponse(ArrayList<DistrictBean> data) {
                mView.onGetDistrictSuccess(data);
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                // As with provinces and cities, the failure details are not passed on.
                mView.onGetDistrictField();
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService service, Map map) {
                // The city id goes in under the key city_id.
                map.put("city_id", city_id);
                return service.getDistrict(map);
            }
        });
    }

    @Override
    public void createAdd(AddEditBean bean) {
        // Raw HttpResponseProvider: the response body arrives as an Object and is ignored, because
        // only success matters here.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5, new HttpResponseProvider(){

            @Override
            public void onResponse(Object data) {
                // updateAdd uses the same callback, so the view cannot tell from it which
                // operation completed.
                mView.onEditSunccess();
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                // Failure is reported through a create-specific callback, unlike the shared
                // success path.
                mView.onCreateFeild();
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService service, Map map) {
                // The values are taken from the bean as given and none is checked here.
                map.put("token", bean.getToken());
                map.put("province_id", bean.getProvince_id());
                map.put("city_id", bean.getCity_id());
                map.put("district_id", bean.getDistrict_id());
                map.put("receiver", bean.getReceiver());
                map.put("receiver_mobile", bean.getReceiver_mobile());
                map.put("address_detail", bean.getAddress_detail());
                return service.createAddress(map);
            }
        });
    }

    @Override
    public void updateAdd(AddEditBean bean) {
        // Follows the same flow as createAdd and differs only in its failure callback and the
        // extra user_address_id parameter.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5, new HttpResponseProvider(){

            @Override
            public void onResponse(Object data) {
                mView.onEditSunccess();
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                mView.onUpdateField();
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService service, Map map) {
                map.put("token", bean.getToken());
                // Appending an empty string turns the id into its String form, so the map gets
                // text whatever type the getter returns.
                map.put("user_address_id", bean.getUser_address_id()+"");
                map.put("province_id", bean.getProvince_id());
                map.put("city_id", bean.getCity_id());
                map.put("district_id", bean.getDistrict_id());
                map.put("receiver", bean.getReceiver());
                map.put("receiver_mobile", bean.getReceiver_mobile());
                map.put("address_detail", bean.getAddress_detail());
                // The remaining fields match createAdd key for key.
                return service.updateAddress(map);
            }
        });
    }
}
