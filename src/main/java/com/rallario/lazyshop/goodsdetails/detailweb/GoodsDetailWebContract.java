/*
 * Declares empty presenter, model and view contracts tying the goods detail web screen to the core
 * MVP base types.
 */
package com.rallario.lazyshop.goodsdetails.detailweb;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;

public class GoodsDetailWebContract {

    interface Presenter extends BasePresenter<View> {

    }

    interface Model {

    }

    interface View extends BaseView {

    }
}
