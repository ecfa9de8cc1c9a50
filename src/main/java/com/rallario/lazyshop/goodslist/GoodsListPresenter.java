/*
 * Turns the list screen's query values into a request map for getGoodsAllList through
 * HttpManager.doHttpDeal, and routes each response to the view's callback for that request.
 * getGoodsList feeds the first-page callbacks and getMoreGoodList feeds the load-more callbacks.
 * The two methods build identical maps, and only the callbacks they report to differ.
 */
package com.rallario.lazyshop.goodslist;

import android.text.TextUtils;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.GoodsBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class GoodsListPresenter extends BasePresenterImpl<GoodsListModel, GoodsListContract.View> implements
        GoodsListContract.Presenter {


    @Override
    public void getGoodsList(final int page, final String type, final int goods_cat_id,final String goods_title,final String min_score,final String max_score,final int sales_sort,final int score_sort,final int price_sort) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, true,6,new HttpResponseProvider<ArrayList<GoodsBean>>() {
            @Override
            public void onResponse(ArrayList<GoodsBean> o) {
                // The result goes to getGoodsListSuccess, which replaces the whole list on screen.
                mView.getGoodsListSuccess(o);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.getGoodsListError(errorMsg);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map map) {
                // page and type are always sent. The remaining parameters are added only when set.
                map.put("page", "" + page);
                map.put("type", "" + type);
                // A value of -1 leaves the category out of the request entirely.
                if(goods_cat_id !=-1){
                    map.put("goods_cat_id", "" + goods_cat_id);
                }
                if(!TextUtils.isEmpty(goods_title)){
                    map.put("goods_title", "" +goods_title);
                }
                if(!TextUtils.isEmpty(min_score)){
                    map.put("min_score", "" +min_score);
                }
                if(!TextUtils.isEmpty(max_score)){
                    map.put("max_score", "" +max_score);
                }

                // Each sort is sent only when it is not -1. The activity sets at most one of the
                // three at a time, so a request carries a single sort key or none.
                if(sales_sort!=-1){
                    map.put("sales_sort", "" +sales_sort);
                }
                if(score_sort!=-1){
                    map.put("score_sort", "" +score_sort);
                }
                if(price_sort!=-1){
                    map.put("price_sort", "" +price_sort);
                }

                return httpService.getGoodsAllList(map);
            }
        });
    }

    @Override
    public void getMoreGoodList(final int page, final String type, final int goods_cat_id,final String goods_title,final String min_score,final String max_score,final int sales_sort,final int score_sort,final int price_sort) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, true,6,new HttpResponseProvider<ArrayList<GoodsBean>>() {
            @Override
            public void onResponse(ArrayList<GoodsBean> o) {
                // The result goes to getMoreGoodsSuccess, which appends it to the list on screen.
                mView.getMoreGoodsSuccess(o);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                // The error message is dropped, and the view receives null.
                mView.getMoreGoodsError(null);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map map) {
                map.put("page", "" + page);
                map.put("type", "" + type);
                if(goods_cat_id !=-1){
                    map.put("goods_cat_id", "" + goods_cat_id);
                }
                if(!TextUtils.isEmpty(goods_title)){
                    map.put("goods_title", "" +goods_title);
                }
                if(!TextUtils.isEmpty(min_score)){
                    map.put("min_score", "" +min_score);
                }
                if(!TextUtils.isEmpty(max_score)){
                    map.put("max_score", "" +max_score);
                }

                if(sales_sort!=-1){
                    map.put("sales_sort", "" +sales_sort);
                }
                if(score_sort!=-1){
                    map.put("score_sort", "" +score_sort);
                }
                if(price_sort!=-1){
                    map.put("price_sort", "" +price_sort);
                }
                return httpService.getGoodsAllList(map);
            }
        });
    }

}
