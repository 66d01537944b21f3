/*
 * Runs the Aadhaar command activities as a host app would, through the Commands helpers, for user
 * U100, whose device setUp binds first. Commands that need the bank's SDK start an activity for a
 * result. playBankStep runs that activity and hands its result back, and only then does the test
 * read the finished command's result code and Data JSON. The backend object holds per-user fields,
 * such as the OTP and the linked mobile, that tests seed or read back.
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

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talvaren.sdk.HostApp;
import com.talvaren.sdk.R;
import com.talvaren.sdk.onboarding_api.AadhaarAbstractUI;
import com.talvaren.sdk.onboarding_api.AadhaarGenerateOTPActivity;
import com.talvaren.sdk.onboarding_api.AadhaarResendOTPActivity;
import com.talvaren.sdk.onboarding_api.AadhaarVerifyOTPActivity;
import com.talvaren.sdk.onboarding_api.DemographicActivity;
import com.talvaren.sdk.standin.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The onboarding_api Aadhaar commands, whose steps go through the bank's SDK and the backend. */
@RunWith(RobolectricTestRunner.class)
public class AadhaarCommandsTest {

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = HostApp.start();
        // Every command here uses u_ref_num U100, so that device is bound before each test.
        HostApp.bindDevice("U100");
    }

    @After
    public void tearDown() {
        HostApp.close();
    }

    @Test
    public void generateOtpEncryptsTheAadhaarThroughTheBankAndAsksForAnOtp() throws Exception {
        Activity command = start(AadhaarGenerateOTPActivity.class, "u_ref_num", "U100");
        Intent bank = playBankStep(command);
        // The bank step is started with purpose MS_ON_BOARDING; data() below can only read a
        // result because playBankStep already returned the bank's result to the command.
        assertEquals("MS_ON_BOARDING", bank.getStringExtra("purpose"));
        JsonObject data = data(command);
        assertEquals(Activity.RESULT_OK, resultCode(command));
        // The transaction id must start with OTP followed by the user reference, and the encrypted
        // Aadhaar must not be empty.
        assertTrue(data.get("otpTransactionId").getAsString().startsWith("OTPU100-"));
        assertFalse(data.get("aadhaar").getAsString().isEmpty());
    }

    @Test
    public void resendOtp() throws Exception {
        // No bank step is played here: the command finishes on its own and echoes the attempts
        // count back.
        Activity command = start(AadhaarResendOTPActivity.class, "u_ref_num", "U100", "aadhaar", "ENC", "attempts", "2");
        assertEquals(Activity.RESULT_OK, resultCode(command));
        assertEquals("2", data(command).get("attempts").getAsString());
    }

    /** AadhaarVerifyOTP for this OTP, once the bank's stand-in built its PID block; returns the command. */
    private static Activity verifyOtp(String otp) throws Exception {
        // Every extra except otp is fixed, so only the OTP changes between calls.
        Activity command = start(AadhaarVerifyOTPActivity.class, "u_ref_num", "U100", "otpTransactionID", "OTP1",
                "attempts", "1", "otp", otp);
        playBankStep(command);
        return command;
    }

    @Test
    public void verifyOtpSendsThePidBlockTheBankBuiltAndOnlyTheSentOtpPasses() throws Exception {
        // U100's OTP is seeded, so only a matching value may pass.
        backend.user("U100").addProperty("aadhaar_otp", "123456");
        String refused = finished(verifyOtp("654321")).getResultIntent().getStringExtra("Data");
        // A wrong OTP must finish with Data carrying E20110 and not the E00000 success code; the
        // Data string is the assertion message.
        assertTrue(refused, refused.contains("E20110") && !refused.contains("E00000"));

        Activity command = verifyOtp("123456");
        JsonObject data = data(command);
        assertEquals(Activity.RESULT_OK, resultCode(command));
        assertEquals("OTP1", data.get("otp_transaction_id").getAsString());
        // Two verify requests were sent; the body checked is the one from the second takeRequest,
        // after the refused attempt's.
        backend.takeRequest("/v2/bff/verify_aadhaar_otp/");
        JsonObject sent = BackendStandIn.body(backend.takeRequest("/v2/bff/verify_aadhaar_otp/"));
        // Only that an hmac was sent is checked, not its value.
        assertFalse(sent.get("hmac").getAsString().isEmpty());
    }

    @Test
    public void demographicUpdatesTheLinkedMobileWithTheBankDeviceToken() throws Exception {
        Activity command = start(DemographicActivity.class, "u_ref_num", "U100", "AadharLinkedMobile", "9811122233");
        playBankStep(command);
        // The mobile must come back in the answer and also be stored on the backend's record for
        // U100.
        assertEquals("9811122233", answer(command).get("aadhaar_linked_mobile").getAsString());
        assertEquals("9811122233", backend.user("U100").get("aadhaar_linked_mobile").getAsString());
    }

    @Test
    public void abstractUiReturnsOnlyAfterANumberAndAllThreeDeclarations() throws Exception {
        Activity screen = HostApp.launch(AadhaarAbstractUI.class, new Intent());
        ((EditText) screen.findViewById(R.id.aadhaar_numberinput)).setText("123412341234");
        screen.findViewById(R.id.btnProcced).performClick();
        // A twelve-digit number without the declarations must not finish the screen.
        assertFalse(screen.isFinishing());
        for (int box : new int[]{R.id.declare_checkbox1, R.id.declare_checkbox2, R.id.declare_checkbox3}) {
            ((CheckBox) screen.findViewById(box)).setChecked(true);
        }
        screen.findViewById(R.id.btnProcced).performClick();
        // With all three boxes checked, the same click finishes with RESULT_OK. Here ErrorStatus
        // is a single object, not the list that errorCode reads.
        assertEquals(Activity.RESULT_OK, finished(screen).getResultCode());
        assertEquals("E00000", data(screen).getAsJsonObject("ErrorStatus").get("ErrorCode").getAsString());
    }

    @Test
    public void missingExtraIsReportedByItsCode() throws Exception {
        Activity command = start(AadhaarVerifyOTPActivity.class, "u_ref_num", "U100", "otpTransactionID", "OTP1",
                "attempts", "1");
        // Leaving out otp must cancel the command with E22007 as the first error.
        assertEquals(Activity.RESULT_CANCELED, resultCode(command));
        assertEquals("E22007", errorCode(command));
    }
}
