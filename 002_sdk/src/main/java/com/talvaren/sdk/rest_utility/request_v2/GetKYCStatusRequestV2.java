package com.talvaren.sdk.rest_utility.request_v2;

import com.google.gson.annotations.SerializedName;

public class GetKYCStatusRequestV2 {

    /**
     * Request for the user’s KYC status, identified by the KYC Reference
     * Number and the stage.
     */

    @SerializedName("Stage")
    private String stage;

    @SerializedName("KycReferenceNumber")
    private String KycReferenceNumber;

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getStage() {
        return stage;
    }

    public String getKycReferenceNumber() {
        return KycReferenceNumber;
    }

    public void setKycReferenceNumber(String kycReferenceNumber) {
        // The parameter differs from the field only in case, so no this. is needed.
        KycReferenceNumber = kycReferenceNumber;
    }

}
