package com.rallario.lazyshop.main.cart;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.CartBean;
import com.rallario.lazyshop.bean.ConfirmOrderBean;
import com.rallario.lazyshop.bean.GoodsBean;

import java.util.ArrayList;

/**
 * MVP contract for the cart screen. The presenter makes each request and reports its outcome
 * through the matching View callback.
 */
public class CartContract {
    interface Model {
    }

    interface View extends BaseView {
        void onLoadSuccess(ArrayList<CartBean> mList);

        void onLoadFailed(String msg, int provideFlag);

        void onLoadGoodsSuncess(ArrayList<GoodsBean> list);

        void onLoadGoodsFailed(String msg, int provideFlag);

        void onUpdateSuccess(String msg, int position, int goodsCount, String goods_sku);

        void onUpdateFailed(String msg, int position);

        void onDeleteSuccess(String msg);

        void onLoadMoreGoodsSuncess(ArrayList<GoodsBean> list);

        void onLoadMoreGoodsFailed(String msg, int ret);

        void onConfirmSuccess(ConfirmOrderBean bean);

        void onConfirmFailed(String msg, int ret);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The cart page is passed as a String, while the goods list calls take int paging values.
         */
        void getCarts(String page);

        void getGoodsList(int page, int limit);

        /**
         * Both update callbacks take a position, so the view can match the reply to the single row
         * that changed.
         */
        void updateGoodsCount(String token, int goodsId, int goodsCount, int position, String goods_sku);

        void deleteGoods(String token, String goods_id);

        void getMoreGoodsList(int start, int page);

        void confirmOrder(String token, int type, String ids);
    }
}
