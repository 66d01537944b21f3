/*
 * Gson request body for an Aadhaar OTP call, carrying the partner reference, device token, Aadhaar
 * number and customer id. The SerializedName keys, not the capitalised field names, are what
 * appear in the JSON.
 */
package com.talvaren.sdk.network.request;

import com.google.gson.annotations.SerializedName;

public class AadharOtpRequest {

    @SerializedName("partner_ref_number")
    private String PartnerReferenceNumber;
    @SerializedName("device_token")
    private String DeviceToken;
    @SerializedName("aadhaar_number")
    private String AadharNumber;
    /**
     * The customer id goes out under u_ref_num, the key most request bodies here use for the user
     * reference.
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
