package com.talvaren.sdk.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URI;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the SDK's backend (the bank's and partner's back office: BFF, OMS and the SigNoz
 * collector), for tests and the host-app example. It listens on this machine at the address the
 * SDK's one server setting ({@code appreciate.server}) names, answers each endpoint the SDK calls
 * in the envelope the SDK reads ({@code Status}, {@code Message}, {@code ErrorStatus},
 * {@code Type}, {@code Data}), builds {@code Data} from the request where the SDK sends the
 * values, and keeps every request it got so a test can read what the SDK sent.
 */
public final class BackendStandIn {

    /** The code of a successful answer. */
    public static final String SUCCESS = "E00000";

    private static BackendStandIn shared;

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Function<RecordedRequest, MockResponse>> endpoints = new ConcurrentHashMap<>();
    private final Map<String, MockResponse> overrides = new ConcurrentHashMap<>();
    private final BlockingQueue<RecordedRequest> requests = new LinkedBlockingQueue<>();
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();

    private BackendStandIn() {
        for (String collectorPath : new String[]{"/v1/logs", "/v1/traces", "/v1/metrics"}) {
            endpoints.put(collectorPath, request -> new MockResponse().setResponseCode(200).setBody("{}"));
        }
        endpoints.put("/v1/bff/sdk_logs/", request -> success(new JsonObject()));
        Endpoints.register(this);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String path = request.getRequestUrl().encodedPath();
                MockResponse override = overrides.remove(path);
                if (override != null) {
                    return override;
                }
                Function<RecordedRequest, MockResponse> endpoint = endpoints.get(path);
                if (endpoint == null) {
                    return failure(404, "E40400", "No such endpoint: " + path);
                }
                try {
                    return endpoint.apply(request);
                } catch (RuntimeException e) {
                    return failure(400, "E40000", "Bad request: " + e.getMessage());
                }
            }
        });
    }

    /**
     * The one stand-in of this JVM, started at the port of the {@code appreciate.server} setting
     * (set by the build for tests; set it the same way for the example).
     */
    public static synchronized BackendStandIn shared() {
        if (shared == null) {
            String address = System.getProperty("appreciate.server");
            if (address == null || address.isEmpty()) {
                throw new IllegalStateException("Set -Dappreciate.server=http://127.0.0.1:<port> first");
            }
            BackendStandIn standIn = new BackendStandIn();
            try {
                standIn.server.start(URI.create(address).getPort());
            } catch (IOException e) {
                throw new IllegalStateException("Cannot listen at " + address, e);
            }
            shared = standIn;
        }
        return shared;
    }

    /** Adds or replaces the handler of one path. */
    public void on(String path, Function<RecordedRequest, MockResponse> handler) {
        endpoints.put(path, handler);
    }

    /** Answers the next call to path with the given error code and message instead. */
    public void failNext(String path, int httpCode, String errorCode, String message) {
        overrides.put(path, failure(httpCode, errorCode, message));
    }

    /** Answers the next call to path with a 200 envelope whose ErrorStatus carries errorCode. */
    public void answerNext(String path, String errorCode, JsonObject data) {
        overrides.put(path, envelope(errorCode, "Success", data));
    }

    /** As answerNext, with the answer held back for this many milliseconds. */
    public void answerNextAfter(String path, String errorCode, JsonObject data, long millis) {
        overrides.put(path, envelope(errorCode, "Success", data).setHeadersDelay(millis, TimeUnit.MILLISECONDS));
    }

    /** Forgets the requests seen so far, any pending one-off answers and the users' records. */
    public void reset() {
        requests.clear();
        overrides.clear();
        users.clear();
    }

    /**
     * The back office's record of one user (by u_ref_num), made on first use from the reference
     * number; endpoints read and update it, and a test may change it to set up a case.
     */
    public JsonObject user(String uRefNum) {
        return users.computeIfAbsent(uRefNum == null ? "" : uRefNum, Endpoints::newUser);
    }

    /** The next request whose path is path, waiting up to five seconds; null if none came. */
    public RecordedRequest takeRequest(String path) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            RecordedRequest request = requests.poll(100, TimeUnit.MILLISECONDS);
            if (request != null && path.equals(request.getRequestUrl().encodedPath())) {
                return request;
            }
        }
        return null;
    }

    /** The request body as a JSON object (an empty one when there is none). */
    public static JsonObject body(RecordedRequest request) {
        String text = request.getBody().clone().readUtf8();
        JsonElement element = text.isEmpty() ? null : JsonParser.parseString(text);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    /** A body's value as trimmed text ("" when absent or null). */
    static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    /** The user named by u_ref_num, or null when the body names none. */
    static JsonObject user(BackendStandIn backend, JsonObject body) {
        String uRefNum = text(body, "u_ref_num");
        return uRefNum.isEmpty() ? null : backend.user(uRefNum);
    }

    /** The 400 answer for a required field the request lacks. */
    static MockResponse missing(String what) {
        return failure(400, "E40001", what + " is required");
    }

    /** A 200 answer with ErrorCode E00000 and the given Data. */
    public static MockResponse success(JsonElement data) {
        return envelope(SUCCESS, "Success", data);
    }

    static MockResponse envelope(String errorCode, String message, JsonElement data) {
        JsonObject errorStatus = new JsonObject();
        errorStatus.addProperty("ErrorCode", errorCode);
        errorStatus.addProperty("Message", message);
        JsonObject body = new JsonObject();
        body.addProperty("Status", SUCCESS.equals(errorCode));
        body.addProperty("Message", message);
        body.add("ErrorStatus", errorStatus);
        body.addProperty("Type", SUCCESS.equals(errorCode) ? "Success" : "Failure");
        body.add("Data", data);
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    /** An error answer: ErrorStatus is a list, as in the backend's error bodies. */
    public static MockResponse failure(int httpCode, String errorCode, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("ErrorCode", errorCode);
        error.addProperty("Message", message);
        JsonArray errorStatus = new JsonArray();
        errorStatus.add(error);
        JsonObject body = new JsonObject();
        body.addProperty("Status", false);
        body.addProperty("Message", message);
        body.add("ErrorStatus", errorStatus);
        body.addProperty("Type", "Failure");
        body.add("Data", new JsonObject());
        return new MockResponse().setResponseCode(httpCode)
                .setHeader("Content-Type", "application/json").setBody(body.toString());
    }
}
