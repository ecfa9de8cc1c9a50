/*
 * Fetches flash-sale data through the shared HttpManager and forwards results to the attached
 * view. Each call passes a response handler and an observable provider. The provider fills the
 * request map with query parameters and picks the service endpoint. Failures are dropped, so the
 * view gets no callback on error. A view must be attached before either method runs, because both
 * read its context.
 */
package com.rallario.lazyshop.main.home.seckill;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.ActivityBean;
import com.rallario.lazyshop.bean.SeckillTimeBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class SeckillPresenter extends BasePresenterImpl<SeckillModel, SeckillContract.View> implements SeckillContract.Presenter {

    @Override
    public void getSeckillList(String time, int page, int status) {
        // status is never sent to the server; it only comes back through onLoadSuccess so the view
        // knows which phase the list belongs to.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, true, 5, new HttpResponseProvider<ArrayList<ActivityBean>>() {
            @Override
            public void onResponse(ArrayList<ActivityBean> activityBeans) {
                mView.onLoadSuccess(activityBeans,status);
            }
            @Override
            public void onFailure(String errorMsg, int errorCode) {
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService service, Map request) {
                request.put("sell_start_at",time);
                // The page goes out as text, so page 2 is sent as "2".
                request.put("page",page+"");
                return service.getSeckillList(request);
            }
        });
    }

    @Override
    public void getSeckillTimeList() {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, true, 5, new HttpResponseProvider<SeckillTimeBean>() {
            @Override
            public void onResponse(SeckillTimeBean seckillTimeBean) {
                mView.onLoadTimeSuccess(seckillTimeBean);
            }
            @Override
            public void onFailure(String errorMsg, int errorCode) {
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService service, Map request) {
                // No parameters are added beyond what the request map already holds.
                return service.getSeckillTimeList(request);
            }
        });
    }
}
