/*
 * Gson body for an OTP request. It carries the aadhaar_number, the customer reference as
 * u_ref_num, a mock flag and an attempts count.
 */
package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

public class GenerateAadhaarOTPRequest {

    @SerializedName("aadhaar_number")
    private String aadharNumber;

    /**
     * Because this is a primitive flag, IsMock is always present and is false unless set.
     */
    @SerializedName("IsMock")
    private boolean isMock;

    @SerializedName("u_ref_num")
    private String customerId;

    /**
     * attempts is a String, so a count such as 2 is sent as the JSON string "2", not as a number.
     */
    @SerializedName("attempts")
    private String attempts;

    public void setAadharNumber(String aadharNumber) {
        this.aadharNumber = aadharNumber;
    }

    public String getAadharNumber() {
        return aadharNumber;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setIsMock(boolean isMock) {
        this.isMock = isMock;
    }

    public boolean isIsMock() {
        return isMock;
    }

    public String getAttempts() {
        return attempts;
    }

    public void setAttempts(String attempts) {
        this.attempts = attempts;
    }
}
