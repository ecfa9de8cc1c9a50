package com.rallario.lazyshop.main.mine.setting;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.IsSetPassBean;

/**
 * Groups the MVP interfaces of the settings screen.
 */
public class SettingContract {
    /**
     * Empty. The presenter issues its requests directly.
     */
    interface Model {

    }

    interface View extends BaseView {
        /**
         * 退出登录
         *
         * @param msg
         */
        void logoutSuccess(String msg);

        /**
         * 退出登录失败
         *
         * @param errMsg
         * @param errCode
         */
        void logoutFailed(String errMsg, int errCode);

        /**
         * 判断是否设置过密码
         *
         * @param bean 是否设置过密码
         */
        void isSetPassword(IsSetPassBean bean);

        /**
         * @param errMsg
         * @param errCode
         */
        void isSetPasswordFailed(String errMsg, int errCode);


    }

    /**
     * Both methods take the session token, which is sent as the "token" request parameter.
     */
    interface Presenter extends BasePresenter<View> {
        /**
         * 退出登录
         *
         * @param token
         */
        void logout(String token);

        /**
         * 判断是否设置过密码
         *
         * @param token
         */
        void isSetPass(String token);
    }
}
