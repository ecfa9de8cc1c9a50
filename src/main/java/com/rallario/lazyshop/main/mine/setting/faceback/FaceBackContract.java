/*
 * MVP contract for feedback. The view gets one success or failure callback per submission, the
 * presenter takes type, content and phone strings, and the model declares nothing.
 */
package com.rallario.lazyshop.main.mine.setting.faceback;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.FaceBackBean;

public class FaceBackContract {

    interface View extends BaseView {

        void onUpdateSuccess(FaceBackBean bean);

        void onUpdateFailed(String errMsg, int code);
    }

    interface Model {

    }

    interface Presenter extends BasePresenter<FaceBackContract.View> {
        void updateFaceback(String type, String content, String string);
    }
}
