/*
 * Request body holding a customer reference and a stage string.
 */
package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

public class GetKYCStatusRequest {

    @SerializedName("customer_ref_number")
    private String CustomerRefNumber;

    /**
     * The keys mix styles: Stage is PascalCase, while the reference uses customer_ref_number. Gson
     * writes each key as annotated.
     */
    @SerializedName("Stage")
    private String Stage;

    public void setStage(String stage) {
        Stage = stage;
    }

    public String getStage() {
        return Stage;
    }

    public String getCustomerRefNumber() {
        return CustomerRefNumber;
    }

    public void setCustomerRefNumber(String customerRefNumber) {
        CustomerRefNumber = customerRefNumber;
    }
}
