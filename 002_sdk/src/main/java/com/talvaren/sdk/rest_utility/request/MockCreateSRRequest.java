/*
 * Request body holding a transaction id, case id, consent id, remittance amount and estimated
 * deposit date. Gson serializes it with PascalCase keys such as "PerfiosTransactionId", except for
 * the user reference, which keeps the "u_ref_num" key shared with the other requests. All values
 * are strings and are passed through exactly as set.
 */
package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

public class MockCreateSRRequest {

    @SerializedName("PerfiosTransactionId")
    private String perfiosTransactionId;

    @SerializedName("u_ref_num")
    private String userId;

    @SerializedName("RemittanceAmount")
    private String remittanceAmount;

    /**
     * The field is capitalised, so setNewgenCaseId assigns it without using this; the parameter's
     * lowercase name keeps the two apart, and setEstimatedDepositDate follows the same pattern.
     */
    @SerializedName("NewgenCaseId")
    private String NewgenCaseId;

    @SerializedName("ConsentId")
    private String consentId;

    @SerializedName("EstimatedDepositDate")
    private String EstimatedDepositDate;

    public String getConsentId() {
        return consentId;
    }

    public void setConsentId(String consentId) {
        this.consentId = consentId;
    }

    public String getEstimatedDepositDate() {
        return EstimatedDepositDate;
    }

    public void setEstimatedDepositDate(String estimatedDepositDate) {
        EstimatedDepositDate = estimatedDepositDate;
    }

    public String getNewgenCaseId() {
        return NewgenCaseId;
    }

    public void setNewgenCaseId(String newgenCaseId) {
        NewgenCaseId = newgenCaseId;
    }

    public void setPerfiosTransactionId(String perfiosTransactionId) {
        this.perfiosTransactionId = perfiosTransactionId;
    }

    public String getPerfiosTransactionId() {
        return perfiosTransactionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setRemittanceAmount(String remittanceAmount) {
        this.remittanceAmount = remittanceAmount;
    }

    public String getRemittanceAmount() {
        return remittanceAmount;
    }
}
