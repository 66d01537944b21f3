package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of /v2/bff/get_ybl_details/: the user reference, sent as u_ref_num.
 */
public class GetYBLDetailsRequest {

    @SerializedName("u_ref_num")
    private String customerId;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
