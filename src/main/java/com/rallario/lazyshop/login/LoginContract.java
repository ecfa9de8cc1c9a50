/*
 * Declares the login MVP contract. It lists the view callbacks the presenter drives after login
 * and SMS requests (countdown ticks, success and failure), a one-method model, and the presenter
 * operations for logging in, sending a code, starting the countdown and saving the phone and
 * token.
 */
package com.rallario.lazyshop.login;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.LoginBean;

public class LoginContract {
    interface View extends BaseView {
       void setTime(int time);
        void loginSuccess(LoginBean loginBean);
        void loginField(String errorMsg, int errorCode);
        void getSmsSuccess();
        void getSmsFaied(String errorMsg, int errorCode);
    }

    interface Model {
        String getDataFormNet();
    }

    interface Presenter extends BasePresenter<View> {
        void secondNumb();
        void loginByPassword(String phone, String password, String logintype, String smscode);
        void savePhone(String phone);
        void senSms(String phone);
        void saveToken(String string);

    }
}
