/*
 * MVP contract for the flash-sale screen: the presenter fetches time slots and pages of items, the
 * view receives them, and the status argument comes back unchanged. The model declares nothing.
 */
package com.rallario.lazyshop.main.home.seckill;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.BaseView;
import com.rallario.lazyshop.bean.ActivityBean;
import com.rallario.lazyshop.bean.SeckillTimeBean;

import java.util.ArrayList;

public class SeckillContract {
    interface View extends BaseView {
        void onLoadSuccess(ArrayList<ActivityBean> data,int status);
        void onLoadTimeSuccess(SeckillTimeBean seckillTimeBean);
    }

    interface Presenter extends BasePresenter<View> {
        void getSeckillList(String time, int page, int status);
        void getSeckillTimeList();
    }

    interface Model{

    }
}
