/*
 * Forms the top of the eligibility response data. Gson fills the flat identifier strings here and
 * descends through "TransactionDetails", which in turn holds the customer, remittance, transfer
 * and beneficiary blocks. A key missing at any level leaves that field null, so a caller reaching
 * transfer amounts must null-check each step, for example getTransactionDetails() and then
 * getTransferInfo().
 */
package com.talvaren.sdk.rest_utility.models.response.lrs_eligibility;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Data {

    @SerializedName("MobileNumber")
    private String mobileNumber;

    @SerializedName("CustomerId")
    private String customerId;

    @SerializedName("ConsentId")
    private String consentId;

    @SerializedName("AccountKey")
    private String accountKey;

    @SerializedName("PartnerReferenceNumber")
    private String partnerReferenceNumber;

    /**
     * A JSON null or absent key gives null here rather than an empty TransactionDetails.
     */
    @SerializedName("TransactionDetails")
    private TransactionDetails transactionDetails;

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setConsentId(String consentId) {
        this.consentId = consentId;
    }

    public String getConsentId() {
        return consentId;
    }

    public void setAccountKey(String accountKey) {
        this.accountKey = accountKey;
    }

    public String getAccountKey() {
        return accountKey;
    }

    public void setPartnerReferenceNumber(String partnerReferenceNumber) {
        this.partnerReferenceNumber = partnerReferenceNumber;
    }

    public String getPartnerReferenceNumber() {
        return partnerReferenceNumber;
    }

    public void setTransactionDetails(TransactionDetails transactionDetails) {
        this.transactionDetails = transactionDetails;
    }

    public TransactionDetails getTransactionDetails() {
        return transactionDetails;
    }

}
