package com.rallario.lazyshop.main.order.orderunpaid;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.OrderBean;

import java.util.ArrayList;

/**
 * Interfaces for the unpaid orders list, including pay, cancel, confirm-received and delete
 * actions.
 */
public class OrderUnpaidContract {
    interface Model {

    }

    interface View extends BaseView {
        /**
         * 加载成功
         */
        void onLoadSuccess(ArrayList<OrderBean> orderBeans);

        /**
         * 加载失败
         */
        void onLoadFaied(String errMsg, int errCode);

        /**
         * 加载更多成功
         */
        void onLoadMoreSuccess(ArrayList<OrderBean> orderBeans);

        /**
         * 加载更多失败
         */
        void onLoadMoreFaied(String errMsg, int errCode);

        /**
         * Each order action reports through its own Failed and Success pair, and its failure
         * carries a message and code like the load callbacks.
         */
        void onPayFailed(String errMsg, int errCode);

        void onPaySuccess();

        void onCancelFailed(String errMsg, int errCode);

        void onCancelSuccess();

        void onReceivedFailed(String errMsg, int errCode);

        void onReceivedSuccess();

        void onDeleteFailed(String errMsg, int errCode);

        void onDeleteSuccess();

    }

    /**
     * Loading takes an order status (type) and a page as well as the token.
     */
    interface Presenter extends BasePresenter<View> {
        /**
         * 加载
         *
         * @param token token
         * @param type  类型
         * @param page  页数
         */
        void getOrders(String token, int type, int page);

        /**
         * 加载更多
         *
         * @param token token
         * @param type  类型
         * @param page  页数
         */
        void getMoreOrders(String token, int type, int page);

        /**
         * 支付
         */
        void payOrder();

        /**
         * 删除
         */
        void deleteOrder(String token, String id);

        /**
         * 取消
         */
        void cancelOrder(String token, String id);

        /**
         * 确认收货
         */
        void suerReceived(String token, String id);
    }
}
