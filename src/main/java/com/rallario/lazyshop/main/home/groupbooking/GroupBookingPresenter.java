/*
 * Loads group-booking items over HTTP through the shared HttpManager. The observable provider puts
 * the page into the request map and calls getGroupList on the service. A successful response is
 * passed to the view's onLoadSuccess.
 */
package com.rallario.lazyshop.main.home.groupbooking;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.ActivityBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class GroupBookingPresenter extends BasePresenterImpl<GroupBookingModel,GroupBookingContract.View> implements GroupBookingContract.Presenter {
    @Override
    public void getGroupList(final int page) {
        // The view's context is given to the request manager along with both callbacks.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, true, 5, new HttpResponseProvider<ArrayList<ActivityBean>>() {
            @Override
            public void onResponse(ArrayList<ActivityBean> o) {
                ((GroupBookingContract.View)mView).onLoadSuccess(o);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {

            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService apiManagerService, Map map) {
                // The page goes out as a string, so 2 becomes "2".
                map.put("page",page+"");
                return apiManagerService.getGroupList(map);
            }
        });
    }
}
