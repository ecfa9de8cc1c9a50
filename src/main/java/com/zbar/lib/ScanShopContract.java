package com.zbar.lib;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.HomeActivityBean;

/**
 * MVP contract for the shop scan screen: the presenter asks the server what a scanned code links
 * to, and the view opens it or shows the failure.
 */
public class ScanShopContract {
    interface Model {
    }

    interface View extends BaseView {
        void onGetInfoSuccess(HomeActivityBean.Banner banner);

        void onGetInfoFailed(String msg, int code);
    }

    interface Presenter extends BasePresenter<View> {
        void getInfoFromCode(String code);
    }
}
