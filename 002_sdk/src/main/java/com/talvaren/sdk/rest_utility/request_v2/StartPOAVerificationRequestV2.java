/*
 * Gson request body with the same two keys as the POA fetch request: screen_type and
 * KycReferenceNumber, each filled by its own setter before serialization.
 */
package com.talvaren.sdk.rest_utility.request_v2;

import com.google.gson.annotations.SerializedName;

public class StartPOAVerificationRequestV2 {

    @SerializedName("screen_type")
    private String screenType;

    @SerializedName("KycReferenceNumber")
    private String kycReferenceNumber;

    public String getScreenType() {
        return screenType;
    }

    public void setScreenType(String screenType) {
        this.screenType = screenType;
    }

    public String getKycReferenceNumber() {
        return kycReferenceNumber;
    }

    public void setKycReferenceNumber(String kycReferenceNumber) {
        this.kycReferenceNumber = kycReferenceNumber;
    }
}
