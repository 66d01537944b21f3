package com.talvaren.sdk.presentation.ybl_lrs.manualUploadStatement.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson response model for /v1/oms/upload_manual_statement/. Status is a boxed Boolean: an absent
 * key stays null, and the caller counts only an explicit true as success.
 */
public class VerifyBankStatementResModel {
    @SerializedName("Status")
    private Boolean status;

    @SerializedName("Message")
    private String message;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
