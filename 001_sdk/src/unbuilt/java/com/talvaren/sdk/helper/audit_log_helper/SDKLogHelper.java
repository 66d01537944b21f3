/*
 * Lazily created single instance that sends audit log entries: callSDKLogAPI serializes an
 * SDKLogReqModel and passes it, with the SDK_LOG path and the token and partner key read from
 * SDKGlobal, to a new Repository, registering itself as the callback. Responses and errors are
 * only printed to standard error, and exceptions thrown while starting the request are caught and
 * printed, so callers get no result or failure signal.
 */
package com.talvaren.sdk.helper.audit_log_helper;

import com.talvaren.sdk.helper.SDKGlobal;
import com.talvaren.sdk.network.APIEndPoints;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.google.gson.JsonObject;

public class SDKLogHelper implements ApiCallBack {

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object; the lock is taken only while instance is still null.
     */
    private static volatile SDKLogHelper instance;

    private SDKLogHelper() {
        //No Implementation
    }

    public static SDKLogHelper getInstance() {
        if (instance == null) {
            synchronized (SDKLogHelper.class) {
                if (instance == null) {
                    instance = new SDKLogHelper();
                }
            }
        }
        return instance;
    }

    @Override
    public void onResponse(Object response, String apiType) {
        // Only the response is printed, not the apiType.
        System.err.println(response);
    }

    @Override
    public void onError(Object message) {
        System.err.println(message);
    }

    public void callSDKLogAPI(SDKLogReqModel sdkLogReqModel) {
        try {
            Repository repository = new Repository();
            JsonObject jsonObject = sdkLogReqModel.toJson();
            // Token and partner key are read at call time, so a log sent before SDKGlobal's
            // setters run carries null for both.
            repository.sdkLog(APIEndPoints.SDK_LOG, this,
                    SDKGlobal.getAccessToken(), SDKGlobal.getPartnerKey(), jsonObject);
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }

    }
}
