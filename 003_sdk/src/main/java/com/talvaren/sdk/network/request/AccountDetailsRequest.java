/*
 * Gson request body for an account-details call that sends only the device token and the customer
 * id, the latter under the u_ref_num key.
 */
package com.talvaren.sdk.network.request;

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
