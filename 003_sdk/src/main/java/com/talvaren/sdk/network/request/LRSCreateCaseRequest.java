/*
 * Gson request body for an LRS create-case call. It combines the user and device identifiers, the
 * charges, rate and remittance amount, Perfios, Newgen and consent references, an optional nested
 * TransferInfo, and fund, order, currency and TCS details. Field declarations and accessors are
 * interleaved throughout the class. Gson still sends every field under its SerializedName key
 * wherever it is declared, and any reference field left unset is null.
 */
package com.talvaren.sdk.network.request;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class LRSCreateCaseRequest {

    /**
     * The amounts and rates in this class are Strings, sent as JSON strings exactly as set; for
     * example, "150.50" keeps its trailing zero. LRSEligibilityRequest types inr_charges and
     * card_rate as Object instead.
     */
    @SerializedName("inr_charges")
    private String iNRCharges;

    /**
     * Sent under meta_data, unlike ConsentRequest's metadata key; the accessors are spelled
     * getMetadata and setMetadata.
     */
    @SerializedName("meta_data")
    private JsonObject metaData;

    @SerializedName("device_token")
    private String deviceToken;

    @SerializedName("u_ref_num")
    private String userId;

    @SerializedName("card_rate")
    private String cardRate;

    @SerializedName("remittance_amount")
    private String remittanceAmount;

    /**
     * Uses the key partner_reference_number, whereas ConsentRequest and AadharOtpRequest use
     * partner_ref_number.
     */
    @SerializedName("partner_reference_number")
    private String partnerReferenceNumber;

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

    /**
     * Declared below the accessors above; declaration position does not affect which fields Gson
     * serialises.
     */
    @SerializedName("perfios_transaction_id")
    private String perfiosTransactionId;
    @SerializedName("newgen_case_id")
    private String newgenCaseId;


    /**
     * Serialised as a nested object under transfer_info using TransferInfo's own camelCase keys,
     * so the body mixes snake_case and camelCase keys.
     */
    @SerializedName("transfer_info")
    private TransferInfo TransferInfo;

    /**
     * aa_flow is a String rather than a boolean, so whatever text the caller sets is sent as is.
     */
    @SerializedName("aa_flow")
    private String aAFlow;
    @SerializedName("consent_id")
    private String consentId;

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

    /**
     * The field shares its type's simple name, and these accessors spell the type out in full.
     */
    public com.talvaren.sdk.network.request.TransferInfo getTransferInfo() {
        return TransferInfo;
    }

    public void setTransferInfo(com.talvaren.sdk.network.request.TransferInfo transferInfo) {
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

    @SerializedName("product_code")
    private String productCode;

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getFundId() {
        return fundId;
    }

    public void setFundId(String fundId) {
        this.fundId = fundId;
    }

    public String getFundName() {
        return fundName;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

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

    /**
     * The fund and order fields are independent of the remittance fields; nothing here requires
     * them to be set together, and each unset one is null.
     */
    @SerializedName("fund_id")
    private String fundId;
    @SerializedName("fund_name")
    private String fundName;
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("currency")
    private String currency;

    /**
     * Sent under tcs_amount, the same key LRSEligibilityRequest uses, also as a String.
     */
    @SerializedName("tcs_amount")
    private String TCSAmount;

    /**
     * A plain String, so its date format is whatever the caller supplies; nothing here parses or
     * checks it.
     */
    @SerializedName("estimated_deposit_date")
    private String EstimatedDepositDate;
}
