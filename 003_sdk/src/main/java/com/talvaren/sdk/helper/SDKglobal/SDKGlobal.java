/*
 * Holds the SDK's session values, such as the access token, product and partner keys, user
 * identity, journey id and stage, and the new-customer flag, in static fields shared across the
 * whole process. Code in any class writes them through the setters and reads them through the
 * getters, with no locking, validation or copying. A value stays until a setter overwrites it.
 * Strings that were never set read as null, and isNTB reads as false.
 */
package com.talvaren.sdk.helper.SDKglobal;

public class SDKGlobal {

    /**
     * Null until setAccessToken is called. Readers get whatever was stored last, with no check of
     * its form or age.
     */
    private static String accessToken;
    private static String productCode;
    private static String partnerKey;
    private static String userRefNum;
    private static String phoneNum;
    private static String aadhaarLinkedMobile;
    private static String emailId;
    private static String userType;
    private static String journeyId;
    private static String currentStage;
    private static String featureType;
    private static String onboardingLink;

    /**
     * Defaults to false, so isNTB() returns false until setIsNTB is called.
     */
    private static boolean isNTB;



    /**
     * All state is static, so each instance shares the same values, and creating one neither
     * resets nor copies anything.
     */
    public SDKGlobal() {
    }

    public static String getAccessToken() {
        return accessToken;
    }

    public static void setAccessToken(String accessToken) {
        SDKGlobal.accessToken = accessToken;
    }

    public static String getProductCode() {
        return productCode;
    }

    public static void setProductCode(String productCode) {
        SDKGlobal.productCode = productCode;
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

    public static String getAadhaarLinkedMobile() {
        return aadhaarLinkedMobile;
    }

    public static void setAadhaarLinkedMobile(String aadhaarLinkedMobile) {
        SDKGlobal.aadhaarLinkedMobile = aadhaarLinkedMobile;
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

    /**
     * The getter is named isNTB, while the setter is named setIsNTB.
     */
    public static boolean isNTB() {
        return isNTB;
    }

    /**
     * A plain static write with no synchronization, so a read from another thread may not see it
     * right away.
     */
    public static void setIsNTB(boolean isNTB) {
        SDKGlobal.isNTB = isNTB;
    }

    public static String getJourneyId() {
        return journeyId;
    }

    public static void setJourneyId(String journeyId) {
        SDKGlobal.journeyId = journeyId;
    }

    public static String getCurrentStage() {
        return currentStage;
    }

    public static void setCurrentStage(String currentStage) {
        SDKGlobal.currentStage = currentStage;
    }

    public static String getFeatureType() {
        return featureType;
    }

    public static void setFeatureType(String featureType) {
        SDKGlobal.featureType = featureType;
    }

    public static String getOnboardingLink() {
        return onboardingLink;
    }

    public static void setOnboardingLink(String onboardingLink) {
        SDKGlobal.onboardingLink = onboardingLink;
    }
}
