/*
 * Declares the contract between the list screen and its presenter. The presenter's two request
 * methods report back through the view's matching success and error callbacks, one pair for the
 * first page and one for load-more.
 */
package com.rallario.lazyshop.goodslist;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.GoodsBean;

import java.util.ArrayList;

public class GoodsListContract {
    interface View extends BaseView {
        public void getGoodsListSuccess(ArrayList<GoodsBean> bean);

        public void getGoodsListError(String msg);

        public void getMoreGoodsSuccess(ArrayList<GoodsBean> bean);

        public void getMoreGoodsError(ArrayList<GoodsBean> bean);
    }

    interface Model {


    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Both methods take the same filter set. A value of -1 or an empty string means the
         * parameter is not sent.
         */
        public  void getGoodsList( int page, String type, int goods_cat_id, String goods_title, String min_score, String max_score, int sales_sort, int score_sort, int price_sort);
        public  void getMoreGoodList( int page, String type, int goods_cat_id, String goods_title, String min_score, String max_score, int sales_sort, int score_sort, int price_sort);
    }
}
