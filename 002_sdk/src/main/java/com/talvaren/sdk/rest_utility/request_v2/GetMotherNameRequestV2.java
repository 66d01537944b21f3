package com.talvaren.sdk.rest_utility.request_v2;

import com.google.gson.annotations.SerializedName;

/**
 * This serializes to the same JSON shape as CustomerDOBRequestV2: one "KycReferenceNumber" key.
 */
public class GetMotherNameRequestV2 {

    /**
     * Supply the KYC Reference Number to retrieve the user’s Mother Name.
     */


    @SerializedName("KycReferenceNumber")
    private String kycReferenceNumber;

    public String getKycReferenceNumber() {
        return kycReferenceNumber;
    }

    public void setKycReferenceNumber(String kycReferenceNumber) {
        this.kycReferenceNumber = kycReferenceNumber;
    }
}
