/*
 * Single-value body. The value set as KycReferenceNumber is serialized under the key u_ref_num,
 * not under a KYC-named key.
 */
package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

public class GetAccountDetailsRequest {

    @SerializedName("u_ref_num")
    private String KycReferenceNumber;

    public String getKycReferenceNumber() {
        return KycReferenceNumber;
    }

    public void setKycReferenceNumber(String kycReferenceNumber) {
        KycReferenceNumber = kycReferenceNumber;
    }
}
