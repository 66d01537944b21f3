/*
 * Request body holding a customer reference and one further id, both strings.
 */
package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

public class GetHdfcOrderDetailsRequest {
    @SerializedName("u_ref_num")
    private String uRefNum;

    /**
     * The field and its accessors are named bankMasterId, but the value is sent under the key
     * order_id.
     */
    @SerializedName("order_id")
    private String bankMasterId;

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
}
