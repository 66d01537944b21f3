/*
 * Gson request body that sends a KYC Reference Number together with a signature image string; the
 * fields are filled through their setters before serialization.
 */
package com.talvaren.sdk.rest_utility.request_v2;

import com.google.gson.annotations.SerializedName;

public class SignatureUploadRequestV2 {

    /**
     * Uploading the captured signature of the user along with the KYC Reference
     * number.
     */

    @SerializedName("KycReferenceNumber")
    private String kycReferenceNumber;

    /**
     * The Java name image differs from the JSON key, and the annotation keeps the key as sig_image
     * even if the field is renamed.
     */
    @SerializedName("sig_image")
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
