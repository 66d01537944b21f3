/*
 * Gson request body that sends a user's bank account record: u_ref_num, bank customer id, account
 * number, IFSC code and bank master id. All values are Strings, so an account number such as 0012
 * goes out as "0012" with its leading zeros kept.
 */
package com.talvaren.sdk.network.request;

import com.google.gson.annotations.SerializedName;

public class StoreAccountDetails {

    /**
     * Unlike the other account request bodies here, it carries no device_token.
     */
    @SerializedName("u_ref_num")
    private String uRefNum;
    @SerializedName("bank_customer_id")
    private String bankCustomerId;
    @SerializedName("account_number")
    private String accountNumber;
    @SerializedName("ifsc_code")
    private String ifscCode;
    @SerializedName("bank_master_id")
    private String bankMasterId;


    /**
     * The accessors capitalise the u of uRefNum, as getURefNum and setURefNum, while the JSON key
     * stays u_ref_num.
     */
    public String getURefNum() {
        return uRefNum;
    }

    public void setURefNum(String uRefNum) {
        this.uRefNum = uRefNum;
    }

    public String getBankCustomerId() {
        return bankCustomerId;
    }

    public void setBankCustomerId(String bankCustomerId) {
        this.bankCustomerId = bankCustomerId;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public String getBankMasterId() {
        return bankMasterId;
    }

    public void setBankMasterId(String bankMasterId) {
        this.bankMasterId = bankMasterId;
    }
}
