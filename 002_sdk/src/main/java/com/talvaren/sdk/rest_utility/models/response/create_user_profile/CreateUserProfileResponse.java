/*
 * Gson fills this envelope from the profile and nominee replies by field reflection, so the
 * SerializedName strings decide which keys are read. The setters play no part in parsing.
 */
package com.talvaren.sdk.rest_utility.models.response.create_user_profile;

import com.talvaren.sdk.network.response.init_sdk_response.ErrorStatus;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of /api/v1/kyc/createUserProfile/ and of the /v2/bff/user_nominee_details/ steps. Success
 * is Status true with ErrorStatus.ErrorCode "E00000". "Data" is kept as raw JSON.
 */
public class CreateUserProfileResponse {

    /**
     * Primitive, so an absent Status reads as false and the reply then fails the success test.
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
     * Any JSON shape is accepted here without a parse error. Code that reads it must check its
     * kind first, and must allow for null when the reply had no Data key.
     */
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
