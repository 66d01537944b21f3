/*
 * Gson request body that pairs a KYC Reference Number with a selfie image string; the two setters
 * are called separately and null fields are left out.
 */
package com.talvaren.sdk.rest_utility.request_v2;

import com.google.gson.annotations.SerializedName;

public class SelfieUploadRequestV2 {

    /**
     * Uploading the captured selfie of the user along with the KYC Reference
     * number.
     */

    @SerializedName("KycReferenceNumber")
    private String kycReferenceNumber;

    /**
     * The image is held as a String, so it must already be encoded as text before setImage is
     * called.
     */
    @SerializedName("image")
    private String image;

    public String getKycReferenceNumber() {
        return kycReferenceNumber;
    }

    public void setKycReferenceNumber(String kycReferenceNumber) {
        this.kycReferenceNumber = kycReferenceNumber;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
