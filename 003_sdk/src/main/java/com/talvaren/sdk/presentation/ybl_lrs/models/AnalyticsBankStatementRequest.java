package com.talvaren.sdk.presentation.ybl_lrs.models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for /v1/oms/analytics/: AnalyticsBankStatementActivity fills it with the user
 * reference number and the Account Aggregator account id, then turns it into a JsonObject with
 * Gson. A field left null is omitted from the body.
 */
public class AnalyticsBankStatementRequest {

    /**
     * Carries the u_ref_num value under the key "userId".
     */
    @SerializedName("userId")
    private String userId;

    @SerializedName("accountId")
    private String accountId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
