package com.talvaren.sdk.presentation.user_onboarding.sim_binding.models;

import com.google.gson.annotations.SerializedName;

/**
 * Response to /v3/bff/user_professional_details/. OtherDetailsNtbActivity shows Message as a
 * success or error toast, depending on Status.
 */
public class OtherDetailsResponseModel {

    /**
     * Primitive, so an absent "Status" reads as false and the screen stays open for a retry.
     */
    @SerializedName("Status")
    private boolean status;

    @SerializedName("Message")
    private String message;

    public boolean getStatus() { return status; }
    public String getMessage() { return message; }
}
