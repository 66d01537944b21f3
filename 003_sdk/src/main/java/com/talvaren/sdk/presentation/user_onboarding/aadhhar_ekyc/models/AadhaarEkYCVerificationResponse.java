package com.talvaren.sdk.presentation.user_onboarding.aadhhar_ekyc.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the /v3/bff/verify_aadhaar_otp/ reply, read through Retrofit. Success needs
 * Status true and ErrorStatus.ErrorCode "E00000".
 */
public class AadhaarEkYCVerificationResponse {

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
