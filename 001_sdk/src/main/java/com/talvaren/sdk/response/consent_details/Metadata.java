/*
 * Holds three string values from one JSON object, which Gson fills by matching the keys named in
 * each SerializedName annotation and writing the fields directly, so the getters and setters play
 * no part in parsing.
 */
package com.talvaren.sdk.response.consent_details;

import com.google.gson.annotations.SerializedName;

class Metadata {
    /**
     * The JSON key sdk_metadata differs from the field name, so a rename is harmless only while
     * the annotation keeps that key.
     */
    @SerializedName("sdk_metadata")
    private String sdkMetadata;
    @SerializedName("variable")
    private String variable;
    @SerializedName("random")
    private String random;

    public String getVariable() {
        return variable;
    }

    public void setVariable(String variable) {
        this.variable = variable;
    }

    public String getRandom() {
        return random;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public String getSdkMetadata() {
        return sdkMetadata;
    }

    public void setSdkMetadata(String sdkMetadata) {
        this.sdkMetadata = sdkMetadata;
    }
}
