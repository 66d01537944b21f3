/*
 * Plays the Aadhaar eKYC onboarding screens against the backend for Kyc.USER. The start screen
 * calls two outside activities in turn, and the screen it opens next depends on the user's backend
 * record. runEkycChain drives that chain and returns the next screen. enterOtp fills the six OTP
 * boxes and confirms. Each test checks the screens opened and the request bodies sent. setUp binds
 * the device to the user, and the mobile-update test binds it again before running the chain a
 * second time.
 */
package com.talvaren.sdk.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talvaren.sdk.HostApp;
import com.talvaren.sdk.R;
import com.talvaren.sdk.presentation.user_onboarding.aadhhar_ekyc.AadhaarEkycDemographicActivity;
import com.talvaren.sdk.presentation.user_onboarding.aadhhar_ekyc.AadhaarOtpActivity;
import com.talvaren.sdk.presentation.user_onboarding.aadhhar_ekyc.YPPAadhaarEKYCInitActivity;
import com.talvaren.sdk.standin.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Aadhaar eKYC through the bank SDK, the OTP screen and the Aadhaar-linked mobile fallback. */
@RunWith(RobolectricTestRunner.class)
public class AadhaarEkycTest {

    /**
     * Package prefix of the eKYC screens, joined with a simple name to compare component class
     * names.
     */
    private static final String PKG = "com.talvaren.sdk.presentation.user_onboarding.aadhhar_ekyc.";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = Kyc.start();
        HostApp.bindDevice(Kyc.USER);
    }

    @After
    public void tearDown() {
        HostApp.close();
    }

    /** Opens the eKYC start and plays the token and encrypted-Aadhaar steps; returns the next screen. */
    private Intent runEkycChain() throws Exception {
        YPPAadhaarEKYCInitActivity screen = Kyc.open(YPPAadhaarEKYCInitActivity.class);
        // The token activity comes first, and only after handBack returns its result does the
        // encrypted-Aadhaar activity open. Its kycToken is KYC followed by the user reference.
        Intent token = Kyc.next("com.ybl.ypp.sdk.GetTokenActivity");
        assertEquals("CREATE_YPP_CUSTOMER_LITE", token.getStringExtra("servicename"));
        Kyc.handBack(screen, token);
        Intent aadhaar = Kyc.next("com.ypp_tpt_sdk.GetEncryptedAadhaarInfoActivity");
        assertEquals("KYC" + Kyc.USER, aadhaar.getStringExtra("kycToken"));
        assertEquals("ON_BOARDING", aadhaar.getStringExtra("purpose"));
        Kyc.handBack(screen, aadhaar);
        return HostApp.awaitNextActivity();
    }

    private static void enterOtp(AadhaarOtpActivity screen, String otp) {
        int[] ids = {R.id.etOtp1, R.id.etOtp2, R.id.etOtp3, R.id.etOtp4, R.id.etOtp5, R.id.etOtp6};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) screen.findViewById(ids[i])).setText(i < otp.length() ? otp.substring(i, i + 1) : "");
        }
        screen.findViewById(R.id.btnConfirm).performClick();
    }

    @Test
    public void ekycSendsTheOtpAndItsVerificationOpensIpFunding() throws Exception {
        Intent otpScreen = runEkycChain();
        assertEquals(PKG + "AadhaarOtpActivity", otpScreen.getComponent().getClassName());
        JsonObject sent = Kyc.sent(backend, "/v3/bff/get_aadhaar_otp/");
        assertEquals(Kyc.USER, sent.get("u_ref_num").getAsString());
        // The OTP request must be sent with IsMock set to false.
        assertEquals(false, sent.get("IsMock").getAsBoolean());

        AadhaarOtpActivity otp = Kyc.open(AadhaarOtpActivity.class);
        // Uses the OTP the backend holds for the user, so verification succeeds.
        enterOtp(otp, backend.user(Kyc.USER).get("aadhaar_otp").getAsString());
        Kyc.next("com.talvaren.sdk.presentation.user_onboarding.ip_funding.IPFundingActivity");
        // Success is also stored on the backend user as aadhaar_verified.
        assertEquals(true, backend.user(Kyc.USER).get("aadhaar_verified").getAsBoolean());
    }

    @Test
    public void anOtpThatIsNotSixDigitsIsNotSentAndAWrongOneIsRefused() throws Exception {
        backend.user(Kyc.USER).addProperty("aadhaar_otp", "123456");
        AadhaarOtpActivity otp = Kyc.open(AadhaarOtpActivity.class);
        TextView error = otp.findViewById(R.id.tvErrorMessage);
        // Length is checked first: five digits give the 6-digit message, while six characters with
        // a letter give the numeric message.
        enterOtp(otp, "12345");
        assertEquals("Please enter complete 6-digit OTP", error.getText().toString());
        enterOtp(otp, "12a456");
        assertEquals("Please enter valid numeric OTP", error.getText().toString());

        // A well-formed OTP other than the backend's 123456 is still sent, and the error page
        // titled Invalid Aadhaar OTP follows.
        enterOtp(otp, "654321");
        Intent page = Kyc.next("com.talvaren.sdk.common.activity.CommonErrorActivity");
        assertEquals("Invalid Aadhaar OTP", page.getStringExtra("title"));
        assertEquals("654321", Kyc.sent(backend, "/v3/bff/verify_aadhaar_otp/").get("aadhaar_otp").getAsString());
    }

    @Test
    public void aMobileNotLinkedWithAadhaarIsUpdatedAndEkycRunsAgain() throws Exception {
        // With uidai_mobile set on the user record, the chain ends on the demographic screen
        // instead of the OTP screen.
        backend.user(Kyc.USER).addProperty("uidai_mobile", "9123456789");
        assertEquals(PKG + "AadhaarEkycDemographicActivity", runEkycChain().getComponent().getClassName());

        AadhaarEkycDemographicActivity demographic = Kyc.open(AadhaarEkycDemographicActivity.class);
        EditText mobile = demographic.findViewById(R.id.etMobileNumber);
        // Nine digits are refused with the 10-digit message.
        mobile.setText("912345678");
        demographic.findViewById(R.id.btnProceed).performClick();
        assertEquals("Please enter a 10 digit mobile number",
                ((TextView) demographic.findViewById(R.id.tvErrorMessage)).getText().toString());
        mobile.setText("9123456789");
        demographic.findViewById(R.id.btnProceed).performClick();
        // A valid number is sent to the update endpoint, the eKYC start screen opens again, and
        // this screen finishes.
        Kyc.next(PKG + "YPPAadhaarEKYCInitActivity");
        assertEquals("9123456789", Kyc.sent(backend, "/v1/bff/update_aadhar_linked_mobile/")
                .get("aadhaar_linked_mobile").getAsString());
        assertTrue(demographic.isFinishing());

        HostApp.bindDevice(Kyc.USER);
        // On the second run the chain ends on the OTP screen.
        assertEquals(PKG + "AadhaarOtpActivity", runEkycChain().getComponent().getClassName());
    }
}
