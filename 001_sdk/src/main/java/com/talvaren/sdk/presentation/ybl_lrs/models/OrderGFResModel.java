/*
 * Receives the JSON result of an order request through Gson, which fills the private fields by
 * reflection since no constructor or setters are declared. The top level carries the outcome flag,
 * message and error code, while data nests the order and transaction details as two further
 * objects, so callers go through getData() and then each detail getter.
 */
package com.talvaren.sdk.presentation.ybl_lrs.models;

import com.google.gson.annotations.SerializedName;

public class OrderGFResModel {

    @SerializedName("type")
    private String type;

    /**
     * A missing status key leaves this primitive at false, so an absent value reads the same as a
     * failed one.
     */
    @SerializedName("status")
    private boolean status;

    @SerializedName("message")
    private String message;

    @SerializedName("error_code")
    private String errorCode;

    /**
     * Stays null when the response has no data key, so check it before calling its getters.
     */
    @SerializedName("data")
    private Data data;

    public String getType() {
        return type;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("order_details")
        private OrderDetails orderDetails;

        @SerializedName("transaction_details")
        private TransactionDetails transactionDetails;

        public OrderDetails getOrderDetails() {
            return orderDetails;
        }

        public TransactionDetails getTransactionDetails() {
            return transactionDetails;
        }
    }

    public static class OrderDetails {
        @SerializedName("order_id")
        private String orderId;

        /**
         * Amounts are kept as the raw JSON strings, so any arithmetic needs parsing by the caller.
         */
        @SerializedName("invested_amount")
        private String investedAmount;

        @SerializedName("fund_name")
        private String fundName;

        public String getOrderId() {
            return orderId;
        }

        public String getInvestedAmount() {
            return investedAmount;
        }

        public String getFundName() {
            return fundName;
        }
    }

    public static class TransactionDetails {
        @SerializedName("transaction_id")
        private String transactionId;

        @SerializedName("estimated_deposit_date")
        private String estimatedDepositDate;

        @SerializedName("usd_amount")
        private String usdAmount;

        public String getTransactionId() {
            return transactionId;
        }

        public String getEstimatedDepositDate() {
            return estimatedDepositDate;
        }

        public String getUsdAmount() {
            return usdAmount;
        }
    }
}
