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
import java.util.Base64;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The stand-in backend's endpoints of the onboarding flows, each answering from the request as the
 * SDK's code reads it.
 * <p>
 * The user's record carries the journey ({@code stage}, {@code journey_id}) and the bank account
 * the bank's consent reveals ({@code account_number}, {@code ifsc_code}; derived from the reference
 * number until set). The consent registration hands the account over as the bank SDK reads it:
 * step 2's {@code ypp_metadata} is Base64 JSON {accountNumber, accountKey}, step 3's
 * {@code payload} Base64 JSON {ifscCode}.
 */
final class OnboardingEndpoints {

    /** The master data lists by type: each entry maps its label to its id. */
    private static final String[][] EDUCATION = {{"Graduate", "EDU01"}, {"Post graduate", "EDU02"},
            {"Higher secondary", "EDU03"}, {"Others", "EDU04"}};

    private OnboardingEndpoints() {
    }

    static void register(BackendStandIn backend) {
        backend.on("/v1/bff/resume_journey/", request -> resumeJourney(backend, request));
        backend.on("/v1/bff/get_ybl_account_details/", request -> accountDetails(backend, request));
        backend.on("/v1/bff/register_consent/", request -> registerConsent(backend, request));
        backend.on("/v1/bff/add_bank/", request -> addBank(backend, request));
        backend.on("/v2/lrs/verify_bank_account/", request -> addBank(backend, request));
        backend.on("/v1/bff/get_master_data/", OnboardingEndpoints::masterData);
        backend.on("/v3/bff/user_professional_details/", request -> professionalDetails(backend, request));
    }

    private static String base64(JsonObject json) {
        return Base64.getEncoder().encodeToString(json.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The account the bank holds for the user; derived from the reference number until set. */
    private static JsonObject account(JsonObject user) {
        String digits = (text(user, "u_ref_num").replaceAll("\\D", "") + "000000000000000").substring(0, 12);
        if (!user.has("account_number")) {
            user.addProperty("account_number", "0" + digits);
        }
        if (!user.has("ifsc_code")) {
            user.addProperty("ifsc_code", "YESB0000001");
        }
        return user;
    }

    /**
     * The stage the user's journey stands at: under the product key the screens read ("ysa"), and
     * flat with the id the caller sent, as the host's resume-journey command reads it.
     */
    static MockResponse resumeJourney(BackendStandIn backend, RecordedRequest request) {
        JsonObject body = body(request);
        JsonObject data = new JsonObject();
        for (String id : new String[]{"customer_ref_number", "KycReferenceNumber", "u_ref_num"}) {
            if (!text(body, id).isEmpty()) {
                data.addProperty(id, text(body, id));
                if (!data.has("reference")) {
                    data.addProperty("reference", text(body, id));
                }
            }
        }
        if (!data.has("reference")) {
            return missing("u_ref_num");
        }
        JsonObject user = backend.user(text(data, "reference"));
        JsonObject ysa = new JsonObject();
        ysa.addProperty("screen_name", text(user, "stage"));
        ysa.addProperty("journey_id", user.has("journey_id") ? text(user, "journey_id") : "JRN" + text(user, "u_ref_num"));
        data.add("ysa", ysa);
        data.add("stage", user.get("stage"));
        data.add("customer_type", user.get("customer_type"));
        return success(data);
    }

    /**
     * The references the bank's ETB consent screen needs for a device-authenticated user; a user
     * record marked decipher_bypass has the SDK skip that screen.
     */
    static MockResponse accountDetails(BackendStandIn backend, RecordedRequest request) {
        JsonObject body = body(request);
        JsonObject user = user(backend, body);
        if (user == null || text(body, "device_token").isEmpty()) {
            return missing("u_ref_num and device_token");
        }
        JsonObject data = new JsonObject();
        data.addProperty("partner_reference_number", "PRN" + text(user, "u_ref_num"));
        data.addProperty("dec_reference_number", "DEC" + text(user, "customer_id"));
        data.addProperty("ypp_metadata", "META" + text(user, "customer_id"));
        data.addProperty("is_decipher_bypass", user.has("decipher_bypass"));
        return success(data);
    }

    /** The three consent registration steps: consent id, account references, IFSC payload. */
    static MockResponse registerConsent(BackendStandIn backend, RecordedRequest request) {
        JsonObject body = body(request);
        JsonObject user = user(backend, body);
        if (user == null) {
            return missing("u_ref_num");
        }
        account(user);
        String step = text(body, "step");
        JsonObject data = new JsonObject();
        if ("1".equals(step)) {
            if (text(body, "consent_token").isEmpty()) {
                return missing("consent_token");
            }
            user.addProperty("consent_id", "CNS" + Math.abs(text(body, "consent_token").hashCode()));
            data.addProperty("consent_id", text(user, "consent_id"));
            data.addProperty("account_key", "AK" + text(user, "customer_key"));
        } else if ("2".equals(step)) {
            if (!text(body, "consent_id").equals(text(user, "consent_id")) || text(body, "device_token").isEmpty()) {
                return failure(400, "E40002", "Unknown consent_id or no device_token");
            }
            JsonObject metadata = new JsonObject();
            metadata.addProperty("accountNumber", text(user, "account_number"));
            metadata.addProperty("accountKey", text(body, "account_key"));
            data.addProperty("partner_reference_number", "PRN" + text(user, "u_ref_num"));
            data.addProperty("dec_reference_number", "DEC" + text(user, "customer_id"));
            data.addProperty("ypp_metadata", base64(metadata));
        } else if ("3".equals(step)) {
            if (!text(body, "account_number").equals(text(user, "account_number"))) {
                return failure(400, "E40003", "Account number does not match the consent");
            }
            JsonObject payload = new JsonObject();
            payload.addProperty("ifscCode", text(user, "ifsc_code"));
            data.addProperty("payload", base64(payload));
            data.addProperty("ifsc_code", text(user, "ifsc_code"));
        } else {
            return failure(400, "E40004", "Unknown step " + step);
        }
        data.addProperty("is_decipher_bypass", false);
        return success(data);
    }

    /** Links the bank account the consent revealed to the user (add_bank and verify_bank_account). */
    static MockResponse addBank(BackendStandIn backend, RecordedRequest request) {
        JsonObject body = body(request);
        JsonObject user = user(backend, body);
        if (user == null || text(body, "account_number").isEmpty() || text(body, "ifsc_code").isEmpty()) {
            return missing("u_ref_num, account_number and ifsc_code");
        }
        user.addProperty("linked_account_number", text(body, "account_number"));
        user.addProperty("linked_ifsc_code", text(body, "ifsc_code"));
        user.addProperty("stage", "journey_completed");
        JsonObject data = new JsonObject();
        data.addProperty("account_number", text(body, "account_number"));
        data.addProperty("ifsc_code", text(body, "ifsc_code"));
        return success(data);
    }

    /** The options of one master data list: each education entry is {label: id}. */
    static MockResponse masterData(RecordedRequest request) {
        String type = text(body(request), "type");
        if ("bank_master".equals(type)) {
            return LrsEndpoints.masterData(request);
        }
        if (!"educational_qualification".equals(type)) {
            return failure(400, "E40005", "Unknown master data type " + type);
        }
        JsonArray data = new JsonArray();
        for (String[] option : EDUCATION) {
            JsonObject entry = new JsonObject();
            entry.addProperty(option[0], option[1]);
            data.add(entry);
        }
        return success(data);
    }

    /** Stores the GF/NTB user's education and parents' names. */
    static MockResponse professionalDetails(BackendStandIn backend, RecordedRequest request) {
        JsonObject body = body(request);
        JsonObject user = user(backend, body);
        String education = text(body, "educational_qualifications");
        boolean known = false;
        for (String[] option : EDUCATION) {
            known |= option[1].equals(education);
        }
        if (user == null || !known || text(body, "father_spouse_name").isEmpty()
                || !body.has("name_of_parents") || !body.get("name_of_parents").isJsonObject()) {
            return missing("u_ref_num, a known educational_qualifications, father_spouse_name and name_of_parents");
        }
        user.addProperty("educational_qualifications", education);
        user.add("name_of_parents", body.get("name_of_parents").deepCopy());
        return BackendStandIn.envelope(BackendStandIn.SUCCESS, "Professional details saved", new JsonObject());
    }
}
