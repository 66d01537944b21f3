/*
 * Mutable bean that Gson serializes into a JSON request body, with each field under its
 * @SerializedName key. Most values are strings, but INR charges and card rate are typed Object, so
 * their JSON type follows whatever object the caller sets. The setters can be called in any order
 * and do no validation.
 */
package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

public class LRSEligibilityRequest {

    /**
     * Gson writes an Object field by its runtime type, so setting Integer 250 emits 250 as a JSON
     * number, while the String "250" emits a quoted string.
     */
    @SerializedName("inr_charges")
    private Object iNRCharges;

    @SerializedName("perfios_transaction_id")
    private String perfiosTransactionId;

    @SerializedName("device_token")
    private String deviceToken;

    @SerializedName("u_ref_num")
    private String userId;

    @SerializedName("newgen_case_id")
    private String newgenCaseId;

    /**
     * Like the charges field this is typed Object, so a Double 83.25 goes out as a number and the
     * String "83.25" goes out as a string.
     */
    @SerializedName("card_rate")
    private Object cardRate;

    @SerializedName("remittance_amount")
    private String remittanceAmount;

    @SerializedName("aa_flow")
    private String aAFlow;

    @SerializedName("consent_id")
    private String consentId;

    @SerializedName("tcs_amount")
    private String TCSAmount;

    public String getTCSAmount() {
        return TCSAmount;
    }

    public void setTCSAmount(String TCSAmount) {
        this.TCSAmount = TCSAmount;
    }

    /**
     * The getter and setter keep the field's lowercase-a prefix, giving getaAFlow rather than
     * getAAFlow.
     */
    public String getaAFlow() {
        return aAFlow;
    }

    public void setaAFlow(String aAFlow) {
        this.aAFlow = aAFlow;
    }

    public String getConsentId() {
        return consentId;
    }

    public void setConsentId(String consentId) {
        this.consentId = consentId;
    }

    public void setINRCharges(Object iNRCharges) {
        this.iNRCharges = iNRCharges;
    }

    public Object getINRCharges() {
        return iNRCharges;
    }

    public void setPerfiosTransactionId(String perfiosTransactionId) {
        this.perfiosTransactionId = perfiosTransactionId;
    }

    public String getPerfiosTransactionId() {
        return perfiosTransactionId;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setNewgenCaseId(String newgenCaseId) {
        this.newgenCaseId = newgenCaseId;
    }

    public String getNewgenCaseId() {
        return newgenCaseId;
    }

    public void setCardRate(Object cardRate) {
        this.cardRate = cardRate;
    }

    public Object getCardRate() {
        return cardRate;
    }

    public void setRemittanceAmount(String remittanceAmount) {
        this.remittanceAmount = remittanceAmount;
    }

    public String getRemittanceAmount() {
        return remittanceAmount;
    }
}
