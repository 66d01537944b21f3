package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

/**
 * Carries the user reference ("u_ref_num"), account number, IFSC code and bank master id.
 */
public class VerifyIfscRequest {

    /**
     * User ref number
     */
    @SerializedName("u_ref_num")
    private String userRefNumber;

    /**
     * Account number
     */
    @SerializedName("account_number")
    private String AccountNumber;

    /**
     * IFSC code
     */
    @SerializedName("ifsc_code")
    private String IfscCode;

    /**
     * Bank master id
     */
    @SerializedName("bank_master_id")
    private String BankMasterId;

    /**
     * User ref number getter
     *
     * @return user ref number
     */
    public String getUserRefNumber() {
        return userRefNumber;
    }

    /**
     * Sets user ref number
     */
    public void setUserRefNumber(String userRefNumber) {
        this.userRefNumber = userRefNumber;
    }

    /**
     * Account number getter
     *
     * @return Account number
     */
    public String getAccountNumber() {
        return AccountNumber;
    }

    /**
     * Set account number
     */
    public void setAccountNumber(String accountNumber) {
        // The account number is kept as a String, so leading zeros survive serialization.
        AccountNumber = accountNumber;
    }

    public void setIfscCode(String ifscCode) {
        IfscCode = ifscCode;
    }

    /**
     * Bank master id getter
     *
     * @return Bank master id
     */
    public String getBankMasterId() {
        return BankMasterId;
    }

    /**
     * Sets bank master id
     */
    public void setBankMasterId(String bankMasterId) {
        BankMasterId = bankMasterId;
    }
}
