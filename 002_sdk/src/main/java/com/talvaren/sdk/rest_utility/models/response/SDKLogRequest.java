/*
 * Bundles a log entry: a stage name, an error string, and the request and response kept as Gson
 * JsonObject trees. Gson writes each JsonObject as a nested JSON object rather than as a quoted
 * string.
 */
package com.talvaren.sdk.rest_utility.models.response;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class SDKLogRequest {

    @SerializedName("sdk_request")
    private JsonObject sdkRequest;

    @SerializedName("sdk_response")
    private JsonObject sdkResponse;

    /**
     * When left null, this and the other fields are dropped from the output unless the Gson
     * instance is set to serialize nulls.
     */
    @SerializedName("sdk_error")
    private String sdkError;

    @SerializedName("stage_name")
    private String stageName;

    public JsonObject getSdkRequest() {
        return sdkRequest;
    }

    public void setSdkRequest(JsonObject sdkRequest) {
        this.sdkRequest = sdkRequest;
    }

    public JsonObject getSdkResponse() {
        return sdkResponse;
    }

    public void setSdkResponse(JsonObject sdkResponse) {
        this.sdkResponse = sdkResponse;
    }

    public String getSdkError() {
        return sdkError;
    }

    public void setSdkError(String sdkError) {
        this.sdkError = sdkError;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }
}
