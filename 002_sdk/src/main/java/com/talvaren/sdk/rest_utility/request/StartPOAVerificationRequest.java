package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

/**
 * screenType is a free string with no allowed-value check here, so whatever the caller passes is
 * sent under "screen_type".
 */
public class StartPOAVerificationRequest {

    /**
     * Screen type.
     */
    @SerializedName("screen_type")
    private String screenType;

    /**
     * Customer reference number.
     */
    @SerializedName("customer_ref_number")
    private String customerRefNumber;

    /**
     * Returns the screen type.
     *
     * @return the screen type
     */
    public String getScreenType() {
        return screenType;
    }

    /**
     * Sets the screen type.
     *
     * @param screenType the screen type
     */
    public void setScreenType(String screenType) {
        this.screenType = screenType;
    }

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
