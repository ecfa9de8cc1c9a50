/*
 * Groups the interfaces shared by the score message screen's MVP parts: the view receives the list
 * or a failure, and the presenter fetches the list for a token.
 */
package com.rallario.lazyshop.message.scoremessage;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.ScoreMessageBean;

import java.util.ArrayList;

public class ScoreMessageContract {
    interface Model {
    }

    interface View extends BaseView {
        void onGetMessageSuccess(ArrayList<ScoreMessageBean> beans);

        /**
         * The activity compares code with ProgressSubscriber.TOKEN_EXPIRED to choose between
         * opening login and showing the empty panel.
         */
        void onGetMessageField(String msg, int code);
    }

    interface Presenter extends BasePresenter< View > {
        void getScoreList(String token);
    }
}
