/*
 * Groups the sex-editing MVP types: an empty Model, a View told of update success or failure, and
 * a Presenter that sends one field update.
 */
package com.rallario.lazyshop.personinfo.sex;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;

public class UpdateSexContract {


    interface Model{

    }

    interface View extends BaseView{
        void updateSuccess();

        void updateFailed(String errMsg, int code);
    }

    interface Presenter extends BasePresenter<View>{
        void updateInfo(String token,String field_name,String field_value);

    }
}
