/*
 * Request body of two strings, device_token and u_ref_num, filled through setters and serialized
 * by Gson.
 */
package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

public class AccountDetailsRequest {

    @SerializedName("device_token")
    private String deviceToken;

    /**
     * customerId is sent under the key u_ref_num.
     */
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
