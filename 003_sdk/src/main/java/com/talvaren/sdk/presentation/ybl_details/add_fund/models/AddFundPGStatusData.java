package com.talvaren.sdk.presentation.ybl_details.add_fund.models;

import com.google.gson.annotations.SerializedName;

/**
 * The "Data" object of the /v1/bff/get_payment_status/ reply (see AddFundPGStatusRes).
 */
public class AddFundPGStatusData {

    /**
     * SUCCESS, RECEIVED, FAILED or PENDING; the caller trims and upper-cases it before matching.
     */
    @SerializedName("transaction_status")
    private String transactionStatus;

    /**
     * Boxed, so an absent key stays null; the caller then sends no formatted amount.
     */
    @SerializedName("amount_paid")
    private Double amountPaid;

    @SerializedName("transaction_id")
    private String transactionId;

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public Double getAmountPaid() {
        return amountPaid;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
