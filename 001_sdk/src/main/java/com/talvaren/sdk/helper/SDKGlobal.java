/*
 * Process-wide holder of session values: each static field has a plain getter and setter, so any
 * code in the process reads whatever the last setter call stored. No field is synchronized or
 * volatile and nothing here clears them, so values stay until overwritten; each getter returns
 * null, or false for isNTB, until its setter runs.
 */
package com.talvaren.sdk.helper;

public class SDKGlobal {

    /**
     * Read together with partnerKey by SDKLogHelper when it sends a log entry; null there if
     * setAccessToken has not been called yet.
     */
    private static String accessToken;
    private static String partnerKey;

    private static String userRefNum;
    private static String phoneNum;
    private static String emailId;
    private static String userType;


    private static boolean isNTB;


    public static String getAccessToken() {
        return accessToken;
    }

    public static void setAccessToken(String accessToken) {
        SDKGlobal.accessToken = accessToken;
    }

    public static String getPartnerKey() {
        return partnerKey;
    }

    public static void setPartnerKey(String partnerKey) {
        SDKGlobal.partnerKey = partnerKey;
    }

    public static String getUserRefNum() {
        return userRefNum;
    }

    public static void setUserRefNum(String userRefNum) {
        SDKGlobal.userRefNum = userRefNum;
    }

    public static String getPhoneNum() {
        return phoneNum;
    }

    public static void setPhoneNum(String phoneNum) {
        SDKGlobal.phoneNum = phoneNum;
    }

    public static String getEmailId() {
        return emailId;
    }

    public static void setEmailId(String emailId) {
        SDKGlobal.emailId = emailId;
    }

    public static String getUserType() {
        return userType;
    }

    public static void setUserType(String userType) {
        SDKGlobal.userType = userType;
    }


    public static boolean isNTB() {
        return isNTB;
    }

    public static void setIsNTB(boolean isNTB) {
        SDKGlobal.isNTB = isNTB;
    }
}
