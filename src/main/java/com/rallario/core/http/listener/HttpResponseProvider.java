/*
 * Callbacks that receive either the request's data or a failure message with its code.
 */
package com.rallario.core.http.listener;

public interface HttpResponseProvider<T> {
    void onFailure(String message, int type);
    void onResponse(T t);
}
