/*
 * Declares the MVP contract for nickname editing: the presenter sends one profile-field update by
 * token, and the view learns whether it succeeded.
 */
package com.rallario.lazyshop.personinfo.name;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;

public class UpdateNickNameContract {
    interface View extends BaseView {
        void updateSuccess();

        void updateFailed(String errMsg, int code);
    }

    interface Presenter extends BasePresenter<View> {
        public void updateInfo(String token, String field_name, String field_value);
    }

    interface Model {
    }

}
