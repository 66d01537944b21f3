/*
 * Single-field body. The value set through setCustomerRefNumber is serialized under u_ref_num,
 * unlike the requests here that use customer_ref_number.
 */
package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

public class GetResumeJourneyRequest {

    @SerializedName("u_ref_num")
    private String CustomerRefNumber;

    public String getCustomerRefNumber() {
        return CustomerRefNumber;
    }

    public void setCustomerRefNumber(String customerRefNumber) {
        CustomerRefNumber = customerRefNumber;
    }
}
