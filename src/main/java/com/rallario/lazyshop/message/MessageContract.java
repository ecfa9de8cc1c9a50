package com.rallario.lazyshop.message;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.MessageCountBean;

/**
 * MVP contract for the message centre: the presenter fetches the message count of each kind, and
 * the view shows the counts or the failure.
 */
public class MessageContract {
    interface Model {
    }

    interface View extends BaseView {
        void onGetCountSuccess(MessageCountBean bean);

        void onGetCountFailed(String msg, int code);
    }

    interface Presenter extends BasePresenter<View> {
        void getMessageCount(String token);
    }
}
