/*
 * Declares the bargain screen's contract. The presenter loads a page of bargain items, the view
 * receives them through onLoadSuccess, and the model declares nothing.
 */
package com.rallario.lazyshop.main.home.bargain;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.ActivityBean;

import java.util.ArrayList;

public class BargainContract {
    interface Model {

    }

    interface Presenter extends BasePresenter<BargainContract.View> {
        void getBargainList(int page);
    }

    interface View extends BaseView {
        void onLoadSuccess(ArrayList<ActivityBean> beanArrayList);
    }
}
