/*
 * Gson model for the bank statement check response. The top level carries Status, Message and
 * Type. An ErrorStatus object holds a code and a message, and a Data object holds the
 * document-upload flag, the AA flow, case, account and consent identifiers, and a file path. Only
 * getters exist, so every value comes from deserialization.
 */
package com.talvaren.sdk.presentation.ybl_lrs.models;

import com.google.gson.annotations.SerializedName;

public class CheckBankStatementResponse {
    /**
     * A boxed Boolean, so it is null when the key is absent; unboxing it without a check would
     * throw.
     */
    @SerializedName("Status")
    private Boolean Status;

    /**
     * Filled from the JSON key Message, not from a key named after the field.
     */
    @SerializedName("Message")
    private String StatusMsg;

    @SerializedName("Type")
    private String Type;

    /**
     * With no annotation, Gson matches this field by its Java name, the key statusCode.
     */
    private String statusCode;

    @SerializedName("ErrorStatus")
    private ErrorStatus errorStatus;

    @SerializedName("Data")
    private Data data;

    public Boolean getStatus() {
        return Status;
    }

    public String getStatusMsg() {
        return StatusMsg;
    }

    public String getType() {
        return Type;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public ErrorStatus getErrorStatus() {
        return errorStatus;
    }

    public Data getData() {
        return data;
    }

    // ---------------- ErrorStatus ----------------
    public static class ErrorStatus {

        @SerializedName("ErrorCode")
        private String ErrorCode;

        /**
         * This Message is read inside the ErrorStatus object, separate from the top-level Message.
         */
        @SerializedName("Message")
        private String Message;

        public String getErrorCode() {
            return ErrorCode;
        }

        public String getMessage() {
            return Message;
        }
    }

    // ---------------- Data ----------------
    public static class Data {

        /**
         * Also boxed, so a missing flag reads as null rather than false.
         */
        @SerializedName("IsDocUploadNeeded")
        private Boolean IsDocUploadNeeded;

        @SerializedName("AAFlow")
        private String AAFlow;

        @SerializedName("NewgenCaseId")
        private String NewgenCaseId;

        @SerializedName("AccountID")
        private String AccountID;

        @SerializedName("ConsentHandle")
        private String ConsentHandle;

        @SerializedName("ConsentID")
        private String ConsentID;

        @SerializedName("FilePath")
        private String FilePath;

        public Boolean getIsDocUploadNeeded() {
            return IsDocUploadNeeded;
        }

        public String getaAFlow() {
            return AAFlow;
        }

        public String getNewgenCaseId() {
            return NewgenCaseId;
        }

        public String getAccountID() {
            return AccountID;
        }

        public String getConsentHandle() {
            return ConsentHandle;
        }

        public String getConsentID() {
            return ConsentID;
        }

        public String getFilePath() {
            return FilePath;
        }
    }
}
