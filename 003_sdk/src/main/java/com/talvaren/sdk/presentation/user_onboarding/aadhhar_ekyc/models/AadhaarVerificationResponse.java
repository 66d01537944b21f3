package com.talvaren.sdk.presentation.user_onboarding.aadhhar_ekyc.models;

import com.google.gson.annotations.SerializedName;

/**
 * The old layout's name for the /v3/bff/verify_aadhaar_otp/ reply (rest_utility.api.ApiInterface).
 * Same envelope as AadhaarEkYCVerificationResponse: Status, Message and ErrorStatus.ErrorCode.
 */
public class AadhaarVerificationResponse {

    /**
     * An absent "Status" key reads as false, the same as an explicit false.
     */
    @SerializedName("Status")
    private boolean status;

    @SerializedName("Message")
    private String message;

    /**
     * Null when the reply carries no error object.
     */
    @SerializedName("ErrorStatus")
    private ErrorStatus errorStatus;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ErrorStatus getErrorStatus() {
        return errorStatus;
    }

    public static class ErrorStatus {

        @SerializedName("ErrorCode")
        private String errorCode;

        public String getErrorCode() {
            return errorCode;
        }
    }
}
