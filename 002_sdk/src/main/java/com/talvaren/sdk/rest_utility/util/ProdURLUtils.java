/*
 * Exposes one static production base address, resolved through AppreciateSDKConfig.server when the
 * class initializes.
 */
package com.talvaren.sdk.rest_utility.util;

import com.talvaren.sdk.core.AppreciateSDKConfig;

public class ProdURLUtils {

    public static String BFF_PROD_URL = AppreciateSDKConfig.server("https://b2b-onboarding-kyc-bff-service-prod-api.vendor.example");
}
