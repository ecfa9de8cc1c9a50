/*
 * Declares the contract between an order list screen and its presenter: the presenter runs list,
 * delete, cancel, receipt and pay requests, and answers each one through a matching success or
 * failure callback on the view. The model interface declares no members.
 */
package com.rallario.lazyshop.main.order.orderunreceived;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.OrderBean;

import java.util.ArrayList;

public class OrderUnReceivedContract {

    /**
     * Callbacks the presenter calls when a request finishes; each failure variant carries the
     * server message and code so the view can react to particular codes.
     */
    interface View extends BaseView {
        void onLoadSuccess(ArrayList<OrderBean> beans);

        void onLoadMoreSuccess(ArrayList<OrderBean> beans);

        void onDeleteSuccess();

        void onDeleteFailed(String errMsg, int errCode);

        void onCancelSuccess();

        void onCancelFailed(String errMsg, int errCode);

        void onReceivedSuccess();

        void onReceivedFailed(String errMsg, int errCode);

        void onPaySuccess();

        void onPayFailed(String errMsg, int errCode);

        void onLoadMoreFaied(String errMsg, int errCode);

        void onLoadFaied(String errMsg, int errCode);


    }

    /**
     * Requests the view makes; the list calls take a status type and a page number starting at 1,
     * and the delete, cancel and receipt calls take the order id as a string.
     */
    interface Presenter extends BasePresenter<View> {
        void getOrders(String token, int type, int page);

        void getMoreOrders(String token, int type, int page);

        void deleteOrder(String token, String order_id);

        void cancelOrder(String token, String order_id);

        void suerReceived(String token, String order_id);

        /**
         * Pays the order again at the checkstand.
         */
        void payOrder(OrderBean bean);
    }

    interface Model {


    }
}
