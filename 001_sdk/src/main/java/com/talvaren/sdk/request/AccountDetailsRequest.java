/*
 * Gson request body with two string keys, device_token and u_ref_num. It is filled through
 * setters, and customerId is the value that goes out as u_ref_num.
 */
package com.talvaren.sdk.request;

import com.google.gson.annotations.SerializedName;

public class AccountDetailsRequest {

    @SerializedName("device_token")
    private String deviceToken;

    @SerializedName("u_ref_num")
    private String customerId;

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
