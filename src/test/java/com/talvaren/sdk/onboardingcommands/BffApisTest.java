/*
 * Starts each account-opening detail command with the extras a host app would pass and checks
 * fields of the backend answer the command returns under Data. Some commands take flat extras
 * keyed by customer_ref_number, and others take one requestJson string. Both kinds go through
 * Commands.start, which also adds the access token and partner key. The last test shows that a
 * command started with only those two extras is cancelled with E22003.
 */
package com.talvaren.sdk.onboardingcommands;

import static com.talvaren.sdk.onboardingcommands.Commands.answer;
import static com.talvaren.sdk.onboardingcommands.Commands.errorCode;
import static com.talvaren.sdk.onboardingcommands.Commands.resultCode;
import static com.talvaren.sdk.onboardingcommands.Commands.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.talvaren.sdk.HostApp;
import com.talvaren.sdk.bff_apis.ETBLinkingActivity;
import com.talvaren.sdk.bff_apis.GuardianDetailsActivity;
import com.talvaren.sdk.bff_apis.NomineeDetailsActivity;
import com.talvaren.sdk.bff_apis.OtherDetailsActivity;
import com.talvaren.sdk.bff_apis.PersonalDetailsActivity;
import com.talvaren.sdk.bff_apis.ProfessionalDetailsActivity;
import com.talvaren.sdk.bff_apis.ReviewScreenActivity;
import com.talvaren.sdk.bff_apis.UserProfileCreationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bff_apis commands (the account-opening detail steps), as a host app starts them. */
@RunWith(RobolectricTestRunner.class)
public class BffApisTest {

    /**
     * The customer reference extra several commands share; userProfileCreation also reads it back
     * as a field of the answer.
     */
    private static final String REF = "customer_ref_number";

    @Before
    public void setUp() {
        // The returned backend is not kept, because no test here seeds it or reads its requests.
        HostApp.start();
    }

    @After
    public void tearDown() {
        HostApp.close();
    }

    @Test
    public void personalDetails() throws Exception {
        // All extras here are Strings; the answer must echo place_of_birth and mark
        // personal_details as SAVED.
        JsonObject data = answer(start(PersonalDetailsActivity.class, REF, "C100", "user_type", "ntb",
                "place_of_birth", "Pune", "country_of_birth", "IN", "marital_status", "single",
                "mother_maiden_name", "Rao"));
        assertEquals("Pune", data.get("place_of_birth").getAsString());
        assertEquals("SAVED", data.get("personal_details").getAsString());
    }

    @Test
    public void professionalDetails() throws Exception {
        // This command takes its whole input as one JSON string under requestJson, and the answer
        // must echo occupation from it.
        JsonObject data = answer(start(ProfessionalDetailsActivity.class, "requestJson",
                "{\"customer_ref_number\":\"C100\",\"occupation\":\"salaried\"}"));
        assertEquals("salaried", data.get("occupation").getAsString());
    }

    @Test
    public void otherDetails() throws Exception {
        // The two declarations are Boolean extras, so Commands.intent stores them as booleans, and
        // broker_dealer_declaration must come back false.
        JsonObject data = answer(start(OtherDetailsActivity.class, REF, "C100", "company_name", "Acme",
                "ticker_symbol", "ACME", "broker_dealer_declaration", false, "publicly_traded_company", true));
        assertEquals("ACME", data.get("ticker_symbol").getAsString());
        assertFalse(data.get("broker_dealer_declaration").getAsBoolean());
    }

    @Test
    public void nomineeDetails() throws Exception {
        // step_number stays a String while skip_nominee is a Boolean. The answer nests the nominee
        // under data with snake_case keys, so nomineeName comes back as nominee_name.
        JsonObject data = answer(start(NomineeDetailsActivity.class, REF, "C100", "step_number", "4",
                "skip_nominee", false, "dateOfBirth", "1990-01-01", "nomineeName", "Ravi", "relationToAccHolder",
                "brother", "emailId", "r@b.in", "phoneNumber", "9876500000", "addressLine1", "1 Main St",
                "addressLine2", "Block A", "country", "IN", "state", "MH", "townOrCity", "Pune", "zipCode", "411001"));
        assertEquals("Ravi", data.getAsJsonObject("data").get("nominee_name").getAsString());
    }

    @Test
    public void guardianDetails() throws Exception {
        JsonObject data = answer(start(GuardianDetailsActivity.class, "requestJson",
                "{\"customer_ref_number\":\"C100\",\"guardian_name\":\"Meera\"}"));
        assertEquals("Meera", data.get("guardian_name").getAsString());
    }

    @Test
    public void etbLinking() throws Exception {
        JsonObject data = answer(start(ETBLinkingActivity.class, "requestJson",
                "{\"customer_ref_number\":\"C100\",\"account_number\":\"001122\"}"));
        assertEquals("001122", data.get("account_number").getAsString());
    }

    @Test
    public void reviewScreen() throws Exception {
        // The reference is the only extra passed, and the preview field must read READY.
        assertEquals("READY", answer(start(ReviewScreenActivity.class, REF, "C100")).get("preview").getAsString());
    }

    @Test
    public void userProfileCreation() throws Exception {
        assertEquals("C100", answer(start(UserProfileCreationActivity.class, REF, "C100")).get(REF).getAsString());
    }

    @Test
    public void missingExtraIsReportedByItsCode() throws Exception {
        // Without customer_ref_number, the command must cancel with E22003 as its first error.
        Activity command = start(ReviewScreenActivity.class);
        assertEquals(Activity.RESULT_CANCELED, resultCode(command));
        assertEquals("E22003", errorCode(command));
    }
}
