/*
 * Drives the ypp onboarding commands for Aadhaar eKYC, SIM binding and IP funding as a host app
 * would. The bank SDK's steps are played one at a time with playBankStep, and the UPI apps are
 * simulated through Robolectric's package manager and activity shadows. Before each test a fresh
 * backend is obtained from HostApp.start and the device is bound for U100, so every command runs
 * for that user. The tests check the result code, the returned data and, where it matters, the
 * exact request body that reached the backend.
 */
package com.talvaren.sdk.onboardingcommands;

import static com.talvaren.sdk.onboardingcommands.Commands.answer;
import static com.talvaren.sdk.onboardingcommands.Commands.data;
import static com.talvaren.sdk.onboardingcommands.Commands.errorCode;
import static com.talvaren.sdk.onboardingcommands.Commands.finished;
import static com.talvaren.sdk.onboardingcommands.Commands.playBankStep;
import static com.talvaren.sdk.onboardingcommands.Commands.resultCode;
import static com.talvaren.sdk.onboardingcommands.Commands.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.talvaren.sdk.HostApp;
import com.talvaren.sdk.onboarding_api_v2.ypp.aadhaar_ekyc.YPPAadhaarEKYCInitActivity;
import com.talvaren.sdk.onboarding_api_v2.ypp.aadhaar_ekyc.YPPAadhaarEKYCVerifyOTPActivity;
import com.talvaren.sdk.onboarding_api_v2.ypp.ip_funding.YPPCheckFundingStatusActivity;
import com.talvaren.sdk.onboarding_api_v2.ypp.ip_funding.YPPInitiateFundingActivity;
import com.talvaren.sdk.onboarding_api_v2.ypp.ip_funding.upi_app_intent.FilterInstalledUPIAppActivity;
import com.talvaren.sdk.onboarding_api_v2.ypp.ip_funding.upi_app_intent.UPIAppPaymentActivity;
import com.talvaren.sdk.onboarding_api_v2.ypp.ip_funding.upi_app_intent.UpiAppListActivity;
import com.talvaren.sdk.onboarding_api_v2.ypp.sim_binding.YPPInitSDKActivity;
import com.talvaren.sdk.onboarding_api_v2.ypp.sim_binding.YPPRegisterDeviceTokenActivity;
import com.talvaren.sdk.onboarding_api_v2.ypp.sim_binding.YPPSimBindingActivity;
import com.talvaren.sdk.standin.BackendStandIn;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The onboarding_api_v2 ypp commands: Aadhaar eKYC, SIM binding and IP funding. */
@RunWith(RobolectricTestRunner.class)
public class YppCommandsTest {

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = HostApp.start();
        // Every command below passes u_ref_num U100, which matches the device bound here.
        HostApp.bindDevice("U100");
    }

    @After
    public void tearDown() {
        HostApp.close();
    }

    @Test
    public void ekycInitRegistersTheDeviceTokenThenAsksForAnOtpOnTheEncryptedAadhaar() throws Exception {
        Activity command = start(YPPAadhaarEKYCInitActivity.class, "u_ref_num", "U100");
        // The first bank step is played without inspecting its Intent; the second is the one that
        // carries the KYC token.
        playBankStep(command);
        Intent encrypt = playBankStep(command);
        // The token is "KYC" followed by the reference number, so U100 gives KYCU100.
        assertEquals("KYCU100", encrypt.getStringExtra("kycToken"));
        JsonObject data = data(command);
        assertEquals(Activity.RESULT_OK, resultCode(command));
        assertTrue(data.get("otpTransactionId").getAsString().startsWith("OTPU100-"));
        // The registration request must carry a real device_token value, not a JSON null.
        assertFalse(BackendStandIn.body(backend.takeRequest("/v3/bff/get_ybl_details/")).get("device_token").isJsonNull());
    }

    @Test
    public void ekycVerifyOtp() throws Exception {
        // The record is seeded with the same OTP the command is about to send.
        backend.user("U100").addProperty("aadhaar_otp", "123456");
        Activity command = start(YPPAadhaarEKYCVerifyOTPActivity.class, "u_ref_num", "U100", "otp", "123456");
        JsonObject data = data(command);
        assertEquals(Activity.RESULT_OK, resultCode(command));
        assertEquals("Customer U100", data.get("name").getAsString());
        // Confirms the OTP from the otp extra reaches the backend under the key aadhaar_otp.
        assertEquals("123456", BackendStandIn.body(backend.takeRequest("/v3/bff/verify_aadhaar_otp/"))
                .get("aadhaar_otp").getAsString());
    }

    @Test
    public void initSdkReturnsTheBankDeviceToken() throws Exception {
        Activity command = start(YPPInitSDKActivity.class, "u_ref_num", "U100");
        playBankStep(command);
        JsonObject data = data(command);
        assertEquals(Activity.RESULT_OK, resultCode(command));
        // E00000 is the code BackendStandIn.SUCCESS uses for a successful answer.
        assertEquals("E00000", data.get("statusCode").getAsString());
        assertFalse(data.get("deviceToken").getAsString().isEmpty());
    }

    @Test
    public void simBindingSendsTheOutwardSmsFromTheGivenSlot() throws Exception {
        Activity command = start(YPPSimBindingActivity.class, "u_ref_num", "U100", "sim_slot", "1");
        // The sim_slot extra of the command is passed on to the bank step as the simslot extra,
        // text unchanged.
        assertEquals("1", playBankStep(command).getStringExtra("simslot"));
        assertEquals(Activity.RESULT_OK, resultCode(command));
        assertTrue(data(command).get("Status").getAsBoolean());
        assertEquals("Sim binding successful.", data(command).get("Message").getAsString());
        // The reference number comes back inside the nested Data object, not at the top level of
        // the answer.
        assertEquals("U100", data(command).getAsJsonObject("Data").get("u_ref_num").getAsString());
    }

    @Test
    public void registerDeviceTokenSendsTheBankTokenToTheBackend() throws Exception {
        Activity command = start(YPPRegisterDeviceTokenActivity.class, "u_ref_num", "U100");
        playBankStep(command);
        assertEquals(Activity.RESULT_OK, resultCode(command));
        // takeRequest skips requests to other paths for up to five seconds, returning the first
        // one to this path.
        JsonObject sent = BackendStandIn.body(backend.takeRequest("/v3/bff/get_ybl_details/"));
        assertFalse(sent.get("device_token").getAsString().isEmpty());
    }

    @Test
    public void initiateFunding() throws Exception {
        assertEquals("IPFYBL100N1", answer(start(YPPInitiateFundingActivity.class, "u_ref_num", "U100"))
                .get("order_id").getAsString());
    }

    @Test
    public void checkFundingStatus() throws Exception {
        // The order id and transaction status are seeded on U100's record so the status check has
        // a funding order to report on.
        backend.user("U100").addProperty("upi_order_id", "IPFYBL100N1");
        backend.user("U100").addProperty("upi_txn_status", "SUCCESS");
        assertEquals("SUCCESS", answer(start(YPPCheckFundingStatusActivity.class, "u_ref_num", "U100"))
                .get("status").getAsString());
    }

    @Test
    public void upiAppListNamesTheInstalledUpiApps() throws Exception {
        // A UPI app is declared by an activity that handles ACTION_VIEW in the DEFAULT category
        // for the upi scheme. Both the activity and its filter are registered so a query for upi
        // intents resolves to it.
        ComponentName upiApp = new ComponentName("com.example.upi", "com.example.upi.Pay");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("upi");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(upiApp);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(upiApp, filter);
        ShadowActivity done = finished(start(UpiAppListActivity.class));
        assertEquals(Activity.RESULT_OK, done.getResultCode());
        // appsList is a JSON array in text form, and each entry names its app by packageName.
        JSONArray apps = new JSONArray(done.getResultIntent().getStringExtra("appsList"));
        assertEquals("com.example.upi", apps.getJSONObject(0).getString("packageName"));
    }

    @Test
    public void filterInstalledUpiAppKeepsTheListedAppsThatAreInstalled() throws Exception {
        // Only com.example.upi is installed, so com.example.absent in the listed packages must be
        // dropped from the result.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.upi";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        ShadowActivity done = finished(start(FilterInstalledUPIAppActivity.class, "listedUPIPackageName",
                "{\"packageList\":[\"com.example.upi\",\"com.example.absent\"]}"));
        assertEquals(Activity.RESULT_OK, done.getResultCode());
        // The result is the filtered package names as a JSON array string, listed order kept.
        assertEquals("[\"com.example.upi\"]", done.getResultIntent().getStringExtra("appsList"));
    }

    @Test
    public void upiAppPaymentPaysTheHostsOrderAndHandsTheUpiAppsResponseBack() throws Exception {
        // The extras form alternating key/value pairs covering every payment field the UPI URI
        // needs.
        Object[] extras = {"u_ref_num", "U100", "upiId", "merchant@bank", "amount", "1200.50", "payeeName", "Merchant",
                "merchantCode", "5411", "orderId", "ORD-7", "upiAppPackageName", "com.example.upi"};
        Activity command = start(UPIAppPaymentActivity.class, extras);
        // The command launches the chosen UPI app for a result, targeted at that package.
        ShadowActivity.IntentForResult pay = shadowOf(command).getNextStartedActivityForResult();
        assertEquals("com.example.upi", pay.intent.getPackage());
        // upiId maps to pa, payeeName to pn, merchantCode to mc, amount to am and orderId to tr,
        // with mode=04 appended. The @ in merchant@bank is percent-encoded as %40, and the amount
        // text 1200.50 passes through unchanged.
        assertEquals(Uri.parse("upi://pay?pa=merchant%40bank&pn=Merchant&mc=5411&am=1200.50&tr=ORD-7&mode=04"), pay.intent.getData());
        // This stands in for the UPI app finishing, returning its raw response text in the
        // response extra.
        shadowOf(command).receiveResult(pay.intent, Activity.RESULT_OK,
                new Intent().putExtra("response", "txnId=T1&Status=SUCCESS"));
        assertEquals(Activity.RESULT_OK, finished(command).getResultCode());
        // The command hands the UPI app's response back unchanged under upi_response.
        assertEquals("txnId=T1&Status=SUCCESS", finished(command).getResultIntent().getStringExtra("upi_response"));

        // Without the payment fields the command reports E22004 and never launches a UPI app.
        command = start(UPIAppPaymentActivity.class, "u_ref_num", "U100", "upiAppPackageName", "com.example.upi");
        assertEquals("E22004", errorCode(command));
        assertEquals(null, shadowOf(command).getNextStartedActivityForResult());
    }

    @Test
    public void missingExtraIsReportedByItsCode() throws Exception {
        // A missing u_ref_num is reported as E22002. When u_ref_num is present but sim_slot is
        // missing, the code is E22003 instead, so the two cases can be told apart.
        Activity command = start(YPPCheckFundingStatusActivity.class);
        assertEquals(Activity.RESULT_CANCELED, resultCode(command));
        assertEquals("E22002", errorCode(command));
        command = start(YPPSimBindingActivity.class, "u_ref_num", "U100");
        assertEquals("E22003", errorCode(command));
    }
}
