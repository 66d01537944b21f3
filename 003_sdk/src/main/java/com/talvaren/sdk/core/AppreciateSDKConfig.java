package com.talvaren.sdk.core;

/**
 * AppreciateSDKConfig.java
 *
 * Single source of truth for all SDK configuration.
 * To switch environments, simply change the ENVIRONMENT constant below.
 */
public final class AppreciateSDKConfig {
    
    /**
     * Holds only static values and is never instantiated.
     */
    private AppreciateSDKConfig() {}
    
    // ==================== SDK VERSION ====================
    
    /**
     * SDK version
     */
    public static final String SDK_VERSION = "1.70.0";
    
    // ==================== ENVIRONMENT ====================
    
    /**
     * Environment types for SDK configuration
     */
    public enum Environment {
        /** UAT/Staging environment */
        UAT,
        /** Production environment */
        PROD
    }
    
    /**
     * Current active environment.
     * Change this ONE line to switch between UAT and Production.
     * 
     * For development:  Environment.UAT
     * For release:      Environment.PROD
     */
    public static final Environment ENVIRONMENT = Environment.PROD;
    
    // ==================== CONVENIENCE METHODS ====================
    
    /**
     * Check if current environment is UAT
     */
    public static boolean isUat() {
        return ENVIRONMENT == Environment.UAT;
    }
    
    /**
     * Check if current environment is Production
     */
    public static boolean isProd() {
        return ENVIRONMENT == Environment.PROD;
    }
    
    // ==================== SERVICE URLS ====================

     private static final String API_BASE_UAT = "https://bff-uat.example";
     private static final String OMS_BASE_UAT = "https://bff-uat.example";
     private static final String BFF_UAT = "https://bff-uat.example";
     private static final String B2B_WEB_UAT = "https://web-uat.example/";
     private static final String BFF_PROD = "https://bff-prod.example";
     private static final String B2B_WEB_PROD = "https://web-prod.example/";

     /**
      * Each UAT/PROD pair is chosen by a getter below from ENVIRONMENT, so both names of a pair
      * must stay present even when only one environment is built.
      */
     public static final String BSSDK_UAT_AAR = "BSSDK_U_A5.01_101125.aar";
     public static final String BSSDK_PROD_AAR = "BSSDK_P_A4.00_211025.aar";
     public static final String DBSDK_UAT_AAR = "DBSDK_U_A5.03_101225.aar";
     public static final String DBSDK_PROD_AAR = "DBSDK_P_A6.04_050326.aar";
    
    /**
     * Base URL for API calls (always the UAT API base)
     */
    public static String getBaseUrl() {
        return server(API_BASE_UAT);
    }
    
    /**
     * URL for OMS API calls (always the UAT OMS base)
     */
    public static String getOmsUrl() {
        return server(OMS_BASE_UAT);
    }
    
    /**
     * BFF URL for the current environment
     */
    public static String getBffUrl() {
        // Every environment-dependent getter tests isUat() only, so any Environment value other
        // than UAT gets the PROD value, including a constant added to the enum later.
        return server(isUat() ? BFF_UAT : BFF_PROD);
    }

    /**
     * These web URLs end with "/" while the BFF bases do not, so callers joining paths must handle
     * each form differently.
     */
    public static String getB2bWebUrl() {
        return server(isUat() ? B2B_WEB_UAT : B2B_WEB_PROD);
    }

    public static String getBssdkAarFileName() {
        return isUat() ? BSSDK_UAT_AAR : BSSDK_PROD_AAR;
    }

    public static String getDbsdkAarFileName() {
        return isUat() ? DBSDK_UAT_AAR : DBSDK_PROD_AAR;
    }

    /** The one setting that points every server at another host, e.g. a stand-in on this machine. */
    public static final String SERVER_PROPERTY = "appreciate.server";

    /**
     * Returns url with its scheme and host replaced by the {@link #SERVER_PROPERTY} system property
     * (e.g. "http://127.0.0.1:18765"), its path kept; with the property unset, url as it is.
     */
    public static String server(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        int hostStart = url.indexOf("://") + 3;
        int pathStart = url.indexOf('/', hostStart);
        return server.replaceAll("/+$", "") + (pathStart < 0 ? "" : url.substring(pathStart));
    }
}
