/*
 * Turns each of the three presenter calls into a request through HttpManager.doHttpDeal, built
 * from a response callback and an ObservableProvider. The provider fills the request map and picks
 * the HttpService method, and the callback forwards success or failure to the matching view
 * method. getGroupList and onLoadMore send the same getMyGroupList request and differ only in
 * which view callbacks receive the result, so the view's paging state decides what a load means.
 */
package com.rallario.lazyshop.main.mine.mygroup;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.GroupShareBean;
import com.rallario.lazyshop.bean.MyGroupBean;
import com.rallario.lazyshop.bean.ShareBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class MyGroupPresenter extends BasePresenterImpl<MyGroupMode, MyGroupContract.View> implements MyGroupContract.Presenter {

    @Override
    public void getGroupList(final String token, final int page) {

        // The context, the two false flags and the 5 are the same in all three requests; results
        // go to onGetListSuccess or onGetListFailed.
        HttpManager.getInstance().doHttpDeal(mView.getContext(),false, false, 5,
                new HttpResponseProvider<ArrayList<MyGroupBean>>() {
                    @Override
                    public void onResponse(ArrayList<MyGroupBean> beans) {
                        mView.onGetListSuccess(beans);
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        mView.onGetListFailed(errorMsg, errorCode);
                    }
                }, new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService httpService, Map map) {
                        // The page number is sent as a string next to the token, e.g. page 2
                        // becomes "2".
                        map.put("token", token);
                        map.put("page", "" + page);
                        return httpService.getMyGroupList(map);
                    }
                });

    }

    @Override
    public void onLoadMore(final String token, final int page) {

        // Sends the same request as getGroupList, but the result goes to the load-more callbacks,
        // so the view appends rows instead of replacing them.
        HttpManager.getInstance().doHttpDeal(mView.getContext(),false, false, 5,
                new HttpResponseProvider<ArrayList<MyGroupBean>>() {
                    @Override
                    public void onResponse(ArrayList<MyGroupBean> beans) {
                        mView.onLoadMoreSuccess(beans);
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        mView.onLoadMoreFailed(errorMsg, errorCode);
                    }

                }, new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService httpService, Map map) {
                        map.put("token", token);
                        map.put("page", "" + page);
                        return httpService.getMyGroupList(map);
                    }
                });
    }

    @Override
    public void getShareTitle(final ShareBean shareBean, final String type) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(),false, false, 5,
                new HttpResponseProvider<GroupShareBean>() {
                    @Override
                    public void onResponse(GroupShareBean bean) {
                        // The ShareBean and the channel are never sent to the server; they are
                        // captured here and handed back together with the server's share text.
                        mView.onGetGroupSuccess(shareBean, bean, type);

                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        mView.onGetGroupFailed(errorMsg, errorCode);
                    }
                }, new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService httpService, Map map) {
                        // Adds no parameters of its own to the map before calling
                        // getGroupShareInfo.
                        return httpService.getGroupShareInfo(map);
                    }
                });
    }
}
