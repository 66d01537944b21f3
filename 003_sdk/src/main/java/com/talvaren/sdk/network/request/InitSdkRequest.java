/*
 * Gson request body whose single field, named as a KYC reference number, is sent under the
 * u_ref_num key.
 */
package com.talvaren.sdk.network.request;

import com.google.gson.annotations.SerializedName;

public class InitSdkRequest {

    @SerializedName("u_ref_num")
    private String KycReferenceNumber;

    public String getKycReferenceNumber() {
        return KycReferenceNumber;
    }

    public void setKycReferenceNumber(String kycReferenceNumber) {
        KycReferenceNumber = kycReferenceNumber;
    }
}
