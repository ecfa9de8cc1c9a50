/*
 * Fetches the score message list through the shared HttpManager and passes either the list or the
 * error back to the view. The observable provider adds the token to the request map, and
 * HttpService's getScoreMessage builds the call from that map.
 */
package com.rallario.lazyshop.message.scoremessage;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.ScoreMessageBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class ScoreMessagePresenter extends BasePresenterImpl<ScoreMessageModel,ScoreMessageContract.View> implements ScoreMessageContract.Presenter {

    @Override
    public void getScoreList(final String token) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false,
                6, new HttpResponseProvider<ArrayList<ScoreMessageBean>>() {
                    @Override
                    public void onResponse(ArrayList<ScoreMessageBean> o) {
                        mView.onGetMessageSuccess(o);
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        // The message and code reach the view unchanged; the view decides between
                        // login and the empty panel.
                        mView.onGetMessageField(errorMsg,errorCode);
                    }
                }, new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService httpService, Map map) {
                        // The token comes from the method argument, which is final so the
                        // anonymous provider can read it.
                        map.put("token",token);
                        return httpService.getScoreMessage(map);
                    }
                });
    }
}
