package com.talvaren.sdk.helper.signoz;

import com.talvaren.sdk.core.AppreciateSDKConfig;

/**
 * Centralised SigNoz observability configuration for the Android SDK.
 * All endpoint URLs, service names, and version info live here.
 */
public final class SigNozConfig {

    // ── Base URLs ──
    private static final String UAT_BASE_URL      = "https://dev-uat-signoz.example";
    private static final String PROD_BASE_URL     = "https://signoz-b2b-prod.example";

    // ── Service names ──
    private static final String UAT_SERVICE_NAME  = "B2B_ANDROID_SDK_UAT";
    private static final String PROD_SERVICE_NAME = "B2B_ANDROID_SDK_PROD";

    // ── Instrumentation scope ──
    public static final String SCOPE_NAME         = "b2b-android-sdk";

    private SigNozConfig() {}

    /** Full logs endpoint (OTLP HTTP JSON). */
    public static String getLogsUrl() {
        // Each getter checks isUat on every call, so switching environment changes the next URL.
        // UAT gives the UAT base followed by /v1/logs.
        return getBaseUrl() + "/v1/logs";
    }

    /** Full traces endpoint (OTLP HTTP JSON). */
    public static String getTracesUrl() {
        return getBaseUrl() + "/v1/traces";
    }

    /** Full metrics endpoint (OTLP HTTP JSON). */
    public static String getMetricsUrl() {
        return getBaseUrl() + "/v1/metrics";
    }

    /** Service name reported to SigNoz for the current environment. */
    public static String getServiceName() {
        // Service name and environment label follow the same isUat flag as the base URL, so all
        // three always agree.
        return AppreciateSDKConfig.isUat() ? UAT_SERVICE_NAME : PROD_SERVICE_NAME;
    }

    /** Deployment environment label: "uat" or "prod". */
    public static String getDeploymentEnvironment() {
        return AppreciateSDKConfig.isUat() ? "uat" : "prod";
    }

    /** Current SDK version string. */
    public static String getSdkVersion() {
        // Fixed string, sent as the b2b_android_sdk_version resource attribute on every log.
        return "1.70.0";
    }

    private static String getBaseUrl() {
        return AppreciateSDKConfig.server(AppreciateSDKConfig.isUat() ? UAT_BASE_URL : PROD_BASE_URL);
    }
}
