/*
 * Defines the interfaces through which the group order detail screen and its presenter talk. The
 * screen implements View and the presenter implements Presenter. Each presenter action ends in a
 * matching success or failure call on the view, and a failure carries error_msg and error_code.
 * Model declares no methods.
 */
package com.rallario.lazyshop.main.order.goodorderdetail.group;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.BackBean;
import com.rallario.lazyshop.bean.GoodsBean;
import com.rallario.lazyshop.bean.GroupShareBean;
import com.rallario.lazyshop.bean.OrderDetailBean;
import com.rallario.lazyshop.bean.ShareBean;

import java.util.ArrayList;

public class OrderGroupDetailContract {

    interface View extends BaseView{
        void onGetSuncess(OrderDetailBean orderDetailBean);
        void onLoadGoodsSuncess(ArrayList<GoodsBean> goods);
        /**
         * The presenter's getPage reads the current page from here and keeps no count of its own.
         */
        int getPage();
        void onLoadMoreGoodsSuncess(ArrayList<GoodsBean> goods);
        /**
         * Receives the ShareBean and type that were given to the presenter, together with the
         * GroupShareBean fetched from the server.
         */
        void onGetGroupSuccess(ShareBean shareBean, GroupShareBean groupShareBean, String type);
        void onGetGroupFailed(String error_msg, int error_code);
        void onDeleteSuccess();
        void onDeleteFailed(String error_msg, int error_code);
        void onCancelSuccess();
        void onCancelFailed(String error_msg, int error_code);
        void onReceivedSuccess();
        void onReceivedFailed(String error_msg, int error_code);
        void onGetServiceSuccess(BackBean backBean);
        void onGetServiceFailed(String error_msg, int error_code);
        void onPaySuccess();
        void onPayFailed(String error_msg, int error_code);
    }

    interface Model {
    }

    interface Presenter extends BasePresenter<View> {
        void getOrderDetail(String token, String order_id);//获取订单详情
        void getGoodsList(int page, int type);//获取推荐商品
        int getPage();
        void getMoreGoodsList(int page, int type);//获取更多商品
        void getShareTitle(ShareBean shareBean, String type);//获取拼团分享信息
        void deleteOrder(String token, String order_id);//删除订单
        void cancelOrder(String token, String order_id);//取消订单
        /**
         * Takes the whole OrderDetailBean instead of an id, because the presenter reads both the
         * order id and the total to pay from it.
         */
        void payOrder(String token, OrderDetailBean orderDetailBean);//支付订单
        void suerReceived(String token, String order_id);//确认收货
        void getService(String token, String order_detail_id);//获取售后服务
    }

}
