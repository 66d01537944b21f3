/*
 * Robolectric tests that the ETB and NTB bank consent screens link the user's account. setUp
 * starts the backend, binds the device to U100 and sets an onboarding session for product "ysa".
 * Each test launches a consent screen with featurePage "onboarding" and passes it to
 * Onboarding.playUntil. That helper answers each bank SDK screen the consent screen starts and
 * records its short name in launched, then returns the first screen outside the bank SDK. The
 * tests then check that screen's extras and the request body the backend received. Error cases
 * queue a failure or a coded answer on the backend before the consent screen is launched.
 */
package com.talvaren.sdk.onboarding;

import static com.talvaren.sdk.onboarding.Onboarding.screenName;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.talvaren.sdk.HostApp;
import com.talvaren.sdk.R;
import com.talvaren.sdk.presentation.user_onboarding.user_consent.AuthorizationConsentActivity;
import com.talvaren.sdk.presentation.user_onboarding.user_consent.ConsentSuccessfullyActivity;
import com.talvaren.sdk.presentation.user_onboarding.user_consent.ETBYPPConsentActivity;
import com.talvaren.sdk.presentation.user_onboarding.user_consent.NTBYPPConsentActivity;
import com.talvaren.sdk.standin.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The bank consent of an existing (ETB) and a new (NTB) customer links their account. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    private BackendStandIn backend;
    /**
     * JUnit makes a new instance for each test, so the list starts empty per test. Within one test
     * it keeps growing across playUntil calls, which is why only the tests with a single run
     * assert it.
     */
    private final List<String> launched = new ArrayList<>();

    @Before
    public void setUp() {
        backend = HostApp.start();
        HostApp.bindDevice("U100");
        Onboarding.session("ysa");
    }

    @After
    public void tearDown() {
        HostApp.close();
    }

    /**
     * Every screen gets featurePage "onboarding"; the tests check that value carried onto the next
     * screen's intent.
     */
    private static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("featurePage", "onboarding");
    }

    /**
     * The expected account number and IFSC come from the backend's U100 record, not from literals.
     * Both the success screen's extras and the body sent to the backend must match that record.
     */
    private void assertLinked(Intent success, JsonObject sent) {
        JsonObject user = backend.user("U100");
        assertEquals("ConsentSuccessfullyActivity", screenName(success));
        assertEquals(user.get("account_number").getAsString(), success.getStringExtra("accountNumber"));
        assertEquals(user.get("ifsc_code").getAsString(), success.getStringExtra("ifscCode"));
        assertEquals("onboarding", success.getStringExtra("featurePage"));
        assertEquals(user.get("account_number").getAsString(), sent.get("account_number").getAsString());
        assertEquals(user.get("ifsc_code").getAsString(), sent.get("ifsc_code").getAsString());
    }

    @Test
    public void anExistingCustomersConsentLinksTheAccountAndCompletesTheJourney() throws Exception {
        AuthorizationConsentActivity info = HostApp.launch(AuthorizationConsentActivity.class, intent(AuthorizationConsentActivity.class));
        // The info screen's proceed starts the ETB consent screen, passing featurePage along.
        info.findViewById(R.id.btnProcced).performClick();
        Intent start = HostApp.awaitNextActivity();
        assertEquals("onboarding", start.getStringExtra("featurePage"));

        ETBYPPConsentActivity consent = HostApp.launch(ETBYPPConsentActivity.class, start);
        // A null stop plays every bank SDK screen through to the first non-bank screen.
        Intent success = Onboarding.playUntil(consent, HostApp.awaitNextActivity(), null, launched);
        // The bank token is fetched twice: once before the ETB consent screen and once before the
        // decipher pair.
        assertEquals(List.of("GetTokenActivity", "ETBCustomerConsentActivity", "GetTokenActivity",
                "DecipherInfoActivity", "DecipherInfoLiteActivity"), launched);
        // For ETB the account is stored through add_bank; the NTB test checks verify_bank_account
        // instead.
        assertLinked(success, BackendStandIn.body(backend.takeRequest("/v1/bff/add_bank/")));

        ConsentSuccessfullyActivity done = HostApp.launch(ConsentSuccessfullyActivity.class, success);
        done.findViewById(R.id.btnOkay).performClick();
        assertEquals("JourneyCompletedActivity", screenName(HostApp.awaitNextActivity()));
    }

    @Test
    public void consentErrorsLeadToTheMobileEditOrTheErrorPage() throws Exception {
        // A 400 with code E20043 on register_consent must lead to the mobile edit screen, not to
        // the error page.
        backend.failNext("/v1/bff/register_consent/", 400, "E20043", "Aadhaar linked mobile mismatch");
        ETBYPPConsentActivity consent = HostApp.launch(ETBYPPConsentActivity.class, intent(ETBYPPConsentActivity.class));
        Intent edit = Onboarding.playUntil(consent, HostApp.awaitNextActivity(), null, launched);
        assertEquals("EditMobileNumberForSimBindingActivity", screenName(edit));
        assertEquals("onboarding", edit.getStringExtra("featurePage"));

        // The bank's decipher answers without the account: the error page, not a loader left up.
        consent = HostApp.launch(ETBYPPConsentActivity.class, intent(ETBYPPConsentActivity.class));
        // Stops at DecipherInfoActivity without answering it, so the test can hand back its own
        // result.
        Intent decipher = Onboarding.playUntil(consent, HostApp.awaitNextActivity(),
                "com.ypp_tpt_sdk.DecipherInfoActivity", launched);
        // Status "00" with an empty JSON result means no account data comes back, and the screen
        // must move to the error page.
        shadowOf(consent).receiveResult(decipher, Activity.RESULT_OK,
                new Intent().putExtra("status_code", "00").putExtra("result", "{}"));
        Intent error = HostApp.awaitNextActivity();
        assertEquals("CommonErrorActivity", screenName(error));
        // This generic title is expected, not a message from the backend.
        assertEquals("Something went wrong! please try again.", error.getStringExtra("title"));

        // The backend answers that it did not store the account: the error page, not the success screen.
        backend.answerNext("/v1/bff/add_bank/", "E40010", new JsonObject());
        consent = HostApp.launch(ETBYPPConsentActivity.class, intent(ETBYPPConsentActivity.class));
        assertEquals("CommonErrorActivity", screenName(Onboarding.playUntil(consent, HostApp.awaitNextActivity(), null, launched)));
        // The same check for the NTB screen, whose account call is verify_bank_account.
        backend.answerNext("/v2/lrs/verify_bank_account/", "E40010", new JsonObject());
        NTBYPPConsentActivity ntb = HostApp.launch(NTBYPPConsentActivity.class, intent(NTBYPPConsentActivity.class));
        assertEquals("CommonErrorActivity", screenName(Onboarding.playUntil(ntb, HostApp.awaitNextActivity(), null, launched)));
    }

    @Test
    public void aNewCustomersConsentOpensOnlyTheNtbConsentAndVerifiesTheAccount() throws Exception {
        NTBYPPConsentActivity consent = HostApp.launch(NTBYPPConsentActivity.class, intent(NTBYPPConsentActivity.class));
        Intent success = Onboarding.playUntil(consent, HostApp.awaitNextActivity(), null, launched);
        // Same order as ETB, except that GetCustomerConsentActivity replaces
        // ETBCustomerConsentActivity and the ETB consent screen never starts.
        assertEquals(List.of("GetTokenActivity", "GetCustomerConsentActivity", "GetTokenActivity",
                "DecipherInfoActivity", "DecipherInfoLiteActivity"), launched);
        assertLinked(success, BackendStandIn.body(backend.takeRequest("/v2/lrs/verify_bank_account/")));
    }
}
