/*
 * Presenter for the cart screen that turns each view request into one HTTP call through the shared
 * HttpManager and reports the outcome back on mView. Every method has the same shape: a response
 * provider maps success and failure to the matching view callbacks, and an observable provider
 * fills the request map and picks the HttpService endpoint. Cart list, delete, count update and
 * order confirmation send the user's token; the recommendation calls send only page and type.
 * mView must be attached before any call, since each one reads its context first.
 */
package com.rallario.lazyshop.main.cart;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.CartBean;
import com.rallario.lazyshop.bean.ConfirmOrderBean;
import com.rallario.lazyshop.bean.GoodsBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.ArrayList;
import java.util.Map;

public class CartPresenter extends BasePresenterImpl<CartModel,CartContract.View> implements CartContract.Presenter{

    @Override
    public void getCarts(String token) {

        // The cart, delete, update and confirm calls pass true, false, 5 while the two
        // recommendation calls pass false, false, 6; keep a new request's arguments in line with
        // the group it belongs to.
        HttpManager.getInstance().doHttpDeal(mView.getContext(),true,false,5, new HttpResponseProvider<ArrayList<CartBean>>() {

            @Override
            public void onResponse(ArrayList<CartBean> cartBean) {
                mView.onLoadSuccess(cartBean);
            }

            @Override
            public void onFailure(String s, int errorCode) {
                mView.onLoadFailed(s,errorCode);
            }

        }, new ObservableProvider<HttpService>() {
            // HttpManager calls this with the service and a map to fill; token is read here inside
            // the anonymous class, which works because the method parameter is effectively final.
            @Override
            public rx.Observable getObservable(HttpService httpService, Map map) {
                map.put("token", token);
                return httpService.getCartList(map);
            }
        });
    }

    @Override
    public void deleteGoods(String token, String goods_cart_id) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(),true,false,5, new HttpResponseProvider<String>() {

            @Override
            public void onResponse(String cartBean) {
                // The raw response string goes straight to the view; this method does not reload
                // the cart list itself.
                mView.onDeleteSuccess(cartBean);
            }

            @Override
            public void onFailure(String s, int errorCode) {
            }

        }, new ObservableProvider<HttpService>() {
            @Override
            public rx.Observable getObservable(HttpService httpService, Map map) {
                map.put("token", token);
                map.put("goods_cart_id", goods_cart_id);
                return httpService.cartDelete(map);
            }
        });
    }

    /**
     * Loads the first page from getRecommend. getMoreGoodsList below takes the same page and type
     * from the same endpoint and reports through the "more" callbacks.
     */
    @Override
    public void getGoodsList(int page, int type) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(),false,false,6, new HttpResponseProvider<ArrayList<GoodsBean>>() {

            @Override
            public void onResponse(ArrayList<GoodsBean> goodsBeans) {
                mView.onLoadGoodsSuncess(goodsBeans);
            }

            @Override
            public void onFailure(String s, int errorCode) {
                mView.onLoadGoodsFailed(s,errorCode);
            }

        }, new ObservableProvider<HttpService>() {
            @Override
            public rx.Observable getObservable(HttpService httpService, Map map) {
                // Integers are sent as strings, so page 2 and type 1 go out as "2" and "1".
                map.put("page",page+"");
                map.put("type",type+"");
                return httpService.getRecommend(map);
            }
        });
    }

    @Override
    public void getMoreGoodsList(int page, int type) {
        // Same request as getGoodsList; only the view callbacks differ, so the view can treat
        // these results as an appended page.
        HttpManager.getInstance().doHttpDeal(mView.getContext(),false,false,6, new HttpResponseProvider<ArrayList<GoodsBean>>() {

            @Override
            public void onResponse(ArrayList<GoodsBean> goodsBeans) {
                mView.onLoadMoreGoodsSuncess(goodsBeans);
            }

            @Override
            public void onFailure(String s, int errorCode) {
                mView.onLoadMoreGoodsFailed(s,errorCode);
            }

        }, new ObservableProvider<HttpService>() {
            @Override
            public rx.Observable getObservable(HttpService httpService, Map map) {
                map.put("page",page+"");
                map.put("type",type+"");
                return httpService.getRecommend(map);
            }
        });
    }

    @Override
    public void updateGoodsCount(String token, final int goods_cart_id, final int quantity, final int goods_id, final String type) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(),true,false,5, new HttpResponseProvider<String>() {

            @Override
            public void onResponse(String responseObj) {
                // Echoes the requested quantity, goods_cart_id and type alongside the response so
                // the view can apply the change to the right row without parsing the reply.
                mView.onUpdateSuccess(responseObj,quantity,goods_cart_id,type);
            }

            @Override
            public void onFailure(String s, int errorCode) {
                mView.onUpdateFailed(s,errorCode);
            }

        }, new ObservableProvider<HttpService>() {
            @Override
            public rx.Observable getObservable(HttpService httpService, Map map) {
                // ""+ turns each value into a string; a null token becomes the text "null" rather
                // than leaving the key out.
                map.put("token",""+token);
                map.put("goods_cart_id",""+goods_cart_id);
                map.put("quantity",""+quantity);
                return httpService.updateGoodsCount(map);
            }
        });
    }

    @Override
    public void confirmOrder(String token, int confirm_order_from, String goods_cart_id) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(),true,false,5, new HttpResponseProvider<ConfirmOrderBean>() {

            @Override
            public void onResponse(ConfirmOrderBean responseObj) {
                mView.onConfirmSuccess(responseObj);
            }

            @Override
            public void onFailure(String s, int errorCode) {
                mView.onConfirmFailed(s,errorCode);
            }

        }, new ObservableProvider<HttpService>() {
            @Override
            public rx.Observable getObservable(HttpService httpService, Map map) {
                map.put("token", token);
                // confirm_order_from is converted from int, while goods_cart_id already arrives as
                // a string and is sent unchanged.
                map.put("confirm_order_from",""+confirm_order_from);
                map.put("goods_cart_id", goods_cart_id);
                return httpService.confirmOneOrder(map);
            }
        });
    }

}
