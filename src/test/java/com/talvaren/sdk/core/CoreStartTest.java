/*
 * Checks the SDK core as the host starts it. The tests cover the initialised singleton and its two
 * Retrofit clients, the HTTP logging switch, the host callback and the thread it runs on, and the
 * requests that the audit log and telemetry helpers send. HostApp.start in setUp returns the
 * backend, and each test reads recorded requests from it. The tests therefore assert what reached
 * the server, not only what was built in memory. State is set through static setters on
 * AppreciateSDKCore and SDKGlobal just before the call that depends on it.
 */
package com.talvaren.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvaren.sdk.HostApp;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogHelper;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogReqModel;
import com.talvaren.sdk.helper.signoz.SigNozLogger;
import com.talvaren.sdk.helper.signoz.SigNozMetrics;
import com.talvaren.sdk.helper.signoz.SigNozTracer;
import com.talvaren.sdk.helper.util.Utils;
import com.talvaren.sdk.standin.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class CoreStartTest {

    /**
     * Backend returned by HostApp.start; takeRequest gives the request it recorded for a path, and
     * the tests assert that one arrived.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = HostApp.start();
    }

    @Test
    public void appStartInitialisesTheSdkThroughTheProvider() {
        assertTrue(AppreciateSDKCore.isInitialized());
        AppreciateSDKCore core = AppreciateSDKCore.getInstance();
        assertNotNull(core.getRetrofitBFF().create(com.talvaren.sdk.network.api.ApiInterface.class));
        // The BFF base URL must begin with the appreciate.server system property.
        assertTrue(core.getRetrofitBFF().baseUrl().toString().startsWith(System.getProperty("appreciate.server")));
        assertNotNull(core.getRetrofitOMS());
        // init returns false once the core is already initialised by the host start.
        assertFalse(core.init(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void loggingSwitchSetsTheHttpBodyLevel() {
        // The switch changes the level of the HttpLoggingInterceptor already in the client: true
        // gives BODY and false gives NONE.
        AppreciateSDKCore.setLoggingEnabled(true);
        assertEquals(HttpLoggingInterceptor.Level.BODY, loggingInterceptor().getLevel());
        AppreciateSDKCore.setLoggingEnabled(false);
        assertEquals(HttpLoggingInterceptor.Level.NONE, loggingInterceptor().getLevel());
    }

    @Test
    public void hostCallbackGetsEventsOnTheMainThreadUntilCleared() throws Exception {
        List<String> results = new ArrayList<>();
        AtomicReference<Looper> looper = new AtomicReference<>();
        // Records each result and the looper it ran on, so the test can check both what arrived
        // and on which thread.
        AppreciateSDKCore.setCallback(result -> {
            results.add(result);
            looper.set(Looper.myLooper());
        });
        // The trigger runs on a worker thread, yet the result must arrive on the main looper;
        // idling the main looper then runs the delivery.
        Thread worker = new Thread(() -> Utils.triggerCallback("GO_TO_DASHBOARD"));
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("GO_TO_DASHBOARD"), results);
        assertSame(Looper.getMainLooper(), looper.get());

        // Once cleared, a triggered result is not delivered, so the list still holds only the
        // single earlier event.
        AppreciateSDKCore.clearCallback();
        Utils.triggerCallback("FINISH_WITH_RESULT");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
    }

    @Test
    public void auditLogIsPostedWithTheSessionHeaders() throws Exception {
        // The audit request's X-AccessToken and X-PartnerKey headers must carry these two values.
        SDKGlobal.setAccessToken("token-1");
        SDKGlobal.setPartnerKey("partner-1");
        SDKLogReqModel model = new SDKLogReqModel();
        model.setSdkFunction("initView");
        model.setScreen("CasaBalanceActivity");
        model.setUserReferenceNumber("U123");

        SDKLogHelper.getInstance().callSDKLogAPI(model);

        // The audit call is a POST to the sdk_logs path. The body uses snake-case keys, so
        // setSdkFunction appears as sdk_function and setUserReferenceNumber as
        // user_reference_number.
        RecordedRequest request = backend.takeRequest("/v1/bff/sdk_logs/");
        assertNotNull(request);
        assertEquals("POST", request.getMethod());
        assertEquals("token-1", request.getHeader("X-AccessToken"));
        assertEquals("partner-1", request.getHeader("X-PartnerKey"));
        JsonObject body = BackendStandIn.body(request);
        assertEquals("initView", body.get("sdk_function").getAsString());
        assertEquals("CasaBalanceActivity", body.get("screen").getAsString());
        assertEquals("U123", body.get("user_reference_number").getAsString());
    }

    @Test
    public void telemetryReachesTheCollector() throws Exception {
        // Each signal has its own collector path: logs go to /v1/logs, spans to /v1/traces and
        // metrics to /v1/metrics, each with its resource key at the top of the JSON body.
        SigNozLogger.error("CoreStartTest", "telemetry", "Screen", "boom");
        JsonObject log = json(backend.takeRequest("/v1/logs"));
        assertTrue(log.has("resourceLogs"));
        assertTrue(log.toString().contains("boom"));

        // A span is started and ended at once with a path, status 200 and true, and a trace
        // request must follow.
        SigNozTracer.endSpan(SigNozTracer.startSpan(), "/v1/bff/init_sdk/", 200, true);
        assertTrue(json(backend.takeRequest("/v1/traces")).has("resourceSpans"));

        SigNozMetrics.recordScreenView();
        assertTrue(json(backend.takeRequest("/v1/metrics")).has("resourceMetrics"));
    }

    /**
     * Fails the test when no request arrived, then parses the body as a JSON object; readUtf8
     * consumes the body buffer.
     */
    private static JsonObject json(RecordedRequest request) {
        assertNotNull(request);
        return JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
    }

    /**
     * Returns the first HttpLoggingInterceptor among the client's application interceptors, and
     * fails the test if there is none.
     */
    private static HttpLoggingInterceptor loggingInterceptor() {
        for (Interceptor interceptor : AppreciateSDKCore.getInstance().getHttpClient().interceptors()) {
            if (interceptor instanceof HttpLoggingInterceptor) {
                return (HttpLoggingInterceptor) interceptor;
            }
        }
        throw new AssertionError("no logging interceptor");
    }
}
