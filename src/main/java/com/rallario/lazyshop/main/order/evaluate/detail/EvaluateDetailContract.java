package com.rallario.lazyshop.main.order.evaluate.detail;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.EvaluateDetailBean;

/**
 * MVP contract for the review detail screen: the presenter fetches one written review, and the
 * view shows it or the failure.
 */
public class EvaluateDetailContract {

    interface Presenter extends BasePresenter<View> {

        void getEvaluateDetail(String token, String order_detail_id);
    }

    interface Model {
    }

    interface View extends BaseView {

        void onGetDetailSuccess(EvaluateDetailBean bean);

        void onGetDetailFailed(String errMsg, int errCode);
    }
}
