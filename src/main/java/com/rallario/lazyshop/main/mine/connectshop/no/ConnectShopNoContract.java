/*
 * Declares the unlinked-shop screen's contract: the view gets a success and an error callback both
 * for loading the shop and for linking it, and the presenter offers one request method for each.
 */
package com.rallario.lazyshop.main.mine.connectshop.no;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.ShopUnBindBean;

public class ConnectShopNoContract {

    interface View extends BaseView {

        void getShopSuccess(ShopUnBindBean bean);
        void getShopField(String msg);

        void bindSuccess(String shop_id);
        void bindField(String msg);
    }

    interface Model {

    }

    interface Presenter extends BasePresenter<View> {
        void getShopSub(String token,String shop_id);
        void bindShop(String token,String shop_id);
    }
}
