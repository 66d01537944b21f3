/*
 * Picks service base URLs and library archive names from one compile-time environment constant, so
 * changing ENVIRONMENT between UAT and PROD changes every getter's result at once. Each getter
 * tests isUat() and returns the matching constant. The class cannot be instantiated and holds no
 * mutable state.
 */
package com.talvaren.sdk.core;

public final class AppreciateSDKConfig {

    private AppreciateSDKConfig() {}

    public enum Environment { UAT, PROD }

    /**
     * Fixed at compile time; with UAT, isUat() is true and every getter below returns its UAT
     * value, so the PROD constants are reached only by editing this line.
     */
    public static final Environment ENVIRONMENT = Environment.UAT;

    // ==================== ENVIRONMENT URLs ====================

    private static final String API_BASE_UAT =
            "https://onboarding-api-uat.example";

    private static final String OMS_BASE_UAT =
            "https://onboarding-api-uat.example";

    private static final String BFF_UAT =
            "https://onboarding-api-uat.example";

    private static final String B2B_WEB_UAT =
            "https://onboarding-web-uat.example/";

    private static final String BFF_PROD =
            "https://onboarding-api-prod.example";

    private static final String B2B_WEB_PROD =
            "https://onboarding-web-prod.example/";


    public static boolean isUat() { return ENVIRONMENT == Environment.UAT; }
    public static boolean isProd() { return ENVIRONMENT == Environment.PROD; }

    public static String getBaseUrl() { return isUat() ? API_BASE_UAT : API_BASE_UAT; } // same
    public static String getOmsUrl() { return isUat() ? OMS_BASE_UAT : OMS_BASE_UAT; }
    /**
     * Unlike the two getters above, this one has a separate PROD constant, so with PROD it returns
     * BFF_PROD.
     */
    public static String getBffUrl() { return isUat() ? BFF_UAT : BFF_PROD; }
    public static String getB2bWebUrl() { return isUat() ? B2B_WEB_UAT : B2B_WEB_PROD; }

    // ==================== AAR FILE NAMES ====================

    public static final String BSSDK_UAT_AAR = "BSSDK_U_A5.01_101125.aar";
    public static final String BSSDK_PROD_AAR = "BSSDK_P_A4.00_211025.aar";

    public static final String DBSDK_UAT_AAR = "DBSDK_U_A5.03_101225.aar";
    public static final String DBSDK_PROD_AAR = "DBSDK_P_A6.04_050326.aar";

    /**
     * Example: with ENVIRONMENT set to UAT this returns BSSDK_UAT_AAR, and with PROD it returns
     * BSSDK_PROD_AAR; the DBSDK getter below follows the same pattern.
     */
    public static String getBssdkAarFileName() {
        return isUat() ? BSSDK_UAT_AAR : BSSDK_PROD_AAR;
    }
    public static String getDbsdkAarFileName() {
        return isUat() ? DBSDK_UAT_AAR : DBSDK_PROD_AAR;
    }
}
