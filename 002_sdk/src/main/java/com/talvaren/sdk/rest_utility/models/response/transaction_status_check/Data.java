package com.talvaren.sdk.rest_utility.models.response.transaction_status_check;

import com.google.gson.annotations.SerializedName;

/**
 * "Data" of the /v1/oms/analytics/ reply: the fetched statement's file path, set once the statement
 * is ready (PascalCase, as in the other OMS statement replies).
 */
public class Data {

    @SerializedName("FilePath")
    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
