/*
 * Carries a user id, a PAN number and three boolean flags read from JSON whose keys are
 * PascalCase, such as "PanStatus" and "LRSLimitFlag". Gson matches keys case-sensitively, so a
 * reply sending "panStatus" would not fill PanStatus.
 */
package com.talvaren.sdk.rest_utility.models.response;

import com.google.gson.annotations.SerializedName;

public class LrsLimitObject {

    @SerializedName("UserId")
    private String UserId;
    @SerializedName("PanNumber")
    private String PanNumber;
    /**
     * All three flags are primitives: an absent key leaves the flag false, so a missing flag
     * cannot be told apart from one sent as false.
     */
    @SerializedName("PanStatus")
    private boolean PanStatus;
    @SerializedName("LRSLimitFlag")
    private boolean LRSLimitFlag;
    @SerializedName("TCSLimitBreach")
    private boolean TCSLimitBreach;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getPanNumber() {
        return PanNumber;
    }

    public void setPanNumber(String panNumber) {
        PanNumber = panNumber;
    }

    public boolean isPanStatus() {
        return PanStatus;
    }

    public void setPanStatus(boolean panStatus) {
        PanStatus = panStatus;
    }

    public boolean isLRSLimitFlag() {
        return LRSLimitFlag;
    }

    public void setLRSLimitFlag(boolean LRSLimitFlag) {
        this.LRSLimitFlag = LRSLimitFlag;
    }

    public boolean isTCSLimitBreach() {
        return TCSLimitBreach;
    }

    public void setTCSLimitBreach(boolean TCSLimitBreach) {
        this.TCSLimitBreach = TCSLimitBreach;
    }
}
