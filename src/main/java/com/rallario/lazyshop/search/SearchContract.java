/*
 * Groups the empty MVP view, presenter and model interfaces for the search screen.
 */
package com.rallario.lazyshop.search;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;

public class SearchContract {
    interface View extends BaseView{

    }
    interface Presenter extends BasePresenter<View>{

    }
    interface Model{

    }
}
