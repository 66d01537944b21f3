package com.talvaren.sdk.standin;

import static com.talvaren.sdk.standin.BackendStandIn.body;
import static com.talvaren.sdk.standin.BackendStandIn.failure;
import static com.talvaren.sdk.standin.BackendStandIn.missing;
import static com.talvaren.sdk.standin.BackendStandIn.success;
import static com.talvaren.sdk.standin.BackendStandIn.text;
import static com.talvaren.sdk.standin.BackendStandIn.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeParseException;
import java.util.Arrays;
import java.util.Base64;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The stand-in backend's endpoints of the onboarding flows of Aadhaar eKYC, DigiLocker, selfie,
 * signature, VKYC and IP funding, each answering from the request as the SDK's code reads it.
 * <p>
 * What the back office learns from elsewhere is kept in the user's record, where a test may set it:
 * {@code uidai_mobile} (the mobile UIDAI holds for the Aadhaar; when it differs from
 * {@code aadhaar_linked_mobile}, the OTP request fails with E20109), {@code upi_txn_status} (what the
 * UPI network reported for the registered order), {@code vkyc_status}, and
 * {@code aadhaar_verification_expired} (start_vkyc then fails with E20074). Agents take VKYC calls
 * from 09:00 to 18:00 India time, Monday to Saturday.
 * <p>
 * Some of these paths are also called by other parts of the SDK (the host-command activities, the
 * SIM-binding mobile edit, the MPIN set-up); each answer carries the keys all those callers read.
 */
final class KycEndpoints {

    private static final ZoneId INDIA = ZoneId.of("Asia/Kolkata");

    private KycEndpoints() {
    }

    static void register(BackendStandIn backend) {
        backend.on("/v3/bff/get_aadhaar_otp/", request -> aadhaarOtp(backend, request));
        backend.on("/v3/bff/verify_aadhaar_otp/", request -> verifyAadhaarOtp(backend, request));
        backend.on("/v1/bff/update_aadhar_linked_mobile/", request -> updateLinkedMobile(backend, request));
        backend.on("/v1/bff/aadhaar_verification/", request -> digiLockerLink(backend, request));
        backend.on("/v1/bff/upload_selfie/", request -> upload(backend, request, "selfie", "signature_upload"));
        backend.on("/v1/bff/sign_upload/", request -> upload(backend, request, "signature", "consent_registration"));
        backend.on("/v3/bff/register_upi_intent/", request -> registerUpiIntent(backend, request));
        backend.on("/v3/bff/upi_intent_status/", request -> upiIntentStatus(backend, request));
        backend.on("/v1/bff/vkyc_timing/", request -> vkycTiming());
        backend.on("/v1/bff/get_user_info/", request -> userInfo(backend, request));
        backend.on("/v1/bff/start_vkyc/", request -> startVkyc(backend, request));
        backend.on("/v1/bff/save_vkyc_schedule/", request -> saveVkycSchedule(backend, request));
        backend.on("/v1/bff/get_vkyc_status/", request -> vkycStatus(backend, request));
        backend.on("/v1/bff/verify_and_generate_token/", KycEndpoints::onboardingToken);
    }

    /** Sends an OTP for the encrypted Aadhaar to the mobile UIDAI holds for it. */
    static MockResponse aadhaarOtp(BackendStandIn backend, RecordedRequest request) {
        JsonObject body = body(request);
        JsonObject user = user(backend, body);
        if (user == null) {
            return missing("u_ref_num");
        }
        String aadhaar = text(body, "aadhaar_number");
        if (aadhaar.isEmpty()) {
            return missing("aadhaar_number");
        }
        try {
            String clear = new String(Base64.getDecoder().decode(aadhaar), StandardCharsets.UTF_8);
            aadhaar = clear.matches("\\d{12}") ? clear : aadhaar;
        } catch (IllegalArgumentException e) {
            // not the bank SDK's encryption: the number as sent
        }
        String linked = text(user, "aadhaar_linked_mobile");
        String uidai = user.has("uidai_mobile") ? text(user, "uidai_mobile") : linked;
        if (!uidai.equals(linked)) {
            return failure(400, "E20109", "Mobile number is not linked with Aadhaar");
        }
        // The OTP is worked out from a hash of the Aadhaar number and the linked mobile and is
        // only kept in the user's record for verifyAadhaarOtp to compare. No message is sent,
        // unlike UIDAI, whose OTP reaches the mobile it holds for the Aadhaar.
        String otp = String.format("%06d", Math.floorMod((aadhaar + linked).hashCode(), 1_000_000));
        String last4 = aadhaar.substring(Math.max(0, aadhaar.length() - 4));
        String transactionId = "OTP" + text(user, "u_ref_num") + "-" + Math.floorMod(aadhaar.hashCode(), 1_000_000_000);
        user.addProperty("aadhaar_otp", otp);
        user.addProperty("aadhaar_last4", last4);
        user.addProperty("otp_transaction_id", transactionId);
        JsonObject data = new JsonObject();
        data.addProperty("otp_sent_to", "XXXXXX" + linked.substring(Math.max(0, linked.length() - 4)));
        data.addProperty("aadhaar_last4", last4);
        data.addProperty("otpTransactionId", transactionId);
        data.addProperty("attempts", text(body, "attempts").isEmpty() ? "1" : text(body, "attempts"));
        return success(data);
    }

    static MockResponse verifyAadhaarOtp(BackendStandIn backend, RecordedRequest request) {
        JsonObject body = body(request);
        JsonObject user = user(backend, body);
        if (user == null) {
            return missing("u_ref_num");
        }
        if (!user.has("aadhaar_otp")) {
            return failure(400, "E20111", "No Aadhaar OTP was sent");
        }
        if (!text(user, "aadhaar_otp").equals(text(body, "aadhaar_otp"))) {
            return failure(400, "E20110", "Invalid Aadhaar OTP");
        }
        user.remove("aadhaar_otp");
        user.addProperty("aadhaar_verified", true);
        user.addProperty("stage", "upi_intent");
        JsonObject data = new JsonObject();
        data.addProperty("aadhaar_verified", true);
        data.addProperty("aadhaar_last4", text(user, "aadhaar_last4"));
        data.addProperty("u_ref_num", text(user, "u_ref_num"));
        data.addProperty("name", text(user, "first_name") + " " + text(user, "last_name"));
        data.addProperty("dob", dob(user));
        data.addProperty("aadhaar_linked_mobile", text(user, "aadhaar_linked_mobile"));
        data.addProperty("otp_transaction_id", text(user, "otp_transaction_id"));
        return success(data);
    }

    static MockResponse updateLinkedMobile(BackendStandIn backend, RecordedRequest request) {
        JsonObject body = body(request);
        JsonObject user = user(backend, body);
        String mobile = text(body, "aadhaar_linked_mobile");
        if (user == null || mobile.isEmpty()) {
            return missing("u_ref_num and aadhaar_linked_mobile");
        }
        user.addProperty("aadhaar_linked_mobile", mobile);
        JsonObject data = new JsonObject();
        data.addProperty("u_ref_num", text(user, "u_ref_num"));
        data.addProperty("aadhaar_linked_mobile", mobile);
        return success(data);
    }

    /** The DigiLocker page for this user's Aadhaar (POA) verification. */
    static MockResponse digiLockerLink(BackendStandIn backend, RecordedRequest request) {
        JsonObject user = user(backend, body(request));
        if (user == null) {
            return missing("u_ref_num");
        }
        JsonObject data = new JsonObject();
        data.addProperty("aadhaar_verification_link",
                "https://digilocker.example/aadhaar/verify?ref=" + text(user, "reference_number"));
        return success(data);
    }

    /** A selfie or signature: a base64 JPEG for the user's journey. */
    static MockResponse upload(BackendStandIn backend, RecordedRequest request, String kind, String nextStage) {
        JsonObject body = body(request);
        JsonObject user = user(backend, body);
        String journeyId = text(body, "journey_id");
        if (user == null || journeyId.isEmpty()) {
            return missing("u_ref_num and journey_id");
        }
        byte[] image;
        try {
            image = Base64.getDecoder().decode(text(body, "image"));
        } catch (IllegalArgumentException e) {
            image = new byte[0];
        }
        if (image.length < 3 || (image[0] & 0xff) != 0xFF || (image[1] & 0xff) != 0xD8) {
            return failure(400, "E20130", "The " + kind + " is not a JPEG image");
        }
        user.addProperty(kind + "_bytes", image.length);
        user.addProperty("journey_id", journeyId);
        user.addProperty("stage", nextStage);
        JsonObject data = new JsonObject();
        data.addProperty("journey_id", journeyId);
        data.addProperty(kind + "_uploaded", true);
        return success(data);
    }

    /** Registers the initial-funding order the user pays by UPI intent. */
    static MockResponse registerUpiIntent(BackendStandIn backend, RecordedRequest request) {
        JsonObject user = user(backend, body(request));
        if (user == null) {
            return missing("u_ref_num");
        }
        int count = user.has("upi_orders") ? user.get("upi_orders").getAsInt() + 1 : 1;
        String orderId = "IPF" + text(user, "customer_id") + "N" + count;
        user.addProperty("upi_orders", count);
        user.addProperty("upi_order_id", orderId);
        user.addProperty("upi_txn_status", "PENDING");
        if (!user.has("ip_funding_amount")) {
            user.addProperty("ip_funding_amount", "2500");
        }
        JsonObject seller = new JsonObject();
        seller.addProperty("vpa", "ipfunding." + text(user, "customer_id").toLowerCase() + "@yesbank");
        seller.addProperty("name", "Yes Bank IP Funding");
        JsonObject data = new JsonObject();
        data.addProperty("order_id", orderId);
        data.addProperty("amount", text(user, "ip_funding_amount"));
        data.add("seller_info", seller);
        data.addProperty("upi_intent_url", "upi://pay?pa=" + seller.get("vpa").getAsString() + "&am="
                + text(user, "ip_funding_amount") + "&tr=" + orderId);
        return success(data);
    }

    static MockResponse upiIntentStatus(BackendStandIn backend, RecordedRequest request) {
        JsonObject user = user(backend, body(request));
        if (user == null) {
            return missing("u_ref_num");
        }
        if (!user.has("upi_order_id")) {
            return failure(400, "E20120", "No UPI intent registered");
        }
        JsonObject data = new JsonObject();
        data.addProperty("order_id", text(user, "upi_order_id"));
        data.addProperty("txn_status", text(user, "upi_txn_status"));
        data.addProperty("status", text(user, "upi_txn_status"));
        return success(data);
    }

    /** The date of birth on the user's record, or one derived from the reference number. */
    private static String dob(JsonObject user) {
        if (user.has("dob")) {
            return text(user, "dob");
        }
        int seed = Math.floorMod(text(user, "u_ref_num").hashCode(), 10_000);
        return String.format("%02d-%02d-%d", 1 + seed % 28, 1 + seed % 12, 1970 + seed % 30);
    }

    /** Whether agents take calls now, and the next working days. */
    static MockResponse vkycTiming() {
        ZonedDateTime now = ZonedDateTime.now(INDIA);
        boolean workingDay = now.getDayOfWeek().getValue() <= 6;
        JsonArray days = new JsonArray();
        LocalDate day = now.toLocalDate();
        while (days.size() < 5) {
            day = day.plusDays(1);
            if (day.getDayOfWeek().getValue() <= 6) {
                JsonObject entry = new JsonObject();
                entry.addProperty("date", day.toString());
                days.add(entry);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("available", workingDay && now.getHour() >= 9 && now.getHour() < 18);
        data.add("next_5_available_days", days);
        data.addProperty("next_available_day", days.get(0).getAsJsonObject().get("date").getAsString());
        return success(data);
    }

    static MockResponse userInfo(BackendStandIn backend, RecordedRequest request) {
        JsonObject user = user(backend, body(request));
        if (user == null) {
            return missing("u_ref_num");
        }
        JsonObject nominee = new JsonObject();
        nominee.addProperty("nominee_name", user.has("nominee_name") ? text(user, "nominee_name") : "Nominee of " + text(user, "last_name"));
        JsonArray nominees = new JsonArray();
        nominees.add(nominee);
        JsonObject data = user.deepCopy();
        data.addProperty("occupation", user.has("occupation") ? text(user, "occupation") : "Salaried");
        data.addProperty("annual_income", user.has("annual_income") ? text(user, "annual_income") : "5-10 Lakhs");
        data.addProperty("dob", dob(user));
        data.add("nominee_details", nominees);
        return success(data);
    }

    static MockResponse startVkyc(BackendStandIn backend, RecordedRequest request) {
        JsonObject body = body(request);
        JsonObject user = user(backend, body);
        String journeyId = text(body, "journey_id");
        String language = text(body, "language");
        if (user == null || journeyId.isEmpty() || language.isEmpty() || text(body, "device_id").isEmpty()) {
            return missing("u_ref_num, language, journey_id and device_id");
        }
        if (!"true".equals(text(body, "vkyc_t_c")) || !"true".equals(text(body, "yes_bank_t_c"))) {
            return failure(400, "E20073", "The VKYC terms must be accepted");
        }
        if (user.has("aadhaar_verification_expired") && user.get("aadhaar_verification_expired").getAsBoolean()) {
            return failure(400, "E20074", "Aadhaar verification has expired");
        }
        user.addProperty("vkyc_status", "initiated");
        JsonObject data = new JsonObject();
        data.addProperty("vkyc_verification_link",
                "https://vkyc.example/session/" + journeyId + "?language=" + language);
        return success(data);
    }

    static MockResponse saveVkycSchedule(BackendStandIn backend, RecordedRequest request) {
        JsonObject body = body(request);
        JsonObject user = user(backend, body);
        if (user == null) {
            return missing("u_ref_num");
        }
        String date = text(body, "scheduled_date");
        String slot = text(body, "time_slot");
        try {
            LocalDate.parse(date);
        } catch (DateTimeParseException e) {
            return failure(400, "E20075", "scheduled_date must be yyyy-MM-dd");
        }
        if (!Arrays.asList("morning", "afternoon", "evening").contains(slot)) {
            return failure(400, "E20076", "time_slot must be morning, afternoon or evening");
        }
        user.addProperty("vkyc_scheduled_date", date);
        user.addProperty("vkyc_time_slot", slot);
        JsonObject data = new JsonObject();
        data.addProperty("scheduled_date", date);
        data.addProperty("time_slot", slot);
        return success(data);
    }

    static MockResponse vkycStatus(BackendStandIn backend, RecordedRequest request) {
        JsonObject user = user(backend, body(request));
        if (user == null) {
            return missing("u_ref_num");
        }
        JsonObject data = new JsonObject();
        data.addProperty("vkyc_status", user.has("vkyc_status") ? text(user, "vkyc_status") : "pending");
        return success(data);
    }

    /** The web-onboarding token for a mobile number at a place. */
    static MockResponse onboardingToken(RecordedRequest request) {
        JsonObject body = body(request);
        String mobile = text(body, "mobile_number");
        String product = text(body, "product");
        if (!mobile.matches("\\d{10}") || product.isEmpty()) {
            return failure(400, "E40001", "mobile_number (10 digits) and product are required");
        }
        if (body.get("latitude") == null || body.get("longitude") == null
                || body.get("latitude").getAsDouble() == 0 || body.get("longitude").getAsDouble() == 0) {
            return failure(400, "E40003", "The customer's location is required");
        }
        JsonObject data = new JsonObject();
        data.addProperty("token", "onb-" + product.toLowerCase() + "-" + mobile + "-"
                + Integer.toHexString(text(body, "customer_ip").hashCode()));
        return success(data);
    }
}
