/*
 * Sends the create-order request for the confirmation screen and passes the result back to the
 * view. createOrder builds a shared parameter map (token, address id, storehouse id) and then adds
 * fields for the activity type: "score", "flash", "bargain", "group" or a regular order. It picks
 * the matching HttpService call and a response provider. Score orders report through
 * onCreateScoreOrderSuccess, every other type through onCreateOrderSuccess, and any failure
 * through onCreateOrderFail. Each report carries the activity type and is skipped if the view has
 * been detached.
 */
package com.rallario.lazyshop.goodsdetails.order;

import com.google.gson.Gson;
import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.core.utils.CollectionUtils;
import com.rallario.lazyshop.bean.ConfirmOrderBean;
import com.rallario.lazyshop.bean.OrderSuccessBean;
import com.rallario.lazyshop.bean.ScoreOrderBean;
import com.rallario.lazyshop.config.HttpService;
import com.rallario.lazyshop.goodsdetails.GoodsProductCommon;
import com.rallario.lazyshop.util.Util;

import java.util.HashMap;
import java.util.Map;

public class ConfirmOrderPresenter extends BasePresenterImpl<ConfirmOrderModel, ConfirmOrderContract.View>
        implements ConfirmOrderContract.Presenter<ConfirmOrderModel> {

    /**
     * Shares the failure path between both success types. activityId must be set before the
     * request, or failures and regular successes report a null type.
     */
    private abstract class OrderResponseProvider<T> implements HttpResponseProvider<T> {

        String activityId;

        @Override
        public void onFailure(String errorMsg, int errorCode) {
            if (mView != null) {
                mView.onCreateOrderFail(activityId, errorCode, errorMsg);
            }
        }
    }

    @Override
    public void createOrder(final String activityType,ConfirmOrderModel model) {
        // The regular success provider is used for all types except score, which replaces it
        // below.
        OrderResponseProvider responseProvider = new OrderResponseProvider<OrderSuccessBean>() {
            @Override
            public void onResponse(final OrderSuccessBean orderSuccessBean) {
                if (mView != null) {
                    mView.onCreateOrderSuccess(activityId, orderSuccessBean);
                }
            }
        };
        final Map<String, String> params = new HashMap<>();
        // Reads the context from mView with no null check, so the view must still be attached when
        // createOrder is called.
        params.put("token", Util.getToken(mView.getContext()));
        params.put("user_address_id", "" + model.getCurrentAddressId());
        params.put("storehouse_id", "" + model.getCurrentRepertoryId());
        ObservableProvider observableProvider;
        // A switch on a String throws on null, so activityType must not be null.
        switch (activityType) {
            case "score": {
                // Score orders take the SKU and quantity from the first goods item only, and they
                // throw if the goods list is empty.
                ConfirmOrderBean.GoodsInfoBean goodsInfoBean = model.getConfirmOrderBean().getGoods().get(0);
                params.put("goods_sku_id", "" + goodsInfoBean.getGoods_sku_id());
                params.put("quantity", "" + goodsInfoBean.getQuantity());
                params.put("postage", "" + model.getConfirmOrderBean().getPostage());
                // The lambda copies the prepared params into the map that HttpManager hands it,
                // then returns that service call.
                observableProvider = (ObservableProvider<HttpService>) (httpService,map) -> {
                    map.putAll(params);
                    return httpService.createScoreOrder(map);
                };
                responseProvider = new OrderResponseProvider<ScoreOrderBean>() {
                    @Override
                    public void onResponse(final ScoreOrderBean scoreOrderBean) {
                        if (mView != null) {
                            mView.onCreateScoreOrderSuccess(scoreOrderBean);
                        }
                    }
                };
                break;
            }
            case "flash": {
                params.put("activity_flash_id", "" + model.getConfirmOrderBean().getActivit_flash_id());
                params.put("quantity", "" + model.getQuantity());
                observableProvider = (ObservableProvider<HttpService>) (httpService,map) -> {
                    map.putAll(params);
                    return httpService.createFlashOrder(map);
                };
                break;
            }
            case "bargain": {
                params.put("activity_bargain_id", "" + model.getConfirmOrderBean().getActivit_bargain_id());
                params.put("bargain_open_id", "" + model.getConfirmOrderBean().getBargain_open_id());
                params.put("quantity", "" + model.getQuantity());
                observableProvider = (ObservableProvider<HttpService>) (httpService,map) -> {
                    map.putAll(params);
                    return httpService.createBargainOrder(map);
                };
                break;
            }
            case "group": {
                params.put("activity_group_id", "" + model.getConfirmOrderBean().getActivit_group_id());
                params.put("quantity", "" + model.getQuantity());
                observableProvider = (ObservableProvider<HttpService>) (httpService,map) -> {
                    map.putAll(params);
                    return httpService.createGroupOrder(map);
                };
                break;
            }
            default: {
                String gsonGoodsIds = null;
                // Cart ids are added only when the list has at least one entry. They are sent as a
                // JSON array string.
                if (CollectionUtils.getSize(mModel.getConfirmOrderBean().getGoods_cart_id()) > 0) {
                    gsonGoodsIds = new Gson().toJson(mModel.getConfirmOrderBean().getGoods_cart_id());
                }

                params.put("goods_sku_id", GoodsProductCommon.toJson(model.getPostBeans()));
                // With no coupon chosen, the id is sent as "0".
                params.put("user_coupon_id", (model.getCoupon() == null ? 0 : model.getCoupon().getUser_coupon_id()) + "");
                params.put("postage", "" + model.getConfirmOrderBean().getPostage());
                if (gsonGoodsIds != null) {
                    params.put("goods_cart_id",gsonGoodsIds);
                }
                observableProvider = (ObservableProvider<HttpService>) (httpService,map) -> {
                    map.putAll(params);
                    return httpService.createOneOrder(map);
                };
                break;
            }
        }
        // Set after the switch so that whichever provider was chosen, regular or score, carries
        // the activity type.
        responseProvider.activityId = activityType;
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, true, 6, responseProvider,
                observableProvider);
    }

    @Override
    public void payScore() {

    }
}
