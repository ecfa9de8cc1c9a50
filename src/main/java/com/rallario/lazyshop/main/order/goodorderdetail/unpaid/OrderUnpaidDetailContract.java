/*
 * Defines the MVP contract for the unpaid-order detail screen. The presenter side lists the server
 * actions: load the order, load recommended goods page by page, delete, cancel, pay, confirm
 * receipt and request service. The view side has a success callback for each action and, for the
 * order actions, a failure callback. Model declares no methods.
 */
package com.rallario.lazyshop.main.order.goodorderdetail.unpaid;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.BackBean;
import com.rallario.lazyshop.bean.GoodsBean;
import com.rallario.lazyshop.bean.OrderDetailBean;

import java.util.ArrayList;

public class OrderUnpaidDetailContract {
    interface Presenter extends BasePresenter<View> {
        void getOrderDetail(String token, String order_id);
        void getGoodsList(int page, int type);
        int getPage();
        void getMoreGoodsList(int page,int type);
        void deleteOrder(String token,String order_id);
        void cancelOrder(String token,String order_id);
        void payOrder(String token,String order_id);
        void suerReceived(String token,String order_id);
        void getService(String token,String order_detail_id);
    }

    interface Model {

    }

    interface View extends BaseView {
        void onGetSuncess(OrderDetailBean bean);
        /**
         * Gets the first page of recommended goods. The list arrives here to replace what is
         * shown; onLoadMoreGoodsSuncess gets later pages.
         */
        void onLoadGoodsSuncess(ArrayList<GoodsBean> beans);
        void onLoadMoreGoodsSuncess(ArrayList<GoodsBean> beans);
        void onDeleteSuccess();
        void onDeleteFailed(String errorMsg,int errorCode);
        void onCancelSuccess();
        void onCancelFailed(String errorMsg,int errorCode);
        void onPaySuccess();
        void onPayFailed(String errorMsg,int errorCode);
        void onReceivedSuccess();
        void onReceivedFailed(String errorMsg,int errorCode);
        void onGetServiceSuccess(BackBean backBean);
        void onGetServiceFailed(String errorMsg,int errorCode);
        /**
         * The presenter's getPage returns this value, so the view, not the presenter, keeps the
         * paging counter.
         */
        int getPage();
    }
}
