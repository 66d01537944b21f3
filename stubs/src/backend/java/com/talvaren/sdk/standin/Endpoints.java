package com.talvaren.sdk.standin;

import static com.talvaren.sdk.standin.BackendStandIn.body;
import static com.talvaren.sdk.standin.BackendStandIn.failure;
import static com.talvaren.sdk.standin.BackendStandIn.success;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The stand-in backend's endpoints, each answering from the request as the SDK's code reads it.
 */
final class Endpoints {

    private Endpoints() {
    }

    static void register(BackendStandIn backend) {
        backend.on("/v1/bff/decode_token/", Endpoints::decodeToken);
        backend.on("/v1/bff/init_sdk/", request -> initSdk(backend, request));
        backend.on("/v3/bff/get_ybl_details/", request -> yblDetails(backend, request));
        OnboardingEndpoints.register(backend);
        BankingEndpoints.register(backend);
        LrsEndpoints.register(backend);
        KycEndpoints.register(backend);
        CommandEndpoints.register(backend);
        OnboardingCommandEndpoints.register(backend);
    }

    /** A new user's record: its ids are derived from the reference number. */
    static JsonObject newUser(String uRefNum) {
        String digits = uRefNum.replaceAll("\\D", "");
        String mobile = ("9" + digits + "000000000").substring(0, 10);
        JsonObject user = new JsonObject();
        user.addProperty("u_ref_num", uRefNum);
        user.addProperty("b2b_customer_id", "B2B" + uRefNum);
        user.addProperty("customer_id", "YBL" + digits);
        user.addProperty("customer_key", "CK" + uRefNum);
        user.addProperty("first_name", "Customer");
        user.addProperty("middle_name", "");
        user.addProperty("last_name", uRefNum);
        user.addProperty("mobile_number", mobile);
        user.addProperty("aadhaar_linked_mobile", mobile);
        user.addProperty("customer_type", "ETB");
        user.addProperty("stage", "journey_completed");
        user.addProperty("OauthKey", "oauth-" + uRefNum);
        user.addProperty("OauthEncryptionKey", "enc-" + uRefNum);
        user.addProperty("reference_number", "REF" + uRefNum);
        user.addProperty("vkyc_priority", "normal");
        user.addProperty("is_user_consent_expired", false);
        user.addProperty("bank_master_id", "1");
        return user;
    }

    static String uRefNum(RecordedRequest request) {
        JsonElement value = body(request).get("u_ref_num");
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The user's bank details as the SDK's init step reads them. */
    static MockResponse initSdk(BackendStandIn backend, RecordedRequest request) {
        String uRefNum = uRefNum(request);
        if (uRefNum == null || uRefNum.isEmpty()) {
            return failure(400, "E40001", "u_ref_num is required");
        }
        JsonObject data = new JsonObject();
        data.add("yes_bank_details", backend.user(uRefNum).deepCopy());
        data.add("casa_bank_accounts", new com.google.gson.JsonArray());
        data.addProperty("dw_account_required", false);
        return success(data);
    }

    /** The bank-side details of a device-authenticated user. */
    static MockResponse yblDetails(BackendStandIn backend, RecordedRequest request) {
        JsonObject body = body(request);
        String uRefNum = uRefNum(request);
        if (uRefNum == null || !body.has("device_token") || body.get("device_token").getAsString().isEmpty()) {
            return failure(400, "E40001", "u_ref_num and device_token are required");
        }
        JsonObject user = backend.user(uRefNum);
        JsonObject data = new JsonObject();
        data.addProperty("Ybl_prn_number", "PRN" + uRefNum);
        data.addProperty("Ybl_tracker_id", "TRK" + uRefNum);
        data.addProperty("kyc_token", "KYC" + uRefNum);
        for (String key : new String[]{"aadhaar_linked_mobile", "mobile_number", "OauthKey", "OauthEncryptionKey",
                "vkyc_priority", "customer_type"}) {
            data.add(key, user.get(key));
        }
        return success(data);
    }

    /** The partner's JWT: its payload claims are the user the SDK is started for. */
    static MockResponse decodeToken(RecordedRequest request) {
        JsonElement token = body(request).get("token");
        String[] parts = token == null || token.isJsonNull() ? new String[0] : token.getAsString().split("\\.");
        if (parts.length < 2) {
            return failure(400, "E40101", "Invalid token");
        }
        try {
            String payload = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
            JsonObject claims = JsonParser.parseString(payload).getAsJsonObject();
            if (!claims.has("user_ref_num")) {
                return failure(400, "E40102", "Token carries no user");
            }
            return success(claims);
        } catch (RuntimeException e) {
            return failure(400, "E40101", "Invalid token");
        }
    }
}
