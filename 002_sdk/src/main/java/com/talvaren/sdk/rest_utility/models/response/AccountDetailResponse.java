/*
 * Gson target for an account-details reply: a message, status flag, type and error status around
 * an AccountData payload under the "data" key. Gson fills the fields straight from JSON by their
 * @SerializedName keys, so the getters and setters only pass values through.
 */
package com.talvaren.sdk.rest_utility.models.response;

import com.talvaren.sdk.network.response.account_details.AccountData;
import com.talvaren.sdk.network.response.init_sdk_response.ErrorStatus;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountDetailResponse {

    @SerializedName("message")
    @Expose
    private String Message;
    /**
     * Primitive, so a missing "status" key leaves this false, which reads the same as an explicit
     * false.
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
    private AccountData data;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    /**
     * Gson binds by field, not by accessor, so this getter's name has no effect on the JSON.
     */
    public boolean getStatus() {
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

    public AccountData getData() {
        return data;
    }

    public void setData(AccountData data) {
        this.data = data;
    }
}
