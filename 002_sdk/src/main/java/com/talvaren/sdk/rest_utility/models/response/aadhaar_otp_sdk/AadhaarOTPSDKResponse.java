package com.talvaren.sdk.rest_utility.models.response.aadhaar_otp_sdk;

import com.google.gson.annotations.SerializedName;

/**
 * The "result" of the bank SDK's GetAadhaarPIDActivity: the PID block built from the Aadhaar OTP,
 * with its session key, HMAC and timestamp. All four are sent on to verify_aadhaar_otp.
 */
public class AadhaarOTPSDKResponse {

    @SerializedName("pid")
    private String pid;

    @SerializedName("sessionKey")
    private String sessionKey;

    @SerializedName("hmac")
    private String hmac;

    @SerializedName("timestamp")
    private String timestamp;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public String getHmac() {
        return hmac;
    }

    public void setHmac(String hmac) {
        this.hmac = hmac;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
