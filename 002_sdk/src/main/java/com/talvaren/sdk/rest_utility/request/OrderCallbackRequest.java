/*
 * Gson writes userId under u_ref_num and orderId under order_id; a field left null is omitted from
 * the body.
 */
package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of /v1/oms/get_order_details/: the user reference (u_ref_num) and the order id.
 */
public class OrderCallbackRequest {

    @SerializedName("u_ref_num")
    private String userId;

    @SerializedName("order_id")
    private String orderId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
