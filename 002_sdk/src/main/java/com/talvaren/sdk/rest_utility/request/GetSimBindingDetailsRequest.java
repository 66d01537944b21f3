package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

/**
 * Serialized by Gson, so the field goes out under the key "u_ref_num", not "customer_ref_number"
 * as in several other customer-reference requests here.
 */
public class GetSimBindingDetailsRequest {

    /**
     * Customer Reference Number
     */
    @SerializedName("u_ref_num")
    private String customerRefNumber;

    /**
     * Returns the customer reference number.
     *
     * @return the customer reference number
     */
    public String getCustomerRefNumber() {
        return customerRefNumber;
    }

    /**
     * Sets the customer reference number.
     *
     * @param customerRefNumber the customer reference number
     */
    public void setCustomerRefNumber(String customerRefNumber) {
        this.customerRefNumber = customerRefNumber;
    }
}
