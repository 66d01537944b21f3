/*
 * Gson target for a consent-details reply: the same message, status, type and error-status fields
 * as the account reply, but with a ConsentData payload under "data". Fields are bound by their
 * @SerializedName keys, so changing a key string changes which JSON value lands here.
 */
package com.talvaren.sdk.rest_utility.models.response;

import com.talvaren.sdk.network.response.consent_details.ConsentData;
import com.talvaren.sdk.network.response.init_sdk_response.ErrorStatus;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsentDetailResponse {

    @SerializedName("message")
    @Expose
    private String Message;
    /**
     * Primitive, so an absent "status" key yields false rather than null.
     */
    @SerializedName("status")
    @Expose
    private boolean Status;
    @SerializedName("type")
    @Expose
    private String Type;
    @SerializedName("error_status")
    @Expose
    private ErrorStatus ErrorStatus;
    @SerializedName("data")
    @Expose
    private ConsentData data;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    /**
     * Named isStatus here where the account reply uses getStatus; callers moving between the two
     * classes must use the matching name.
     */
    public boolean isStatus() {
        return Status;
    }

    public void setStatus(boolean status) {
        Status = status;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public ErrorStatus getErrorStatus() {
        return ErrorStatus;
    }

    public void setErrorStatus(ErrorStatus errorStatus) {
        ErrorStatus = errorStatus;
    }

    public ConsentData getData() {
        return data;
    }

    public void setData(ConsentData data) {
        this.data = data;
    }
}
