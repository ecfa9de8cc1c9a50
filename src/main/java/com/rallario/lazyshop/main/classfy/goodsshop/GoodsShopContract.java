/*
 * Defines the goods category screen's contract: the presenter's initClassfy starts a load, and the
 * view gets onSuccess or onField.
 */
package com.rallario.lazyshop.main.classfy.goodsshop;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.ClassfyBean;

import java.util.ArrayList;

public class GoodsShopContract {
    interface View extends BaseView{
        void onSuccess(ArrayList<ClassfyBean> beanArrayList);
        void onField(String message);
    }
    interface Model{
    }
    interface Presenter extends BasePresenter<View> {
        void initClassfy(int type);
    }
}
