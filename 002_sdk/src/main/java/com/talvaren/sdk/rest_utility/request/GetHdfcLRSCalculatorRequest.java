/*
 * Body of three strings, namely customer reference, bank master id and deposit amount, serialized
 * by Gson with snake_case keys.
 */
package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

public class GetHdfcLRSCalculatorRequest {
    @SerializedName("u_ref_num")
    private String uRefNum;

    @SerializedName("bank_master_id")
    private String bankMasterId;

    /**
     * depositAmount is a String, so the amount goes out as text exactly as the caller formatted
     * it.
     */
    @SerializedName("deposit_amount")
    private String depositAmount;

    public String getuRefNum() {
        return uRefNum;
    }

    public void setuRefNum(String uRefNum) {
        this.uRefNum = uRefNum;
    }

    public String getBankMasterId() {
        return bankMasterId;
    }

    public void setBankMasterId(String bankMasterId) {
        this.bankMasterId = bankMasterId;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }
}
