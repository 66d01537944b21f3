/*
 * Gson request body that carries a language string, the reference number and two terms-acceptance
 * flags; the booleans are read back through is-prefixed getters.
 */
package com.talvaren.sdk.rest_utility.request_v2;

import com.google.gson.annotations.SerializedName;

public class StartVKYCRequestV2 {

    /**
     * Start the video KYC process of user with the KYC Reference Number,
     * the chosen language and the accepted terms and conditions.
     */

    @SerializedName("Language")
    private String language;

    /**
     * This is a primitive boolean, so it defaults to false and is always serialized, unlike the
     * String fields, which Gson skips when null.
     */
    @SerializedName("VkycT&C")
    private boolean vkycTC;

    @SerializedName("KycReferenceNumber")
    private String kycReferenceNumber;

    /**
     * This is also a primitive boolean, so a flag that is never set is sent as false rather than
     * left out.
     */
    @SerializedName("YesBankT&C")
    private boolean yesBankTC;

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }

    public void setVkycTC(boolean vkycTC) {
        this.vkycTC = vkycTC;
    }

    public boolean isVkycTC() {
        return vkycTC;
    }

    public String getKycReferenceNumber() {
        return kycReferenceNumber;
    }

    public void setKycReferenceNumber(String kycReferenceNumber) {
        this.kycReferenceNumber = kycReferenceNumber;
    }

    public void setYesBankTC(boolean yesBankTC) {
        this.yesBankTC = yesBankTC;
    }

    public boolean isYesBankTC() {
        return yesBankTC;
    }
}
