/*
 * Gson request body for a CASA balance call that sends only the device token and the customer id,
 * the latter under the u_ref_num key.
 */
package com.talvaren.sdk.network.request;

import com.google.gson.annotations.SerializedName;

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
