/*
 * A Fetcher starts a request from string parameters; a Consumer gets the data with those
 * parameters back, or an error code and message.
 */
package com.rallario.core.mvp;

import java.util.Map;

/**
 * @Descrition 数据提供者接口
 */
public interface DataContract {
    interface Fetcher {
        void fetchData(Map<String, String> params);
    }

    interface Consumer<D> {

        void onFetchDataFailed(int errorCode, String errorMessage);

        void onFetchDataSuccess(D data, Map<String, String> params);
    }
    interface ConsumerView<D> extends Consumer<D>, BaseView{
    }
}
