/*
 * Turns a wrapped server result into its data payload for an RxJava map step, and supplies both
 * the request Observable and the subscriber that receives it.
 */
package com.rallario.core.http.response;

import android.util.Log;

import com.rallario.core.http.subscribers.ProgressSubscriber;
import com.rallario.core.listener.ObservableProvider;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class BaseResponse<T> implements Func1<BaseResultResponse<T>, T> {

    private Subscriber mSubscriber;
    private ObservableProvider provider;

    public BaseResponse(Subscriber subscriber, ObservableProvider provider) {
        this.mSubscriber = subscriber;
        this.provider = provider;
    }

    @Override
    public T call(BaseResultResponse<T> httpResult) {
        Log.i("info", "httpResult.getcode()=-=" + httpResult.getCode());
        if (httpResult.getCode() == ProgressSubscriber.TOKEN_EXPIRED) {
        }
        // Any code other than 1 becomes a RuntimeException carrying the server message, which
        // RxJava passes to the subscriber's onError; code 1 returns getData().
        if (httpResult.getCode() != 1) {
            Log.i("info", "httpResult.getMsg()=-=" + httpResult.getMsg());
            throw new RuntimeException(httpResult.getMsg());
        }
        return httpResult.getData();
    }

    public <H> Observable getObservable(H httpService) {
        // Each call gets a new, empty parameter map.
        return provider.getObservable(httpService, new HashMap<String, String>());
    }

    public Subscriber getSubscirber() {
        return mSubscriber;
    }
}
