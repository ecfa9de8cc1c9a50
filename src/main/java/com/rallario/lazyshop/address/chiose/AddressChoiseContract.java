/*
 * Declares what the address picking screen and its presenter offer each other. The view receives
 * the outcomes of loading and of setting a default, the presenter starts those two requests, and
 * the model interface is empty.
 */
package com.rallario.lazyshop.address.chiose;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.AddListBean;

import java.util.ArrayList;

public class AddressChoiseContract {
    interface View extends BaseView {
        void onLoadAddSuccess(ArrayList<AddListBean> beans);

        void onLoadAddField(int code);

        void onSetDefaultSuccess(int user_addess_id);

        void onSetDefaultField(int user_addess_id);
    }

    interface Presenter extends BasePresenter<View> {
        void getAddList(String token);

        void setDefault(String token, int user_addess_id);
    }


    interface Model {

    }
}
