/*
 * Declares the MVP pairing for the score screen: the presenter fetches paged score lists through
 * the inherited fetcher plus a separate growth detail request, and the view receives each result.
 */
package com.rallario.lazyshop.main.mine.score;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.DataContract;
import com.rallario.lazyshop.bean.GrowthBean;
import com.rallario.lazyshop.bean.ScoreBean;

import java.util.Map;

/**
 * 积分详情契约接口
 * <p>
 */

public interface ScoreContract {
    interface Model {

    }

    /**
     * Score list pages arrive through the inherited consumer callbacks, while growth detail has
     * its own callback.
     */
    interface View extends DataContract.ConsumerView<ScoreBean> {

        /**
         * 获取成长值明细返回
         *
         * @param growthBean
         */
        void onGrowthDetailResult(GrowthBean growthBean);

    }

    interface Presenter extends BasePresenter<View>, DataContract.Fetcher {

        /**
         * 获取成长值明细
         *
         * @param params
         */
        void getGrowthDetail(Map<String, String> params);

    }
}
