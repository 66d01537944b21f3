package com.talvaren.sdk.network.api;

/**
 * Only onResponse and onError are required; the other methods default to doing nothing.
 */
public interface ApiCallBack {
    void onResponse(Object response, String ApiStr);

    default void onErrorWithResponse(Object message,String code, String error, String ApiStr) {
        // default empty implementation
    }

    void onError(Object message);

    default void on503Error(Object message, String ApiStr) {
        // default empty implementation
    }
}
