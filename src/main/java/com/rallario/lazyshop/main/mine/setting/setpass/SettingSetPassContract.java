/*
 * MVP contract for setting a password. The presenter's Setpass takes a token, a password and its
 * confirmation, the view gets a success bean or an error message with code, and the model is
 * empty.
 */
package com.rallario.lazyshop.main.mine.setting.setpass;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.IsSetPassBean;

public class SettingSetPassContract {
    interface View extends BaseView {


        void onSetPassSuccess(IsSetPassBean bean);

        void onSetPassFailed(String errMsg, int code);

    }

    interface Model {

    }

    interface Presenter extends BasePresenter<SettingSetPassContract.View> {
        void Setpass(String token, String pass, String newPass);
    }
}
