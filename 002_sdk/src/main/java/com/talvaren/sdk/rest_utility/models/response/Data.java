/*
 * Groups a boolean read from "dw_account_required" with two nested detail objects, YesBankDetails
 * and HdfcDetails, each filled by Gson from its own JSON object.
 */
package com.talvaren.sdk.rest_utility.models.response;

import com.talvaren.sdk.network.response.init_sdk_response.HdfcDetails;
import com.google.gson.annotations.SerializedName;

public class Data {
    /**
     * Defaults to false when the key is absent.
     */
    @SerializedName("dw_account_required")
    private boolean dwAccountRequired;
    /**
     * Null when the reply has no "yes_bank_details" object; callers must check before reading its
     * fields.
     */
    @SerializedName("yes_bank_details")
    private YesBankDetails yesBankDetails;
    @SerializedName("hdfc_details")
    private HdfcDetails hdfcDetails;

    public boolean isDwAccountRequired() {
        return dwAccountRequired;
    }

    public void setDwAccountRequired(boolean dwAccountRequired) {
        this.dwAccountRequired = dwAccountRequired;
    }

    public YesBankDetails getYesBankDetails() {
        return yesBankDetails;
    }

    public void setYesBankDetails(YesBankDetails yesBankDetails) {
        this.yesBankDetails = yesBankDetails;
    }

    public HdfcDetails getHdfcDetails() {
        return hdfcDetails;
    }

    public void setHdfcDetails(HdfcDetails hdfcDetails) {
        this.hdfcDetails = hdfcDetails;
    }
}
