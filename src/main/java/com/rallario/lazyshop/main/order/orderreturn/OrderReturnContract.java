/*
 * Defines the contract of the return-list screen: the presenter loads one page of returns for a
 * token, and the view gets either the list or an error message and code. Separate callbacks exist
 * for the first load and for loading more pages.
 */
package com.rallario.lazyshop.main.order.orderreturn;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.OrderReturnBean;

import java.util.ArrayList;

public class OrderReturnContract {
    /**
     * Declares no methods, so the model plays no part in loading.
     */
    interface Model {

    }

    interface View extends BaseView {
        /**
         * 加载成功
         */
        void onLoadSuccess(ArrayList<OrderReturnBean> orderBeans);

        /**
         * 加载失败
         */
        void onLoadFaied(String errMsg, int errCode);

        /**
         * 加载更多成功
         */
        void onLoadMoreSuccess(ArrayList<OrderReturnBean> orderBeans);

        /**
         * 加载更多失败
         */
        void onLoadMoreFaied(String errMsg, int errCode);
    }

    /**
     * Both loads take the page number; the fragment asks for page 1 on a fresh load.
     */
    interface Presenter extends BasePresenter<View> {
        /**
         * 加载退货列表
         *
         * @param token token
         * @param p     页数
         */
        void getReturn(String token, int p);

        /**
         * 加载更多退货列表
         *
         * @param token token
         * @param p     页数
         */
        void getMoreReturn(String token, int p);
    }
}
