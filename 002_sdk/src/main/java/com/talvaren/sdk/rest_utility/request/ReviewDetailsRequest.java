package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

/**
 * Holds only the reference, sent as "customer_ref_number". An unset reference stays null and,
 * under Gson's default settings, is left out of the body.
 */
public class ReviewDetailsRequest {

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
