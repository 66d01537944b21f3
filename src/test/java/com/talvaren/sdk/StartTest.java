/*
 * Drives AppreciateB2BSDKInitActivity with the extras a host app passes and checks which screen it
 * opens next, what it stores in SDKGlobal and SDKGlobalGF, and what it hands back to the host.
 * Each test builds its intent with hostIntent, may change one extra, and launches it through
 * start, which returns the intent of the screen opened after it. setUp gets a BackendStandIn from
 * HostApp.start and registers a callback that appends to events. tearDown clears that callback
 * before closing HostApp.
 */
package com.talvaren.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.core.AppreciateSDKCore;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobalGF;
import com.talvaren.sdk.presentation.DeviceAuthActivity;
import com.talvaren.sdk.presentation.user_onboarding.sim_binding.SimBindingActivity;
import com.talvaren.sdk.standin.BackendStandIn;
import com.ybl.ypp.sdk.GetTokenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/** The SDK's start as a host app runs it: AppreciateB2BSDKInitActivity with the host's extras. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Backend the SDK talks to during a test; tests read the requests it recorded with
     * takeRequest.
     */
    private BackendStandIn backend;
    /**
     * Strings the SDK reports through its callback, in the order they arrive; the feature-type
     * test reads the first one.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        backend = HostApp.start();
        // Registered before any launch, so the first event a test triggers lands at index 0.
        AppreciateSDKCore.setCallback(events::add);
    }

    @After
    public void tearDown() {
        // The callback is held statically by AppreciateSDKCore, so it is cleared to keep it from
        // appending to this instance's list after the test.
        AppreciateSDKCore.clearCallback();
        HostApp.close();
    }

    /**
     * Builds the launch intent with all six extras the start screen checks. Only featureType and
     * productCode vary; the fixed values are the ones later asserted in SDKGlobal.
     */
    static Intent hostIntent(String featureType, String productCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppreciateB2BSDKInitActivity.class);
        intent.putExtra("featureType", featureType);
        intent.putExtra("accessToken", "access-1");
        intent.putExtra("partnerKey", "partner-1");
        intent.putExtra("productCode", productCode);
        intent.putExtra("userRefNum", "U100");
        intent.putExtra("phoneNum", "9876543210");
        return intent;
    }

    /**
     * Launches the start screen and blocks until it opens its next screen, then returns that
     * screen's intent.
     */
    private Intent start(Intent intent) throws InterruptedException {
        HostApp.launch(AppreciateB2BSDKInitActivity.class, intent);
        return HostApp.awaitNextActivity();
    }

    @Test
    public void eachFeatureTypeOpensItsFirstScreen() throws Exception {
        // Onboarding with product US goes to ResumeJourneyActivity, and by then the start screen
        // has copied the user ref, access token and partner key into SDKGlobal.
        Intent next = start(hostIntent("onboarding", "US"));
        assertEquals("com.talvaren.sdk.presentation.ResumeJourneyActivity", next.getComponent().getClassName());
        assertEquals("U100", SDKGlobal.getUserRefNum());
        assertEquals("access-1", SDKGlobal.getAccessToken());
        assertEquals("partner-1", SDKGlobal.getPartnerKey());
        // The first callback event names the feature type that was started.
        assertTrue(events.get(0).contains("onboarding"));

        next = start(hostIntent("ybl_details", "US"));
        // ybl_details goes through DeviceAuthActivity, which receives the original feature type as
        // featurePage.
        assertEquals("com.talvaren.sdk.presentation.DeviceAuthActivity", next.getComponent().getClassName());
        assertEquals("ybl_details", next.getStringExtra("featurePage"));

        next = start(hostIntent("init_lrs", "US"));
        assertEquals("com.talvaren.sdk.presentation.multibank_lrs.LrsInitActivity", next.getComponent().getClassName());

        // An unrecognised feature type opens CommonErrorActivity. The page is launched so the
        // subtitle is read as it is actually rendered, naming the type.
        next = start(hostIntent("stocks", "US"));
        assertEquals("com.talvaren.sdk.common.activity.CommonErrorActivity", next.getComponent().getClassName());
        CommonErrorActivity page = HostApp.launch(CommonErrorActivity.class, next);
        assertEquals("Unknown feature type: stocks",
                ((TextView) page.findViewById(R.id.text_subtitle)).getText().toString());
    }

    @Test
    public void aPhoneNotYetBoundGoesFromTheBankStartToSimBinding() throws Exception {
        Intent deviceAuth = start(hostIntent("ybl_details", "YSA"));
        Activity screen = HostApp.launch(DeviceAuthActivity.class, deviceAuth);
        Intent token = HostApp.awaitNextActivity();
        // The bank token activity is only built and created, which is enough for it to set the
        // result read here, status_code DB009.
        Activity bank = Robolectric.buildActivity(GetTokenActivity.class, token).create().get();
        assertEquals("DB009", shadowOf(bank).getResultIntent().getStringExtra("status_code"));
        // The bank's result code and intent are delivered to the device auth screen as if the
        // token activity had finished; DB009 leads to SIM binding with featurePage kept.
        shadowOf(screen).receiveResult(token, shadowOf(bank).getResultCode(), shadowOf(bank).getResultIntent());
        Intent next = HostApp.awaitNextActivity();
        assertEquals(SimBindingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ybl_details", next.getStringExtra("featurePage"));
    }

    @Test
    public void theOnboardingLinkExtraReachesResumeJourney() throws Exception {
        Intent intent = hostIntent("onboarding", "US");
        intent.putExtra("onboardingLink", "https://web.example/journey/42");
        // The optional onboardingLink extra is passed on unchanged to the next screen and is also
        // stored in SDKGlobal.
        Intent next = start(intent);
        assertEquals("https://web.example/journey/42", next.getStringExtra("onboardingLink"));
        assertEquals("https://web.example/journey/42", SDKGlobal.getOnboardingLink());
    }

    @Test
    public void aMissingExtraOpensTheErrorScreenNamingIt() throws Exception {
        // Each row pairs an extra with the description the error screen must carry when that extra
        // is blank.
        String[][] cases = {{"accessToken", "Access token is missing"}, {"partnerKey", "Partner key is missing"},
                {"productCode", "Product code is missing"}, {"featureType", "Feature type is missing"},
                {"userRefNum", "User ref is missing"}, {"phoneNum", "Phone number is missing"}};
        for (String[] c : cases) {
            Intent intent = hostIntent("onboarding", "US");
            // A single space instead of removing the extra, so the start screen must treat
            // whitespace-only values as missing, not just absent ones.
            intent.putExtra(c[0], " ");
            Intent next = start(intent);
            // The extra's name is the assertion message, so a failure says which case broke.
            assertEquals(c[0], "com.talvaren.sdk.common.activity.CommonErrorActivity", next.getComponent().getClassName());
            assertEquals(c[1], next.getStringExtra("description"));
        }
    }

    @Test
    public void gfProductResolvesTheUserFromItsJwt() throws Exception {
        // The claims hold the user ref, a phone number and a nested gf_lrs object whose
        // customer_id is expected in SDKGlobalGF.
        JsonObject gf = new JsonObject();
        gf.addProperty("customer_id", "C9");
        gf.addProperty("order_id", "O7");
        JsonObject claims = new JsonObject();
        claims.addProperty("user_ref_num", "GF-U1");
        claims.addProperty("phone_number", "9123456780");
        claims.add("gf_lrs", gf);
        Intent intent = hostIntent("init_lrs", "GF");
        // With userRefNum removed, SDKGlobal can only get GF-U1 from the token's claims.
        intent.removeExtra("userRefNum");
        // Shaped as header.payload.signature with fixed outer parts; only the payload is
        // meaningful, the claims JSON in UTF-8 encoded as URL-safe base64 without padding.
        intent.putExtra("jwt", "h." + Base64.getUrlEncoder().withoutPadding()
                .encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".s");
        Intent next = start(intent);
        assertNotNull(next);
        assertEquals("com.talvaren.sdk.presentation.multibank_lrs.LrsInitActivity", next.getComponent().getClassName());
        assertEquals("GF-U1", SDKGlobal.getUserRefNum());
        assertEquals("C9", SDKGlobalGF.getCustomerId());
        // The token was also sent to the backend's decode_token endpoint.
        assertNotNull(backend.takeRequest("/v1/bff/decode_token/"));
    }

    @Test
    public void aTokenTheBackendRejectsShowsTheDecodeError() throws Exception {
        Intent intent = hostIntent("init_lrs", "GF");
        // A value with no dot-separated parts; the start screen opens the error page titled with
        // the decode failure instead of continuing to LrsInitActivity.
        intent.putExtra("jwt", "not-a-jwt");
        Intent next = start(intent);
        assertEquals("com.talvaren.sdk.common.activity.CommonErrorActivity", next.getComponent().getClassName());
        assertEquals("Failed to decode token", next.getStringExtra("title"));
    }

    @Test
    public void aResultActionIsHandedBackToTheHost() {
        // setup runs the full create-to-resume sequence, so the start screen has already launched
        // its first screen.
        ActivityController<AppreciateB2BSDKInitActivity> controller =
                Robolectric.buildActivity(AppreciateB2BSDKInitActivity.class, hostIntent("onboarding", "US")).setup();
        // Drops the activity started during setup so nothing left over is mistaken for a later
        // start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // A result with an action and Data, delivered through newIntent as a later SDK screen
        // would return to the start screen.
        Intent result = new Intent().putExtra("action", "GO_TO_DASHBOARD").putExtra("Data", "{\"done\":true}");
        controller.newIntent(result);
        Activity activity = controller.get();
        // The start screen finishes with RESULT_OK and copies both extras into its result for the
        // host.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("{\"done\":true}", shadowOf(activity).getResultIntent().getStringExtra("Data"));
        assertEquals("GO_TO_DASHBOARD", shadowOf(activity).getResultIntent().getStringExtra("action"));
    }
}
