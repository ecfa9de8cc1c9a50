/*
 * Declares the MVP contract for the payment result screen. The presenter fetches a first page or a
 * further page of goods and reports each outcome through its own success or failure callback on
 * the view. Model declares no methods.
 */
package com.rallario.lazyshop.wxapi;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.GoodsBean;
import com.rallario.lazyshop.bean.ShareBean;

import java.util.ArrayList;

public class WxPayContract {

    interface View extends BaseView {

        void onLoadGoodsSuncess(ArrayList<GoodsBean> bean);

        void onLoadGoodsFailed(String msg, int errcode);

        void onLoadMoreGoodsSuncess(ArrayList<GoodsBean> bean);

        void onLoadMoreGoodsFailed(String msg, int errcode);

    }


    interface Model {

    }

    interface Presenter extends BasePresenter<View> {

        void getShareTitle(ShareBean bean, String tag);

        void getGoodsList(int page, int type);

        void getMoreGoodsList(int page, int type);

    }

}
