package com.talvaren.sdk.rest_utility.request_v2;

import com.google.gson.annotations.SerializedName;

/**
 * Request body whose only JSON key is "KycReferenceNumber", written by Gson from the annotation.
 */
public class CustomerDOBRequestV2 {

    /**
     * Supply the KYC Reference Number to retrieve the user’s DOB.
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
