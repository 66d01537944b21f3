/*
 * Gson request body for a SIM-binding details lookup that sends only the customer reference number
 * under u_ref_num.
 */
package com.talvaren.sdk.network.request;

import com.google.gson.annotations.SerializedName;

public class GetSimBindingDetailsRequest {

    @SerializedName("u_ref_num")
    private String customerRefNumber;

    public String getCustomerRefNumber() {
        return customerRefNumber;
    }

    public void setCustomerRefNumber(String customerRefNumber) {
        this.customerRefNumber = customerRefNumber;
    }
}
