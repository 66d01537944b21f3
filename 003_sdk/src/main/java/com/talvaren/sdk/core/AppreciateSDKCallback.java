package com.talvaren.sdk.core;

/**
 * AppreciateSDKCallback.java
 *
 * Callback interface for SDK communication with apps using the SDK.
 * The SDK calls the onResult method with a string containing the result data.
 */
public interface AppreciateSDKCallback {

    /**
     * Called when the SDK finishes processing and has data to return.
     *
     * @param result string containing the result data
     */
    void onResult(String result);
}
