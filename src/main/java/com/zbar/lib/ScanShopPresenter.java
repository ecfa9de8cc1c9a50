package com.zbar.lib;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.HomeActivityBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.Map;

import rx.Observable;

/**
 * Sends a scanned code to /html/qrcode and passes the link it stands for, or the failure message
 * and code, to the view.
 */
public class ScanShopPresenter extends BasePresenterImpl<ScanShopModel, ScanShopContract.View> implements ScanShopContract.Presenter {

    @Override
    public void getInfoFromCode(final String code) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false,
                5, new HttpResponseProvider<HomeActivityBean.Banner>() {
                    @Override
                    public void onResponse(HomeActivityBean.Banner o) {
                        mView.onGetInfoSuccess(o);
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        mView.onGetInfoFailed(errorMsg, errorCode);
                    }
                }, new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService httpService, Map map) {
                        // The decoded text goes to the server as it was read.
                        map.put("code", code);
                        return httpService.getInfoFromCode(map);
                    }
                });
    }
}
