package com.talvaren.sdk.network.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of /v1/bff/fetch_card_rate/: the currency pair and the bank whose card rate is asked for.
 */
public class FetchCardRateRequest {

    @SerializedName("source_currency")
    private String sourceCurrency;

    @SerializedName("target_currency")
    private String targetCurrency;

    @SerializedName("bank_master_id")
    private String bankMasterId;

    public void setSourceCurrency(String sourceCurrency) {
        this.sourceCurrency = sourceCurrency;
    }

    public void setTargetCurrency(String targetCurrency) {
        this.targetCurrency = targetCurrency;
    }

    public void setBankMasterId(String bankMasterId) {
        this.bankMasterId = bankMasterId;
    }
}
