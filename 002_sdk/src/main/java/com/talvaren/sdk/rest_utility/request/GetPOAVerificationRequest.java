/*
 * Request body pairing a screen type with the customer reference. Both are free strings that Gson
 * writes as screen_type and customer_ref_number, and nothing restricts screen_type to fixed
 * values.
 */
package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

public class GetPOAVerificationRequest {

    @SerializedName("screen_type")
    private String ScreenType;

    @SerializedName("customer_ref_number")
    private String CustomerRefNumber;

    public String getScreenType() {
        return ScreenType;
    }

    public void setScreenType(String screenType) {
        ScreenType = screenType;
    }

    public String getCustomerRefNumber() {
        return CustomerRefNumber;
    }

    public void setCustomerRefNumber(String customerRefNumber) {
        CustomerRefNumber = customerRefNumber;
    }
}
