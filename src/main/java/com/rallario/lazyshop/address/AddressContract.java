/*
 * Defines the address list screen's presenter and view roles. The presenter loads, deletes and
 * sets default addresses using a token. It reports back through view callbacks, most of which
 * carry the address id.
 */
package com.rallario.lazyshop.address;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.AddListBean;

import java.util.ArrayList;

public class AddressContract {
    interface View extends BaseView{

        void onLoadAddSuccess(ArrayList<AddListBean> beans);

        void onSetDefaultSuccess(int user_addess_id);
        void onSetDefaultField(int user_addess_id);
        void deletesuccess(int user_addess_id);
        void onLoadAddField(int errcode);

        void deletesuccessField();

    }
    interface Presenter extends BasePresenter<View>{

        void getAddList(String token);

        void deleteAdd(String token, int user_addess_id);

        void setDefault(String token, int user_addess_id);
    }
    interface Model{

    }
}
