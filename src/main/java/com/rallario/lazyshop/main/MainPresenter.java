/*
 * Sends the token-refresh and device-binding requests through the shared HttpManager and hands
 * each response or failure to the matching view callback. For each call, an ObservableProvider
 * adds the request's fields to the params map it receives and returns the HttpService observable
 * to run. An HttpResponseProvider then routes the outcome back to mView.
 */
package com.rallario.lazyshop.main;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.DeviceIDBean;
import com.rallario.lazyshop.bean.LoginBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.Map;

import rx.Observable;

public class MainPresenter extends BasePresenterImpl<MainModel, MainContract.View> implements MainContract.Presenter {
	@Override
	public void refreshToken(String token) {
		// The two requests differ only in the second argument to doHttpDeal, which is true here
		// and false in bindDevice.
		HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5, new HttpResponseProvider<LoginBean>() {
			@Override
			public void onResponse(LoginBean jsonBean) {
				mView.onRefreshSuccess(jsonBean);
			}

			@Override
			public void onFailure(String errorMsg, int errorCode) {
				mView.onRefreshFailed(errorMsg, errorCode);
			}
		}, new ObservableProvider<HttpService>() {
			@Override
			public Observable getObservable(HttpService httpService, Map<String, String> params) {
				// The anonymous class captures token, so the parameter must stay effectively
				// final.
				params.put("token", token);
				return httpService.refreshToken(params);
			}
		});
	}

	@Override
	public void bindDevice(String token, String device_no, String device_name, String system, String system_version, String registration_id, String app_version) {
		HttpManager.getInstance().doHttpDeal(mView.getContext(), false, false, 5, new HttpResponseProvider<DeviceIDBean>() {
			@Override
			public void onResponse(DeviceIDBean deviceIDBean) {
				mView.bindSuccess(deviceIDBean);
			}

			@Override
			public void onFailure(String errorMsg, int errorCode) {
				mView.bindFailed(errorMsg, errorCode);
			}
		}, new ObservableProvider<HttpService>() {
			@Override
			public Observable getObservable(HttpService httpService, Map<String, String> params) {
				// Every parameter is sent under a key equal to its own name.
				params.put("token", token);
				params.put("device_no", device_no);
				params.put("device_name", device_name);
				params.put("system", system);
				params.put("system_version", system_version);
				params.put("registration_id", registration_id);
				params.put("app_version", app_version);
				return httpService.bindDevice(params);
			}
		});
	}
}
