package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of /v1/oms/check_bank_account_statement/: only the user reference, sent as u_ref_num.
 */
public class CheckStatementRequest {

    @SerializedName("u_ref_num")
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
