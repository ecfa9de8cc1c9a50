package com.rallario.lazyshop.message;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.MessageCountBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.Map;

import rx.Observable;

/**
 * Loads the message counts for the given token and passes the result, or the failure message and
 * code, straight to the view.
 */
public class MessagePresenter extends BasePresenterImpl<MessageModel, MessageContract.View> implements MessageContract.Presenter {

    @Override
    public void getMessageCount(final String token) {
        // No loading dialog: the counts refresh each time the screen comes back to the front.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), false, false,
                5, new HttpResponseProvider<MessageCountBean>() {
                    @Override
                    public void onResponse(MessageCountBean o) {
                        mView.onGetCountSuccess(o);
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        mView.onGetCountFailed(errorMsg, errorCode);
                    }
                }, new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService httpService, Map map) {
                        map.put("token", token);
                        return httpService.getMessageCount(map);
                    }
                });
    }
}
