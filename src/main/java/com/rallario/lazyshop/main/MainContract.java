/*
 * Declares the MVP contract for the main screen. The presenter refreshes the login token and binds
 * the device, and reports each outcome to the view through a success callback or a failure
 * callback. Model declares no methods.
 */
package com.rallario.lazyshop.main;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.DeviceIDBean;
import com.rallario.lazyshop.bean.LoginBean;

public class MainContract {
	interface View extends BaseView {

		void onRefreshSuccess(LoginBean bean);

		void onRefreshFailed(String errorMsg, int errorCode);

		void bindSuccess(DeviceIDBean bean);

		void bindFailed(String errorMsg, int errorCode);
	}

	interface Model {
	}

	interface Presenter extends BasePresenter<View> {
		void refreshToken(String token);

		void bindDevice(String token, String device_no, String device_name, String system, String system_version, String registration_id, String app_version);
	}
}
