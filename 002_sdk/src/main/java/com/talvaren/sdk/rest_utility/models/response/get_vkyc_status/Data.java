/*
 * Holds the data part of a video KYC status response, filled by Gson. Gson matches each JSON key
 * to a field through its @SerializedName value and sets the fields directly, so the setters serve
 * only code that builds or edits the object itself.
 */
package com.talvaren.sdk.rest_utility.models.response.get_vkyc_status;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class Data {

    /**
     * This key is lower camel case while the other four start with a capital. Gson matches names
     * exactly, so a payload sending "KycStatus" would leave this field null.
     */
    @SerializedName("kycStatus")
    private String kycStatus;

    @SerializedName("CompletedStages")
    private List<String> completedStages;

    @SerializedName("CustomerVkycStatus")
    private String customerVkycStatus;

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
     * Returns the list Gson built, not a copy, so edits through it change this object; it is null
     * when the key is absent.
     */
    public List<String> getCompletedStages() {
        return completedStages;
    }

    public void setCustomerVkycStatus(String customerVkycStatus) {
        this.customerVkycStatus = customerVkycStatus;
    }

    public String getCustomerVkycStatus() {
        return customerVkycStatus;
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
