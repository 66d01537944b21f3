/*
 * Gson request body for an Aadhaar OTP call with four string keys. Callers fill it through
 * setters, and any field left unset stays null.
 */
package com.talvaren.sdk.request;

import com.google.gson.annotations.SerializedName;

public class AadharOtpRequest {

    @SerializedName("partner_ref_number")
    private String PartnerReferenceNumber;

    @SerializedName("device_token")
    private String DeviceToken;

    @SerializedName("aadhaar_number")
    private String AadharNumber;

    /**
     * Sent as u_ref_num, though the Java side names it CustomerId.
     */
    @SerializedName("u_ref_num")
    private String CustomerId;

    public String getPartnerReferenceNumber() {
        return PartnerReferenceNumber;
    }

    public void setPartnerReferenceNumber(String partnerReferenceNumber) {
        PartnerReferenceNumber = partnerReferenceNumber;
    }

    public String getDeviceToken() {
        return DeviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        DeviceToken = deviceToken;
    }

    public String getAadharNumber() {
        return AadharNumber;
    }

    public void setAadharNumber(String aadharNumber) {
        AadharNumber = aadharNumber;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(String customerId) {
        CustomerId = customerId;
    }
}
