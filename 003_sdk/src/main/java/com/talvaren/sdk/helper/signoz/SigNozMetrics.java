/*
 * Counts SDK API calls, API errors, YBL failures, screen views and API latency in shared atomic
 * counters, and after each recorded event sends a cumulative snapshot of all of them as one OTLP
 * JSON metrics POST. getInstance returns the single shared object. init must run first, because
 * until then the record methods still count but flush sends nothing. The counters are read on the
 * caller's thread, while the JSON is built on one daemon executor thread and the HTTP call is
 * enqueued asynchronously, so failures are only logged.
 */
package com.talvaren.sdk.helper.signoz;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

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
 * Sends SDK metrics to SigNoz via OTLP HTTP JSON.
 * Uses a background executor and an HTTP-based OTLP exporter (no OTel SDK dependency).
 *
 * Metrics tracked:
 *   - sdk.api.calls               - total API calls made
 *   - sdk.api.errors              - failed API calls
 *   - sdk.ybl.failures            - YBL SDK function failures
 *   - sdk.screen.views            - screens navigated to
 *   - sdk.api.duration_ms         - API response time histogram
 */
public final class SigNozMetrics {

    private static final String TAG = "SigNozMetrics";
    /**
     * The media type for every payload posted by flush.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    // OTLP aggregation temporality constants
    private static final int AGGREGATION_TEMPORALITY_CUMULATIVE = 2;

    /**
     * volatile so the double-checked locking in getInstance never hands another thread a partly
     * built object.
     */
    private static volatile SigNozMetrics instance;

    /**
     * Set once in init, before the volatile initialized flag is written, so a flush that reads
     * initialized as true also sees this client.
     */
    private OkHttpClient httpClient;
    private volatile boolean initialized = false;

    // Cumulative counters, sent as cumulative data points
    private final AtomicLong apiCallCount   = new AtomicLong(0);
    /**
     * The counters are never reset, so each payload repeats the totals counted since this
     * singleton was created.
     */
    private final AtomicLong apiErrorCount  = new AtomicLong(0);
    private final AtomicLong yblFailCount   = new AtomicLong(0);
    private final AtomicLong screenViewCount = new AtomicLong(0);

    // Latency accumulator (sum and count for average calculation)
    private final AtomicLong apiDurationSum   = new AtomicLong(0);
    /**
     * Together with apiDurationSum this gives a mean latency: calls of 120 ms and 80 ms give sum
     * 200 and count 2, so the mean is 100 ms.
     */
    private final AtomicLong apiDurationCount = new AtomicLong(0);

    /**
     * The start time shared by every data point, which marks where the cumulative series begins.
     * It has millisecond resolution even though it is stored in nanoseconds.
     */
    private long sessionStartNano;

    /**
     * A single thread builds payloads in the order events were recorded. Daemon threads do not
     * keep the process alive at exit.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "signoz-metrics");
        t.setDaemon(true);
        return t;
    });

    private SigNozMetrics() {}

    public static SigNozMetrics getInstance() {
        if (instance == null) {
            synchronized (SigNozMetrics.class) {
                if (instance == null) instance = new SigNozMetrics();
            }
        }
        return instance;
    }

    /**
     * synchronized together with the initialized check means only the first call takes effect, and
     * later calls with another client are ignored. newBuilder derives a client from the shared one
     * and gives it 5-second connect, write and read timeouts.
     */
    public synchronized void init(OkHttpClient sharedClient) {
        if (initialized) return;
        httpClient = sharedClient.newBuilder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .build();
        // Converts milliseconds to nanoseconds by multiplying by one million, so 1,500 ms becomes
        // 1,500,000,000 ns.
        sessionStartNano = System.currentTimeMillis() * 1_000_000L;
        initialized = true;
    }

    // Public API

    /**
     * Records one API call and its duration, then pushes a snapshot.
     *
     * @param success    true if the API call succeeded
     * @param durationMs total round-trip time in milliseconds
     */
    public static void recordApiCall(boolean success, long durationMs) {
        SigNozMetrics m = getInstance();
        m.apiCallCount.incrementAndGet();
        if (!success) m.apiErrorCount.incrementAndGet();
        m.apiDurationSum.addAndGet(durationMs);
        m.apiDurationCount.incrementAndGet();
        // Every recorded event causes its own POST, so ten API calls send ten payloads, and the
        // last of them carries apiCalls = 10.
        m.flush(); // push snapshot after every call
    }

    /**
     * Records a YBL SDK function failure, then pushes a snapshot.
     */
    public static void recordYblFailure() {
        getInstance().yblFailCount.incrementAndGet();
        getInstance().flush();
    }

    /**
     * Records a screen view, then pushes a snapshot.
     */
    public static void recordScreenView() {
        getInstance().screenViewCount.incrementAndGet();
        getInstance().flush();
    }

    // Flush to SigNoz

    private void flush() {
        // Before init this returns without sending anything. Counts made in the meantime are kept
        // and go out with the first flush after init.
        if (!initialized || httpClient == null) return;

        // The timestamp is taken on the caller's thread, so it reflects when the event happened
        // and not when the queued task runs.
        long now = System.currentTimeMillis() * 1_000_000L;
        long start = sessionStartNano;

        // Snapshot current values
        long apiCalls   = apiCallCount.get();
        long apiErrors  = apiErrorCount.get();
        long yblFails   = yblFailCount.get();
        long screenViews = screenViewCount.get();
        long durSum     = apiDurationSum.get();
        long durCount   = apiDurationCount.get();

        executor.execute(() -> {
            try {
                JSONArray metrics = new JSONArray();

                metrics.put(buildCounter("sdk.api.calls",
                        "Total API calls made by the SDK", "1",
                        apiCalls, start, now));

                metrics.put(buildCounter("sdk.api.errors",
                        "Total failed API calls", "1",
                        apiErrors, start, now));

                metrics.put(buildCounter("sdk.ybl.failures",
                        "Total YBL SDK function failures", "1",
                        yblFails, start, now));

                metrics.put(buildCounter("sdk.screen.views",
                        "Total screen views in SDK journey", "1",
                        screenViews, start, now));

                // The histogram is left out until at least one duration exists, for example when
                // only screen views have been recorded.
                if (durCount > 0) {
                    metrics.put(buildHistogram("sdk.api.duration_ms",
                            "API response duration in milliseconds", "ms",
                            durSum, durCount, start, now));
                }

                // Every payload repeats the resource identity, so each POST can be read on its
                // own.
                JSONArray resourceAttrs = new JSONArray();
                addAttr(resourceAttrs, "service.name", SigNozConfig.getServiceName());
                addAttr(resourceAttrs, "b2b_android_sdk_version", SigNozConfig.getSdkVersion());
                addAttr(resourceAttrs, "deployment.environment", SigNozConfig.getDeploymentEnvironment());

                JSONObject scopeMetrics = new JSONObject()
                        .put("scope", new JSONObject().put("name", "b2b-android-sdk"))
                        .put("metrics", metrics);

                JSONObject resourceMetrics = new JSONObject()
                        .put("resource", new JSONObject().put("attributes", resourceAttrs))
                        .put("scopeMetrics", new JSONArray().put(scopeMetrics));

                String payload = new JSONObject()
                        .put("resourceMetrics", new JSONArray().put(resourceMetrics))
                        .toString();

                RequestBody body = RequestBody.create(payload, JSON);
                Request req = new Request.Builder()
                        .url(SigNozConfig.getMetricsUrl())
                        .post(body)
                        .build();

                // enqueue returns at once, so the executor thread goes on to the next payload
                // without waiting for the network.
                httpClient.newCall(req).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.w(TAG, "SigNoz metrics delivery failed: " + e.getMessage());
                    }
                    @Override
                    public void onResponse(Call call, Response response) {
                        // Closing the body releases the connection. The status code is not
                        // checked, so a non-2xx reply is dropped without a log.
                        response.close();
                    }
                });

            } catch (Exception e) {
                // If building the JSON or the request fails, this snapshot is lost. Because the
                // values are cumulative, the next successful flush still carries the full totals.
                Log.w(TAG, "SigNoz metrics build failed: " + e.getMessage());
            }
        });
    }

    // OTLP JSON metric builders

    /** Builds a cumulative monotonic sum (counter) metric. */
    private JSONObject buildCounter(String name, String description, String unit,
                                    long value, long startNano, long nowNano) throws Exception {
        // The 64-bit fields are written as strings, following the protobuf JSON mapping that OTLP
        // JSON uses.
        JSONObject dataPoint = new JSONObject()
                .put("startTimeUnixNano", String.valueOf(startNano))
                .put("timeUnixNano", String.valueOf(nowNano))
                .put("asInt", String.valueOf(value))
                .put("attributes", new JSONArray());

        // A monotonic cumulative sum lets the backend work out rates from the difference between
        // successive snapshots.
        JSONObject sumMetric = new JSONObject()
                .put("dataPoints", new JSONArray().put(dataPoint))
                .put("aggregationTemporality", AGGREGATION_TEMPORALITY_CUMULATIVE)
                .put("isMonotonic", true);

        return new JSONObject()
                .put("name", name)
                .put("description", description)
                .put("unit", unit)
                .put("sum", sumMetric);
    }

    /** Builds a histogram metric (uses sum+count only — simple average support). */
    private JSONObject buildHistogram(String name, String description, String unit,
                                      long sum, long count, long startNano, long nowNano) throws Exception {
        // No bucket bounds or bucket counts are sent, so only the mean (sum divided by count) can
        // be derived. The sum is sent as a number, while the count is sent as a string.
        JSONObject dataPoint = new JSONObject()
                .put("startTimeUnixNano", String.valueOf(startNano))
                .put("timeUnixNano", String.valueOf(nowNano))
                .put("count", String.valueOf(count))
                .put("sum", sum)
                .put("attributes", new JSONArray());

        JSONObject histogramMetric = new JSONObject()
                .put("dataPoints", new JSONArray().put(dataPoint))
                .put("aggregationTemporality", AGGREGATION_TEMPORALITY_CUMULATIVE);

        return new JSONObject()
                .put("name", name)
                .put("description", description)
                .put("unit", unit)
                .put("histogram", histogramMetric);
    }

    /**
     * Every attribute value is sent as a stringValue, whatever it holds.
     */
    private void addAttr(JSONArray arr, String key, String value) throws Exception {
        arr.put(new JSONObject()
                .put("key", key)
                .put("value", new JSONObject().put("stringValue", value)));
    }
}
