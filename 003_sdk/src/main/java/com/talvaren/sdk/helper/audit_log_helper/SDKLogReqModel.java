/*
 * Holds one SDK audit log entry and renders it with toJson as the body SDKLogHelper sends. Callers
 * set the function, user reference, screen, message and optional request and response objects.
 * toJson wraps these in a fixed schema of constants and empty-string placeholders, plus a
 * timestamp taken at serialization time.
 */
package com.talvaren.sdk.helper.audit_log_helper;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SDKLogReqModel {

    private String sdkFunction;
    private String userReferenceNumber;
    private String screen;
    /**
     * Defaults to "" so SDKLogHelper skips SigNoz unless a caller sets a message, and toJson
     * writes "" rather than null.
     */
    private String message = "";

    private JsonObject request;
    private JsonObject response;

    public String getSdkFunction() {
        return sdkFunction;
    }

    public String getScreen() {
        return screen;
    }

    public String getMessage() {
        return message;
    }

    public void setSdkFunction(String sdkFunction) {
        this.sdkFunction = sdkFunction;
    }

    public void setUserReferenceNumber(String userReferenceNumber) {
        this.userReferenceNumber = userReferenceNumber;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public void setRequest(JsonObject request) {
        this.request = request;
    }

    public void setResponse(JsonObject response) {
        this.response = response;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public JsonObject toJson() {

        JsonObject finalJson = new JsonObject();

        // ── Base fields ──
        finalJson.addProperty("service_type",             "FE");
        // Unset string fields are written as JSON null, because Gson stores a null String as
        // JsonNull.
        finalJson.addProperty("sdk_function",             sdkFunction);
        finalJson.addProperty("user_reference_number",    userReferenceNumber);
        finalJson.addProperty("screen",                   screen);
        // A null request or response becomes {}, so both keys are always present as objects.
        finalJson.add("request",  request  != null ? request  : new JsonObject());
        finalJson.add("response", response != null ? response : new JsonObject());

        // ── additional_details ──
        JsonObject additionalDetails = new JsonObject();
        additionalDetails.addProperty("device_info", "Android");
        additionalDetails.addProperty("network", "");
        finalJson.add("additional_details", additionalDetails);

        // ── data.meta ──
        JsonObject meta = new JsonObject();
        meta.addProperty("session_id", "");
        // Format DateTime
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        meta.addProperty("timestamp", timestamp);

        // meta is nested inside data, so the timestamp lands at data.meta.timestamp.
        JsonObject data = new JsonObject();
        data.add("meta", meta);
        finalJson.add("data", data);

        // ── Remaining fields (empty / placeholder values) ──
        finalJson.addProperty("service",                  "");
        finalJson.addProperty("stage",                    "");
        finalJson.addProperty("customer_reference_number","");
        finalJson.addProperty("b2b_customer_id",          "");
        finalJson.addProperty("api",                      "");
        // "message" is an optional description set by callers.
        finalJson.addProperty("message",                  message);
        // Gson stores a null value as JsonNull, so status_code is always present with the value
        // null.
        finalJson.add("status_code",                      null);
        finalJson.addProperty("version",                  "");
        finalJson.addProperty("status",                   "");
        // partner_key stays empty here, and SDKLogHelper passes the partner key to the repository
        // call separately.
        finalJson.addProperty("partner_key",              "");

        return finalJson;
    }
}
