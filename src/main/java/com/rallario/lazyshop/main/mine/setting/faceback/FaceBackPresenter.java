/*
 * Sends feedback as one HTTP request and passes the result to the view. The response listener maps
 * onResponse to onUpdateSuccess and onFailure to onUpdateFailed. The observable provider puts the
 * keys type, content and mobile into the map it is given, then asks the service for the call.
 */
package com.rallario.lazyshop.main.mine.setting.faceback;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.FaceBackBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.Map;

import rx.Observable;

public class FaceBackPresenter extends BasePresenterImpl<FaceBackModel, FaceBackContract.View> implements FaceBackContract.Presenter {


    @Override
    public void updateFaceback(final String type, final String content, final String string) {
        // The parameters come from the final arguments captured here and are added inside
        // getObservable. That means the values from this call are the ones sent, whenever the HTTP
        // manager builds the request.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5, new HttpResponseProvider<FaceBackBean>() {
            @Override
            public void onResponse(FaceBackBean faceBackBean) {
                mView.onUpdateSuccess(faceBackBean);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.onUpdateFailed(errorMsg, errorCode);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService service, Map params) {
                params.put("type",type);
                params.put("content",content);
                params.put("mobile",string);
                return service.updateFaceback(params);
            }
        });
    }
}
