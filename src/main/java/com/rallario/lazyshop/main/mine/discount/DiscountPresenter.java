/*
 * Turns the view's coupon requests into HTTP calls through HttpManager, sending the token and
 * coupon type as request parameters to the discount-list service. Both methods make the same
 * service call and differ only in which view callback gets the result. A first load goes to
 * onLoadDiscountSuccess or onLoadDiscountFailed, and a load-more goes to onLoadMoreSuccess. The
 * coupon type is passed back as status so the view can tell which tab the answer belongs to.
 */
package com.rallario.lazyshop.main.mine.discount;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.DiscoutBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.Map;

import rx.Observable;

public class DiscountPresenter extends BasePresenterImpl<DiscountModel, DiscountContract.View> implements DiscountContract.Presenter {

    @Override
    public void getDiscountList(final String token, final int coupon_type, final int page) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, true, 5, new HttpResponseProvider<DiscoutBean>() {
            @Override
            public void onResponse(DiscoutBean response) {
                // coupon_type is final and captured here, so each response is matched to the tab
                // that asked, even when both tabs have requests outstanding.
                mView.onLoadDiscountSuccess(response,coupon_type);
            }

            @Override
            public void onFailure(String errorMsg, int state) {
                mView.onLoadDiscountFailed(errorMsg,coupon_type);
            }
        }, new ObservableProvider<HttpService>() {
            @SuppressWarnings("rawtypes")
            @Override
            public Observable getObservable(HttpService httpService, Map params) {
                // The params map comes from HttpManager; both values are strings, so the type is
                // converted by concatenation.
                params.put("token", token);
                params.put("coupon_type", coupon_type + "");
                return httpService.getDiscountList(params);
            }
        });
    }

    @Override
    public void getLoadMoreList(final String token, final int coupon_type, final int page) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, true, 5, new HttpResponseProvider<DiscoutBean>() {
            @Override
            public void onResponse(DiscoutBean response) {
                mView.onLoadMoreSuccess(response,coupon_type);
            }

            @Override
            public void onFailure(String errorMsg, int state) {

            }
        }, new ObservableProvider<HttpService>() {
            @SuppressWarnings("rawtypes")
            @Override
            public Observable getObservable(HttpService httpService, Map params) {
                params.put("token", token);
                params.put("coupon_type", coupon_type + "");
                return httpService.getDiscountList(params);
            }
        });
    }
}
