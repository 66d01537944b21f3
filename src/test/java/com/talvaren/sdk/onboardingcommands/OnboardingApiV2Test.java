/*
 * Runs each onboarding_api_v2 command that is keyed by a KYC reference number the way a host app
 * would start it, then checks the JSON it returns. Each command gets its input either from
 * key/value pairs passed to start or from its static arguments field. Each test gets the backend
 * from HostApp.start, and HostApp.close runs after it. The backend can be seeded through its
 * per-user record before a command runs. It also holds every request it received, so a test can
 * check what the SDK sent as well as what it answered.
 */
package com.talvaren.sdk.onboardingcommands;

import static com.talvaren.sdk.onboardingcommands.Commands.answer;
import static com.talvaren.sdk.onboardingcommands.Commands.arguments;
import static com.talvaren.sdk.onboardingcommands.Commands.errorCode;
import static com.talvaren.sdk.onboardingcommands.Commands.resultCode;
import static com.talvaren.sdk.onboardingcommands.Commands.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.talvaren.sdk.HostApp;
import com.talvaren.sdk.onboarding_api_v2.GetCustomerDOBActivityV2;
import com.talvaren.sdk.onboarding_api_v2.GetFatherMotherNameActivityV2;
import com.talvaren.sdk.onboarding_api_v2.GetKYCStatusActivityV2;
import com.talvaren.sdk.onboarding_api_v2.GetMasterValueActivityV2;
import com.talvaren.sdk.onboarding_api_v2.GetPOAStatusActivityV2;
import com.talvaren.sdk.onboarding_api_v2.GetResumeJourneyActivityV2;
import com.talvaren.sdk.onboarding_api_v2.GetUserConfigActivityV2;
import com.talvaren.sdk.onboarding_api_v2.GetVKYCStatusActivityV2;
import com.talvaren.sdk.onboarding_api_v2.GetVKYCTimingActivityV2;
import com.talvaren.sdk.onboarding_api_v2.GovtCheckActivityV2;
import com.talvaren.sdk.onboarding_api_v2.SelfieUploadActivityV2;
import com.talvaren.sdk.onboarding_api_v2.SignatureUploadActivityV2;
import com.talvaren.sdk.onboarding_api_v2.StartPOAVerificationActivityV2;
import com.talvaren.sdk.onboarding_api_v2.StartVKYCActivityV2;
import com.talvaren.sdk.standin.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The onboarding_api_v2 commands keyed by KycReferenceNumber, as a host app starts them. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingApiV2Test {

    /**
     * The same key is the extra the commands read and the field name they echo back in their
     * answer.
     */
    private static final String KYC = "KycReferenceNumber";

    /**
     * Obtained fresh from HostApp.start for each test; used to seed user records and to read the
     * requests the SDK sent.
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
        assertTrue(answer(start(GovtCheckActivityV2.class)).get("is_government_check_passed").getAsBoolean());
    }

    @Test
    public void getVkycTiming() throws Exception {
        assertEquals("21:00", answer(start(GetVKYCTimingActivityV2.class)).get("end_time").getAsString());
    }

    @Test
    public void selfieUpload() throws Exception {
        // Unlike most commands here, this one takes its input through a static field rather than
        // through the key/value pairs of start.
        SelfieUploadActivityV2.arguments = arguments(KYC, "K100", "image", "aGVsbG8=");
        JsonObject data = answer(start(SelfieUploadActivityV2.class));
        assertEquals("K100", data.get(KYC).getAsString());
        assertTrue(data.get("selfie_uploaded").getAsBoolean());
    }

    @Test
    public void signatureUpload() throws Exception {
        SignatureUploadActivityV2.arguments = arguments(KYC, "K100", "sig_image", "c2ln");
        // The expected 4 equals the character count of the value sent under sig_image.
        assertEquals(4, answer(start(SignatureUploadActivityV2.class)).get("image_length").getAsInt());
    }

    @Test
    public void getPoaStatus() throws Exception {
        // Only the echoed screen_type is checked; the reference number goes along as a required
        // input.
        JsonObject data = answer(start(GetPOAStatusActivityV2.class, KYC, "K100", "screen_type", "poa"));
        assertEquals("poa", data.get("screen_type").getAsString());
    }

    @Test
    public void startPoaVerification() throws Exception {
        JsonObject data = answer(start(StartPOAVerificationActivityV2.class, KYC, "K100", "screen_type", "poa"));
        assertTrue(data.get("redirect_url").getAsString().endsWith("ref=K100"));
    }

    @Test
    public void getMasterValue() throws Exception {
        // The answer keys the list by the requested type, so "income" both selects the master
        // values and names the array holding the three entries.
        assertEquals(3, answer(start(GetMasterValueActivityV2.class, "type", "income")).getAsJsonArray("income").size());
    }

    @Test
    public void startVkyc() throws Exception {
        // start accepts mixed value types, so the two consent flags go in as booleans rather than
        // strings.
        JsonObject data = answer(start(StartVKYCActivityV2.class, KYC, "K100", "language", "hi",
                "yesBankTerms", true, "vkycTerms", true));
        // The answer spells the field Language with a capital L, though the request key is
        // language.
        assertEquals("hi", data.get("Language").getAsString());
        assertTrue(data.get("vkyc_link").getAsString().endsWith("K100"));
    }

    @Test
    public void getVkycStatus() throws Exception {
        assertEquals("K100", answer(start(GetVKYCStatusActivityV2.class, KYC, "K100")).get(KYC).getAsString());
    }

    @Test
    public void getFatherMotherName() throws Exception {
        assertEquals("Mother of K100", answer(start(GetFatherMotherNameActivityV2.class, KYC, "K100"))
                .get("mother_name").getAsString());
    }

    @Test
    public void getCustomerDob() throws Exception {
        // Only the presence of dob is checked, not its value.
        assertTrue(answer(start(GetCustomerDOBActivityV2.class, KYC, "K100")).has("dob"));
    }

    @Test
    public void getUserConfig() throws Exception {
        assertEquals("vkyc", answer(start(GetUserConfigActivityV2.class, KYC, "K100")).get("NextStage").getAsString());
    }

    @Test
    public void getResumeJourney() throws Exception {
        // user creates the K100 record on first use, and the stage set here is what the
        // resume-journey answer must echo.
        backend.user("K100").addProperty("stage", "selfie");
        assertEquals("selfie", answer(start(GetResumeJourneyActivityV2.class, KYC, "K100")).get("stage").getAsString());
    }

    @Test
    public void getKycStatus() throws Exception {
        assertEquals("K100", answer(start(GetKYCStatusActivityV2.class, KYC, "K100", "stage", "poa"))
                .get(KYC).getAsString());
        // takeRequest drops requests to other paths while it waits, for up to five seconds. This
        // checks that the stage extra reached the backend under the key Stage.
        assertEquals("poa", BackendStandIn.body(backend.takeRequest("/v1/bff/resume_journey/")).get("Stage").getAsString());
    }

    @Test
    public void missingExtraIsReportedByItsCode() throws Exception {
        // With no extras at all, the command cancels and reports E22003 instead of calling the
        // backend.
        Activity command = start(GetVKYCStatusActivityV2.class);
        assertEquals(Activity.RESULT_CANCELED, resultCode(command));
        assertEquals("E22003", errorCode(command));
    }
}
