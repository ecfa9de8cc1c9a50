/*
 * Loads the category tree for the filter screen through HttpManager and hands the result to the
 * view. The request calls HttpService.getClassfy after adding the category type to the request
 * map. A successful response goes to onLoadSuccess. A failure only shows its message in a long
 * toast and leaves the view unchanged.
 */
package com.rallario.lazyshop.goodslist.filter;

import android.widget.Toast;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.ClassfyBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class FilterPresenter extends BasePresenterImpl<FilterModel, FilterContract.View> implements FilterContract.Presenter {

    @Override
    public void getClassfyList(final String type) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, true,6,
                new HttpResponseProvider<ArrayList<ClassfyBean>>() {
                    @Override
                    public void onResponse(ArrayList<ClassfyBean> beans) {
                        mView.onLoadSuccess(beans);
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        Toast.makeText(mView.getContext(), errorMsg, Toast.LENGTH_LONG).show();
                    }
                },
                new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService httpService, Map map) {
                        // Concatenating with "" turns a null type into the text "null" instead of
                        // throwing.
                        map.put("cat_type", ""+type);
                        return httpService.getClassfy(map);
                    }
                });
    }
}
