/*
 * Defines the bargain-list screen's MVP contract: each Presenter request is answered by one
 * success/failure pair on View, getBargainList by onGetList*, onLoadMore by onLoadMore*,
 * getShareTitle by onGetBargain* and confirmBargainOrder by onConfirmOrder*. Failures carry the
 * server message and an error code. Model declares nothing.
 */
package com.rallario.lazyshop.main.mine.mybargain;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.ConfirmOrderBean;
import com.rallario.lazyshop.bean.GroupShareBean;
import com.rallario.lazyshop.bean.MyBargainBean;
import com.rallario.lazyshop.bean.ShareBean;

import java.util.ArrayList;

public class MyBargainContract {
    interface View extends BaseView {

        void onGetListSuccess(ArrayList<MyBargainBean> beans);

        void onGetListFailed(String errorMsg, int errorCode);

        void onLoadMoreSuccess(ArrayList<MyBargainBean> beans);

        void onLoadMoreFailed(String errorMsg, int errorCode);

        void onGetBargainSuccess(ShareBean shareBean, GroupShareBean bean, String type);

        void onGetBargainFailed(String errorMsg, int errorCode);

        void onConfirmOrderSuccess(ConfirmOrderBean bean);

        void onConfirmOrderFailed(String errorMsg, int errorCode);
    }

    interface Model {
    }

    interface Presenter extends BasePresenter<View> {
        void getBargainList(String token, int page);

        void onLoadMore(String token, int page);

        /**
         * type is passed back unchanged to onGetBargainSuccess to pick the share target.
         */
        void getShareTitle(ShareBean shareBean,final String type);

        void confirmBargainOrder(String token,String activityBargainId,String bargainOpenId,String quantity);
    }


}
