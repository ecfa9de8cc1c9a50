/*
 * Groups the view and presenter interfaces of the cart screen's MVP setup, along with an empty
 * Model. The presenter takes requests such as loading the cart, paging goods lists, changing a
 * quantity, deleting items and confirming an order. Each outcome is reported to the view through a
 * success or failure callback on View.
 */
package com.rallario.lazyshop.main.cart;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.CartBean;
import com.rallario.lazyshop.bean.ConfirmOrderBean;
import com.rallario.lazyshop.bean.GoodsBean;

import java.util.ArrayList;

public class CartContract {
    interface Model {
    }

    interface View extends BaseView {
        void onLoadSuccess(ArrayList<CartBean> mList);

        void onLoadFailed(String msg, int errorCode);

        void onLoadGoodsSuncess(ArrayList<GoodsBean> list);

        void onLoadGoodsFailed(String msg, int errorCode);

        /**
         * Along with the message, this carries the quantity, cart line id and type of the update.
         */
        void onUpdateSuccess(String msg, int quantity, int goods_cart_id, String type);

        void onUpdateFailed(String msg, int errorCode);

        void onDeleteSuccess(String msg);

        void onLoadMoreGoodsSuncess(ArrayList<GoodsBean> list);

        void onLoadMoreGoodsFailed(String msg, int ret);

        void onConfirmSuccess(ConfirmOrderBean bean);

        void onConfirmFailed(String msg, int ret);
    }

    /**
     * BasePresenter's type parameter ties this presenter to the View interface above.
     */
    interface Presenter extends BasePresenter<View> {
        void getCarts(String token);

        void getGoodsList(int page, int type);

        void updateGoodsCount(String token, int goods_cart_id, int quantity, int goods_id, String type);

        void deleteGoods(String token, String goods_cart_id);

        void getMoreGoodsList(int page, int type);

        void confirmOrder(String token, int confirm_order_from, String goods_cart_id);
    }
}
