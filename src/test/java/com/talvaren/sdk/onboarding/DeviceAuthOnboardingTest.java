/*
 * Robolectric tests of DeviceAuthActivity, which fetches the bank's device token and routes
 * onboarding by stage and customer type. The open helper seeds customer_type and
 * is_user_consent_expired on U100 and sets the current stage in SDKGlobal. It then launches the
 * screen and asserts that the first thing started is GetTokenActivity. The route helper answers
 * that token screen through Onboarding.answer and returns the name of the screen that follows. The
 * screen field is shared state: open sets it, and route and the tests hand results back to it, so
 * open must run first.
 */
package com.talvaren.sdk.onboarding;

import static com.talvaren.sdk.onboarding.Onboarding.screenName;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.talvaren.sdk.HostApp;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.presentation.DeviceAuthActivity;
import com.talvaren.sdk.standin.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device-auth gate of onboarding routes by stage and customer type. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAuthOnboardingTest {

    private BackendStandIn backend;
    /**
     * Replaced on each call to open, so a test can route several times in a row.
     */
    private DeviceAuthActivity screen;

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

    /** Opens the gate for a user at stage; returns the bank's token screen it starts. */
    private Intent open(String stage, String customerType, boolean consentExpired) throws Exception {
        JsonObject user = backend.user("U100");
        user.addProperty("customer_type", customerType);
        user.addProperty("is_user_consent_expired", consentExpired);
        // Set before launch, since the stage the gate routes by is set here and not in the backend
        // record.
        SDKGlobal.setCurrentStage(stage);
        screen = HostApp.launch(DeviceAuthActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeviceAuthActivity.class).putExtra("featurePage", "onboarding"));
        Intent token = HostApp.awaitNextActivity();
        assertEquals("GetTokenActivity", screenName(token));
        return token;
    }

    private String route(String stage, String customerType, boolean consentExpired) throws Exception {
        Intent token = open(stage, customerType, consentExpired);
        return screenName(Onboarding.answer(screen, token));
    }

    @Test
    public void theDeviceTokenFetchesTheBankDetailsAndOpensTheStagesScreen() throws Exception {
        Intent token = open("consent_registration", "ETB", true);
        assertEquals("CREATE_YPP_CUSTOMER_LITE", token.getStringExtra("servicename"));
        // The mobile number passed to the bank is the user's Aadhaar-linked one from the backend
        // record.
        assertEquals(backend.user("U100").get("aadhaar_linked_mobile").getAsString(), token.getStringExtra("mobileNumber"));

        Intent next = Onboarding.answer(screen, token);
        JsonObject sent = BackendStandIn.body(backend.takeRequest("/v3/bff/get_ybl_details/"));
        assertEquals("U100", sent.get("u_ref_num").getAsString());
        // The device token the bank screen returned is forwarded in get_ybl_details; the test only
        // checks its "DT" prefix.
        assertEquals(true, sent.get("device_token").getAsString().startsWith("DT"));
        assertEquals("AuthorizationConsentActivity", screenName(next));
        assertEquals("onboarding", next.getStringExtra("featurePage"));
    }

    @Test
    public void eachStageAndCustomerTypeHasItsScreen() throws Exception {
        assertEquals("JourneyCompletedActivity", route("consent_registration", "ETB", false));
        // The same stage with customer type GF goes to the NTB consent screen instead.
        assertEquals("NTBYPPConsentActivity", route("consent_registration", "GF", false));
        assertEquals("LinkYourAccountInfoActivity", route("add_bank", "ETB", false));
        assertEquals("FIpsListActivity", route("sim_binding", "GF", false));
        assertEquals("YPPAadhaarEKYCInitActivity", route("ybl_aadhar_verification", "ETB", false));
        assertEquals("CommonErrorNTBAlertActivity", route("ntb_consent", "NTB", false));
        // Changed only for the last route. With product "gf", add_bank for a GF customer opens
        // NTBYesBankInfoActivity, while add_bank for ETB under "ysa" opened
        // LinkYourAccountInfoActivity.
        SDKGlobal.setProductCode("gf");
        assertEquals("NTBYesBankInfoActivity", route("add_bank", "GF", false));
    }

    @Test
    public void simBindingRequiredOrABackendErrorLeaveTheGate() throws Exception {
        Intent token = open("sim_binding", "ETB", false);
        // Instead of running the bank screen, the test hands back status_code "DB009", which must
        // send the user to SIM binding.
        shadowOf(screen).receiveResult(token, Activity.RESULT_OK, new Intent().putExtra("status_code", "DB009"));
        Intent next = HostApp.awaitNextActivity();
        assertEquals("SimBindingActivity", screenName(next));
        assertEquals("onboarding", next.getStringExtra("featurePage"));

        // A failed get_ybl_details ends on the error page, with the backend's message as title and
        // "onboarding" as the button action.
        backend.failNext("/v3/bff/get_ybl_details/", 400, "E40011", "Device not registered");
        token = open("sim_binding", "ETB", false);
        Intent error = Onboarding.answer(screen, token);
        assertEquals("CommonErrorActivity", screenName(error));
        assertEquals("Device not registered", error.getStringExtra("title"));
        assertEquals("onboarding", error.getStringExtra("btnAction"));
    }
}
