package com.talvaren.sdk.rest_utility.util;

public class URLUtils {

    /**
     * Non-final, so these base URLs can be reassigned at runtime.
     */
    public static String URL = "https://uat.onboarding.example";

    public static String OMS_URL = "https://uat.onboarding.example";

    public static String BFF_UAT_URL = "https://uat.onboarding.example";
    public static String BFF_PROD_URL = "https://prod.onboarding.example";
}
