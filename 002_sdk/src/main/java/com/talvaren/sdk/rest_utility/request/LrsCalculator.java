package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

/**
 * depositAmount is a primitive double, so it is always serialized. An amount never set goes out as
 * 0.0 and is never omitted.
 */
public class LrsCalculator {

    /**
     * Deposit Amount
     */
    @SerializedName("deposit_amount")
    private double depositAmount;

    /**
     * User ID
     */
    @SerializedName("u_ref_num")
    private String UserId;

    /**
     * UserId getter
     *
     * @return UserId
     */
    public String getUserId() {
        return UserId;
    }

    /**
     * Sets User Id
     */
    public void setUserId(String userId) {
        UserId = userId;
    }

    /** getter
     *
     * @return deposit amount
     */
    public double getDepositAmount() {
        return depositAmount;
    }

    /** setter
     *
     */
    public void setDepositAmount(double depositAmount) {
        this.depositAmount = depositAmount;
    }
}
