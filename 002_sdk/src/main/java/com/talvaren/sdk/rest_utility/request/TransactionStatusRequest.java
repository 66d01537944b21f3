/*
 * Gson writes the two ids under the camelCase keys userId and accountId, unlike the u_ref_num key
 * the other OMS bodies use for the user; an id left null is omitted.
 */
package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of /v1/oms/analytics/: userId and accountId, the same keys as
 * presentation.ybl_lrs.models.AnalyticsBankStatementRequest.
 */
public class TransactionStatusRequest {

    @SerializedName("userId")
    private String userId;

    @SerializedName("accountId")
    private String accountId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
