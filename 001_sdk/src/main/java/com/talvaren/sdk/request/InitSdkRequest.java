/*
 * Gson request body with one key, u_ref_num, whose value is kept in the field named
 * KycReferenceNumber.
 */
package com.talvaren.sdk.request;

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
