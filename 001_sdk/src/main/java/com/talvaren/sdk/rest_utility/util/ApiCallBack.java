/*
 * Callback for API results: required success and error handlers, plus two optional handlers whose
 * defaults do nothing.
 */
package com.talvaren.sdk.rest_utility.util;

public interface ApiCallBack {

    void onResponse(Object response, String apiType);

    void onError(Object errorBody);

    default void on503Error(Object errorBody, String apiType) {
        // do nothing
    }

    default void onErrorWithResponse(Object errorBody, String httpCode, String message, String apiType) {
        // do nothing
    }
}
