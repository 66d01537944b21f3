package com.talvaren.sdk.rest_utility.models.response.get_masters_value;

import com.talvaren.sdk.network.response.init_sdk_response.ErrorStatus;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of /v1/bff/get_master_data_v2/. The callers re-serialise this object as their result, so
 * "Data" is kept as raw JSON (any shape: list or object) and nothing of it is lost.
 */
public class GetMastersValuesResponse {

    @SerializedName("Status")
    private boolean status;

    @SerializedName("Message")
    private String message;

    @SerializedName("ErrorStatus")
    private ErrorStatus errorStatus;

    @SerializedName("Type")
    private String type;

    @SerializedName("Data")
    private JsonElement data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ErrorStatus getErrorStatus() {
        return errorStatus;
    }

    public void setErrorStatus(ErrorStatus errorStatus) {
        this.errorStatus = errorStatus;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public JsonElement getData() {
        return data;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }
}
