/*
 * Request model for one audit log entry: callers set the function, user reference, screen, message
 * and optional request and response JSON, then toJson assembles the body SDKLogHelper sends.
 * toJson fills every other field with fixed values, mostly empty strings, and nests a timestamp
 * taken at call time under data.meta. Two toJson calls on the same model can therefore differ only
 * in that timestamp.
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
     * Starts as "" so the "message" key holds an empty string when setMessage is never called,
     * while the other unset string fields are added as JSON null.
     */
    private String message = "";
    private JsonObject request;
    private JsonObject response;

    // Setters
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

    // Generate final JSON per required format
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("service_type", "FE");
        json.addProperty("sdk_function", sdkFunction);
        json.addProperty("user_reference_number", userReferenceNumber);
        json.addProperty("screen", screen);
        // A missing request or response becomes {} rather than null, so both keys always hold
        // objects; a set object is added itself, not a copy, so later edits to it appear in the
        // returned JSON.
        json.add("request", request != null ? request : new JsonObject());
        json.add("response", response != null ? response : new JsonObject());

        JsonObject additionalDetails = new JsonObject();
        additionalDetails.addProperty("device_info", "Android");
        additionalDetails.addProperty("network", "");
        json.add("additional_details", additionalDetails);

        JsonObject meta = new JsonObject();
        meta.addProperty("session_id", "");
        // Uses the device's default time zone and the US locale (ASCII digits) with pattern
        // yyyy-MM-dd HH:mm:ss. The string carries no zone offset.
        meta.addProperty("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));

        JsonObject dataObj = new JsonObject();
        dataObj.add("meta", meta);
        json.add("data", dataObj);

        json.addProperty("service", "");
        json.addProperty("stage", "");
        json.addProperty("customer_reference_number", "");
        json.addProperty("b2b_customer_id", "");
        json.addProperty("api", "");
        json.addProperty("message", message);
        // Adding a null element stores JsonNull, so status_code serializes as null while the
        // neighbouring fields are empty strings.
        json.add("status_code", null);
        json.addProperty("version", "");
        json.addProperty("status", "");
        json.addProperty("partner_key", "");

        return json;
    }
}
