/*
 * Groups the interfaces that link this screen's presenter and view: the presenter issues list
 * requests with token, is_comment and page, and the view gets separate success and failure
 * callbacks for the first load and for loading more.
 */
package com.rallario.lazyshop.main.order.evaluate.evaluatehas;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.EvaluateBean;

import java.util.ArrayList;

public class EvaluateHasContract {
    interface Model{

    }

    interface View extends BaseView{
        void onLoadSuccess(ArrayList<EvaluateBean> evaluateBeans);

        void onLoadMoreSuccess(ArrayList<EvaluateBean> evaluateBeans);

        void onLoadFailed(String errMsg, int errCode);

        void onLoadMoreFailed(String errMsg, int errCode);
    }

    interface Presenter extends BasePresenter<View>{
        void getEvaluateHasList(String token, int is_comment, int page);

        void loadMore(String token, int is_comment, int page);
    }
}
