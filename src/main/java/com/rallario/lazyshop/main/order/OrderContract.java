/*
 * MVP contract for the order screen, in which model, view and presenter add nothing to their base
 * types.
 */
package com.rallario.lazyshop.main.order;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;

public class OrderContract {

    interface Model {

    }

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }

}
