package com.talvaren.sdk.presentation.user_onboarding.aadhaar_verification.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the /v1/bff/aadhaar_verification/ reply. AadhaarVerificationActivity parses it
 * from the JSON text of the response, so every field follows the server keys below.
 */
public class POAResponse {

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
    private Data data;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * The DigiLocker page opened in AadhaarVerificationWebActivity under "redirectUrl".
         */
        @SerializedName("aadhaar_verification_link")
        private String aadhaarVerificationLink;

        public String getAadhaarVerificationLink() {
            return aadhaarVerificationLink;
        }
    }
}
