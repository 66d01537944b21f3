/*
 * Sends one SDK audit log entry down two paths. A non-empty message first goes to SigNozLogger as
 * an error. The model's JSON is then passed to Repository.sdkLog for "/v1/bff/sdk_logs/", with
 * this singleton as the callback. Each path has its own try block, so a failure in the first does
 * not stop the second.
 */
package com.talvaren.sdk.helper.audit_log_helper;

import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.helper.signoz.SigNozLogger;
import com.talvaren.sdk.network.api.ApiCallBack;
import com.talvaren.sdk.network.api.Repository;
import com.google.gson.JsonObject;

public class SDKLogHelper implements ApiCallBack{

    /**
     * Declared volatile so the double-checked lock in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile SDKLogHelper instance;

    private SDKLogHelper() {}

    public static SDKLogHelper getInstance() {
        // The outer check skips locking once the instance exists, and the inner check under the
        // lock stops two racing threads from each creating one.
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
        // API results are only printed to stderr, and nothing reaches callers of callSDKLogAPI.
        System.err.println(response);
    }

    @Override
    public void onError(Object jsonObject) {
        System.err.println(jsonObject);
    }

    public void callSDKLogAPI(SDKLogReqModel model) {
        try {
            String screen = model.getScreen();
            String sdkFn  = model.getSdkFunction();
            String msg    = model.getMessage();
            // An empty message, the model's default, skips SigNoz, but the API call below still
            // runs.
            if (msg != null && !msg.isEmpty()) {
                // A non-null sdkFn fills both the class and function names, and null falls back to
                // fixed strings.
                SigNozLogger.error(
                        sdkFn != null ? sdkFn : "SDKLogHelper",
                        sdkFn != null ? sdkFn : "callSDKLogAPI",
                        screen != null ? screen : null,
                        msg);
            }
        } catch (Exception ignored) {
            // Fail silently — logging must never affect the caller
        }

        try {
            Repository repository = new Repository();
            JsonObject body= model.toJson();
            repository.sdkLog("/v1/bff/sdk_logs/",this, SDKGlobal.getAccessToken(),SDKGlobal.getPartnerKey(),body);
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }
}
