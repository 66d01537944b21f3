package com.talvaren.sdk.standin;

import static com.talvaren.sdk.standin.BackendStandIn.body;
import static com.talvaren.sdk.standin.BackendStandIn.failure;
import static com.talvaren.sdk.standin.BackendStandIn.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The stand-in backend's endpoints of the onboarding_api, onboarding_api_v2 and bff_apis command
 * activities, each answering from the request as the SDK's code reads it.
 */
final class OnboardingCommandEndpoints {

    /** The ids the command activities send for the customer, under the names each sends. */
    private static final String[] IDS = {"customer_ref_number", "KycReferenceNumber", "u_ref_num"};

    private OnboardingCommandEndpoints() {
    }

    static void register(BackendStandIn backend) {
        backend.on("/v1/bff/government_check/", request -> governmentCheck(request));
        backend.on("/v1/bff/get_vkyc_timing/", request -> vkycTiming());
        backend.on("/v2/bff/upload_selfie/", request -> upload(request, "image", "selfie"));
        backend.on("/v2/bff/sig_upload/", request -> upload(request, "sig_image", "signature"));
        backend.on("/v3/bff/aadhaar_verification_status/", request -> step(request, "screen_type")
                .map(data -> data.addProperty("aadhaar_verification_status", "VERIFIED")));
        backend.on("/v3/bff/start_aadhaar_verification/", request -> step(request, "screen_type")
                .map(data -> data.addProperty("redirect_url", "https://digilocker.example/authorize?ref="
                        + data.get("reference").getAsString())));
        backend.on("/v1/bff/get_master_data_v2/", request -> masterData(request));
        backend.on("/v3/bff/pan_verification/", request -> panVerification(request));
        backend.on("/v3/bff/pan_ocr/", request -> panOcr(request));
        backend.on("/v2/bff/start_vkyc/", request -> step(request, "Language", "device_id")
                .map(data -> data.addProperty("vkyc_link", "https://vkyc.example/session/"
                        + data.get("reference").getAsString())));
        backend.on("/v2/bff/get_vkyc_status/", request -> step(request)
                .map(data -> data.addProperty("vkyc_status", "PENDING")));
        backend.on("/v2/bff/get_father_mother_name/", request -> step(request).map(data -> {
            data.addProperty("father_name", "Father of " + data.get("reference").getAsString());
            data.addProperty("mother_name", "Mother of " + data.get("reference").getAsString());
        }));
        backend.on("/v1/bff/get_customer_dob/", request -> step(request)
                .map(data -> data.addProperty("dob", dob(data.get("reference").getAsString()))));
        backend.on("/v1/bff/get_user_config/", request -> step(request).map(data -> {
            data.addProperty("kycStatus", "IN_PROGRESS");
            data.addProperty("CustomerVkycStatus", "PENDING");
            data.addProperty("KycReferenceNumber", data.get("reference").getAsString());
            data.addProperty("NextStage", "vkyc");
            JsonArray done = new JsonArray();
            done.add("poi");
            done.add("poa");
            data.add("CompletedStages", done);
        }));
        backend.on("/api/v1/kyc/createUser/", request -> createUser(request));
        backend.on("/api/v1/kyc/createUserProfile/", request -> echoBody(request, "profile_status", "CREATED"));
        backend.on("/v2/bff/user_personal_details/", request -> echoBody(request, "personal_details", "SAVED"));
        backend.on("/v2/bff/user_professional_details/", request -> echoBody(request, "professional_details", "SAVED"));
        backend.on("/v2/bff/user_other_details/", request -> echoBody(request, "other_details", "SAVED"));
        backend.on("/v2/bff/user_nominee_details/", request -> echoBody(request, "nominee_details", "SAVED"));
        backend.on("/v2/bff/user_info_preview/", request -> step(request)
                .map(data -> data.addProperty("preview", "READY")));
        backend.on("/v2/bff/user_profile_creation/", request -> step(request)
                .map(data -> data.addProperty("profile_status", "CREATED")));
        backend.on("/v2/bff/verify_aadhaar_otp/", request -> verifyAadhaarOtp(backend, request));
    }

    /** A step keyed by the customer id the request carries; fails when it carries none. */
    private static final class Step {
        final JsonObject data;
        final MockResponse failure;

        Step(JsonObject data, MockResponse failure) {
            this.data = data;
            this.failure = failure;
        }

        MockResponse map(java.util.function.Consumer<JsonObject> fill) {
            if (failure != null) {
                return failure;
            }
            fill.accept(data);
            return success(data);
        }
    }

    /** Data holding the request's customer id (as "reference" and under its own name) and the named fields. */
    private static Step step(RecordedRequest request, String... fields) {
        JsonObject body = body(request);
        JsonObject data = new JsonObject();
        for (String id : IDS) {
            if (text(body, id) != null) {
                data.addProperty(id, text(body, id));
                if (!data.has("reference")) {
                    data.addProperty("reference", text(body, id));
                }
            }
        }
        if (!data.has("reference")) {
            return new Step(null, failure(400, "E40001", "customer_ref_number is required"));
        }
        for (String field : fields) {
            if (body.has(field)) {
                data.add(field, body.get(field));
            }
        }
        return new Step(data, null);
    }

    private static String text(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? null : value.getAsString();
    }

    /** A date of birth derived from the reference, the same for the same person. */
    private static String dob(String reference) {
        int hash = Math.abs(reference.hashCode());
        return String.format(Locale.ROOT, "%04d-%02d-%02d", 1970 + hash % 30, 1 + hash % 12, 1 + hash % 28);
    }

    private static MockResponse governmentCheck(RecordedRequest request) {
        String token = request.getHeader("X-AccessToken");
        if (token == null || token.isEmpty()) {
            return failure(401, "E40101", "X-AccessToken is required");
        }
        JsonObject data = new JsonObject();
        data.addProperty("is_government_check_passed", true);
        data.addProperty("partner_key", request.getHeader("X-PartnerKey"));
        return success(data);
    }

    private static MockResponse vkycTiming() {
        JsonObject data = new JsonObject();
        data.addProperty("start_time", "09:00");
        data.addProperty("end_time", "21:00");
        data.addProperty("is_vkyc_available", true);
        return success(data);
    }

    private static MockResponse upload(RecordedRequest request, String imageField, String what) {
        JsonObject body = body(request);
        String image = text(body, imageField);
        if (image == null) {
            return failure(400, "E40002", imageField + " is required");
        }
        return step(request).map(data -> {
            data.addProperty(what + "_uploaded", true);
            data.addProperty("image_length", image.length());
        });
    }

    private static MockResponse masterData(RecordedRequest request) {
        String type = text(body(request), "type");
        if (type == null) {
            return failure(400, "E40003", "type is required");
        }
        JsonArray values = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            JsonObject value = new JsonObject();
            value.addProperty("type", type);
            value.addProperty("code", type.toUpperCase(Locale.ROOT) + "_" + i);
            value.addProperty("value", type + " " + i);
            values.add(value);
        }
        JsonObject data = new JsonObject();
        data.add(type, values);
        return success(data);
    }

    private static MockResponse panVerification(RecordedRequest request) {
        return step(request, "screen_type", "pan_number", "name_on_pan", "father_name", "dob",
                "phone_number", "email_id").map(data -> data.addProperty("pan_status",
                data.has("pan_number") ? "VERIFIED" : "PENDING"));
    }

    private static MockResponse panOcr(RecordedRequest request) {
        String image = text(body(request), "PanImage");
        if (image == null) {
            return failure(400, "E40004", "PanImage is required");
        }
        int hash = Math.abs(image.hashCode());
        JsonObject data = new JsonObject();
        data.addProperty("pan_number", String.format(Locale.ROOT, "ABCPD%04dK", hash % 10000));
        data.addProperty("name_on_pan", "Customer");
        data.addProperty("dob", dob(image));
        return success(data);
    }

    private static MockResponse createUser(RecordedRequest request) {
        JsonObject body = body(request);
        String reference = text(body, "CustomerReferenceNumber");
        if (reference == null || text(body, "PanNumber") == null) {
            return failure(400, "E40005", "CustomerReferenceNumber and PanNumber are required");
        }
        JsonObject data = new JsonObject();
        data.addProperty("KycReferenceNumber", "KYC" + reference);
        data.addProperty("CustomerReferenceNumber", reference);
        data.addProperty("PanNumber", text(body, "PanNumber"));
        data.addProperty("latitude", request.getHeader("X-Latitude"));
        data.addProperty("longitude", request.getHeader("X-Longitude"));
        return success(data);
    }

    /** The request's fields back, with the step's status. */
    private static MockResponse echoBody(RecordedRequest request, String statusName, String status) {
        JsonObject data = body(request).deepCopy();
        if (data.size() == 0) {
            return failure(400, "E40006", "empty request");
        }
        data.addProperty(statusName, status);
        return success(data);
    }

    /** The OTP inside the bank SDK stand-in's PID block (Base64 of JSON with "otp"), or null. */
    private static String pidOtp(String pid) {
        try {
            JsonObject block = JsonParser.parseString(
                    new String(Base64.getDecoder().decode(pid), StandardCharsets.UTF_8)).getAsJsonObject();
            return text(block, "otp");
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The v2 verification: the PID block the bank's SDK built from the OTP, sent as "data"; its OTP
     * must be the one sent for the user, as at the YPP eKYC verification.
     */
    private static MockResponse verifyAadhaarOtp(BackendStandIn backend, RecordedRequest request) {
        JsonObject body = body(request);
        String uRefNum = text(body, "u_ref_num");
        if (uRefNum == null || text(body, "data") == null || text(body, "hmac") == null) {
            return failure(400, "E40008", "u_ref_num, data and hmac are required");
        }
        JsonObject user = backend.user(uRefNum);
        if (!user.has("aadhaar_otp")) {
            return failure(400, "E20111", "No Aadhaar OTP was sent");
        }
        if (!user.get("aadhaar_otp").getAsString().equals(pidOtp(text(body, "data")))) {
            return failure(400, "E20110", "Invalid Aadhaar OTP");
        }
        user.remove("aadhaar_otp");
        JsonObject data = new JsonObject();
        data.addProperty("u_ref_num", uRefNum);
        data.addProperty("name", user.get("first_name").getAsString() + " " + user.get("last_name").getAsString());
        data.addProperty("dob", dob(uRefNum));
        data.add("aadhaar_linked_mobile", user.get("aadhaar_linked_mobile"));
        data.addProperty("otp_transaction_id", text(body, "otp_transaction_id"));
        return success(data);
    }
}
