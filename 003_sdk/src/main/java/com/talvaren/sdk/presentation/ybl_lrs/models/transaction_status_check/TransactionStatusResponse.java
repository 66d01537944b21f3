package com.talvaren.sdk.presentation.ybl_lrs.models.transaction_status_check;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the /v1/oms/analytics/ reply (the name does not follow the path). The statement
 * is ready once ErrorStatus.ErrorCode is "E00000" and Data.FilePath is non-empty; until then the
 * caller polls again.
 */
public class TransactionStatusResponse {

    /**
     * Null when the reply carries no error object.
     */
    @SerializedName("ErrorStatus")
    private ErrorStatus errorStatus;

    /**
     * Null when the reply has no "Data" object.
     */
    @SerializedName("Data")
    private Data data;

    public ErrorStatus getErrorStatus() {
        return errorStatus;
    }

    public Data getData() {
        return data;
    }

    // ================= Error =================

    public static class ErrorStatus {

        @SerializedName("ErrorCode")
        private String errorCode;

        /**
         * The caller reads ErrorCode only when this is non-null.
         */
        @SerializedName("Message")
        private String message;

        public String getErrorCode() {
            return errorCode;
        }

        public String getMessage() {
            return message;
        }
    }

    // ================= Data =================

    public static class Data {

        /**
         * PascalCase like the other OMS statement replies (see CheckBankStatementResponse).
         */
        @SerializedName("FilePath")
        private String filePath;

        public String getFilePath() {
            return filePath;
        }
    }
}
