/*
 * Package-private holder for the three strings "sdk_metadata", "variable" and "random", nested
 * inside CustomerConsentDecrypt; YBLAuthenticationResponse reads the same three keys as a
 * top-level object.
 */
package com.talvaren.sdk.rest_utility.models.response;

import com.google.gson.annotations.SerializedName;

class Metadata {

    @SerializedName("sdk_metadata")
    private String sdkMetadata;
    @SerializedName("variable")
    private String variable;
    @SerializedName("random")
    private String random;

    /**
     * Gson can construct the object through this no-argument constructor before it sets the
     * fields.
     */
    public Metadata() {
    }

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
