/*
 * Receives API results: onResponse and onError must be implemented, while the error-with-response
 * and 503 hooks default to doing nothing.
 */
package com.talvaren.sdk.network.api;

public interface ApiCallBack {
    void onResponse(Object response, String apiType);

    default void onErrorWithResponse(Object errorBody,String code, String message, String apiType) {
        // default empty implementation
    }

    void onError(Object errorBody);

    default void on503Error(Object errorBody, String apiType) {
        // default empty implementation
    }
}
