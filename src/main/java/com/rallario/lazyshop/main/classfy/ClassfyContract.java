/*
 * Declares empty Model, View and Presenter interfaces linking the category screen to the core MVP
 * base types.
 */
package com.rallario.lazyshop.main.classfy;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;

public class ClassfyContract {
    interface Model {

    }

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<ClassfyContract.View> {

    }

}
