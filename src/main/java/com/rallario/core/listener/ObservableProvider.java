/*
 * Supplies the Observable for one request from a built Retrofit service.
 */
package com.rallario.core.listener;

import java.util.Map;

import rx.Observable;

public interface ObservableProvider<H> {
    Observable getObservable(H httpService, Map<String, String> params);
}
