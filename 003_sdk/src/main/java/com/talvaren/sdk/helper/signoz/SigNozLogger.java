package com.talvaren.sdk.helper.signoz;

import android.util.Log;

import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;

import java.io.IOException;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * OTel-native log sender using OTLP HTTP JSON/v1/logs.
 * Carries trace_id for correlation.
 * All methods are safe — network failures are swallowed and never crash the app.
 * No Application context required.
 */
public final class SigNozLogger {

    private static final String TAG       = "SigNozLogger";
    private static final MediaType JSON   = MediaType.get("application/json; charset=utf-8");

    // OTel severity numbers
    private static final int SEVERITY_INFO    = 9;
    /**
     * SUCCESS reuses 9 with its own severity text. buildPayload treats 13 and above as warning or
     * error.
     */
    private static final int SEVERITY_WARNING = 13;
    private static final int SEVERITY_ERROR   = 17;

    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile SigNozLogger instance;

    private OkHttpClient httpClient;
    private volatile boolean initialized = false;
    /**
     * Volatile because callers write it and the logger thread reads it when building a payload.
     */
    private volatile String traceId;
    /**
     * One daemon thread builds payloads in call order without blocking callers or keeping the
     * process alive. Delivery is queued on OkHttp's dispatcher, so logs can arrive in a different
     * order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "signoz-logger");
        t.setDaemon(true);
        return t;
    });

    private SigNozLogger() {}

    public static SigNozLogger getInstance() {
        if (instance == null) {
            synchronized (SigNozLogger.class) {
                if (instance == null) instance = new SigNozLogger();
            }
        }
        return instance;
    }

    /**
     * Must be called with the SDK-wide OkHttpClient before logs are sent.
     * Idempotent — safe to call multiple times.
     */
    public synchronized void init(OkHttpClient sharedClient) {
        // The first client wins; later calls return here even with a different client.
        if (initialized) return;
        // newBuilder shares the connection pool and dispatcher with the SDK client while giving
        // logs their own 5-second timeouts.
        this.httpClient = sharedClient.newBuilder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .build();
        // Replaces any id set earlier through setTraceId or refreshTraceId.
        this.traceId = UUID.randomUUID().toString();
        this.initialized = true;
    }

    /** Refresh the trace ID with a new random value. */
    public static void refreshTraceId() {
        getInstance().traceId = UUID.randomUUID().toString();
    }

    /**
     * Override the trace ID so subsequent logs are tagged with an external trace_id.
     * Null or empty values are ignored.
     */
    public static void setTraceId(String id) {
        if (id == null || id.isEmpty()) return;
        getInstance().traceId = id;
    }

    /** Returns the current trace ID (for use when building outgoing request headers). */
    public static String getTraceId() {
        return getInstance().traceId;
    }

    // ── static helpers ──────────────────────────────────────────────────────

    /** Info with className + functionName + screenName — body is just the plain message. */
    public static void info(String className, String functionName, String screenName, String message) {
        getInstance().send("INFO", SEVERITY_INFO, className, functionName, screenName, message, null, null, -1, null, null);
    }

    /** Success with className + functionName — body is just the plain message. */
    public static void success(String className, String functionName, String screenName, String message) {
        getInstance().send("SUCCESS", SEVERITY_INFO, className, functionName, screenName, message, null, null, -1, null, null);
    }

    /** Warning with className + functionName — body is prefixed with the screen name. */
    public static void warning(String className, String functionName, String screenName, String message) {
        getInstance().send("WARNING", SEVERITY_WARNING, className, functionName, screenName, message, null, null, -1, null, null);
    }

    /** Error with className + functionName — body is prefixed with the screen name. */
    public static void error(String className, String functionName, String screenName, String message) {
        getInstance().send("ERROR", SEVERITY_ERROR, className, functionName, screenName, message, null, null, -1, null, null);
    }

    /**
     * API call success with request/response payloads.
     * @param apiPath      API endpoint path
     * @param statusCode   HTTP status code
     * @param requestData  request body
     * @param responseData response body
     */
    public static void apiSuccess(String className, String functionName, String screenName,
                                  String message, String apiPath, int statusCode,
                                  String requestData, String responseData) {
        getInstance().send("SUCCESS", SEVERITY_INFO, className, functionName,
                screenName, message, apiPath, null, statusCode, requestData, responseData);
    }

    /**
     * API call error with request/response payloads.
     * @param requestData  request body
     * @param responseData response body (error details)
     */
    public static void apiError(String className, String functionName, String screenName,
                                String message, String apiPath, int statusCode,
                                String requestData, String responseData) {
        getInstance().send("ERROR", SEVERITY_ERROR, className, functionName,
                screenName, message, apiPath, null, statusCode, requestData, responseData);
    }

    /** API call warning with request/response payloads. */
    public static void apiWarning(String className, String functionName, String screenName,
                                  String message, String apiPath, int statusCode,
                                  String requestData, String responseData) {
        getInstance().send("WARNING", SEVERITY_WARNING, className, functionName,
                screenName, message, apiPath, null, statusCode, requestData, responseData);
    }

    /** Caught exception; its toString() is sent as the reason. */
    public static void catchError(String className, String functionName, String screenName, Throwable e) {
        // A null functionName "load" and IllegalStateException("bad") give "Exception in load:
        // IllegalStateException - bad", with reason "java.lang.IllegalStateException: bad". A null
        // e gives "unknown" and no reason.
        String msg = "Exception in " + functionName
                + ": " + (e != null ? e.getClass().getSimpleName() + " - " + e.getMessage() : "unknown");
        getInstance().send("ERROR", SEVERITY_ERROR, className, functionName, screenName, msg,
                null, e != null ? e.toString() : null, -1, null, null);
    }

    /** YBL SDK handleYblSdkResult failure specific log. */
    public static void yblSdkFailure(int requestCode, String statusCode, String errorMsg, boolean cancelled) {
        // requestCode 7, not cancelled, statusCode "F" gives "YBL SDK failure: requestCode=7
        // statusCode=F".
        String msg = cancelled
                ? "YBL SDK cancelled: requestCode=" + requestCode
                : "YBL SDK failure: requestCode=" + requestCode + " statusCode=" + statusCode;
        String reason = errorMsg != null ? errorMsg
                : cancelled ? "User cancelled or SDK timeout" : "Non-success status code";
        // Screen is null, so it resolves to the current screen or else "SDKUtils".
        getInstance().send("ERROR", SEVERITY_ERROR, "SDKUtils", "handleYblSdkResult",
                null, msg, null, reason, -1, null, null);
    }

    // ── core sender ─────────────────────────────────────────────────────────

    private void send(String severityText, int severityNumber,
                      String className, String functionName, String screenName,
                      String message, String apiPath, String reason,
                      int statusCode, String requestData, String responseData) {
        // Logs sent before init are dropped, not queued.
        if (!initialized || httpClient == null) return;

        // Trace id, current screen and SDKGlobal values are read when this task runs, not at the
        // call. A change right after a call can therefore tag that log.
        // Millisecond clock scaled to nanoseconds, e.g. 1500 ms becomes 1500000000.
        long timeUnixNano = System.currentTimeMillis() * 1_000_000L;
        executor.execute(() -> {
            try {
                String payload = buildPayload(timeUnixNano, severityText, severityNumber,
                        className, functionName, screenName, message, apiPath, reason,
                        statusCode, requestData, responseData);
                RequestBody body = RequestBody.create(payload, JSON);
                Request request = new Request.Builder()
                        .url(SigNozConfig.getLogsUrl())
                        .post(body)
                        .build();

                httpClient.newCall(request).enqueue(new Callback() {
                    @Override public void onFailure(Call call, IOException e) {
                        Log.w(TAG, "SigNoz log delivery failed: " + e.getMessage());
                    }
                    @Override public void onResponse(Call call, Response response) {
                        // Closing releases the connection. The status code is not checked, so a
                        // rejected log goes unnoticed.
                        response.close();
                    }
                });
            } catch (Exception e) {
                // Covers payload and request building; nothing reaches the caller.
                Log.w(TAG, "SigNoz log build failed: " + e.getMessage());
            }
        });
    }

    private String buildPayload(long timeUnixNano, String severityText, int severityNumber,
                                String className, String functionName, String screenName,
                                String message, String apiPath, String reason,
                                int statusCode, String requestData, String responseData)
            throws Exception {
        // Use provided screen_name, then the globally-set current screen, then fall back to className.
        String resolvedScreen = (screenName != null && !screenName.isEmpty()) ? screenName
                : (currentScreenName != null && !currentScreenName.isEmpty()) ? currentScreenName
                : className;

        // For WARNING / ERROR prepend the screen name to the body.
        boolean isErrorLike = severityNumber >= SEVERITY_WARNING; // severity >= 13 ⇒ WARN/ERROR
        // An error with screen "Home" and message "x" gets body "Home: x". INFO and SUCCESS keep
        // the bare message.
        String logBody = isErrorLike
                ? resolvedScreen + ": " + message
                : message;

        // Log record attributes
        JSONArray attrs = new JSONArray();
        addAttr(attrs, "platform",         "Android");
        addAttr(attrs, "environment",      SigNozConfig.getDeploymentEnvironment());
        addAttr(attrs, "log.level",        severityText.toLowerCase());
        // Level also written as lowercase "log_level".
        addAttr(attrs, "log_level",        severityText.toLowerCase());
        addAttr(attrs, "class_name",       className);
        addAttr(attrs, "function_name",    functionName);
        addAttr(attrs, "screen_name",      resolvedScreen);
        // Mirror the message as an explicit searchable attribute.
        addAttr(attrs, "message",          message);

        // SDK context from SDKGlobal
        String sdkUserRef    = SDKGlobal.getUserRefNum();
        if (sdkUserRef    != null && !sdkUserRef.isEmpty())    addAttr(attrs, "user_ref_num",    sdkUserRef);
        String sdkPartner    = SDKGlobal.getPartnerKey();
        if (sdkPartner    != null && !sdkPartner.isEmpty())     addAttr(attrs, "partner_key",     sdkPartner);
        String sdkJourneyId  = SDKGlobal.getJourneyId();
        if (sdkJourneyId  != null && !sdkJourneyId.isEmpty())   addAttr(attrs, "journey_id",      sdkJourneyId);
        // Optional attributes are added only when present, so missing values never appear as empty
        // strings.
        if (traceId != null && !traceId.isEmpty())          addAttr(attrs, "trace_id", traceId);
        if (reason != null && !reason.isEmpty())            addAttr(attrs, "reason", reason);
        if (apiPath != null && !apiPath.isEmpty())         addAttr(attrs, "api_endpoint", apiPath);
        // The same path is written under two keys.
        if (apiPath != null && !apiPath.isEmpty())         addAttr(attrs, "API_PATH", apiPath);
        // Non-API helpers pass -1, which this check leaves out.
        if (statusCode > 0)                                addAttr(attrs, "status_code", String.valueOf(statusCode));
        // Only request and response data are masked; message and reason go out as given.
        if (requestData != null && !requestData.isEmpty())  addAttr(attrs, "request_data", sanitizePayload(requestData));
        if (responseData != null && !responseData.isEmpty()) addAttr(attrs, "response_data", sanitizePayload(responseData));

        // Resource attributes
        JSONArray resourceAttrs = new JSONArray();
        addAttr(resourceAttrs, "service.name",       SigNozConfig.getServiceName());
        addAttr(resourceAttrs, "b2b_android_sdk_version", SigNozConfig.getSdkVersion());
        addAttr(resourceAttrs, "deployment.environment", SigNozConfig.getDeploymentEnvironment());

        // timeUnixNano is sent as a decimal string, the protobuf JSON form for 64-bit integers.
        JSONObject logRecord = new JSONObject()
                .put("timeUnixNano",    String.valueOf(timeUnixNano))
                .put("severityNumber",  severityNumber)
                .put("severityText",    severityText)
                .put("body", new JSONObject().put("stringValue", logBody))
                .put("attributes",      attrs);

        JSONObject scope = new JSONObject()
                .put("scope",      new JSONObject().put("name", SigNozConfig.SCOPE_NAME))
                .put("logRecords", new JSONArray().put(logRecord));

        JSONObject resource = new JSONObject()
                .put("resource",   new JSONObject().put("attributes", resourceAttrs))
                .put("scopeLogs",  new JSONArray().put(scope));

        return new JSONObject()
                .put("resourceLogs", new JSONArray().put(resource))
                .toString();
    }

    /**
     * Every value is typed as a string. org.json drops a key put with null, so a null value leaves
     * an empty value object.
     */
    private void addAttr(JSONArray arr, String key, String value) throws Exception {
        arr.put(new JSONObject()
                .put("key",   key)
                .put("value", new JSONObject().put("stringValue", value)));
    }

    // ── Screen context ────────────────────────────────────────────────────────

    /**
     * The current screen/fragment name, stored globally so every subsequent log
     * carries the screen context without callers needing to pass it explicitly.
     */
    private volatile String currentScreenName;

    /**
     * Null or empty names are ignored, so the last real screen stays set.
     */
    public static void setCurrentScreen(String screenName) {
        if (screenName != null && !screenName.isEmpty()) {
            getInstance().currentScreenName = screenName;
        }
    }

    public static String getCurrentScreen() {
        return getInstance().currentScreenName;
    }

    // ── Payload sanitizer ─────────────────────────────────────────────────────

    /**
     * Masks sensitive fields in a JSON payload string to avoid logging PII/credentials.
     * Falls back to regex-based masking if it is not valid JSON.
     */
    public static String sanitizePayload(String json) {
        if (json == null || json.isEmpty()) return json;
        // In the regex path, pan and aadhaar values (not aadhaar_otp) keep two characters at each end
        // (ABCDE1234F becomes AB***4F) and need at least four characters to match. The other listed
        // keys, OTPs and device_token included, are fully replaced with ***.
        try {
            // Input that isn't a JSON object, including a top-level array, fails here and takes
            // the regex path.
            JSONObject obj = new JSONObject(json);
            maskSensitiveFields(obj);
            // Re-serializing may change key order and spacing from the input.
            return obj.toString();
        } catch (Exception ignored) {
            // Fallback: regex-based masking for partial/malformed JSON
            return json
                    .replaceAll("(?i)(\"pan(?:_number)?\"\\s*:\\s*\")([^\"]{2})[^\"]*([^\"]{2})(\")", "$1$2***$3$4")
                    .replaceAll("(?i)(\"aadhaar(?:_number)?\"\\s*:\\s*\")([^\"]{2})[^\"]*([^\"]{2})(\")", "$1$2***$3$4")
                    .replaceAll("(?i)(\"(?:otp|aadhaar_otp|account_number|mobile_number|phone|dob|date_of_birth|device_token)\"\\s*:\\s*\")[^\"]*?(\")", "$1***$2");
        }
    }

    /**
     * Matched by exact, case-sensitive key, unlike the case-insensitive regex fallback.
     */
    private static final String[] SENSITIVE_KEYS = {
        "pan", "pan_number", "aadhaar", "aadhaar_number", "aadhaar_otp",
        "account_number", "mobile_number", "phone",
        "otp", "dob", "date_of_birth", "device_token"
    };

    private static void maskSensitiveFields(JSONObject obj) {
        for (String key : SENSITIVE_KEYS) {
            if (obj.has(key)) {
                // optString renders numbers as text, so numeric values are masked too and stored
                // back as a string.
                String raw = obj.optString(key, "");
                if (!raw.isEmpty()) {
                    // Pan and aadhaar values longer than four characters keep two at each end, e.g.
                    // ABCDE1234F becomes AB***4F. OTPs, other keys and shorter values become just ***.
                    boolean keepEnds = (key.startsWith("pan") || key.startsWith("aadhaar"))
                            && !key.endsWith("otp");
                    String masked = keepEnds && raw.length() > 4
                            ? raw.substring(0, 2) + "***" + raw.substring(raw.length() - 2)
                            : "***";
                    try { obj.put(key, masked); } catch (Exception ignored) {}
                }
            }
        }
        // Recurse into nested JSONObjects and arrays
        for (Iterator<String> it = obj.keys(); it.hasNext(); ) {
            String k = it.next();
            Object val = obj.opt(k);
            if (val instanceof JSONObject) maskSensitiveFields((JSONObject) val);
            else if (val instanceof JSONArray) maskSensitiveArray((JSONArray) val);
        }
    }

    private static void maskSensitiveArray(JSONArray arr) {
        for (int i = 0; i < arr.length(); i++) {
            Object item = arr.opt(i);
            if (item instanceof JSONObject) maskSensitiveFields((JSONObject) item);
            else if (item instanceof JSONArray) maskSensitiveArray((JSONArray) item);
        }
    }
}
