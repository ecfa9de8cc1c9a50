/*
 * Defines the MVP contract for the linked-shop list: the presenter loads a page by token and page
 * index, either fresh or as load-more, and the view has separate success and failure callbacks for
 * each path.
 */
package com.rallario.lazyshop.main.mine.connectshop;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.ShopSubBean;

import java.util.ArrayList;

public class ConnectShopContract {
    interface Model {

    }

    interface View extends BaseView {
        void getSuccess(ArrayList<ShopSubBean> arrayList);

        void getFailed(String errMsg, int errCode);

        void onLoadMore(ArrayList<ShopSubBean> arrayList);

        void onLoadFailed(String errMsg, int errCode);
    }

    interface Presenter extends BasePresenter<View> {
        void getMyShopList(String pToken, int pageIndex);

        void onLoadMore(String pToken,int pageIndex);
    }
}
