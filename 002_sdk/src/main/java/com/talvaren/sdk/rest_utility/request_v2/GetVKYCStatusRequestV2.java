/*
 * Gson request body that holds only the KYC Reference Number, written as KycReferenceNumber; a
 * null value is dropped from the JSON under Gson defaults.
 */
package com.talvaren.sdk.rest_utility.request_v2;

import com.google.gson.annotations.SerializedName;

public class GetVKYCStatusRequestV2 {

    /**
     * To get the VKYC status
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
