/*
 * Carries the fields of a details response that Gson fills by matching JSON keys to the
 * @SerializedName values. Those keys mix snake case, capitalized and camel case forms and must be
 * copied exactly, or the field stays at its default.
 */
package com.talvaren.sdk.rest_utility.models.response.get_ybl_details;

import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * Each String field is null when its key is missing from the JSON, so every String getter here
     * may return null.
     */
    @SerializedName("Ybl_prn_number")
    private String yblPrnNumber;

    @SerializedName("aadhaar_linked_mobile")
    private String aadhaarLinkedMobile;

    @SerializedName("Ybl_tracker_id")
    private String yblTrackerId;

    /**
     * The two OAuth values are stored as the plain strings the JSON carries, with no
     * transformation, so the getters return exactly what was received.
     */
    @SerializedName("OauthKey")
    private String oauthKey;

    @SerializedName("mobile_number")
    private String mobileNumber;

    @SerializedName("OauthEncryptionKey")
    private String oauthEncryptionKey;

    /**
     * Primitive, so a missing or null "vkyc_priority" key leaves it false rather than null, and
     * callers cannot tell an absent flag from an explicit false.
     */
    @SerializedName("vkyc_priority")
    private boolean vkycPriority;

    public boolean isVkycPriority() {
        return vkycPriority;
    }

    public void setVkycPriority(boolean vkycPriority) {
        this.vkycPriority = vkycPriority;
    }

    public String getYblPrnNumber() {
        return yblPrnNumber;
    }

    public void setYblPrnNumber(String yblPrnNumber) {
        this.yblPrnNumber = yblPrnNumber;
    }

    public String getAadhaarLinkedMobile() {
        return aadhaarLinkedMobile;
    }

    public void setAadhaarLinkedMobile(String aadhaarLinkedMobile) {
        this.aadhaarLinkedMobile = aadhaarLinkedMobile;
    }

    public String getYblTrackerId() {
        return yblTrackerId;
    }

    public void setYblTrackerId(String yblTrackerId) {
        this.yblTrackerId = yblTrackerId;
    }

    public String getOauthKey() {
        return oauthKey;
    }

    public void setOauthKey(String oauthKey) {
        this.oauthKey = oauthKey;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getOauthEncryptionKey() {
        return oauthEncryptionKey;
    }

    public void setOauthEncryptionKey(String oauthEncryptionKey) {
        this.oauthEncryptionKey = oauthEncryptionKey;
    }
}
