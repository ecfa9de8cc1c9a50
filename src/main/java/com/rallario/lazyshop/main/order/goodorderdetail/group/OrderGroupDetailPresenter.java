/*
 * Carries out the group order detail screen's actions for its view. Most methods send one request
 * through HttpManager.doHttpDeal. In each, an ObservableProvider fills the request map and picks
 * the HttpService call, and an HttpResponseProvider hands the parsed result or the error back to
 * the matching view method. payOrder sends no request and opens the checkstand instead, and
 * getPage only asks the view. Every method reads mView and some use loadActivity, both inherited
 * from BasePresenterImpl, so a view has to be set before any of them runs.
 */
package com.rallario.lazyshop.main.order.goodorderdetail.group;

import android.os.Bundle;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.BackBean;
import com.rallario.lazyshop.bean.Bean;
import com.rallario.lazyshop.bean.GoodsBean;
import com.rallario.lazyshop.bean.GroupShareBean;
import com.rallario.lazyshop.bean.OrderDetailBean;
import com.rallario.lazyshop.bean.OrderSuccessBean;
import com.rallario.lazyshop.bean.ShareBean;
import com.rallario.lazyshop.config.HttpService;
import com.rallario.lazyshop.goodsdetails.checkstand.CheckStandActivity;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class OrderGroupDetailPresenter extends BasePresenterImpl<OrderGroupDetailModel, OrderGroupDetailContract.View> implements OrderGroupDetailContract.Presenter {
    @Override
    public void getOrderDetail(final String token, final String order_id) {
        // The order calls in this class pass the same flags with 5, while the two recommend calls
        // pass 6.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5, new HttpResponseProvider<OrderDetailBean>() {
            @Override
            public void onResponse(OrderDetailBean orderDetailBean) {
                mView.onGetSuncess(orderDetailBean);
            }

            // Empty, so when this request fails the view gets no callback, unlike deleteOrder or
            // cancelOrder.
            @Override
            public void onFailure(String error_msg, int error_code) {

            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map map) {
                map.put("token", token);
                map.put("order_id", order_id);
                return httpService.getOrderDetail(map);
            }
        });
    }

    @Override
    public void getGoodsList(final int page, final int type) {
        // Differs from getMoreGoodsList only in the first flag; both read getRecommend.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), false, true, 6, new HttpResponseProvider<ArrayList<GoodsBean>>() {
            @Override
            public void onResponse(ArrayList<GoodsBean> goods) {
                mView.onLoadGoodsSuncess(goods);
            }

            // A failure is dropped here as well, so the view only hears about loads that succeed.
            @Override
            public void onFailure(String error_msg, int error_code) {

            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map map) {
                // Page and type go into the map as strings, so page 2 is sent as "2".
                map.put("page", page+"");
                map.put("type", type+"");
                return httpService.getRecommend(map);
            }
        });
    }

    @Override
    public int getPage() {
        // The page count lives in the view, and this method only reads it.
        return mView.getPage();
    }

    @Override
    public void getMoreGoodsList(final int page, final int type) {
        // Sends the same request as getGoodsList, but the result goes to onLoadMoreGoodsSuncess
        // instead of onLoadGoodsSuncess.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, true, 6, new HttpResponseProvider<ArrayList<GoodsBean>>() {
            @Override
            public void onResponse(ArrayList<GoodsBean> goods) {
                mView.onLoadMoreGoodsSuncess(goods);
            }

            @Override
            public void onFailure(String error_msg, int error_code) {

            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map map) {
                map.put("page", page+"");
                map.put("type", type+"");
                return httpService.getRecommend(map);
            }
        });
    }

    @Override
    public void getShareTitle(final ShareBean shareBean, final String type) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), false, false, 5, new HttpResponseProvider<GroupShareBean>() {
            @Override
            public void onResponse(GroupShareBean groupShareBean) {
                mView.onGetGroupSuccess(shareBean, groupShareBean, type);
            }

            @Override
            public void onFailure(String error_msg, int error_code) {
                mView.onGetGroupFailed(error_msg, error_code);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map map) {
                // Adds no fields to the map before calling getGroupShareInfo.
                return httpService.getGroupShareInfo(map);
            }
        });
    }

    @Override
    public void deleteOrder(final String token, final String order_id) {
        // The reply list is never read: any successful reply counts as a deletion, and only
        // onDeleteSuccess is called.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5, new HttpResponseProvider<ArrayList<Bean>>() {
            @Override
            public void onResponse(ArrayList<Bean> beans) {
                mView.onDeleteSuccess();
            }

            @Override
            public void onFailure(String error_msg, int error_code) {
                mView.onDeleteFailed(error_msg, error_code);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map map) {
                map.put("token", token);
                map.put("order_id", order_id);
                return httpService.deleteOrder(map);
            }
        });
    }

    @Override
    public void cancelOrder(final String token, final String order_id) {
        // As in deleteOrder, the body of a successful reply is not read.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5, new HttpResponseProvider<ArrayList<Bean>>() {
            @Override
            public void onResponse(ArrayList<Bean> beans) {
                mView.onCancelSuccess();
            }

            @Override
            public void onFailure(String error_msg, int error_code) {
                mView.onCancelFailed(error_msg, error_code);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map map) {
                map.put("token", token);
                map.put("order_id", order_id);
                return httpService.cancelOrder(map);
            }
        });
    }

    @Override
    public void payOrder(String token, OrderDetailBean orderDetailBean) {
        // Sends no request. It opens CheckStandActivity with an OrderSuccessBean under the key
        // "bean", tagged with the activity "group", and "group" as the checkstand's activity_id.
        Bundle bundle = new Bundle();
        OrderSuccessBean bean = new OrderSuccessBean();
        bean.setActivity("group");
        // Float.parseFloat throws if the price text is null or not a number, and then no
        // checkstand opens. For example, "99.90" becomes 99.9f.
        bean.setPay_total_price(Float.parseFloat(orderDetailBean.getPay_total_price()));
        bean.setOrder_id(orderDetailBean.getOrder_id());
        bundle.putSerializable("bean", bean);
        bundle.putString(CheckStandActivity.KEY_ACTIVITY_ID, "group");
        loadActivity(CheckStandActivity.class, bundle);
    }

    @Override
    public void suerReceived(final String token, final String order_id) {
        // Has the same shape as cancelOrder: token and order_id go to sureReceived, and the reply
        // body is ignored.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5, new HttpResponseProvider<ArrayList<Bean>>() {
            @Override
            public void onResponse(ArrayList<Bean> beans) {
                mView.onReceivedSuccess();
            }

            @Override
            public void onFailure(String error_msg, int error_code) {
                mView.onReceivedFailed(error_msg, error_code);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map map) {
                map.put("token", token);
                map.put("order_id", order_id);
                return httpService.sureReceived(map);
            }
        });
    }

    @Override
    public void getService(final String token, final String order_detail_id) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5, new HttpResponseProvider<BackBean>() {
            @Override
            public void onResponse(BackBean backBean) {
                mView.onGetServiceSuccess(backBean);
            }

            @Override
            public void onFailure(String error_msg, int error_code) {
                mView.onGetServiceFailed(error_msg, error_code);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map map) {
                map.put("token", token);
                map.put("order_detail_id", order_detail_id);
                return httpService.getService(map);
            }
        });
    }
}
