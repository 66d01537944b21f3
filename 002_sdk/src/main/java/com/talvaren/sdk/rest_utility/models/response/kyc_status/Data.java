/*
 * Holds the data part of a KYC status response as Gson deserializes it. It has the same shape as
 * the video KYC status data minus the customer status field, but reads "KycStatus" with a capital
 * K.
 */
package com.talvaren.sdk.rest_utility.models.response.kyc_status;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class Data {

    @SerializedName("KycStatus")
    private String kycStatus;

    @SerializedName("CompletedStages")
    private List<String> completedStages;

    @SerializedName("KycReferenceNumber")
    private String kycReferenceNumber;

    @SerializedName("NextStage")
    private String nextStage;

    public void setKycStatus(String kycStatus) {
        this.kycStatus = kycStatus;
    }

    public String getKycStatus() {
        return kycStatus;
    }

    public void setCompletedStages(List<String> completedStages) {
        this.completedStages = completedStages;
    }

    /**
     * Returns the list Gson built, or null if the key was absent, not a copy, so edits to it
     * change this object.
     */
    public List<String> getCompletedStages() {
        return completedStages;
    }

    public void setKycReferenceNumber(String kycReferenceNumber) {
        this.kycReferenceNumber = kycReferenceNumber;
    }

    public String getKycReferenceNumber() {
        return kycReferenceNumber;
    }

    public void setNextStage(String nextStage) {
        this.nextStage = nextStage;
    }

    public String getNextStage() {
        return nextStage;
    }
}
