/*
 * Robolectric tests for the base command activities that a host starts for a result. Each test
 * builds the command's intent from name-value extras, usually with the auth pairs from with(). It
 * starts the command through Commands.start, which waits until the command finishes or opens a
 * bank-SDK screen. Where a command opens such screens, Commands.playBankSdks runs each one and
 * returns its result until the command finishes. The tests then read the result code and the Data
 * JSON, or the error code, through the Commands helpers, and check requests and user fields on the
 * backend. The device is bound for U300 before each test, and screens that read SDKGlobal first
 * need entryDone().
 */
package com.talvaren.sdk.commands;

import static com.talvaren.sdk.commands.Commands.data;
import static com.talvaren.sdk.commands.Commands.errorCode;
import static com.talvaren.sdk.commands.Commands.playBankSdks;
import static com.talvaren.sdk.commands.Commands.resultCode;
import static com.talvaren.sdk.commands.Commands.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talvaren.sdk.HostApp;
import com.talvaren.sdk.R;
import com.talvaren.sdk.base.AuditLogsActivity;
import com.talvaren.sdk.base.ETBYPPCustomerConsentActivity;
import com.talvaren.sdk.base.InitSDKActivity;
import com.talvaren.sdk.base.InitSDKFullActivity;
import com.talvaren.sdk.base.RegisterUserConsentActivity;
import com.talvaren.sdk.base.SaveSimBindingStatusActivity;
import com.talvaren.sdk.base.SetMpinActivity;
import com.talvaren.sdk.base.SimBindingActivity;
import com.talvaren.sdk.base.mock.AadhaarNumberActivity;
import com.talvaren.sdk.base.mock.ETBConsentActivity;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.presentation.user_onboarding.user_consent.ConsentSuccessfullyActivity;
import com.talvaren.sdk.standin.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The base/* commands a host starts for a result. */
@RunWith(RobolectricTestRunner.class)
public class BaseCommandsTest {

    /**
     * Assigned anew in setUp for every test; tests read recorded requests and user fields from it.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = HostApp.start();
        // Binds the device for the same U300 that with() and entryDone() pass, so the backend
        // finds that user.
        HostApp.bindDevice("U300");
    }

    @After
    public void tearDown() {
        HostApp.close();
    }

    private static Object[] with(Object... extras) {
        // Auth pairs shared by most commands; they are strings except showProgressDialog, which
        // Commands.intent adds as a boolean extra.
        Object[] auth = {"accessToken", "token-1", "key", "partner-1", "u_ref_num", "U300", "showProgressDialog", true};
        Object[] all = new Object[auth.length + extras.length];
        System.arraycopy(auth, 0, all, 0, auth.length);
        // Appends the caller's pairs after the auth pairs. For example, with("sim_slot", "0")
        // yields 10 elements, 8 for auth and 2 more. Commands.intent reads each value at i + 1, so
        // every name needs a value.
        System.arraycopy(extras, 0, all, auth.length, extras.length);
        return all;
    }

    /** The 001 screens read the user from SDKGlobal, as the SDK's entry leaves it. */
    private static void entryDone() {
        // The values match the auth pairs in with(), so screens started with no extras see the
        // same user as the commands.
        SDKGlobal.setAccessToken("token-1");
        SDKGlobal.setPartnerKey("partner-1");
        SDKGlobal.setUserRefNum("U300");
    }

    @Test
    public void initSdkTakesTheDeviceToken() throws Exception {
        // playBankSdks answers each bank-SDK screen the command opens, at most ten, until it
        // finishes.
        Activity command = playBankSdks(start(InitSDKActivity.class, with()));
        assertEquals(Activity.RESULT_OK, resultCode(command));
        JsonObject data = data(command);
        assertEquals("E00000", data.get("statusCode").getAsString());
        assertFalse(data.get("isConsentExpired").getAsBoolean());
        // The command also posts an audit log, and that log carries the user as
        // kyc_reference_number.
        assertEquals("U300", BackendStandIn.body(backend.takeRequest("/v2/bff/audit_logs/"))
                .get("kyc_reference_number").getAsString());
    }

    @Test
    public void backingOutOfTheTokenStepEndsInitSdkWithItsCode() throws Exception {
        Activity command = start(InitSDKActivity.class, with());
        // Starts the command without playing its screens, so the pending token request can be
        // answered by hand.
        Intent token = shadowOf(command).getNextStartedActivityForResult().intent;
        // Returns RESULT_CANCELED with no data intent, as if the user pressed back on the token
        // screen.
        shadowOf(command).receiveResult(token, Activity.RESULT_CANCELED, null);
        assertTrue(command.isFinishing());
        // errorCode reads Data.ErrorStatus[0].ErrorCode, so the cancelled command must still set a
        // result intent with that JSON.
        assertEquals("E22009", errorCode(command));
    }

    @Test
    public void initSdkFullReturnsTheWholeReply() throws Exception {
        // No playBankSdks here: the assertions rely on this command finishing without opening a
        // bank-SDK screen.
        Activity command = start(InitSDKFullActivity.class, with());
        assertEquals(Activity.RESULT_OK, resultCode(command));
        // The full reply is returned nested under Data, not reduced to a status code.
        assertEquals("YBL300", data(command).getAsJsonObject("Data").getAsJsonObject("yes_bank_details")
                .get("customer_id").getAsString());
    }

    @Test
    public void saveSimBindingStatusStoresIt() throws Exception {
        // SimBindingStatus is passed as the string "true", since Commands.intent stores
        // non-Boolean values with String.valueOf. The reply and the backend both hold a boolean.
        Activity command = start(SaveSimBindingStatusActivity.class, with("SimBindingStatus", "true", "CustomerId", "YBL300"));
        assertEquals(Activity.RESULT_OK, resultCode(command));
        assertTrue(data(command).getAsJsonObject("Data").get("sim_binding_status").getAsBoolean());
        assertTrue(backend.user("U300").get("sim_binding_status").getAsBoolean());

        // Running again with "false" shows the stored flag is overwritten rather than only ever
        // set.
        command = start(SaveSimBindingStatusActivity.class, with("SimBindingStatus", "false", "CustomerId", "YBL300"));
        assertEquals(Activity.RESULT_OK, resultCode(command));
        assertFalse(backend.user("U300").get("sim_binding_status").getAsBoolean());
    }

    @Test
    public void simBindingSendsTheSmsThenTakesTheToken() throws Exception {
        Activity command = playBankSdks(start(SimBindingActivity.class, with("sim_slot", "0")));
        assertEquals(Activity.RESULT_OK, resultCode(command));
        assertEquals("E00000", data(command).get("statusCode").getAsString());
    }

    @Test
    public void setMpinRunsTokenAadhaarOtpAndTheSetPinSheet() throws Exception {
        // SetMpinActivity is started with no extras, so it depends on the SDKGlobal values set
        // here.
        entryDone();
        Activity command = playBankSdks(start(SetMpinActivity.class));
        assertEquals(Activity.RESULT_OK, resultCode(command));
        assertTrue(data(command).get("Status").getAsBoolean());
        // The set_mpin request carries encrypted_metadata.
        assertTrue(BackendStandIn.body(backend.takeRequest("/v1/bff/set_mpin/")).has("encrypted_metadata"));
    }

    @Test
    public void registerUserConsentStoresTheIfscAndOpensTheSuccessScreen() throws Exception {
        entryDone();
        Activity command = playBankSdks(start(RegisterUserConsentActivity.class));
        // The IFSC the command sent is compared with what the backend stored and with the extra
        // the success screen received.
        String ifsc = BackendStandIn.body(backend.takeRequest("/v1/bff/store_ifsc_code/")).get("ifsc_code").getAsString();
        assertEquals(ifsc, backend.user("U300").get("ifsc_code").getAsString());
        Intent success = shadowOf(command).getNextStartedActivity();
        assertEquals(ConsentSuccessfullyActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(ifsc, success.getStringExtra("ifscCode"));
        // The command finishes after handing off to the success screen.
        assertTrue(command.isFinishing());
    }

    @Test
    public void aDecipherBypassRegistersTheConsentWithoutTheBanksConsentScreen() throws Exception {
        entryDone();
        // With this user flag, the first register_consent request is step 1 with consent_token
        // "123", and the success screen opens.
        backend.user("U300").addProperty("decipher_bypass", true);
        Activity command = playBankSdks(start(RegisterUserConsentActivity.class));
        JsonObject first = BackendStandIn.body(backend.takeRequest("/v1/bff/register_consent/"));
        assertEquals("1", first.get("step").getAsString());
        assertEquals("123", first.get("consent_token").getAsString());
        assertEquals(ConsentSuccessfullyActivity.class.getName(),
                shadowOf(command).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void etbCustomerConsentRunsTheConsentFlow() throws Exception {
        // isEncrypted is given as a Boolean, so it arrives as a boolean extra, not the string
        // "true".
        Activity command = playBankSdks(start(ETBYPPCustomerConsentActivity.class, with("sim_slot", "0", "isEncrypted", true)));
        assertEquals(Activity.RESULT_OK, resultCode(command));
        JsonObject data = data(command);
        assertEquals("E00000", data.get("statusCode").getAsString());
        // The returned account number is masked and starts with XXXX.
        assertTrue(data.get("accountNumber").getAsString().startsWith("XXXX"));
    }

    @Test
    public void auditLogsSendsTheLog() throws Exception {
        // Raw pairs rather than with(): this command takes customer_ref_number and
        // kyc_reference_number, not u_ref_num.
        Activity command = start(AuditLogsActivity.class, "accessToken", "token-1", "key", "partner-1",
                "customer_ref_number", "C300", "kyc_reference_number", "U300", "stage", "DEVICE_TOKEN",
                "status", "Success", "request", "{}", "response", "{}", "data", "{}", "additional_details", "{}");
        assertEquals(Activity.RESULT_OK, resultCode(command));
        // The log id is "LOG" + kyc_reference_number + "-" + stage; here U300 and DEVICE_TOKEN
        // give LOGU300-DEVICE_TOKEN.
        assertEquals("LOGU300-DEVICE_TOKEN", data(command).getAsJsonObject("Data").get("log_id").getAsString());

        // The request, response, data and additional_details extras may be left out.
        command = start(AuditLogsActivity.class, "accessToken", "token-1", "key", "partner-1",
                "customer_ref_number", "C300", "kyc_reference_number", "U300", "stage", "SIM_BINDING");
        assertEquals(Activity.RESULT_OK, resultCode(command));
        // With the optional extras left out, the command still succeeds; stage SIM_BINDING gives
        // LOGU300-SIM_BINDING.
        assertEquals("LOGU300-SIM_BINDING", data(command).getAsJsonObject("Data").get("log_id").getAsString());
    }

    @Test
    public void aadhaarNumberMockTakesTheOtpAndTheMpin() throws Exception {
        AadhaarNumberActivity screen = start(AadhaarNumberActivity.class);
        ((EditText) screen.findViewById(R.id.edAadharNo)).setText("123412341234");
        ((CheckBox) screen.findViewById(R.id.checkBox1)).setChecked(true);
        // Proceeds only after a 12-digit number and a checked consent box.
        screen.findViewById(R.id.btnProcced).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getFragments().get(0) is whichever sheet is showing at that moment: the first sheet
        // takes 6 taps of "1", the next one 12.
        Commands.enterAndSlide(screen.getSupportFragmentManager().getFragments().get(0), 6);
        Commands.enterAndSlide(screen.getSupportFragmentManager().getFragments().get(0), 12);
        // The screen finishes with RESULT_OK once both sheets are completed.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, resultCode(screen));
    }

    @Test
    public void etbConsentMockDeletesWithItsDeleteKeyAndConfirmsWithOk() {
        ETBConsentActivity screen = HostApp.launch(ETBConsentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ETBConsentActivity.class));
        // Keys are found inside the pad layout; the clickable view is the first child of each key.
        View pad = screen.findViewById(R.id.llNumber);
        View one = ((ViewGroup) pad.findViewById(R.id.one_btn)).getChildAt(0);
        HostApp.tap(one);
        HostApp.tap(one);
        // Two taps fill ed1 and ed2 with "1", and delete clears only the last filled box, ed2.
        HostApp.tap(pad.findViewById(R.id.delete_btn));
        assertEquals("1", ((EditText) screen.findViewById(R.id.ed1)).getText().toString());
        assertEquals("", ((EditText) screen.findViewById(R.id.ed2)).getText().toString());
        // Delete does not finish the screen; only OK does, and here it is tapped after the box is
        // checked.
        assertFalse(screen.isFinishing());
        ((CheckBox) screen.findViewById(R.id.checkBox1)).setChecked(true);
        HostApp.tap(pad.findViewById(R.id.ok_btn));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, resultCode(screen));
    }

    @Test
    public void aMissingExtraIsNamedByItsCode() throws Exception {
        // CustomerId is left out, so the command cancels with E22005 instead of saving.
        Activity command = start(SaveSimBindingStatusActivity.class, with("SimBindingStatus", "true"));
        assertEquals(Activity.RESULT_CANCELED, resultCode(command));
        assertEquals("E22005", errorCode(command));
    }
}
