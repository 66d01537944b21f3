/*
 * Gson request body that holds only the KYC Reference Number under the KycReferenceNumber key;
 * under Gson's default settings a null field is left out.
 */
package com.talvaren.sdk.rest_utility.request_v2;

import com.google.gson.annotations.SerializedName;

public class GetResumeJourneyRequestV2 {

    /**
     * To fetch resume journey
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
