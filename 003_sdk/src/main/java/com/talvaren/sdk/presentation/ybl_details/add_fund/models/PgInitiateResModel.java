package com.talvaren.sdk.presentation.ybl_details.add_fund.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the /v1/bff/payment_link/ reply. AddFundsEnterAmtActivity needs both the link URL
 * (opened in the web view) and the link id (used later to poll the payment status).
 */
public class PgInitiateResModel {

    /**
     * Null when the reply has no "Data" object.
     */
    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("link_url")
        private String linkUrl;

        @SerializedName("link_id")
        private String linkId;

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getLinkId() {
            return linkId;
        }
    }
}
