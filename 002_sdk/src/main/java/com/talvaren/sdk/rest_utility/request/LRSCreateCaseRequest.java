/*
 * Mutable bean that Gson turns into a JSON request body, with each field written under its
 * @SerializedName key rather than its Java name. Amounts, rates and charges are held as strings,
 * so the caller's text is sent exactly as given, with no parsing or rounding. Compared with
 * LRSEligibilityRequest, it adds metadata, a partner reference, transfer info and an estimated
 * deposit date.
 */
package com.talvaren.sdk.rest_utility.request;

import com.talvaren.sdk.rest_utility.models.response.lrs_eligibility.TransferInfo;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class LRSCreateCaseRequest {

    /**
     * This is sent as a JSON string, while LRSEligibilityRequest declares the same key as Object,
     * so the two bodies can carry different JSON types for it.
     */
    @SerializedName("inr_charges")
    private String iNRCharges;

    /**
     * Gson writes this JsonObject as a nested object under "meta_data". Its accessors are named
     * getMetadata and setMetadata, so a search for the field name alone misses them.
     */
    @SerializedName("meta_data")
    private JsonObject metaData;

    @SerializedName("device_token")
    private String deviceToken;

    /**
     * Although the field is named userId, it travels under "u_ref_num", the same key that other
     * requests use for customer and KYC reference numbers.
     */
    @SerializedName("u_ref_num")
    private String userId;

    @SerializedName("card_rate")
    private String cardRate;

    @SerializedName("remittance_amount")
    private String remittanceAmount;

    @SerializedName("partner_reference_number")
    private String partnerReferenceNumber;

    @SerializedName("perfios_transaction_id")
    private String perfiosTransactionId;

    @SerializedName("newgen_case_id")
    private String newgenCaseId;

    /**
     * The field has the same name as its type. Inside expressions, the bare name TransferInfo
     * resolves to this field, because Java prefers a variable over a type when a simple name could
     * mean either.
     */
    @SerializedName("transfer_info")
    private TransferInfo TransferInfo;

    @SerializedName("aa_flow")
    private String aAFlow;

    @SerializedName("consent_id")
    private String consentId;

    @SerializedName("tcs_amount")
    private String TCSAmount;

    @SerializedName("estimated_deposit_date")
    private String EstimatedDepositDate;

    public String getTCSAmount() {
        return TCSAmount;
    }

    public void setTCSAmount(String TCSAmount) {
        this.TCSAmount = TCSAmount;
    }

    public String getEstimatedDepositDate() {
        return EstimatedDepositDate;
    }

    public void setEstimatedDepositDate(String estimatedDepositDate) {
        EstimatedDepositDate = estimatedDepositDate;
    }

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

    public TransferInfo getTransferInfo() {
        return TransferInfo;
    }

    public void setTransferInfo(TransferInfo transferInfo) {
        TransferInfo = transferInfo;
    }

    public String getPerfiosTransactionId() {
        return perfiosTransactionId;
    }

    public void setPerfiosTransactionId(String perfiosTransactionId) {
        this.perfiosTransactionId = perfiosTransactionId;
    }

    public String getNewgenCaseId() {
        return newgenCaseId;
    }

    public void setNewgenCaseId(String newgenCaseId) {
        this.newgenCaseId = newgenCaseId;
    }

    public void setINRCharges(String iNRCharges) {
        this.iNRCharges = iNRCharges;
    }

    public String getINRCharges() {
        return iNRCharges;
    }

    public void setMetadata(JsonObject metaData) {
        this.metaData = metaData;
    }

    public JsonObject getMetadata() {
        return metaData;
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

    public void setCardRate(String cardRate) {
        this.cardRate = cardRate;
    }

    public String getCardRate() {
        return cardRate;
    }

    public void setRemittanceAmount(String remittanceAmount) {
        this.remittanceAmount = remittanceAmount;
    }

    public String getRemittanceAmount() {
        return remittanceAmount;
    }

    public void setPartnerReferenceNumber(String partnerReferenceNumber) {
        this.partnerReferenceNumber = partnerReferenceNumber;
    }

    public String getPartnerReferenceNumber() {
        return partnerReferenceNumber;
    }
}
