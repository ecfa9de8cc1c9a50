/*
 * Requests evaluation lists through HttpService.getEvaluateList and forwards the outcome to the
 * view. Both methods build the same request from token, is_comment and page; they differ only in
 * which view callbacks receive the list or the error, so the view can either replace its rows or
 * append to them. The view must be attached, since its context is read as soon as either method
 * runs.
 */
package com.rallario.lazyshop.main.order.evaluate.evaluateno;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.EvaluateBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class EvaluateNoPresenter extends BasePresenterImpl<EvaluateNoModel, EvaluateNoContract.View> implements EvaluateNoContract.Presenter {

    /**
     * The parameters are final because the anonymous providers below capture them.
     */
    @Override
    public void getEvaluateNoList(final String token, final int is_comment, final int page) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false,
                5, new HttpResponseProvider<ArrayList<EvaluateBean>>() {
                    @Override
                    public void onResponse(ArrayList<EvaluateBean> o) {
                        // A success here means replace: the view resets its rows and sets its page
                        // counter to 2.
                        mView.onLoadSuccess(o);
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        mView.onLoadFailed(errorMsg, errorCode);
                    }
                }, new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService httpService, Map map) {
                        // Every value goes into the request map as a string; for example
                        // is_comment 0 and page 2 become "0" and "2".
                        map.put("token", token);
                        map.put("is_comment", "" + is_comment);
                        map.put("page", "" + page);
                        return httpService.getEvaluateList(map);
                    }
                });
    }

    @Override
    public void loadMore(final String token, final int is_comment, final int page) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false,
                5, new HttpResponseProvider<ArrayList<EvaluateBean>>() {
                    @Override
                    public void onResponse(ArrayList<EvaluateBean> o) {
                        // Success goes to onLoadMoreSuccess, which appends rows and advances the
                        // view's page; failure goes to onLoadMoreFailed, which leaves the page as
                        // it was.
                        mView.onLoadMoreSuccess(o);
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        mView.onLoadMoreFailed(errorMsg, errorCode);
                    }
                }, new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService httpService, Map map) {
                        map.put("token", token);
                        map.put("is_comment", "" + is_comment);
                        map.put("page", "" + page);
                        return httpService.getEvaluateList(map);
                    }
                });
    }
}
