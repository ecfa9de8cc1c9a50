/*
 * Declares the MVP contract for the check-in screen: the view consumes a fetched CheckInBean and
 * receives check-in outcomes, while the presenter both fetches sign-in data and submits a
 * check-in.
 */
package com.rallario.lazyshop.main.mine.checkin;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.DataContract;
import com.rallario.lazyshop.bean.CheckInBean;
import com.rallario.lazyshop.bean.CheckInResultBean;

import java.util.Map;

public interface CheckInContract {
    interface Model {

    }

    interface View extends DataContract.ConsumerView<CheckInBean> {

        void onCheckInSuccess(CheckInResultBean result);

        void onCheckInFailed(int errorCode, String errorMsg);
    }

    interface Presenter extends BasePresenter<View>, DataContract.Fetcher {

        /**
         * params holds the request fields merged into the check-in request; the fragment sends
         * only the token.
         */
        void checkIn(Map<String,String> params);
    }

}
