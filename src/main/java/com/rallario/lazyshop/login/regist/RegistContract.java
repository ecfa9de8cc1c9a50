/*
 * Declares the callbacks the registration screen implements and the operations its presenter
 * offers; the model interface is empty.
 */
package com.rallario.lazyshop.login.regist;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.LoginBean;

public class RegistContract {

    interface View extends BaseView{
        void getSmsSuccess();
        void registSuccess(LoginBean bean);
        void setTime(int time);

        void getSmsFailed(String errmsg, int code);

        void registField(String errmsg, int code);
    }

    interface Presenter extends BasePresenter<View>{
        void saveToken(String access_token);
        void secondNumb();
        void senSms(String phone);
        /**
         * type carries the referrer kind, and refereemobile is null when no referrer is chosen.
         */
        void regist(String phone, String smscode, String refereemobile, int type);
    }

    interface Model {

    }
}
