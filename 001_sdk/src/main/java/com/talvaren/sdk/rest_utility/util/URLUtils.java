/*
 * Holds base server addresses as mutable public static strings, each set once at class load by
 * passing a default host to the SDK config's server method.
 */
package com.talvaren.sdk.rest_utility.util;

import com.talvaren.sdk.core.AppreciateSDKConfig;

public class URLUtils {

    public static String URL = AppreciateSDKConfig.server("https://uat.onboarding.example");

    public static String OMS_URL = AppreciateSDKConfig.server("https://uat.onboarding.example");

    public static String BFF_UAT_URL = AppreciateSDKConfig.server("https://uat.onboarding.example");
    public static String BFF_PROD_URL = AppreciateSDKConfig.server("https://prod.onboarding.example");
}
