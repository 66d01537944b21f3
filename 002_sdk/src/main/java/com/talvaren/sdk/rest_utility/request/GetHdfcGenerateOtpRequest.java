/*
 * Gson body for generating an OTP alongside transfer figures. It names the customer, bank customer
 * and bank master ids and the account, and it gives the total transfer amount, card rate and
 * charges.
 */
package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

public class GetHdfcGenerateOtpRequest {
    @SerializedName("u_ref_num")
    private String uRefNum;

    @SerializedName("bank_customer_id")
    private String bankCustomerId;

    @SerializedName("bank_master_id")
    private String bankMasterId;

    @SerializedName("account_number")
    private String accountNumber;

    /**
     * Amounts and rates are Strings, so they are sent exactly as the caller formats them. For
     * example, "1500.00" stays a JSON string, and no parsing or rounding happens here.
     */
    @SerializedName("total_transfer_amount")
    private String totalTransferAmount;

    @SerializedName("card_rate")
    private String cardRate;

    /**
     * The value is set through setChargesAfterAccount, but the key on the wire is
     * charges_after_discount.
     */
    @SerializedName("charges_after_discount")
    private String chargesAfterAccount;

    /**
     * The getter and setter names use a lowercase u, as in getuRefNum, to match the field uRefNum.
     */
    public String getuRefNum() {
        return uRefNum;
    }

    public void setuRefNum(String uRefNum) {
        this.uRefNum = uRefNum;
    }

    public String getBankCustomerId() {
        return bankCustomerId;
    }

    public void setBankCustomerId(String bankCustomerId) {
        this.bankCustomerId = bankCustomerId;
    }

    public String getBankMasterId() {
        return bankMasterId;
    }

    public void setBankMasterId(String bankMasterId) {
        this.bankMasterId = bankMasterId;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getTotalTransferAmount() {
        return totalTransferAmount;
    }

    public void setTotalTransferAmount(String totalTransferAmount) {
        this.totalTransferAmount = totalTransferAmount;
    }

    public String getCardRate() {
        return cardRate;
    }

    public void setCardRate(String cardRate) {
        this.cardRate = cardRate;
    }

    public String getChargesAfterAccount() {
        return chargesAfterAccount;
    }

    public void setChargesAfterAccount(String chargesAfterAccount) {
        this.chargesAfterAccount = chargesAfterAccount;
    }
}
