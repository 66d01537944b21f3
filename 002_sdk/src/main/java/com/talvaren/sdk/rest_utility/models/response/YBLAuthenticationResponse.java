/*
 * Holds the "random", "variable" and "sdk_metadata" strings Gson reads from a reply; the keys
 * match those of the nested Metadata object, so the same JSON fragment fits either class.
 */
package com.talvaren.sdk.rest_utility.models.response;

import com.google.gson.annotations.SerializedName;

public class YBLAuthenticationResponse {

    @SerializedName("random")
    private String random;

    @SerializedName("variable")
    private String variable;

    /**
     * Stored as a plain string; Gson does not parse its contents.
     */
    @SerializedName("sdk_metadata")
    private String sdkMetadata;

    public void setRandom(String random){
        this.random = random;
    }
    public String getRandom(){
        return this.random;
    }
    public void setVariable(String variable){
        this.variable = variable;
    }
    public String getVariable(){
        return this.variable;
    }

    public void setSdkMetadata(String sdkMetadata){
        this.sdkMetadata = sdkMetadata;
    }
    public String getSdkMetadata(){
        return this.sdkMetadata;
    }

}
