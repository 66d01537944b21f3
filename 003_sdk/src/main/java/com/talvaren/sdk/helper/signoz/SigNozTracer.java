package com.talvaren.sdk.helper.signoz;

import android.util.Log;

import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;

import java.io.IOException;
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
 * Sends API call spans to SigNoz via OTLP HTTP JSON.
 *
 * Reuses TraceId from SigNozLogger.
 *
 * Usage:
 *   long startNano = SigNozTracer.startSpan();
 *   SigNozTracer.endSpan(startNano, apiPath, code, success);
 */
public final class SigNozTracer {

    private static final String TAG = "SigNozTracer";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    // OTLP span kind: SPAN_KIND_CLIENT — we are the caller of the remote API
    private static final int SPAN_KIND_CLIENT = 3;
    // OTLP status codes
    private static final int STATUS_OK    = 1;
    private static final int STATUS_ERROR = 2;

    /**
     * Volatile so the double-checked lock in getInstance never hands out a partly built instance.
     */
    private static volatile SigNozTracer instance;

    private OkHttpClient httpClient;
    private volatile boolean initialized = false;

    // every endSpan call is sent right away on this background thread
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "signoz-tracer");
        t.setDaemon(true);
        return t;
    });

    private SigNozTracer() {}

    public static SigNozTracer getInstance() {
        if (instance == null) {
            synchronized (SigNozTracer.class) {
                if (instance == null) instance = new SigNozTracer();
            }
        }
        return instance;
    }

    // reuses the shared HTTP client with short timeouts
    public synchronized void init(OkHttpClient sharedClient) {
        // The first call wins, and later calls are ignored even if they pass a different client.
        // Each connection phase is limited to 5 seconds.
        if (initialized) return;
        this.httpClient = sharedClient.newBuilder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .build();
        initialized = true;
    }

    // Public API

    /**
     * Call this immediately before firing the API request.
     * Returns the start time in unix nanos.
     */
    public static long startSpan() {
        // Wall-clock milliseconds scaled to nanoseconds, so span timing has millisecond
        // resolution. Pass this value to endSpan unchanged, because it is written directly as the
        // span start.
        return System.currentTimeMillis() * 1_000_000L;
    }

    /**
     * Call this inside success/failure callbacks after the API response arrives.
     *
     * @param startNano  value returned by startSpan()
     * @param apiPath    the API path, used as span name and http.url
     * @param httpStatus HTTP status code of the response (e.g. 200, 401, 500)
     * @param success    true if the API call was successful
     */
    public static void endSpan(long startNano, String apiPath, int httpStatus, boolean success) {
        // Returns at once. The span is built and sent on the tracer thread.
        getInstance().send(startNano, apiPath, httpStatus, success);
    }

    // OTLP HTTP/JSON builder & sender

    private void send(long startNano, String apiPath, int httpStatus, boolean success) {
        // Spans ended before init are dropped.
        if (!initialized || httpClient == null) return;

        // The end time is taken when endSpan is called, so queue delay does not lengthen the span.
        final long endNano = System.currentTimeMillis() * 1_000_000L;

        executor.execute(() -> {
            try {
                // traceId comes from SigNozLogger so spans are correlated with its trace
                String traceId = toHex32(SigNozLogger.getTraceId());
                // The span id is the first 16 hex digits of a random UUID, and the 13th of those
                // digits is always the version digit 4.
                String spanId  = toHex16(UUID.randomUUID().toString());

                // Attribute values are all sent as strings
                JSONArray spanAttrs = new JSONArray();
                // The method is always reported as POST, whatever the real request used.
                addAttr(spanAttrs, "http.method",       "POST");
                addAttr(spanAttrs, "http.url", apiPath);
                addAttr(spanAttrs, "http.status_code", String.valueOf(httpStatus));
                addAttr(spanAttrs, "platform", "Android");
                addAttr(spanAttrs, "environment", SigNozConfig.getDeploymentEnvironment());

                String screen = SigNozLogger.getCurrentScreen();
                // Only null is skipped here, so an empty screen name is still sent. The SDKGlobal
                // values below skip empty strings as well.
                if (screen != null) addAttr(spanAttrs, "screen_name", screen);

                String userRef = SDKGlobal.getUserRefNum();
                if (userRef != null && !userRef.isEmpty()) addAttr(spanAttrs, "user_ref_num", userRef);
                String partnerKey = SDKGlobal.getPartnerKey();
                if (partnerKey != null && !partnerKey.isEmpty()) addAttr(spanAttrs, "partner_key", partnerKey);

                String journeyId = SDKGlobal.getJourneyId();
                if (journeyId != null && !journeyId.isEmpty()) addAttr(spanAttrs, "journey_id", journeyId);

                // Status
                JSONObject status = new JSONObject()
                        .put("code", success ? STATUS_OK : STATUS_ERROR);

                // Span
                JSONObject span = new JSONObject()
                        .put("traceId", traceId)
                        .put("spanId", spanId)
                        .put("name", apiPath)
                        .put("kind", SPAN_KIND_CLIENT)
                        .put("startTimeUnixNano", String.valueOf(startNano)) // string per protobuf JSON spec
                        .put("endTimeUnixNano", String.valueOf(endNano))
                        .put("status", status)
                        .put("attributes", spanAttrs);

                // Resource attributes — same service identity
                JSONArray resourceAttrs = new JSONArray();
                // These match the metrics exporter's resource attributes, so traces and metrics
                // group under one service.
                addAttr(resourceAttrs, "service.name",                SigNozConfig.getServiceName());
                addAttr(resourceAttrs, "b2b_android_sdk_version",     SigNozConfig.getSdkVersion());
                addAttr(resourceAttrs, "deployment.environment",      SigNozConfig.getDeploymentEnvironment());

                JSONObject scopeSpan = new JSONObject()
                        .put("scope", new JSONObject().put("name", "b2b-android-sdk"))
                        .put("spans", new JSONArray().put(span));

                JSONObject resourceSpan = new JSONObject()
                        .put("resource", new JSONObject().put("attributes", resourceAttrs))
                        .put("scopeSpans", new JSONArray().put(scopeSpan));

                String payload = new JSONObject()
                        .put("resourceSpans", new JSONArray().put(resourceSpan))
                        .toString();

                RequestBody body = RequestBody.create(payload, JSON);
                Request req = new Request.Builder()
                        .url(SigNozConfig.getTracesUrl())
                        .post(body)
                        .build();

                // The response is closed to release the connection, and its status code is not
                // checked.
                httpClient.newCall(req).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.w(TAG, "SigNoz trace delivery failed: " + e.getMessage());
                    }
                    @Override
                    public void onResponse(Call call, Response response) {
                        response.close();
                    }
                });

            } catch (Exception e) {
                // This also catches the StringIndexOutOfBoundsException that toHex32 throws when
                // the trace id has fewer than 32 hex digits. The span is then dropped.
                Log.w(TAG, "SigNoz trace build failed: " + e.getMessage());
            }
        });
    }

    // Hex helpers — OTLP JSON encodes trace/span IDs as hex strings

    private String toHex32(String uuid) {
        // A null trace id gets a fresh random id, so that span is not linked to any other span.
        if (uuid == null) uuid = UUID.randomUUID().toString();
        // A UUID string has 36 characters, and dropping its 4 hyphens leaves exactly 32 hex
        // digits.
        return uuid.replace("-", "").substring(0, 32);
    }

    private String toHex16(String uuid) {
        return uuid.replace("-", "").substring(0, 16);
    }

    private void addAttr(JSONArray arr, String key, String value) throws Exception {
        arr.put(new JSONObject()
                .put("key", key)
                .put("value", new JSONObject().put("stringValue", value)));
    }
}
