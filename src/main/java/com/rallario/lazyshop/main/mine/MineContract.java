/*
 * MVP contract for the profile screen: the presenter loads user info and growth details with a
 * token, and the view gets info success or failure plus growth results. The model declares
 * nothing.
 */
package com.rallario.lazyshop.main.mine;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.GrowthBean;
import com.rallario.lazyshop.bean.MineBean;

public class MineContract {
    interface View extends BaseView {
        void getMineInfoSuccess(MineBean mineBean);

        void getMineInfoFailed(String errorMsg, int errorCode);

        void onGrowthDetail(GrowthBean growthBean);
    }

    interface Presenter extends BasePresenter<View> {
        void getMineInfo(String token);
        void getGrowthDetail(String token);
    }

    interface Model {

    }
}
