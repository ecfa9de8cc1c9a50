/*
 * Declares the rebate-history MVP roles. The view gets separate success and failure callbacks for
 * a first-page load and for a load-more, and the presenter has one method for each kind of
 * request. The model interface has no members.
 */
package com.rallario.lazyshop.main.mine.rebate.history;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.RebateHistory;

import java.util.ArrayList;

public class RebateHistoryContract {
    interface Model {}

    interface View extends BaseView {
        void onLoadSuccess(ArrayList<RebateHistory> histories);
        void onLoadFailed(String errMsg, int errCode);
        void onLoadMoreSuccess(ArrayList<RebateHistory> histories);
        void onLoadMoreFailed(String errMsg, int errCode);
    }

    interface Presenter extends BasePresenter<View> {
        void getRebateHistoryList(String token, int page);
        void onLoadMore(String token, int page);
    }
}
