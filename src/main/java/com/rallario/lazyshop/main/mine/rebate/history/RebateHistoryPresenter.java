/*
 * Fetches rebate-history pages over HTTP for the view. Both methods send the same getRebateHistory
 * request through HttpManager, with a token and a page number. They differ only in which view
 * callbacks receive the result, so the activity can tell a replacing load from an appending one.
 * The caller chooses the page number.
 */
package com.rallario.lazyshop.main.mine.rebate.history;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.RebateHistory;
import com.rallario.lazyshop.config.HttpService;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class RebateHistoryPresenter extends BasePresenterImpl<RebateHistoryModel, RebateHistoryContract.View> implements RebateHistoryContract.Presenter{


    @Override
    public void getRebateHistoryList(final String token, final int page) {
        // Passes the view's context and fixed options to doHttpDeal. A response goes to
        // onLoadSuccess, and a failure goes to onLoadFailed with its message and code.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5, new HttpResponseProvider<ArrayList<RebateHistory>>() {
            @Override
            public void onResponse(ArrayList<RebateHistory> response) {
                mView.onLoadSuccess(response);
            }

            @Override
            public void onFailure(String errorMsg, int errCode) {
                mView.onLoadFailed(errorMsg,errCode);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService apiService, Map<String, String> pamas) {
                // The request parameters are strings, so page 2 is sent as "2".
                pamas.put("token",token);
                pamas.put("page",page+"");
                return apiService.getRebateHistory(pamas);
            }
        });
    }

    @Override
    public void onLoadMore(final String token, final int page) {
        // Same request as getRebateHistoryList, but the results go to the load-more callbacks so
        // the view appends instead of replacing.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5, new HttpResponseProvider<ArrayList<RebateHistory>>() {
            @Override
            public void onResponse(ArrayList<RebateHistory> response) {
                mView.onLoadMoreSuccess(response);
            }

            @Override
            public void onFailure(String errorMsg, int errCode) {
                mView.onLoadMoreFailed(errorMsg,errCode);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService apiService, Map<String, String> pamas) {
                pamas.put("token",token);
                pamas.put("page",page+"");
                return apiService.getRebateHistory(pamas);
            }
        });
    }
}
