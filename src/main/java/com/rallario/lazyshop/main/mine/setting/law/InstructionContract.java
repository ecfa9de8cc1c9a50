/*
 * MVP contract for the instruction page. The presenter takes an integer type, the view receives
 * either the fetched bean or an error message and code, and the model declares nothing.
 */
package com.rallario.lazyshop.main.mine.setting.law;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.InstructionBean;

public class InstructionContract {
    interface View extends BaseView {

        void onGetSuccess(InstructionBean bean);

        void onGetFailed(String errMsg, int code);
    }

    interface Model {

    }

    interface Presenter extends BasePresenter<InstructionContract.View> {
        void getInstructionMessage(int type);
    }
}
