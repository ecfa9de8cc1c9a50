/*
 * Fetches pages of evaluation entries through HttpManager and hands the result to the view. Both
 * methods build the same request, putting token, is_comment and page into the map that HttpManager
 * passes in and calling getEvaluateList; they differ only in which view callbacks receive the
 * outcome, so a first load replaces the list and a load more appends to it.
 */
package com.rallario.lazyshop.main.order.evaluate.evaluatehas;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.EvaluateBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class EvaluateHasPresenter extends BasePresenterImpl<EvaluateHasModel, EvaluateHasContract.View> implements EvaluateHasContract.Presenter {

    @Override
    public void getEvaluateHasList(final String token, final int is_comment, final int page) {
        // The view's context is taken when the call is made, so mView has to be set at that point.
        HttpManager.getInstance().<ArrayList<EvaluateBean>>doHttpDeal(mView.getContext(), true,
                false, 5, new HttpResponseProvider<ArrayList<EvaluateBean>>() {
                    @Override
                    public void onResponse(ArrayList<EvaluateBean> o) {
                        mView.onLoadSuccess(o);
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        mView.onLoadFailed(errorMsg, errorCode);
                    }
                },  new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map map) {
                map.put("token", token);
                // The map carries strings, so the ints are joined with "": is_comment 1 and page 2
                // become "1" and "2".
                map.put("is_comment", is_comment + "");
                map.put("page", page + "");
                return httpService.getEvaluateList(map);
            }
        });
    }

    @Override
    public void loadMore(final String token, final int is_comment, final int page) {
        // Same request as getEvaluateHasList, but results go to onLoadMoreSuccess and
        // onLoadMoreFailed so the fragment appends rather than replaces.
        HttpManager.getInstance().<ArrayList<EvaluateBean>>doHttpDeal(mView.getContext(), true,
                false, 5, new HttpResponseProvider<ArrayList<EvaluateBean>>() {
                    @Override
                    public void onResponse(ArrayList<EvaluateBean> o) {
                        mView.onLoadMoreSuccess(o);
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        mView.onLoadMoreFailed(errorMsg, errorCode);
                    }
                },  new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map map) {
                map.put("token", token);
                map.put("is_comment", is_comment + "");
                map.put("page", page + "");
                return httpService.getEvaluateList(map);
            }
        });
    }
}
