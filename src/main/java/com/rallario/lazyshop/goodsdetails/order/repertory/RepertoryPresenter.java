/*
 * Supplies DataFetchPresenter with a provider that requests the warehouse list through
 * HttpService.getRepertories. Any caller params are merged into the request map before the call.
 * Results and failures reach the view through the base class's fetch flow.
 */
package com.rallario.lazyshop.goodsdetails.order.repertory;

import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.DataFetchPresenter;
import com.rallario.lazyshop.bean.RepertoryBean;
import com.rallario.lazyshop.config.HttpService;

import java.util.ArrayList;
import java.util.Map;

public class RepertoryPresenter extends DataFetchPresenter<ArrayList<RepertoryBean>, RepertoryContract.View> {

    @Override
    protected ObservableProvider getObservableProvider(Map<String, String> params) {
        // When params is null, the map is sent exactly as the base class supplies it.
        return (ObservableProvider<HttpService>) (httpService, map) -> {
            if (params != null) {
                map.putAll(params);
            }
            return httpService.getRepertories(map);
        };
    }

}
