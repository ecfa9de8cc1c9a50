/*
 * Groups the MVP interfaces for the password-recovery screen. FogetPasswordActivity implements
 * View and ForgetPasswordPresenter implements Presenter; each side calls the other only through
 * these methods.
 */
package com.rallario.lazyshop.login.forget;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.LoginBean;

public class FogetPasswordContract {


    //Model：数据层
    interface Model {
        String getDataFormNet();
    }

    /**
     * View：视图层，定义了Presenter调用View的方法。
     */
    interface View extends BaseView {
        void loginSuccess(LoginBean mlogBean);

        /**
         * Receives the raw server error text; the activity branches on exact string matches.
         */
        void loginField(String error, int errCode);

        /**
         * The argument is the number of seconds left; 0 means the countdown has ended.
         */
        void setTime(int i);

        void getSmsSuccess();

        void getSmsFaied(String errorMsg, int errCode);
    }

    /**
     * Presenter：主持人，负责处理View的请求
     */
    interface Presenter extends BasePresenter<View> {
        void loginByPassword(String mobile, String password, String login_type, String smscode);

        void savePhone(String phone);

        void senSms(String phone);

        void saveToken(String access_token);

        void secondNumb();
    }
}
