/*
 * Fetches one instruction page over HTTP and hands the result to the view. The integer type is
 * sent as the string parameter content_id, and the response and failure listeners map directly to
 * onGetSuccess and onGetFailed.
 */
package com.rallario.lazyshop.main.mine.setting.law;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.InstructionBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.Map;

import rx.Observable;

public class InstructionPresenter extends BasePresenterImpl<InstructionModel, InstructionContract.View> implements InstructionContract.Presenter {


    @Override
    public void getInstructionMessage(final int type) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5, new HttpResponseProvider<InstructionBean>() {
            @Override
            public void onResponse(InstructionBean instructionBean ) {
                mView.onGetSuccess(instructionBean);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.onGetFailed(errorMsg,errorCode);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService service, Map params) {
                // Adding "" turns the int into its decimal string; for example, type 1 is sent as
                // "1".
                params.put("content_id",type+"");
                return service.getInstruction(params);
            }
        });
    }
}
