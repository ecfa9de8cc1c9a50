/*
 * Declares the presenter, model and view roles for order confirmation: the presenter creates an
 * order for an activity type, and the view receives a regular result, a score-order result or a
 * failure with a code and message.
 */
package com.rallario.lazyshop.goodsdetails.order;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.OrderSuccessBean;
import com.rallario.lazyshop.bean.ScoreOrderBean;

public class ConfirmOrderContract {


    interface Presenter<M extends Model> extends BasePresenter<View> {
        /**
         * Callers pass an activity type such as "score", "flash", "bargain" or "group". Any other
         * value falls through to a regular order.
         */
        void createOrder(String activityType,M model);
        void payScore();
    }

    interface Model {

    }

    interface View extends BaseView {

        void onCreateOrderSuccess(String activityType,OrderSuccessBean bean);
        void onCreateScoreOrderSuccess(ScoreOrderBean bean);
        /**
         * activityType is the same string that was passed to createOrder, so the view can tell
         * which kind of order failed.
         */
        void onCreateOrderFail(String activityType,int errCode, String errMsg);
    }
}
