package com.talvaren.sdk.presentation.user_onboarding.vkyc.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the /v1/bff/get_vkyc_status/ reply. VKYCStatusActivity routes on
 * Data.vkyc_status, lower-cased and trimmed (verified, pending, initiated, processing, ...).
 */
public class VkycStatusResponseModel {

    /**
     * Boxed, so an absent "Status" stays null; the caller treats null as failure.
     */
    @SerializedName("Status")
    private Boolean status;

    @SerializedName("Message")
    private String message;

    /**
     * Null when the reply has no "Data" object.
     */
    @SerializedName("Data")
    private VkycStatusData data;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public VkycStatusData getData() {
        return data;
    }

    public static class VkycStatusData {

        @SerializedName("vkyc_status")
        private String vkycStatus;

        public String getVkycStatus() {
            return vkycStatus;
        }
    }
}
