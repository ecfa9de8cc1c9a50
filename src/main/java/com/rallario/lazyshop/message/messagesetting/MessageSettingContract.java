/*
 * Declares the contract between the settings screen and its presenter: the presenter's three
 * requests and the view callbacks that answer each one. The Model interface has no members.
 */
package com.rallario.lazyshop.message.messagesetting;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.Bean;
import com.rallario.lazyshop.bean.SwitchInfoBean;

import java.util.ArrayList;

public class MessageSettingContract {
    interface Model {

    }

    interface View extends BaseView {
        /**
         * Called for the initial read and for every switch update.
         */
        void onGetInFoSuccess(SwitchInfoBean bean);

        /**
         * Shared failure path for reads and updates.
         */
        void onGetInfoFailed(String errMsg, int errCode);

        void onClearAllMessageSuccess(ArrayList<Bean> bean);

        void onClearAllMessageFailed(String errMsg, int errCode);
    }

    interface Presenter extends BasePresenter<MessageSettingContract.View> {
        void getShutDownInfo(String token);

        void updateInfo(String token, String key, int value);

        void clearALlMessage(String token);
    }
}
