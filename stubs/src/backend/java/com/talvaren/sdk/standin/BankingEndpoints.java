package com.talvaren.sdk.standin;

import static com.talvaren.sdk.standin.BackendStandIn.body;
import static com.talvaren.sdk.standin.BackendStandIn.failure;
import static com.talvaren.sdk.standin.BackendStandIn.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The stand-in backend's endpoints of the banking flows, each answering from the request as the
 * SDK's code reads it.
 * <p>
 * The bank's encrypted payloads (balance, mini statement) are Base64 of the clear JSON, which the
 * DecipherInfoLite stand-in turns back into its result. Balances, account and transactions come from
 * the user's record (keys account_balance, hold_balance, account_number, account_type, ifsc_code,
 * mini_statement), with defaults when the record has none. A payment link settles at once: its
 * status is SUCCESS with the link amount unless a test answers otherwise. The set-MPIN flow's
 * /v3/bff/get_aadhaar_otp/ is served by KycEndpoints.
 */
final class BankingEndpoints {

    /** Payment links made so far, by link id: user_id, link_amount, return_url. */
    private static final Map<String, JsonObject> LINKS = new ConcurrentHashMap<>();

    private BankingEndpoints() {
    }

    static void register(BackendStandIn backend) {
        backend.on("/v1/bff/check_casa_balance/", request -> casaBalance(backend, request));
        backend.on("/v1/bff/get_mini_statements/", request -> miniStatement(backend, request));
        backend.on("/v1/bff/get_ybl_account_info/", request -> accountInfo(backend, request));
        backend.on("/v1/bff/set_mpin/", request -> setMpin(backend, request));
        backend.on("/v1/bff/payment_link/", BankingEndpoints::paymentLink);
        backend.on("/v1/pg/pay/", BankingEndpoints::paymentPage);
        backend.on("/v1/bff/get_payment_status/", BankingEndpoints::paymentStatus);
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String text(JsonObject object, String key, String fallback) {
        return object.has(key) ? text(object, key) : fallback;
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** The user of a request that must carry u_ref_num and device_token; null when one is missing. */
    private static JsonObject tokenUser(BackendStandIn backend, JsonObject body) {
        String uRefNum = text(body, "u_ref_num");
        if (blank(uRefNum) || blank(text(body, "device_token"))) {
            return null;
        }
        return backend.user(uRefNum);
    }

    private static String encrypt(JsonObject clear) {
        return Base64.getEncoder().encodeToString(clear.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The balances, encrypted for the device as the bank sends them. */
    static MockResponse casaBalance(BackendStandIn backend, RecordedRequest request) {
        JsonObject body = body(request);
        JsonObject user = tokenUser(backend, body);
        if (user == null) {
            return failure(400, "E40001", "u_ref_num and device_token are required");
        }
        double account = Double.parseDouble(text(user, "account_balance", "125000.50"));
        double hold = Double.parseDouble(text(user, "hold_balance", "5000.25"));
        JsonObject balance = new JsonObject();
        balance.addProperty("accountBalance", String.format(Locale.US, "%.2f", account));
        balance.addProperty("holdBalance", String.format(Locale.US, "%.2f", hold));
        balance.addProperty("clearBalance", String.format(Locale.US, "%.2f", account - hold));
        JsonObject data = new JsonObject();
        data.addProperty("payload", encrypt(balance));
        return success(data);
    }

    /** The last transactions, encrypted for the device as the bank sends them. */
    static MockResponse miniStatement(BackendStandIn backend, RecordedRequest request) {
        JsonObject body = body(request);
        JsonObject user = tokenUser(backend, body);
        if (user == null) {
            return failure(400, "E40001", "u_ref_num and device_token are required");
        }
        JsonArray txns;
        if (user.has("mini_statement")) {
            txns = user.getAsJsonArray("mini_statement");
        } else {
            txns = new JsonArray();
            txns.add(txn("Salary " + text(user, "first_name"), "45000.00", "2025-01-31 10:15:00", "C"));
            txns.add(txn("UPI to " + text(user, "last_name"), "1250.00", "2025-02-02 18:40:00", "D"));
        }
        JsonObject statement = new JsonObject();
        statement.add("txnDetails", txns);
        JsonObject clear = new JsonObject();
        clear.add("miniStatement", statement);
        JsonObject data = new JsonObject();
        data.addProperty("payload", encrypt(clear));
        data.addProperty("partner_reference_number", "REF" + text(user, "u_ref_num"));
        return success(data);
    }

    private static JsonObject txn(String description, String amount, String dateTime, String type) {
        JsonObject txn = new JsonObject();
        txn.addProperty("txnDescription", description);
        txn.addProperty("txnAmount", amount);
        txn.addProperty("txnDateTime", dateTime);
        txn.addProperty("txnType", type);
        return txn;
    }

    /** The user's YES Bank account. */
    static MockResponse accountInfo(BackendStandIn backend, RecordedRequest request) {
        String uRefNum = text(body(request), "u_ref_num");
        if (blank(uRefNum)) {
            return failure(400, "E40001", "u_ref_num is required");
        }
        JsonObject user = backend.user(uRefNum);
        JsonObject data = new JsonObject();
        data.addProperty("account_number", text(user, "account_number",
                ("0" + uRefNum.replaceAll("\\D", "") + "00000000000000").substring(0, 15)));
        data.addProperty("account_type", text(user, "account_type", "SAVINGS"));
        data.addProperty("ifsc_code", text(user, "ifsc_code", "YESB0000001"));
        return success(data);
    }

    /** Stores that the user set an MPIN with the metadata the bank's sheet produced. */
    static MockResponse setMpin(BackendStandIn backend, RecordedRequest request) {
        JsonObject body = body(request);
        JsonObject user = tokenUser(backend, body);
        if (user == null || !body.has("encrypted_metadata") || !body.get("encrypted_metadata").isJsonObject()) {
            return failure(400, "E40001", "u_ref_num, device_token and encrypted_metadata are required");
        }
        user.addProperty("mpin_set", true);
        JsonObject data = new JsonObject();
        data.addProperty("u_ref_num", text(user, "u_ref_num"));
        data.addProperty("mpin_set", true);
        return success(data);
    }

    /** A payment link for the amount; its page is served by this stand-in. */
    static MockResponse paymentLink(RecordedRequest request) {
        JsonObject body = body(request);
        String userId = text(body, "user_id");
        if (blank(userId) || !body.has("link_amount") || body.get("link_amount").getAsDouble() <= 0
                || blank(text(body, "return_url"))) {
            return failure(400, "E40001", "user_id, link_amount and return_url are required");
        }
        String linkId = "LNK" + Integer.toHexString((userId + "|" + LINKS.size() + "|" + System.nanoTime()).hashCode());
        LINKS.put(linkId, body.deepCopy());
        HttpUrl page = request.getRequestUrl().newBuilder().encodedPath("/v1/pg/pay/").query(null)
                .addQueryParameter("link_id", linkId).build();
        JsonObject data = new JsonObject();
        data.addProperty("link_id", linkId);
        data.addProperty("link_url", page.toString());
        data.addProperty("link_amount", body.get("link_amount").getAsInt());
        return success(data);
    }

    /** The payment page: it sends the browser back to the link's return URL. */
    static MockResponse paymentPage(RecordedRequest request) {
        String linkId = request.getRequestUrl().queryParameter("link_id");
        JsonObject link = linkId == null ? null : LINKS.get(linkId);
        if (link == null) {
            return failure(404, "E40401", "No such payment link");
        }
        String back = text(link, "return_url") + "?link_id=" + linkId;
        return new MockResponse().setResponseCode(302).setHeader("Location", back);
    }

    /** The status of a link made for this customer. */
    static MockResponse paymentStatus(RecordedRequest request) {
        String customerId = request.getRequestUrl().queryParameter("customer_id");
        String linkId = request.getRequestUrl().queryParameter("link_id");
        JsonObject link = linkId == null ? null : LINKS.get(linkId);
        if (link == null || customerId == null || !customerId.equals(text(link, "user_id"))) {
            return failure(404, "E40401", "No such payment link for this customer");
        }
        JsonObject data = new JsonObject();
        data.addProperty("transaction_status", "SUCCESS");
        data.addProperty("amount_paid", link.get("link_amount").getAsDouble());
        data.addProperty("transaction_id", "TXN" + linkId.substring(3));
        return success(data);
    }
}
