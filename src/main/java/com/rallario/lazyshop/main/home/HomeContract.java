/*
 * Defines the home screen's MVP roles. The presenter loads ads, activities and the flash-sale time
 * list and tracks the page and loading flag. The view shows the results or the failures.
 */
package com.rallario.lazyshop.main.home;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.HomeActivityBean;
import com.rallario.lazyshop.bean.SeckillTimeBean;

public class HomeContract {
    interface Model{
    }

    /**
     * The view keeps its own page and loading state, which mirrors the presenter's getPage,
     * setLoading and isLoading.
     */
    interface View extends BaseView {
        void initData(HomeActivityBean homeActivityBean);
        /**
         * Receives the error text together with its numeric code when the first load fails.
         */
        void onInitFailed(String msg, int code);
        void onRefreshingField();
        void onLoadGoodsField();
        void onRefreshingSuccess();
        int getPage();
        void setloading(boolean isloading);
        boolean isLoading();
        void onLoadTimeSuccess(SeckillTimeBean timeBean);
    }

    interface Presenter extends BasePresenter<View>{
        int getPage();
        void setLoading(boolean isloading);
        boolean isLoading();
        void getAdsAndActivity();
        void getSeckillTimeList();//获取秒杀列表
    }
}
