/*
 * Gson request body that pairs a screen type with a KYC Reference Number; callers fill it through
 * the setters and Gson writes the screen_type and KycReferenceNumber keys.
 */
package com.talvaren.sdk.rest_utility.request_v2;

import com.google.gson.annotations.SerializedName;

public class GetPOAVerificationRequestV2 {

    @SerializedName("screen_type")
    private String screenType;

    @SerializedName("KycReferenceNumber")
    private String KycReferenceNumber;

    public String getScreenType() {
        return screenType;
    }

    public void setScreenType(String screenType) {
        this.screenType = screenType;
    }

    public String getKycReferenceNumber() {
        return KycReferenceNumber;
    }

    /**
     * The field name differs from the parameter only by case, so no this prefix is needed.
     */
    public void setKycReferenceNumber(String kycReferenceNumber) {
        KycReferenceNumber = kycReferenceNumber;
    }
}
