/*
 * Declares the MVP contract for the personal-info screen. The view receives load and update
 * results, the presenter loads the profile and updates one field by token, and the model declares
 * nothing.
 */
package com.rallario.lazyshop.personinfo;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.PersonInfoBean;

import java.util.ArrayList;

public class PersonInfoContract {
    interface View extends BaseView {
        void getInfoSuccess(PersonInfoBean bean);

        void getInfoFailed(String errMsg, int code);

        /**
         * type is echoed back unchanged from updateInfo, so the view can tell which field the
         * success belongs to.
         */
        void updateSuccess(ArrayList<com.rallario.lazyshop.bean.Bean> accountBindBeen, int type);

        void updateFailed(String errMsg, int code);
    }

    interface Presenter extends BasePresenter<View> {

        /*获取用户资料*/
        public void getPersonInfo(String token);

        public void updateInfo(String token, String field_name, String field_value, int type);
    }

    interface Model {
    }

}
