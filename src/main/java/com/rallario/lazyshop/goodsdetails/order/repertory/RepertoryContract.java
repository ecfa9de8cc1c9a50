/*
 * Declares the warehouse screen's MVP roles. The View consumes an ArrayList of RepertoryBean, the
 * Presenter acts as a data fetcher, and the Model declares nothing.
 */
package com.rallario.lazyshop.goodsdetails.order.repertory;

import com.rallario.core.mvp.BasePresenter;
import com.rallario.core.mvp.DataContract;
import com.rallario.lazyshop.bean.RepertoryBean;

import java.util.ArrayList;

public interface RepertoryContract {

    interface Model {

    }

    interface View extends DataContract.ConsumerView<ArrayList<RepertoryBean>> {

    }

    interface Presenter extends BasePresenter<View>, DataContract.Fetcher {

    }
}
