/*
 * Declares the view and presenter roles of the shop choice screen. A first page and later pages
 * arrive through separate success and failure callbacks, and the model side declares nothing.
 */
package com.rallario.lazyshop.main.mine.connectshop.choise;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.ShopSubBean;

import java.util.ArrayList;

public class ShopChoiseContract {
    interface View extends BaseView {

        void getSuccess(ArrayList<ShopSubBean> shopSubBeans);

        void getFailed(String msg, int errCode);

        void onLoadMore(ArrayList<ShopSubBean> beans);

        void onLoadFailed(String msg, int errCode);
    }

    interface Presenter extends BasePresenter<View> {
        void getMyShopList(String token, int page);

        void onLoadMore(String token,int page);
    }

    interface Model {

    }
}
