package com.talvaren.sdk.presentation.user_onboarding.ip_funding.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the /v3/bff/register_upi_intent/ reply. UpiAppListActivity builds the
 * upi://pay intent from Data: pa = seller_info.vpa, am = amount, tr = order_id.
 */
public class IpFundingInitiateResModel {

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

        /**
         * Kept as the raw string; it goes unchanged into the "am" parameter and the button text.
         */
        @SerializedName("amount")
        private String amount;

        @SerializedName("order_id")
        private String orderId;

        @SerializedName("seller_info")
        private SellerInfo sellerInfo;

        public String getAmount() {
            return amount;
        }

        public String getOrderId() {
            return orderId;
        }

        public SellerInfo getSellerInfo() {
            return sellerInfo;
        }
    }

    public static class SellerInfo {

        /**
         * The payee VPA, sent as the "pa" parameter.
         */
        @SerializedName("vpa")
        private String vpa;

        public String getVpa() {
            return vpa;
        }
    }
}
