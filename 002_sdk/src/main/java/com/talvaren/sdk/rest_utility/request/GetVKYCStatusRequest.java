package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

/**
 * The reference is sent under "customer_ref_number". Renaming the Java field leaves the JSON key
 * unchanged, because the annotation fixes it.
 */
public class GetVKYCStatusRequest {

    /**
     * Customer reference number.
     */
    @SerializedName("customer_ref_number")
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
