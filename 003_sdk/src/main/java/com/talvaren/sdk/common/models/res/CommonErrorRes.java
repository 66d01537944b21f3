package com.talvaren.sdk.common.models.res;

import com.talvaren.sdk.network.response.init_sdk_response.ErrorStatus;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Error body handed to ApiCallBack.onError (server error bodies and Utils.createErrorResponse):
 * "ErrorStatus" is a list of {ErrorCode, Message}.
 */
public class CommonErrorRes {

    @SerializedName("Message")
    private String message;

    @SerializedName("ErrorStatus")
    private List<ErrorStatus> errorStatus;

    public String getMessage() {
        return message;
    }

    public List<ErrorStatus> getErrorStatus() {
        return errorStatus;
    }
}
