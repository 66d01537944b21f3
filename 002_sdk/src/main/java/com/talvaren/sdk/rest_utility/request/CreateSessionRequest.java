package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of /v1/oms/consent_request/ (Account Aggregator session): the same keys the current
 * FIpsListActivity sends. A null field is left out of the JSON (Gson default).
 */
public class CreateSessionRequest {

    @SerializedName("u_ref_num")
    private String userId;

    @SerializedName("return_url")
    private String returnUrl;

    @SerializedName("fip_id")
    private String fIPId;

    @SerializedName("bank_master_id")
    private String bankMasterId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getfIPId() {
        return fIPId;
    }

    public void setfIPId(String fIPId) {
        this.fIPId = fIPId;
    }

    public String getBankMasterId() {
        return bankMasterId;
    }

    public void setBankMasterId(String bankMasterId) {
        this.bankMasterId = bankMasterId;
    }
}
