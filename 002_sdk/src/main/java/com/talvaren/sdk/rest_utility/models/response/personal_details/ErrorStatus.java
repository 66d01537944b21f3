/*
 * Carries the error_code string of a personal-details error reply; Gson leaves it null when the
 * JSON has no such key.
 */
package com.talvaren.sdk.rest_utility.models.response.personal_details;

import com.google.gson.annotations.SerializedName;

public class ErrorStatus {

    @SerializedName("error_code")
    private String errorCode;

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }


}
