/*
 * Holds one set of YBL account details as read from a server reply. Gson binds each field to the
 * snake_case JSON key in its annotation, so the Java field names can change freely but the
 * annotation strings must match the server's keys. The getters and setters only read and write
 * those fields.
 */
package com.talvaren.sdk.response.ybl_acoount_details;

import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("account_number")
    private String accountNumber;

    @SerializedName("account_type")
    private String accountType;

    @SerializedName("account_key")
    private String accountKey;

    @SerializedName("ybl_customer_id")
    private String yblCustomerId;

    @SerializedName("ybl_customer_type")
    private String yblCustomerType;

    @SerializedName("ifsc_code")
    private String iFSC;

    @SerializedName("sa_journey_status")
    private String saJourneyStatus;

    /**
     * A missing or null is_sa_account_created key leaves this primitive at false, so a reply
     * without the key cannot be told apart from one that sends false.
     */
    @SerializedName("is_sa_account_created")
    private boolean IsSACreated;

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountKey() {
        return accountKey;
    }

    public void setAccountKey(String accountKey) {
        this.accountKey = accountKey;
    }

    public String getYblCustomerId() {
        return yblCustomerId;
    }

    public void setYblCustomerId(String yblCustomerId) {
        this.yblCustomerId = yblCustomerId;
    }

    public String getYblCustomerType() {
        return yblCustomerType;
    }

    public void setYblCustomerType(String yblCustomerType) {
        this.yblCustomerType = yblCustomerType;
    }

    public String getiFSC() {
        return iFSC;
    }

    public void setiFSC(String iFSC) {
        this.iFSC = iFSC;
    }

    public String getSaJourneyStatus() {
        return saJourneyStatus;
    }

    public void setSaJourneyStatus(String saJourneyStatus) {
        this.saJourneyStatus = saJourneyStatus;
    }

    public boolean isSACreated() {
        return IsSACreated;
    }

    public void setSACreated(boolean SACreated) {
        IsSACreated = SACreated;
    }
}
