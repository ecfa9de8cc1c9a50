/*
 * Presenter that runs one HTTP request through HttpManager, using the ObservableProvider a
 * subclass builds from the parameters, and routes the result to the attached view's success or
 * failure callback.
 */
package com.rallario.core.mvp;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;

import java.util.Map;

/**
 * @Descrition 数据获取接口类
 */
public abstract class DataFetchPresenter<D, V extends DataContract.ConsumerView<D>> extends BasePresenterImpl<Object, V> implements DataContract.Fetcher {

    @Override
    public void fetchData(final Map<String, String> params) {
        // The view must be attached when fetchData is called, because its context is read here;
        // replies check mView because they can arrive after detachView.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, true, 5, new HttpResponseProvider<D>() {
            @Override
            public void onResponse(D data) {
                if (mView != null) {
                    mView.onFetchDataSuccess(data, params);
                }
            }
            @Override
            public void onFailure(String error, int errcode) {
                if (mView != null) {
                    // The listener gives (message, code) and the view takes (code, message), so
                    // the arguments are swapped here.
                    mView.onFetchDataFailed(errcode, error);
                }
        }}, getObservableProvider(params));
    }

    protected abstract ObservableProvider getObservableProvider(Map<String, String> params);
}
