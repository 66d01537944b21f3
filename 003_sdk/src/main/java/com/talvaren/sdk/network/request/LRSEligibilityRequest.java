/*
 * Gson request body for an LRS eligibility check. It shares most keys with LRSCreateCaseRequest:
 * u_ref_num, device_token, inr_charges, card_rate, remittance_amount, tcs_amount,
 * perfios_transaction_id, newgen_case_id, aa_flow and consent_id. It has no transfer, fund, order
 * or product fields.
 */
package com.talvaren.sdk.network.request;

import com.google.gson.annotations.SerializedName;

public class LRSEligibilityRequest {


    /**
     * Typed Object, so Gson writes the runtime value's own JSON form; for example,
     * setINRCharges(150.5) sends 150.5, while setINRCharges("150.5") sends "150.5".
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
     * Also typed Object, so the JSON type of card_rate follows whatever value the caller sets,
     * number or string.
     */
    @SerializedName("card_rate")
    private Object cardRate;

    @SerializedName("remittance_amount")
    private String remittanceAmount;

    @SerializedName("aa_flow")
    private String aAFlow;
    @SerializedName("consent_id")
    private String consentId;

    public String getTCSAmount() {
        return TCSAmount;
    }

    public void setTCSAmount(String TCSAmount) {
        this.TCSAmount = TCSAmount;
    }

    /**
     * Declared between accessors yet serialised like the rest; it is a String here, unlike the
     * Object-typed charges and rate.
     */
    @SerializedName("tcs_amount")
    private String TCSAmount;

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
