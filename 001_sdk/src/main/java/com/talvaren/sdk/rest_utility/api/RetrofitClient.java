/*
 * Caches one ApiInterface proxy for each of the core's three Retrofit getters. Each proxy is
 * created on first use and reused until resetApiInstances clears all three.
 */
package com.talvaren.sdk.rest_utility.api;

import com.talvaren.sdk.core.AppreciateSDKCore;

public class RetrofitClient
{
    private static RetrofitClient mInstance;
    private static ApiInterface service;
    private static ApiInterface OMSService;
    private static ApiInterface BFFService;

    /**
     * Creates the single instance lazily; the method is synchronized so that concurrent first
     * calls cannot both construct one.
     */
    public synchronized static RetrofitClient getInstance()
    {
        if(null== mInstance)
        {
            mInstance=new RetrofitClient();
        }
        return mInstance;
    }

    /**
     * Clearing the static fields makes the next getApi, getOMSApi or getBFFAPI call build its
     * proxy again from whatever Retrofit the core returns at that moment.
     */
    public static void resetApiInstances()
    {
        service=null;
        OMSService=null;
        BFFService=null;
    }

    public ApiInterface getApi()
    {
        if(null== service) {
            service = AppreciateSDKCore.getInstance().getRetrofit().create(ApiInterface.class);
        }
        return service;
    }

    public ApiInterface getOMSApi()
    {
        if(null== OMSService) {
            OMSService = AppreciateSDKCore.getInstance().getRetrofitOMS().create(ApiInterface.class);
        }
        return OMSService;
    }

    public ApiInterface getBFFAPI()
    {
        if(null== BFFService) {
            BFFService = AppreciateSDKCore.getInstance().getRetrofitBFF().create(ApiInterface.class);
        }
        return BFFService;
    }

}
