/*
 * Contract for the order message screen: the presenter's fetch, delete and long-press actions and
 * the view callbacks they end in. The Model interface has no members.
 */
package com.rallario.lazyshop.message.ordermessage;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.SystemMessageBean;

import java.util.ArrayList;

public class OrderMessageContract {
    interface Model {

    }

    interface View extends BaseView {
        void onGetMessageSuccess(ArrayList<SystemMessageBean> beanArrayList);

        void onGetMessageField(String msg, int code);

        /**
         * position is the row index sent with the delete request and passed back unchanged.
         */
        void onDeleteMessageSuccess(int position);

        void onDeleteMessageField();

        /**
         * Called by the presenter on a long press so the view can keep the row index.
         */
        void dialogShow(int position);
    }

    interface Presenter extends BasePresenter<OrderMessageContract.View> {
        void getOrderMessage(String token);


        void deleteOrderMessage(String token, int app_message_record_id, int position);


        void onLongClick(int position);
    }
}
