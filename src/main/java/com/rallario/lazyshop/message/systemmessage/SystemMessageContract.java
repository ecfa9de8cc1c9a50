/*
 * Declares the interfaces shared by the system message screen's view and presenter. They cover
 * loading the list, deleting one record while carrying its row position through to the result, and
 * opening the delete dialog for a row.
 */
package com.rallario.lazyshop.message.systemmessage;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.SystemMessageBean;

import java.util.ArrayList;

public class SystemMessageContract {
    interface Model {
    }

    interface View extends BaseView {
        void onGetListSuccess(ArrayList<SystemMessageBean> beans);

        void onGetListField(String msg, int code);

        void onDeleteMessageSuccess(int position);

        void onDeleteMessageField(String msg, int code);

        /**
         * Receives an adapter position, which the view stores until the delete is confirmed.
         */
        void dialogShow(int position);
    }

    interface Presenter extends BasePresenter< View > {
        void getSystemMessageList(String token);

        /**
         * position is not sent to the server; it comes back in onDeleteMessageSuccess so the view
         * removes the matching row.
         */
        void deleteOneMessage(String token, int app_message_record_id,int position);

        /**
         * Called by the adapter with the long-pressed row's position.
         */
        void onLongClick(int position);
    }
}
