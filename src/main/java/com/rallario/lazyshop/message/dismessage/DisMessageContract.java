/*
 * Groups the view and presenter interfaces of the message list screen: the presenter loads and
 * deletes messages and routes long presses, and the view receives each result or failure as a
 * callback. Model declares nothing.
 */
package com.rallario.lazyshop.message.dismessage;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.SystemMessageBean;

import java.util.ArrayList;

public class DisMessageContract {
    interface Model {

    }

    interface View extends BaseView {

        void onGetListSuccess(ArrayList<SystemMessageBean> beans);

        void onGetListField(String errorMsg, int errorCode);

        void onDeleteMessageSuccess(int position);

        void onDeleteMessageField(String errorMsg, int errorCode);

        void dialogShow(int position);
    }

    interface Presenter extends BasePresenter<View> {


        void getOrderMessageList(String token);

        void deleteOneMessage(String token,int id,int position);

        void onLongClick(int position);
    }
}
