/*
 * Drives the SIM-binding screens under Robolectric and checks which screen each step starts and
 * the extras that intent carries. Before each test, setUp calls Onboarding.session with "ysa",
 * sets the stage to sim_binding and grants phone-state and location permissions; tearDown closes
 * HostApp. The helpers withSims and bind launch a screen and return the next intent from
 * HostApp.awaitNextActivity(), so most assertions read intents rather than views. bind also stores
 * the launched SimBindingInProgressActivity in the shared binding field, which later steps need
 * for handing results back.
 */
package com.talvaren.sdk.onboarding;

import static com.talvaren.sdk.onboarding.Onboarding.screenName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talvaren.sdk.HostApp;
import com.talvaren.sdk.R;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.presentation.user_onboarding.sim_binding.SimBindingActivity;
import com.talvaren.sdk.presentation.user_onboarding.sim_binding.SimBindingInProgressActivity;
import com.talvaren.sdk.presentation.user_onboarding.sim_binding.SimBindingTermsPdfActivity;
import com.talvaren.sdk.presentation.user_onboarding.sim_binding.SingleSimViewActivity;
import com.talvaren.sdk.presentation.user_onboarding.sim_binding.edit_mobile_number.EditMobileNumberForSimBindingActivity;
import com.talvaren.sdk.standin.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** SIM binding picks the SIM, sends the bank's SMS, and re-routes the user; DB019 edits the mobile. */
@RunWith(RobolectricTestRunner.class)
public class SimBindingTest {

    /**
     * Replaced in every setUp by what HostApp.start() returns; tests read seeded users and
     * captured requests from it.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = HostApp.start();
        Onboarding.session("ysa");
        // The first test relies on this stage when it asserts the route past GetTokenActivity to
        // LinkYourAccountInfoActivity.
        SDKGlobal.setCurrentStage("sim_binding");
        // The grants are made before any launch, so every screen in these tests starts with
        // phone-state and both location permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        // Paired with HostApp.start() in setUp, so every test closes what its setUp started.
        HostApp.close();
    }

    private static Intent intent(Class<? extends Activity> screen) {
        // Every screen here starts with featurePage set to onboarding, and several tests assert
        // that the next screen's intent keeps that extra.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("featurePage", "onboarding");
    }

    /** SimBindingActivity on a phone with these SIMs; returns the screen it opens. */
    private Intent withSims(String... names) throws Exception {
        List<SubscriptionInfo> sims = new ArrayList<>();
        // Slot i gets id i + 1 and SIM slot index i, so for two names the first is slot 0 with id
        // 1 and the second is slot 1 with id 2. With no names the list stays empty, which the
        // no-SIM case needs.
        for (int slot = 0; slot < names.length; slot++) {
            sims.add(SubscriptionInfoBuilder.newBuilder().setId(slot + 1).setSimSlotIndex(slot)
                    .setDisplayName(names[slot]).buildSubscriptionInfo());
        }
        SubscriptionManager manager = (SubscriptionManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        // Setting the shadow's list replaces any list from an earlier call, so withSims can run
        // twice in one test with different SIM counts.
        shadowOf(manager).setActiveSubscriptionInfoList(sims);
        HostApp.launch(SimBindingActivity.class, intent(SimBindingActivity.class));
        // Returns the intent SimBindingActivity starts, not an activity; callers launch it
        // themselves when they need that screen.
        return HostApp.awaitNextActivity();
    }

    /**
     * Holds the last SimBindingInProgressActivity launched, because results from the SMS screen
     * must go back to that same activity through Onboarding.answer, playUntil or receiveResult.
     */
    private SimBindingInProgressActivity binding;

    /** SimBindingInProgress for slot 0; returns the bank's SMS screen it starts. */
    private Intent bind() throws Exception {
        // The slot is passed as the string "0", the same form the single-SIM screen puts in
        // sim_slot in the first test.
        binding = HostApp.launch(SimBindingInProgressActivity.class,
                intent(SimBindingInProgressActivity.class).putExtra("sim_slot", "0"));
        return HostApp.awaitNextActivity();
    }

    @Test
    public void theChosenSimSendsTheBanksSmsAndTheUserGoesOnByStage() throws Exception {
        Intent single = withSims("Jio");
        assertEquals("SingleSimViewActivity", screenName(single));
        SingleSimViewActivity pick = HostApp.launch(SingleSimViewActivity.class, single);
        pick.findViewById(R.id.btnContinue).performClick();
        Intent inProgress = HostApp.awaitNextActivity();
        assertEquals("0", inProgress.getStringExtra("sim_slot"));
        assertEquals("onboarding", inProgress.getStringExtra("featurePage"));

        // The picker's intent is relaunched unchanged, so its sim_slot and featurePage reach the
        // in-progress screen as asserted above.
        binding = HostApp.launch(SimBindingInProgressActivity.class, inProgress);
        Intent sms = HostApp.awaitNextActivity();
        assertEquals("SendOutwardSMSActivity", screenName(sms));
        assertEquals("0", sms.getStringExtra("simslot"));
        // The mobile number in the SMS intent must equal the aadhaar_linked_mobile the backend
        // holds for user U100.
        assertEquals(backend.user("U100").get("aadhaar_linked_mobile").getAsString(), sms.getStringExtra("mobileNumber"));
        List<String> launched = new ArrayList<>();
        // The assertions that follow require launched to hold exactly the SMS screen and then the
        // token screen, and the returned intent to be LinkYourAccountInfoActivity.
        Intent next = Onboarding.playUntil(binding, sms, null, launched);
        assertEquals(List.of("SendOutwardSMSActivity", "GetTokenActivity"), launched);
        assertEquals("LinkYourAccountInfoActivity", screenName(next));
        assertEquals("onboarding", next.getStringExtra("featurePage"));
    }

    @Test
    public void theTermsLinkOpensTheTermsPdfBundledWithTheSdk() throws Exception {
        // The picker is launched directly, with no SIMs set up, because only its terms link is
        // exercised.
        SingleSimViewActivity pick = HostApp.launch(SingleSimViewActivity.class, intent(SingleSimViewActivity.class));
        pick.findViewById(R.id.tvTermsAndConditions).performClick();
        Intent terms = HostApp.awaitNextActivity();
        assertEquals("SimBindingTermsPdfActivity", screenName(terms));
        Activity page = HostApp.launch(SimBindingTermsPdfActivity.class, terms);
        View loader = page.findViewById(R.id.circularLoader);
        // Polls up to 250 times at 20 ms each, about five seconds, and idles the main looper on
        // each pass so work posted to it runs. The loop stops as soon as the loader is no longer
        // visible.
        for (int i = 0; i < 250 && loader.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The screen copies the asset into its cache for PdfRenderer; that copy is the bundled PDF.
        byte[] copy = Files.readAllBytes(new File(page.getCacheDir(), "sim_binding_terms_and_conditions.pdf").toPath());
        // Only the first four bytes are checked: every PDF file begins with that header.
        assertEquals("%PDF", new String(copy, 0, 4, StandardCharsets.US_ASCII));
    }

    @Test
    public void noSimIsAnErrorAndTwoSimsOfferBoth() throws Exception {
        // No names give an empty subscription list, which must route to CommonErrorActivity with
        // this title.
        Intent none = withSims();
        assertEquals("CommonErrorActivity", screenName(none));
        assertEquals("No SIM Card Detected", none.getStringExtra("title"));

        // Two SIMs must route to DoubleSimViewActivity, with the display names carried in sim1Name
        // and sim2Name in slot order.
        Intent two = withSims("Jio", "Airtel");
        assertEquals("DoubleSimViewActivity", screenName(two));
        assertEquals("Jio", two.getStringExtra("sim1Name"));
        assertEquals("Airtel", two.getStringExtra("sim2Name"));
    }

    @Test
    public void db019EitherWayOpensTheMobileEditInTheSameFlow() throws Exception {
        // First route: U100's stored mobile is set to 12345, and the answer to the SMS screen must
        // land on the mobile edit screen.
        backend.user("U100").addProperty("aadhaar_linked_mobile", "12345");
        Intent sms = bind();
        Intent edit = Onboarding.answer(binding, sms);
        assertEquals("EditMobileNumberForSimBindingActivity", screenName(edit));
        assertEquals("onboarding", edit.getStringExtra("featurePage"));

        // bind() relaunches the in-progress screen and overwrites binding, so the next result goes
        // to the new activity, not the first one.
        sms = bind();
        // Second route: the result RESULT_OK with status_code DB019 is handed back directly and
        // must reach the same edit screen.
        shadowOf(binding).receiveResult(sms, Activity.RESULT_OK, new Intent().putExtra("status_code", "DB019"));
        edit = HostApp.awaitNextActivity();
        assertEquals("EditMobileNumberForSimBindingActivity", screenName(edit));
        assertEquals("onboarding", edit.getStringExtra("featurePage"));
    }

    @Test
    public void theEditedMobileMustHaveTenCharactersAndLeadsBackToSimBinding() throws Exception {
        EditMobileNumberForSimBindingActivity edit = HostApp.launch(EditMobileNumberForSimBindingActivity.class,
                intent(EditMobileNumberForSimBindingActivity.class));
        EditText field = edit.findViewById(R.id.etMobileNumber);
        // Five characters fail the ten-character rule: the error view shows and no activity
        // starts.
        field.setText("98765");
        edit.findViewById(R.id.btnProceed).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.tvError).getVisibility());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Ten characters pass, so the screen sends the update and then returns to
        // SimBindingActivity.
        field.setText("9876501234");
        edit.findViewById(R.id.btnProceed).performClick();
        Intent next = HostApp.awaitNextActivity();
        // The update body must carry user reference U100 and the new mobile exactly as typed.
        JsonObject sent = BackendStandIn.body(backend.takeRequest("/v1/bff/update_aadhar_linked_mobile/"));
        assertEquals("U100", sent.get("u_ref_num").getAsString());
        assertEquals("9876501234", sent.get("aadhaar_linked_mobile").getAsString());
        assertEquals("SimBindingActivity", screenName(next));
        assertEquals("onboarding", next.getStringExtra("featurePage"));
    }

    @Test
    public void aRejectedMobileShowsTheErrorWhoseButtonReturnsToTheField() throws Exception {
        EditMobileNumberForSimBindingActivity edit = HostApp.launch(EditMobileNumberForSimBindingActivity.class,
                intent(EditMobileNumberForSimBindingActivity.class));
        // The failure is queued before the click, and the error screen's description must be the
        // message given here.
        backend.failNext("/v1/bff/update_aadhar_linked_mobile/", 400, "E20110", "Mobile is not linked to Aadhaar");
        ((EditText) edit.findViewById(R.id.etMobileNumber)).setText("9876501234");
        edit.findViewById(R.id.btnProceed).performClick();
        Intent error = HostApp.awaitNextActivity();
        assertEquals("Mobile is not linked to Aadhaar", error.getStringExtra("description"));

        CommonErrorActivity page = HostApp.launch(CommonErrorActivity.class, error);
        page.findViewById(R.id.btn_okay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Okay finishes only the error screen: the edit screen stays open and nothing new starts,
        // so the user is back at the field.
        assertTrue(page.isFinishing());
        assertTrue(!edit.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
