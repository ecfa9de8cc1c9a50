package com.rallario.lazyshop.main.order.scoreorderdetail.unpaid;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.BackBean;
import com.rallario.lazyshop.bean.GoodsBean;
import com.rallario.lazyshop.bean.OrderDetailBean;

import java.util.ArrayList;

/**
 * Contract pairing the presenter and view for the score order detail screen. It has the shape of
 * OrderUnpaidDetailContract, whose nested interfaces are package-private and so cannot be shared
 * from this package.
 */
public class OrderScoreUnpaidDetailContract {
    interface Presenter extends BasePresenter<View> {
        void getOrderDetail(String token, String order_id);
        void getGoodsList(int page, int type);
        int getPage();
        void getMoreGoodsList(int page, int type);
        void deleteOrder(String token, String order_id);
        void cancelOrder(String token, String order_id);
        /**
         * Spelled as in OrderUnpaidDetailContract, which the screen calls by this name.
         */
        void suerReceived(String token, String order_id);
        void getService(String token, String order_detail_id);
    }

    interface Model {

    }

    interface View extends BaseView {
        void onGetSuncess(OrderDetailBean bean);
        void onLoadGoodsSuncess(ArrayList<GoodsBean> beans);
        void onLoadMoreGoodsSuncess(ArrayList<GoodsBean> beans);
        void onDeleteSuccess();
        void onDeleteFailed(String errorMsg, int errorCode);
        void onCancelSuccess();
        void onCancelFailed(String errorMsg, int errorCode);
        void onPaySuccess();
        void onPayFailed(String errorMsg, int errorCode);
        void onReceivedSuccess();
        void onReceivedFailed(String errorMsg, int errorCode);
        void onGetServiceSuccess(BackBean backBean);
        void onGetServiceFailed(String errorMsg, int errorCode);
        /**
         * Current page of the recommended goods, which the presenter reads back through getPage.
         */
        int getPage();
    }
}
