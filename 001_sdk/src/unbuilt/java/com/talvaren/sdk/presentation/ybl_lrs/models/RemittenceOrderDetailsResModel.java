/*
 * Gson model for a remittance order details response. The top level carries Status, Message and
 * Type. An ErrorStatus object holds a code and a message, and a Data object describes the order,
 * its remittance, processing stage, estimated deposit date and amount. Only getters exist, so
 * every value comes from deserialization.
 */
package com.talvaren.sdk.presentation.ybl_lrs.models;

import com.google.gson.annotations.SerializedName;

public class RemittenceOrderDetailsResModel {

    /**
     * A primitive boolean, so a missing or null Status deserializes as false, unlike the boxed
     * Boolean in CheckBankStatementResponse.
     */
    @SerializedName("Status")
    private boolean Status;

    @SerializedName("Message")
    private String Message;

    @SerializedName("Type")
    private String Type;

    @SerializedName("ErrorStatus")
    private ErrorStatus ErrorStatus;

    /**
     * These fields share their type names; the getters below spell their return types with the
     * outer class name.
     */
    @SerializedName("Data")
    private Data Data;

    public boolean isStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public String getType() {
        return Type;
    }

    public RemittenceOrderDetailsResModel.ErrorStatus getErrorStatus() {
        return ErrorStatus;
    }

    public RemittenceOrderDetailsResModel.Data getData() {
        return Data;
    }

    // ---------------- ErrorStatus ----------------
    public static class ErrorStatus {

        @SerializedName("ErrorCode")
        private String ErrorCode;

        /**
         * Read from inside the ErrorStatus object, separate from the top-level Message.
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

        @SerializedName("CustomerId")
        private String CustomerId;

        @SerializedName("OrderId")
        private String OrderId;

        @SerializedName("OrderNumber")
        private String OrderNumber;

        @SerializedName("OrderType")
        private String OrderType;

        @SerializedName("OrderStatus")
        private String OrderStatus;

        @SerializedName("RemittanceId")
        private String RemittanceId;

        @SerializedName("ProcessingStage")
        private String ProcessingStage;

        @SerializedName("EstimatedDepositDate")
        private String EstimatedDepositDate;

        /**
         * The amount, like the estimated deposit date, arrives as a string; any numeric or date
         * parsing is left to the caller.
         */
        @SerializedName("RemittanceAmount")
        private String RemittanceAmount;

        public String getCustomerId() {
            return CustomerId;
        }

        public String getOrderId() {
            return OrderId;
        }

        public String getOrderNumber() {
            return OrderNumber;
        }

        public String getOrderType() {
            return OrderType;
        }

        public String getOrderStatus() {
            return OrderStatus;
        }

        public String getRemittanceId() {
            return RemittanceId;
        }

        public String getProcessingStage() {
            return ProcessingStage;
        }

        public String getEstimatedDepositDate() {
            return EstimatedDepositDate;
        }

        public String getRemittanceAmount() {
            return RemittanceAmount;
        }
    }
}
