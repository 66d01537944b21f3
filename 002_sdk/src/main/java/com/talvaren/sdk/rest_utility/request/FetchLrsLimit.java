/*
 * Request body holding a single UserId string, written under the PascalCase key UserId.
 */
package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

public class FetchLrsLimit {

    @SerializedName("UserId")
    private String UserId;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
