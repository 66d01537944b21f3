/*
 * Gson request body carrying only u_ref_num, the customer reference number set through
 * setCustomerRefNumber before the call.
 */
package com.talvaren.sdk.request;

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
