/*
 * Request body with one string, the customer reference, which Gson writes under
 * customer_ref_number. It stays null if never set.
 */
package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

public class GetMotherNameRequest {

    @SerializedName("customer_ref_number")
    private String CustomerRefNumber;

    public String getCustomerRefNumber() {
        return CustomerRefNumber;
    }

    public void setCustomerRefNumber(String customerRefNumber) {
        CustomerRefNumber = customerRefNumber;
    }
}
