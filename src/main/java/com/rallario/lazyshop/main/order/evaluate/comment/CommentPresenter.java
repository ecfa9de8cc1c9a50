/*
 * Turns one review into a single request. commentGoods fills the request map inside the
 * ObservableProvider callback. HttpManager then delivers the parsed CommentBean, or the error
 * message and code, to one of the two HttpResponseProvider callbacks, which pass it straight to
 * the view.
 */
package com.rallario.lazyshop.main.order.evaluate.comment;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.CommentBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.Map;

import rx.Observable;

/**
 * Sends one review through goods/comment/add and hands the answer, or the failure message and
 * code, to the view.
 */
public class CommentPresenter extends BasePresenterImpl<CommentModel, CommentContract.View> implements CommentContract.Presenter {

    /**
     * The parameters are final because the anonymous providers below capture them.
     */
    @Override
    public void commentGoods(final String token, final String order_detail_id, final String content, final String images) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false,
                5, new HttpResponseProvider<CommentBean>() {
                    @Override
                    public void onResponse(CommentBean o) {
                        mView.onCommentSuccess(o);
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        // errorCode is passed on unchanged so the view can branch on it.
                        mView.onCommentFailed(errorMsg, errorCode);
                    }
                }, new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService httpService, Map map) {
                        // The review is keyed by the order line, not by the order.
                        map.put("token", token);
                        // All four values go into the map unchanged, so any checking of them has
                        // to happen before commentGoods is called.
                        map.put("order_detail_id", order_detail_id);
                        map.put("content", content);
                        map.put("images", images);
                        return httpService.commentGoods(map);
                    }
                });
    }
}
