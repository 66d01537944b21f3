/*
 * Two-field request body that Gson serializes with the device token under "device_token" and the
 * customer id under "u_ref_num"; each field is null until its setter is called.
 */
package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

public class MiniStatementRequest {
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
