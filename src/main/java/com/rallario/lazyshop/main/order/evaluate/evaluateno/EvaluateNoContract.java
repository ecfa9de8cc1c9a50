/*
 * Groups the interfaces for a paged evaluation list: the presenter fetches a first page or a later
 * page from a token, comment flag and page number, and the view gets separate success and failure
 * callbacks for a first load and for loading more.
 */
package com.rallario.lazyshop.main.order.evaluate.evaluateno;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.EvaluateBean;

import java.util.ArrayList;

public class EvaluateNoContract {

    interface Presenter extends BasePresenter<View> {

        void getEvaluateNoList(String token, int is_comment, int page);

        void loadMore(String token, int is_comment, int page);
    }

    interface Model {
    }

    interface View extends BaseView {

        void onLoadSuccess(ArrayList<EvaluateBean> beanArrayList);

        void onLoadMoreSuccess(ArrayList<EvaluateBean> beanArrayList);

        void onLoadFailed(String errMsg, int errCode);

        void onLoadMoreFailed(String errMsg, int errCode);
    }
}
