/*
 * Hands out Retrofit-backed ApiInterface proxies for three backends. Each proxy is built lazily
 * from the matching Retrofit object that AppreciateSDKCore returns, then cached in a static field
 * that all callers share.
 */
package com.talvaren.sdk.network.api;

import com.talvaren.sdk.core.AppreciateSDKCore;

public class RetrofitClient {
    private static RetrofitClient mInstance;
    private static ApiInterface service;
    private static ApiInterface OMSService;
    private static ApiInterface BFFService;


    /**
     * Lazily creates the single holder object. The proxy caches are static, so every instance sees
     * the same proxies.
     */
    public static synchronized RetrofitClient getInstance() {
        if (mInstance == null) {
            mInstance = new RetrofitClient();
        }
        return mInstance;
    }

    public ApiInterface getApi() {
        if (service == null) {
            service = AppreciateSDKCore.getInstance().getRetrofit().create(ApiInterface.class);
        }
        return service;
    }

    public ApiInterface getOMSApi() {
        if (OMSService == null) {
            OMSService = AppreciateSDKCore.getInstance().getRetrofitOMS().create(ApiInterface.class);
        }
        return OMSService;
    }

    /**
     * BFF APIs
     */

    public ApiInterface getBFFAPI() {
        if (BFFService == null) {
            BFFService = AppreciateSDKCore.getInstance().getRetrofitBFF().create(ApiInterface.class);
        }
        return BFFService;
    }


    /**
     * Clears only the three proxy caches; mInstance survives. After the core's Retrofit objects
     * change, this must be called so the next getter call rebuilds from them.
     */
    public static void resetApiInstances() {
        service = null;
        OMSService = null;
        BFFService = null;
    }

}
