/*
 * Holds the parsed response of a remittance order lookup, which Gson fills by reflection using
 * each @SerializedName key. The outer object carries a Status flag, Message, Type, an ErrorStatus
 * block and a Data block with the order's details. The nested classes are static so Gson can
 * create them without an outer instance. There are no setters, so values come only from
 * deserialization.
 */
package com.talvaren.sdk.presentation.ybl_lrs.models;

import com.google.gson.annotations.SerializedName;

public class RemittenceOrderDetailsResModel {

    /**
     * Gson matches keys case-sensitively, so the capitalized outer keys and the mixed-case Data
     * keys must stay exactly as the server sends them; a missing Status reads as false.
     */
    @SerializedName("Status")
    private boolean status;

    @SerializedName("Message")
    private String message;

    @SerializedName("Type")
    private String type;

    /**
     * Null when the response has no ErrorStatus object, so callers must check it before reading
     * its code or message.
     */
    @SerializedName("ErrorStatus")
    private ErrorStatus errorStatus;

    /**
     * Null when the Data key is absent from the response.
     */
    @SerializedName("Data")
    private Data data;

    // =========================
    // Getters
    // =========================

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public ErrorStatus getErrorStatus() {
        return errorStatus;
    }

    public Data getData() {
        return data;
    }

    // =========================
    // ErrorStatus Model
    // =========================

    public static class ErrorStatus {

        @SerializedName("ErrorCode")
        private String errorCode;

        /**
         * Read from inside the ErrorStatus object; it is separate from the outer Message field.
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

    // =========================
    // Data Model
    // =========================

    public static class Data {

        @SerializedName("OrderNumber")
        private String orderNumber;

        @SerializedName("OrderType")
        private String orderType;

        @SerializedName("OrderStatus")
        private String orderStatus;

        @SerializedName("PartnerRemittanceId")
        private String partnerRemittanceId;

        @SerializedName("EstimatedDepositDate")
        private String estimatedDepositDate;

        /**
         * Dates such as placedOn and EstimatedDepositDate stay raw strings; this model does no
         * date parsing.
         */
        @SerializedName("placedOn")
        private String placedOn;

        /**
         * The only numeric field here is a boxed Double, so an absent fxRate stays null, and
         * unboxing it into a double throws NullPointerException.
         */
        @SerializedName("fxRate")
        private Double fxRate;

        /**
         * Amounts are held as strings; Gson's string handling accepts either a JSON string or a
         * JSON number, so callers must parse them before doing arithmetic.
         */
        @SerializedName("usdAmount")
        private String usdAmount;

        @SerializedName("inrAmount")
        private String inrAmount;

        @SerializedName("transactionId")
        private String transactionId;

        @SerializedName("transferAmount")
        private String transferAmount;

        @SerializedName("tcs")
        private String tcs;

        @SerializedName("depositAmount")
        private String depositAmount;

        @SerializedName("cardRate")
        private String cardRate;

        @SerializedName("BankId")
        private String bankId;

        @SerializedName("productCode")
        private String productCode;

        @SerializedName("uRefNum")
        private String uRefNum;

        @SerializedName("bankTransactionReferenceNumber")
        private String bankTransactionReferenceNumber;

        @SerializedName("OrderId")
        private String orderId;

        @SerializedName("RemittanceAmount")
        private String remittanceAmount;

        // =========================
        // Getters
        // =========================

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getPartnerRemittanceId() {
            return partnerRemittanceId;
        }

        public String getEstimatedDepositDate() {
            return estimatedDepositDate;
        }

        public String getPlacedOn() {
            return placedOn;
        }

        public Double getFxRate() {
            return fxRate;
        }

        public String getUsdAmount() {
            return usdAmount;
        }

        public String getInrAmount() {
            return inrAmount;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getTransferAmount() {
            return transferAmount;
        }

        public String getTcs() {
            return tcs;
        }

        public String getDepositAmount() {
            return depositAmount;
        }

        public String getCardRate() {
            return cardRate;
        }

        public String getBankId() {
            return bankId;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getURefNum() {
            return uRefNum;
        }

        public String getBankTransactionReferenceNumber() {
            return bankTransactionReferenceNumber;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getRemittanceAmount() {
            return remittanceAmount;
        }
    }
}
