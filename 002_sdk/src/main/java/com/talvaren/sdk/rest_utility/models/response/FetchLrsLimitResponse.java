/*
 * Gson model for a JSON reply with capitalized keys Status, Message, ErrorStatus, Type and Data,
 * where Data is parsed into an LrsLimitObject.
 */
package com.talvaren.sdk.rest_utility.models.response;

import com.talvaren.sdk.network.response.init_sdk_response.ErrorStatus;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of /private/order/v1/lrsstatuscheck (Repository.getFetchLrsLimit). The usual envelope
 * (Status, Message, ErrorStatus, Type); "Data" holds the PascalCase limit flags of LrsLimitObject.
 */
public class FetchLrsLimitResponse {

    /**
     * Keys must match these names exactly, so a key with other capitalization leaves status false
     * and the other fields null.
     */
    @SerializedName("Status")
    private boolean status;

    @SerializedName("Message")
    private String message;

    @SerializedName("ErrorStatus")
    private ErrorStatus errorStatus;

    @SerializedName("Type")
    private String type;

    /**
     * A missing Data key leaves this null, so callers must check it before reading any limit.
     */
    @SerializedName("Data")
    private LrsLimitObject data;

    /**
     * Read with getStatus, not isStatus as in the other reply models.
     */
    public boolean getStatus() {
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

    public LrsLimitObject getData() {
        return data;
    }

    public void setData(LrsLimitObject data) {
        this.data = data;
    }
}
