/*
 * Declares the MVP roles of the filter screen: the presenter loads a category tree for a category
 * type, and the view receives it through onLoadSuccess. Model declares nothing.
 */
package com.rallario.lazyshop.goodslist.filter;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.ClassfyBean;

import java.util.ArrayList;

public class FilterContract {

    interface View extends BaseView {
        void onLoadSuccess(ArrayList<ClassfyBean> beans);
    }

    interface Model {

    }

    interface Presenter extends BasePresenter<View> {
        void getClassfyList(String type);
    }
}
