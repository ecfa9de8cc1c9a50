/*
 * Groups the interfaces for the linked-shop screen: the view receives either a loaded
 * ShopDetailBean or an error message, and the presenter starts the detail request from a token and
 * a shop id.
 */
package com.rallario.lazyshop.main.mine.connectshop.has;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.ShopDetailBean;

public class ConnectShopHasContract {

    interface View extends BaseView {

        void loadField(String msg);

        void loadSuccess(ShopDetailBean bean);
    }

    interface Model {

    }

    interface Presenter extends BasePresenter<ConnectShopHasContract.View>{
        void getDetail(String token,String shop_id);
    }
}
