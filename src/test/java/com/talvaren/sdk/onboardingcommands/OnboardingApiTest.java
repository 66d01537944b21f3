/*
 * Runs each onboarding command that makes one backend call, started the way a host app starts it,
 * and checks the answer it returns under Data with RESULT_OK. Most commands read intent extras
 * built by Commands.start. The selfie, signature, PAN OCR and POI verification commands read a
 * static arguments map instead, which the test must assign before starting them. Some tests also
 * read the request a command sent, through takeRequest. The last two tests cover failure: a
 * backend error comes back with the backend's own code, and missing extras cancel the command with
 * codes of their own.
 */
package com.talvaren.sdk.onboardingcommands;

import static com.talvaren.sdk.onboardingcommands.Commands.answer;
import static com.talvaren.sdk.onboardingcommands.Commands.arguments;
import static com.talvaren.sdk.onboardingcommands.Commands.errorCode;
import static com.talvaren.sdk.onboardingcommands.Commands.resultCode;
import static com.talvaren.sdk.onboardingcommands.Commands.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.talvaren.sdk.HostApp;
import com.talvaren.sdk.onboarding_api.CreateUserActivity;
import com.talvaren.sdk.onboarding_api.CreateUserProfileActivity;
import com.talvaren.sdk.onboarding_api.GetCustomerDOBActivity;
import com.talvaren.sdk.onboarding_api.GetFatherMotherNameActivity;
import com.talvaren.sdk.onboarding_api.GetKYCStatusActivity;
import com.talvaren.sdk.onboarding_api.GetMasterValueActivity;
import com.talvaren.sdk.onboarding_api.GetPOAStatusActivity;
import com.talvaren.sdk.onboarding_api.GetPOIStatusActivity;
import com.talvaren.sdk.onboarding_api.GetResumeJourneyActivity;
import com.talvaren.sdk.onboarding_api.GetUserConfigActivity;
import com.talvaren.sdk.onboarding_api.GetUserInfoActivity;
import com.talvaren.sdk.onboarding_api.GetVKYCStatusActivity;
import com.talvaren.sdk.onboarding_api.GetVKYCTimingActivity;
import com.talvaren.sdk.onboarding_api.GovtCheckActivity;
import com.talvaren.sdk.onboarding_api.PanOCRActivity;
import com.talvaren.sdk.onboarding_api.SelfieUploadActivity;
import com.talvaren.sdk.onboarding_api.SignatureUploadActivity;
import com.talvaren.sdk.onboarding_api.StartPOAVerificationActivity;
import com.talvaren.sdk.onboarding_api.StartPOIVerificationActivity;
import com.talvaren.sdk.onboarding_api.StartVKYCActivity;
import com.talvaren.sdk.standin.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The onboarding_api commands that make one backend call, as a host app starts them. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingApiTest {

    /**
     * Replaced in every setUp; tests seed user fields, queue failures and read sent requests
     * through it.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = HostApp.start();
    }

    @After
    public void tearDown() {
        HostApp.close();
    }

    @Test
    public void govtCheck() throws Exception {
        // No extras beyond the defaults are passed, and the answer must echo the partner key that
        // Commands.intent puts under key.
        assertEquals("partner-1", answer(start(GovtCheckActivity.class)).get("partner_key").getAsString());
    }

    @Test
    public void getVkycTiming() throws Exception {
        assertEquals("09:00", answer(start(GetVKYCTimingActivity.class)).get("start_time").getAsString());
    }

    @Test
    public void selfieUpload() throws Exception {
        // The static map is assigned before start because this command reads it instead of extras;
        // the answer must report image_length 8 for the image passed here.
        SelfieUploadActivity.arguments = arguments("customer_ref_number", "C100", "image", "aGVsbG8=");
        JsonObject data = answer(start(SelfieUploadActivity.class));
        assertEquals("C100", data.get("customer_ref_number").getAsString());
        assertEquals(8, data.get("image_length").getAsInt());

        // A progress flag that is not a Boolean ends the command with E22001, and nothing is uploaded.
        SelfieUploadActivity.arguments = arguments("customer_ref_number", "C100", "image", "aGVsbG8=", "showProgressDialog", "yes");
        assertEquals("E22001", errorCode(start(SelfieUploadActivity.class)));
        // The first takeRequest consumes the upload from the successful call, so a second must be
        // null, which shows the rejected call sent nothing.
        backend.takeRequest("/v2/bff/upload_selfie/");
        assertNull(backend.takeRequest("/v2/bff/upload_selfie/"));
    }

    @Test
    public void signatureUpload() throws Exception {
        // Assigned before start because this command reads the static map, not extras.
        SignatureUploadActivity.arguments = arguments("customer_ref_number", "C100", "sig_image", "c2ln");
        JsonObject data = answer(start(SignatureUploadActivity.class));
        assertTrue(data.get("signature_uploaded").getAsBoolean());
    }

    @Test
    public void panOcr() throws Exception {
        // PanImage is the only pair beyond the defaults, and the answer's pan_number must start
        // with ABCPD.
        PanOCRActivity.arguments = arguments("PanImage", "cGFu");
        JsonObject data = answer(start(PanOCRActivity.class));
        assertTrue(data.get("pan_number").getAsString().startsWith("ABCPD"));
    }

    @Test
    public void startPoiVerification() throws Exception {
        // Every field goes through the static map as a String, including both edited flags.
        StartPOIVerificationActivity.arguments = arguments("screen_type", "poi", "name_on_pan", "Asha Rao",
                "customer_ref_number", "C100", "latitude", "12.9", "longitude", "77.6", "customer_ip", "127.0.0.1",
                "phone_number", "9876543210", "email_id", "a@b.in", "dob", "1990-01-01", "father_name", "Ravi Rao",
                "pan_number", "ABCPR1234K", "edited_name", "no", "edited_father_name", "no");
        JsonObject data = answer(start(StartPOIVerificationActivity.class));
        assertEquals("ABCPR1234K", data.get("pan_number").getAsString());
        assertEquals("VERIFIED", data.get("pan_status").getAsString());
        // The request body is checked too: both edited flags must reach /v3/bff/pan_verification/
        // as no.
        JsonObject sent = BackendStandIn.body(backend.takeRequest("/v3/bff/pan_verification/"));
        assertEquals("no", sent.get("edited_name").getAsString());
        assertEquals("no", sent.get("edited_father_name").getAsString());
    }

    @Test
    public void getPoiStatus() throws Exception {
        // From here on the commands take plain intent extras, unlike the map-reading commands
        // above.
        JsonObject data = answer(start(GetPOIStatusActivity.class, "customer_ref_number", "C100",
                "screen_type", "poi", "phone_number", "9876543210", "email_id", "a@b.in"));
        assertEquals("C100", data.get("customer_ref_number").getAsString());
    }

    @Test
    public void getPoaStatus() throws Exception {
        JsonObject data = answer(start(GetPOAStatusActivity.class, "customer_ref_number", "C100", "screen_type", "poa"));
        assertEquals("VERIFIED", data.get("aadhaar_verification_status").getAsString());
    }

    @Test
    public void startPoaVerification() throws Exception {
        JsonObject data = answer(start(StartPOAVerificationActivity.class, "customer_ref_number", "C100", "screen_type", "poa"));
        // The redirect URL must end with the customer reference, as ref=C100.
        assertTrue(data.get("redirect_url").getAsString().endsWith("ref=C100"));
    }

    @Test
    public void createUserProfile() throws Exception {
        // The whole request is one JSON string under requestJson.
        JsonObject data = answer(start(CreateUserProfileActivity.class, "requestJson", "{\"customer_ref_number\":\"C100\"}"));
        assertEquals("C100", data.get("customer_ref_number").getAsString());
    }

    @Test
    public void createUser() throws Exception {
        // Both terms flags are Boolean extras and the rest are Strings. For reference C100 the
        // answer must hold KycReferenceNumber KYCC100 and echo latitude.
        JsonObject data = answer(start(CreateUserActivity.class, "latitude", "12.9", "longitude", "77.6", "ip", "127.0.0.1",
                "firstName", "Asha", "lastName", "Rao", "panNumber", "ABCPR1234K", "dob", "1990-01-01",
                "phoneNumber", "9876543210", "customerReferenceNumber", "C100", "typeOfKyc", "full",
                "appreciateTerms", true, "ifscTerms", true));
        assertEquals("KYCC100", data.get("KycReferenceNumber").getAsString());
        assertEquals("12.9", data.get("latitude").getAsString());
    }

    @Test
    public void getMasterValue() throws Exception {
        JsonObject data = answer(start(GetMasterValueActivity.class, "type", "occupation"));
        // The answer keys its list by the requested type, so for type occupation the first code is
        // read from the occupation array.
        assertEquals("OCCUPATION_1", data.getAsJsonArray("occupation").get(0).getAsJsonObject().get("code").getAsString());
    }

    @Test
    public void startVkyc() throws Exception {
        // device_id is passed in and must come back unchanged.
        JsonObject data = answer(start(StartVKYCActivity.class, "customer_ref_number", "C100", "language", "en",
                "device_id", "dev-1", "yesBankTerms", true, "vkycTerms", true));
        assertEquals("dev-1", data.get("device_id").getAsString());
    }

    @Test
    public void getVkycStatus() throws Exception {
        assertEquals("PENDING", answer(start(GetVKYCStatusActivity.class, "customer_ref_number", "C100"))
                .get("vkyc_status").getAsString());
    }

    @Test
    public void getFatherMotherName() throws Exception {
        assertEquals("Father of C100", answer(start(GetFatherMotherNameActivity.class, "customer_ref_number", "C100"))
                .get("father_name").getAsString());
    }

    @Test
    public void getCustomerDob() throws Exception {
        // Only that a dob field is present is checked, not its value.
        assertTrue(answer(start(GetCustomerDOBActivity.class, "customer_ref_number", "C100")).has("dob"));
    }

    @Test
    public void getUserInfo() throws Exception {
        assertEquals("YBL100", answer(start(GetUserInfoActivity.class, "u_ref_num", "U100"))
                .get("customer_id").getAsString());
    }

    @Test
    public void getUserConfig() throws Exception {
        // This answer carries the reference under KycReferenceNumber, not under
        // customer_ref_number.
        assertEquals("C100", answer(start(GetUserConfigActivity.class, "customer_ref_number", "C100"))
                .get("KycReferenceNumber").getAsString());
    }

    @Test
    public void getResumeJourney() throws Exception {
        // The stage is seeded on U100, so the resume answer must report vkyc.
        backend.user("U100").addProperty("stage", "vkyc");
        assertEquals("vkyc", answer(start(GetResumeJourneyActivity.class, "u_ref_num", "U100"))
                .get("stage").getAsString());
    }

    @Test
    public void getKycStatus() throws Exception {
        assertEquals("C100", answer(start(GetKYCStatusActivity.class, "customer_ref_number", "C100", "stage", "poi"))
                .get("customer_ref_number").getAsString());
    }

    @Test
    public void backendErrorComesBackAsTheBackendsOwnBody() throws Exception {
        // The failure is queued before start, so this createUser call is the one refused with
        // E40005.
        backend.failNext("/api/v1/kyc/createUser/", 400, "E40005", "PAN already registered");
        Activity command = start(CreateUserActivity.class, "latitude", "12.9", "longitude", "77.6", "ip", "127.0.0.1",
                "firstName", "Asha", "lastName", "Rao", "panNumber", "ABCPR1234K", "dob", "1990-01-01",
                "phoneNumber", "9876543210", "customerReferenceNumber", "C100", "typeOfKyc", "full",
                "appreciateTerms", true, "ifscTerms", true);
        // A backend error cancels the command, and errorCode reads the backend's own code from the
        // first ErrorStatus entry.
        assertEquals(Activity.RESULT_CANCELED, resultCode(command));
        assertEquals("E40005", errorCode(command));
    }

    @Test
    public void missingExtraIsReportedByItsCode() throws Exception {
        // Only accessToken and key are passed, so the missing customer reference must give E22003.
        Activity command = start(GetCustomerDOBActivity.class);
        assertEquals(Activity.RESULT_CANCELED, resultCode(command));
        assertEquals("E22003", errorCode(command));
        // A null value makes Commands.intent remove key, so the command gets no partner key and
        // must report E22002.
        command = start(GovtCheckActivity.class, "key", null);
        assertEquals("E22002", errorCode(command));
    }
}
