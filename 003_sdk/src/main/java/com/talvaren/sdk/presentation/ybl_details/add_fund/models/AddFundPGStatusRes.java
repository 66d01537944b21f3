package com.talvaren.sdk.presentation.ybl_details.add_fund.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the GET /v1/bff/get_payment_status/ reply. AddFundCheckTrStatusActivity treats
 * only ErrorStatus.ErrorCode "E00000" as success.
 */
public class AddFundPGStatusRes {

    @SerializedName("Message")
    private String message;

    /**
     * Null when the reply carries no error object.
     */
    @SerializedName("ErrorStatus")
    private ErrorStatus errorStatus;

    /**
     * Null when the reply has no "Data" object.
     */
    @SerializedName("Data")
    private AddFundPGStatusData data;

    public String getMessage() {
        return message;
    }

    /**
     * The code from the nested ErrorStatus object, or null when that object is absent.
     */
    public String getErrorCode() {
        return errorStatus == null ? null : errorStatus.getErrorCode();
    }

    public AddFundPGStatusData getData() {
        return data;
    }

    public static class ErrorStatus {

        @SerializedName("ErrorCode")
        private String errorCode;

        public String getErrorCode() {
            return errorCode;
        }
    }
}
