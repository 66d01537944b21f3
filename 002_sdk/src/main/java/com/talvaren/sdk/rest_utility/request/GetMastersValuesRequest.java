package com.talvaren.sdk.rest_utility.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of /v1/bff/get_master_data_v2/: the master list to fetch, under "type".
 */
public class GetMastersValuesRequest {

    @SerializedName("type")
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
