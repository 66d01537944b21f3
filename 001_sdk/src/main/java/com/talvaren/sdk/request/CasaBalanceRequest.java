/*
 * Gson request body for the CASA balance call, filled through setters. customerId is the value
 * sent under the key u_ref_num.
 */
package com.talvaren.sdk.request;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for CASA balance API (same structure as account-details).
 */
public class CasaBalanceRequest {

    @SerializedName("device_token")
    private String deviceToken;

    @SerializedName("u_ref_num")
    private String customerId;

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerId() {
        return customerId;
    }
}
