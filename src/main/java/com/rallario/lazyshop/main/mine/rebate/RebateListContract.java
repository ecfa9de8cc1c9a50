/*
 * Groups the presenter, model and view interfaces for the rebate list screen. The presenter
 * fetches rebates and binds a rebate to a shop, and the view receives a success or a failure
 * callback for each request.
 */
package com.rallario.lazyshop.main.mine.rebate;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.RebateBean;

import java.util.ArrayList;

public class RebateListContract {

    interface Presenter extends BasePresenter<View> {
        void getRebateList(String token);

        void bindShop(String token, String rebateId, String ShopId);
    }

    interface Model {

    }


     interface View extends BaseView {
         void onGetRebateSuncess(ArrayList<RebateBean> mRebateBeanList);
         void onGetRebateFailed(String errMsg, int mErrCode);
         void onBindSuccess(ArrayList<RebateBean> mRebateBeanList);
         void onBindFailed(String errMsg, int mErrCode);
     }
}
