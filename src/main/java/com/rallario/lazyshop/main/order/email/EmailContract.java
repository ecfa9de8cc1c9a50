/*
 * Links the delivery-tracking screen and its presenter. getEmails starts a request, and the view
 * gets exactly one of the two callbacks with the result or the error.
 */
package com.rallario.lazyshop.main.order.email;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.EmailBean;

public class EmailContract {
    interface Model {

    }

    interface View extends BaseView {
        void onGetEmailsSuccess(EmailBean bean);
        void onGetEmailsFailed(String errorMsg,int errorCode);
    }

    interface Presenter extends BasePresenter<View> {
        void getEmails(String token,String deliver_id,String deliver_no);
    }
}
