/*
 * Defines the MVP contract for the all-orders list. Each presenter request takes the user token.
 * The list requests also take an order type and a page number, and the order actions take an order
 * id. Each list or order action has matching success and failure callbacks on the view. Model
 * declares no methods.
 */
package com.rallario.lazyshop.main.order.orderall;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.OrderBean;

import java.util.ArrayList;

public class OrderAllContract {
    interface Model {

    }

    interface View extends BaseView {
        void onLoadSuccess(ArrayList<OrderBean> beans);

        void onLoadFaied(String errMsg, int code);

        void onLoadMoreSuccess(ArrayList<OrderBean> beans);

        void onLoadMoreFaied(String errmsg, int errcode);

        void onDeleteSuccess();

        void onDeleteFailed(String errMsg, int errCode);

        void onCancelSuccess();

        void onCancelFailed(String errMsg, int errCode);

        void onPaySuccess();

        void onPayFailed(String errMsg, int errCode);

        void onReceivedSuccess();

        void onReceivedFailed(String errMsg, int errCode);

    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The fragment calls this with page 1 and replaces its list with the result. It calls
         * loadMore with its next page number and appends that result.
         */
        void getOrders(String token, int type, int page);

        void loadMore(String token, int type, int page);

        void deleteOrder(String token, String order_id);

        void cancelOrder(String token, String order_id);

        void payOrder(String token, String order_id);

        void suerReceived(String token, String order_id);
    }

}
