/*
 * Groups the Model, View and Presenter interfaces for this detail screen, with the Presenter typed
 * to this View.
 */
package com.rallario.lazyshop.main.order.orderunreceived.detail;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;

public class OrderUnReceivedDetailContract {

    interface Model {
    }

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
