/*
 * Gson reads the status envelope into these fields by key, so the same class can parse any reply
 * that uses these five key names. Keys the class does not declare are skipped.
 */
package com.talvaren.sdk.rest_utility.models.response.get_vkyc_status;

import com.talvaren.sdk.network.response.init_sdk_response.ErrorStatus;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of /v2/bff/get_vkyc_status/ (also read for /v1/bff/get_user_config/): the usual envelope
 * with get_vkyc_status.Data as "Data".
 */
public class GetVKYCStatusResponse {

    /**
     * A missing Status key leaves this false by the primitive default.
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
     * Resolves to get_vkyc_status.Data in this package. A reply whose Data object lacks some of
     * its keys leaves those fields null, and a reply with no Data key leaves this null.
     */
    @SerializedName("Data")
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
