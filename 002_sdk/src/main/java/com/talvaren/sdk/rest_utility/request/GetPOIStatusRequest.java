/*
 * Request body carrying a screen type, phone number, email and customer reference. All are plain
 * strings with snake_case keys.
 */
package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

public class GetPOIStatusRequest {

    @SerializedName("screen_type")
    private String ScreenType;

    /**
     * The phone number is a String, so leading zeros or a + prefix are kept exactly as given.
     */
    @SerializedName("phone_number")
    private String PhoneNumber;

    @SerializedName("customer_ref_number")
    private String CustomerRefNumber;

    /**
     * None of these fields is checked or normalized in this class.
     */
    @SerializedName("email_id")
    private String emailId;

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getScreenType() {
        return ScreenType;
    }

    public void setScreenType(String screenType) {
        ScreenType = screenType;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public String getCustomerRefNumber() {
        return CustomerRefNumber;
    }

    public void setCustomerRefNumber(String customerRefNumber) {
        CustomerRefNumber = customerRefNumber;
    }
}
