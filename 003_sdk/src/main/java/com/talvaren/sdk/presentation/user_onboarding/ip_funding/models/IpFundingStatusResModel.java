package com.talvaren.sdk.presentation.user_onboarding.ip_funding.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the /v3/bff/upi_intent_status/ reply. The callers route on Data.txn_status:
 * SUCCESS, or PENDING / EXPIRED / FAIL (matched ignoring case).
 */
public class IpFundingStatusResModel {

    /**
     * An absent "Status" key reads as false, the same as an explicit false.
     */
    @SerializedName("Status")
    private boolean status;

    @SerializedName("Message")
    private String message;

    /**
     * Null when the reply has no "Data" object.
     */
    @SerializedName("Data")
    private Data data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("order_id")
        private String orderId;

        @SerializedName("txn_status")
        private String txnStatus;

        public String getOrderId() {
            return orderId;
        }

        public String getTxnStatus() {
            return txnStatus;
        }
    }
}
