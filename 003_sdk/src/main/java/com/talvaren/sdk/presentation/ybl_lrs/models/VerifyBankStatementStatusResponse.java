/*
 * Holds the parsed response of a bank statement verification status check, which Gson fills from
 * the keys named in @SerializedName. The outer Status flag and Message sit beside a Data block of
 * account and consent details and an ErrorStatus block. Absent keys leave fields null, or false
 * for Status.
 */
package com.talvaren.sdk.presentation.ybl_lrs.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VerifyBankStatementStatusResponse {

    @SerializedName("Message")
    private String message;

    @SerializedName("Data")
    private Data data;

    /**
     * Distinct from Data.status: this is the boolean under "Status", and that is the string under
     * lowercase "status"; Gson keeps them apart because key matching is case-sensitive.
     */
    @SerializedName("Status")
    private boolean status;

    @SerializedName("ErrorStatus")
    private ErrorStatus errorStatus;

    // ---------------- Getters ----------------

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public boolean isStatus() {
        return status;
    }

    public ErrorStatus getErrorStatus() {
        return errorStatus;
    }

    // ================= Data =================

    public static class Data {

        @SerializedName("accountHolder")
        private String accountHolder;

        @SerializedName("dob")
        private String dob;

        @SerializedName("mobileNumber")
        private String mobileNumber;

        @SerializedName("pan")
        private String pan;

        @SerializedName("vua")
        private String vua;

        @SerializedName("consentID")
        private String consentID;

        @SerializedName("status")
        private String status;

        @SerializedName("accountID")
        private String accountID;

        /**
         * Read from a JSON array of strings; it is null, not an empty list, when the key is
         * missing.
         */
        @SerializedName("linkRefNumber")
        private List<String> linkRefNumber;

        public String getAccountHolder() {
            return accountHolder;
        }

        public String getDob() {
            return dob;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getPan() {
            return pan;
        }

        public String getVua() {
            return vua;
        }

        public String getConsentID() {
            return consentID;
        }

        public String getStatus() {
            return status;
        }

        public String getAccountID() {
            return accountID;
        }

        public List<String> getLinkRefNumber() {
            return linkRefNumber;
        }
    }

    // ================= Error =================

    public static class ErrorStatus {

        /**
         * Only ErrorCode is mapped, so Gson skips any other keys in the error object.
         */
        @SerializedName("ErrorCode")
        private String errorCode;

        public String getErrorCode() {
            return errorCode;
        }
    }
}
