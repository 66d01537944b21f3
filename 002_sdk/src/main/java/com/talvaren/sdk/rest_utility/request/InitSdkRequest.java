/*
 * Holds one value that Gson writes under the JSON key "u_ref_num"; the capitalised field name has
 * no effect on that key, which comes from the annotation.
 */
package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

public class InitSdkRequest {

    /**
     * Kyc reference number
     */
    @SerializedName("u_ref_num")
    private String KycReferenceNumber;

    /**
     * @return
     * The KycReferenceNumber
     */
    public String getKycReferenceNumber() {
        return KycReferenceNumber;
    }

    /**
     *
     * @param KycReferenceNumber
     * The KycReferenceNumber
     */
    public void setKycReferenceNumber(String KycReferenceNumber) {
        this.KycReferenceNumber = KycReferenceNumber;
    }

}
