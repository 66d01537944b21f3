/*
 * Tests device authentication and holds helpers the other banking tests reuse: startHost runs the
 * host's ybl_details start, handBack plays a bank activity's result back to the screen that
 * started it, and waitFor polls the main looper. DeviceAuthActivity starts the bank token
 * activity; once its result is handed back, the screen calls get_ybl_details and picks the next
 * screen from featurePage, the user's consent state or an error. setUp starts the backend and
 * binds the device for USER before any screen opens.
 */
package com.talvaren.sdk.banking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.talvaren.sdk.AppreciateB2BSDKInitActivity;
import com.talvaren.sdk.HostApp;
import com.talvaren.sdk.presentation.DeviceAuthActivity;
import com.talvaren.sdk.standin.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Device authentication from the host's ybl_details start to the feature page. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAuthTest {

    /**
     * User ref that keys the backend record in every banking test and is passed as userRefNum by
     * startHost.
     */
    static final String USER = "U100";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = HostApp.start();
        HostApp.bindDevice(USER);
    }

    @After
    public void tearDown() {
        HostApp.close();
    }

    /** The host starts the SDK for the bank account; returns the screen the SDK opens. */
    static Intent startHost() throws InterruptedException {
        // The same six host extras the start screen requires, with feature ybl_details and product
        // US.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppreciateB2BSDKInitActivity.class)
                .putExtra("featureType", "ybl_details").putExtra("accessToken", "access-1")
                .putExtra("partnerKey", "partner-1").putExtra("productCode", "US")
                .putExtra("userRefNum", USER).putExtra("phoneNum", "9876543210");
        HostApp.launch(AppreciateB2BSDKInitActivity.class, intent);
        return HostApp.awaitNextActivity();
    }

    /** Runs the bank-SDK stand-in the screen started and hands its result back to the screen. */
    static void handBack(Activity screen, Intent started) throws Exception {
        // The started class is loaded by name, so whatever activity the screen started can be
        // played, provided it is on the test classpath.
        Class<? extends Activity> standInClass =
                Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
        // Only create runs; the result code and intent that activity set are read without it being
        // finished.
        Activity standIn = Robolectric.buildActivity(standInClass, started).create().get();
        // Delivers that result to the screen as the answer to the request that started the
        // activity.
        shadowOf(screen).receiveResult(started, shadowOf(standIn).getResultCode(), shadowOf(standIn).getResultIntent());
    }

    /** Lets the stand-in's answers arrive until the condition holds (five seconds at most). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A wall-clock deadline because answers arrive from other threads; each pass runs queued
        // main-looper work, checks, then sleeps 20 ms, and the condition is checked at least once.
        long end = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        // Reached only when the deadline passes without the condition ever holding.
        throw new AssertionError("condition not met");
    }

    private DeviceAuthActivity open(Intent intent) {
        return HostApp.launch(DeviceAuthActivity.class, intent);
    }

    /** Opens device auth for featurePage and plays the token step; returns the next screen. */
    private Intent authenticate(String featurePage) throws Exception {
        // Opening the screen starts the token activity; after its result is handed back, the
        // second await returns the screen chosen from that result.
        DeviceAuthActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), DeviceAuthActivity.class)
                .putExtra("featurePage", featurePage));
        handBack(screen, HostApp.awaitNextActivity());
        return HostApp.awaitNextActivity();
    }

    @Test
    public void theHostStartReachesYesBankHome() throws Exception {
        Intent deviceAuth = startHost();
        DeviceAuthActivity screen = open(deviceAuth);
        Intent token = HostApp.awaitNextActivity();
        assertEquals("com.ybl.ypp.sdk.GetTokenActivity", token.getComponent().getClassName());
        assertEquals("CREATE_YPP_CUSTOMER_LITE", token.getStringExtra("servicename"));
        // The mobile number sent to the token activity comes from the backend record's
        // aadhaar_linked_mobile, not from the host's phoneNum.
        assertEquals(backend.user(USER).get("aadhaar_linked_mobile").getAsString(), token.getStringExtra("mobileNumber"));
        handBack(screen, token);

        Intent next = HostApp.awaitNextActivity();
        assertEquals("com.talvaren.sdk.presentation.ybl_details.YesBankHomeActivity", next.getComponent().getClassName());
        // get_ybl_details receives the user ref and the non-empty device token from the token
        // step.
        JsonObject sent = BackendStandIn.body(backend.takeRequest("/v3/bff/get_ybl_details/"));
        assertEquals(USER, sent.get("u_ref_num").getAsString());
        assertFalse(sent.get("device_token").getAsString().isEmpty());
    }

    @Test
    public void theFeaturePageAndConsentChooseTheNextScreen() throws Exception {
        startHost();
        // Feature page ybl_lrs leads to the CASA balance screen.
        assertEquals("com.talvaren.sdk.presentation.ybl_lrs.CasaBalanceActivity",
                authenticate("ybl_lrs").getComponent().getClassName());

        // Marking the consent as expired in the backend record sends ybl_details to the consent
        // screen, with featurePage kept.
        backend.user(USER).addProperty("is_user_consent_expired", true);
        Intent consent = authenticate("ybl_details");
        assertEquals("com.talvaren.sdk.presentation.user_onboarding.user_consent.AuthorizationConsentActivity",
                consent.getComponent().getClassName());
        assertEquals("ybl_details", consent.getStringExtra("featurePage"));
    }

    @Test
    public void simBindingAndFailuresLeaveWithTheFeaturePage() throws Exception {
        startHost();
        // DB009 from the token step (as a result or a cancel) asks for SIM binding.
        for (int resultCode : new int[]{Activity.RESULT_OK, Activity.RESULT_CANCELED}) {
            DeviceAuthActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), DeviceAuthActivity.class)
                    .putExtra("featurePage", "ybl_details"));
            Intent token = HostApp.awaitNextActivity();
            // A hand-built result carrying only status_code.
            shadowOf(screen).receiveResult(token, resultCode, new Intent().putExtra("status_code", "DB009"));
            Intent next = HostApp.awaitNextActivity();
            assertEquals("com.talvaren.sdk.presentation.user_onboarding.sim_binding.SimBindingActivity",
                    next.getComponent().getClassName());
            assertEquals("ybl_details", next.getStringExtra("featurePage"));
        }

        // "00" without a token: the error screen, not a loader left up.
        DeviceAuthActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), DeviceAuthActivity.class)
                .putExtra("featurePage", "ybl_lrs"));
        Intent token = HostApp.awaitNextActivity();
        // Status 00 but no device token in the result.
        shadowOf(screen).receiveResult(token, Activity.RESULT_OK, new Intent().putExtra("status_code", "00"));
        Intent error = HostApp.awaitNextActivity();
        assertEquals("Failed to get device token", error.getStringExtra("title"));
        // btnAction carries the feature page that was requested.
        assertEquals("ybl_lrs", error.getStringExtra("btnAction"));

        // A feature page device auth does not know.
        error = authenticate("stocks");
        assertEquals("com.talvaren.sdk.common.activity.CommonErrorActivity", error.getComponent().getClassName());
        assertEquals("stocks", error.getStringExtra("btnAction"));

        // get_ybl_details refused by the backend.
        backend.failNext("/v3/bff/get_ybl_details/", 401, "E40102", "Device not registered");
        error = authenticate("ybl_details");
        assertNotNull(error);
        assertEquals("Device not registered", error.getStringExtra("title"));
        assertEquals("ybl_details", error.getStringExtra("btnAction"));
    }
}
