/*
 * Groups the three interfaces of the group-list screen. The View receives list, load-more and
 * share-text results, with a message and an error code on failure. The Presenter starts those
 * requests, and the Model adds nothing.
 */
package com.rallario.lazyshop.main.mine.mygroup;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.GroupShareBean;
import com.rallario.lazyshop.bean.MyGroupBean;
import com.rallario.lazyshop.bean.ShareBean;

import java.util.ArrayList;

public class MyGroupContract {

    interface View extends BaseView {

        void onGetListSuccess(ArrayList<MyGroupBean> beans);

        void onGetListFailed(String msg, int errorCode);

        void onLoadMoreSuccess(ArrayList<MyGroupBean> beans);

        void onLoadMoreFailed(String msg, int errorCode);

        /**
         * type is the channel string the presenter was given, handed back unchanged so the view
         * knows where to share.
         */
        void onGetGroupSuccess(ShareBean shareBean, GroupShareBean bean, String type);

        void onGetGroupFailed(String msg, int errorCode);
    }

    interface Model {

    }

    interface Presenter extends BasePresenter<View> {

        void getGroupList(String token, int page);

        void onLoadMore(String token, int page);

        void getShareTitle(ShareBean shareBean, String type);
    }
}
