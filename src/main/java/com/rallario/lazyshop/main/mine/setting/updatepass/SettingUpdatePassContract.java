/*
 * Declares the password screen's MVP contract. The presenter takes a token plus old, new and
 * confirm passwords, and the view hears of success or of failure with a message and a code.
 */
package com.rallario.lazyshop.main.mine.setting.updatepass;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;

public class SettingUpdatePassContract {

    interface Model {

    }

    interface View extends BaseView {

        void onUpdateSuccess();

        void onUpdateFailed(String errMsg, int code);
    }

    interface Presenter extends BasePresenter<View> {

        void updatePassword(String token, String oldpass, String newPass, String confirmPass);
    }

}
