package com.talvaren.sdk.rest_utility.util;

public interface ApiCallBack {

    void onResponse(Object model, String message);

    void onError(Object errorMessage);

    /**
     * Optional hooks with empty defaults, so implementers only have to override onResponse and
     * onError.
     */
    default void on503Error(Object errorMessage, String message) {
        // do nothing
    }

    default void onErrorWithResponse(Object errorMessage, String message, String fipSpecificError, String statusCode) {
        // do nothing
    }
}
