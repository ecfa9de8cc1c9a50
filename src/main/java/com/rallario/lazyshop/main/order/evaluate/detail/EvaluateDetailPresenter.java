package com.rallario.lazyshop.main.order.evaluate.detail;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.EvaluateDetailBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.Map;

import rx.Observable;

/**
 * Loads one review through user/order/commentdetail and hands the answer, or the failure message
 * and code, to the view.
 */
public class EvaluateDetailPresenter extends BasePresenterImpl<EvaluateDetailModel, EvaluateDetailContract.View> implements EvaluateDetailContract.Presenter {

    @Override
    public void getEvaluateDetail(final String token, final String order_detail_id) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false,
                5, new HttpResponseProvider<EvaluateDetailBean>() {
                    @Override
                    public void onResponse(EvaluateDetailBean o) {
                        mView.onGetDetailSuccess(o);
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        mView.onGetDetailFailed(errorMsg, errorCode);
                    }
                }, new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService httpService, Map map) {
                        // A review belongs to one order line, so it is looked up by that line's id.
                        map.put("token", token);
                        map.put("order_detail_id", order_detail_id);
                        return httpService.getEvaluateDetail(map);
                    }
                });
    }
}
