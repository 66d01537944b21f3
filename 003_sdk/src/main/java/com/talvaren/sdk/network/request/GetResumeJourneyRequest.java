/*
 * Gson request body for a resume-journey lookup that sends only the customer reference number
 * under the u_ref_num key.
 */
package com.talvaren.sdk.network.request;

import com.google.gson.annotations.SerializedName;

public class GetResumeJourneyRequest {
    @SerializedName("u_ref_num")
    private String customerRefNumber;

    public String getCustomerRefNumber() {
        return customerRefNumber;
    }

    public void setCustomerRefNumber(String customerRefNumber) {
        this.customerRefNumber = customerRefNumber;
    }
}
