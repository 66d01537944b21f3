package com.talvaren.sdk.presentation.user_onboarding.vkyc.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the /v1/bff/start_vkyc/ reply. AgentVerificationActivity opens the VKYC link in
 * VKYCWebActivity under "redirectUrl".
 */
public class StartVkycResponseModel {

    /**
     * Null when the reply has no "Data" object.
     */
    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("vkyc_verification_link")
        private String vkycVerificationLink;

        public String getVkycVerificationLink() {
            return vkycVerificationLink;
        }
    }
}
