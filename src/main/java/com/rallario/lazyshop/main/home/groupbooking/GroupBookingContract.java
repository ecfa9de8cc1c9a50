/*
 * Declares the group-booking contract. The presenter loads one page of group items, the view
 * receives them in onLoadSuccess, and the model is empty.
 */
package com.rallario.lazyshop.main.home.groupbooking;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.ActivityBean;

import java.util.ArrayList;

public class GroupBookingContract {
    interface Model {

    }

    interface Presenter extends BasePresenter<View> {
        void getGroupList(int page);
    }

    interface View extends BaseView {
        void onLoadSuccess(ArrayList<ActivityBean> beans);
    }
}
