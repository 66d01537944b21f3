/*
 * Checks setting the MPIN: the screen gets a device token and then encrypted identity data from
 * the bank SDK, asks the backend for an OTP, and after the PIN sheet answers it calls set_mpin and
 * opens the success screen. Each bank activity it starts is played back with handBack in turn. The
 * other tests cover a refused set_mpin and the result returned when the PIN sheet is closed.
 */
package com.talvaren.sdk.banking;

import static com.talvaren.sdk.banking.DeviceAuthTest.USER;
import static com.talvaren.sdk.banking.DeviceAuthTest.handBack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.talvaren.sdk.HostApp;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.presentation.ybl_details.ybl_mpin.MpinSetSuccessfullyActivity;
import com.talvaren.sdk.presentation.ybl_details.ybl_mpin.SetMpinActivity;
import com.talvaren.sdk.standin.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The YES Bank MPIN is set through the Aadhaar OTP and the bank's PIN sheet. */
@RunWith(RobolectricTestRunner.class)
public class SetMpinTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = HostApp.start();
        HostApp.bindDevice(USER);
        DeviceAuthTest.startHost();
    }

    @After
    public void tearDown() {
        HostApp.close();
    }

    private SetMpinActivity open() {
        return HostApp.launch(SetMpinActivity.class, new Intent(RuntimeEnvironment.getApplication(), SetMpinActivity.class));
    }

    @Test
    public void theMpinIsSetAfterTheAadhaarOtpAndThePinSheet() throws Exception {
        SetMpinActivity screen = open();
        Intent token = HostApp.awaitNextActivity();
        assertEquals("TPT_BANKING_SERVICES", token.getStringExtra("servicename"));
        handBack(screen, token);
        Intent aadhaar = HostApp.awaitNextActivity();
        assertEquals("com.ypp_tpt_sdk.GetEncryptedAadhaarInfoActivity", aadhaar.getComponent().getClassName());
        assertEquals("SET_MPIN", aadhaar.getStringExtra("purpose"));
        handBack(screen, aadhaar);

        // The OTP answer opens the bank's PIN sheet, whose stand-in answers "Success" at once.
        Intent done = HostApp.awaitNextActivity();
        assertEquals(MpinSetSuccessfullyActivity.class.getName(), done.getComponent().getClassName());
        // Both requests use the same device token, and the OTP call's partner_ref_number is sent
        // to set_mpin under the name partner_reference_number.
        JsonObject otp = BackendStandIn.body(backend.takeRequest("/v3/bff/get_aadhaar_otp/"));
        assertEquals(USER, otp.get("u_ref_num").getAsString());
        JsonObject mpin = BackendStandIn.body(backend.takeRequest("/v1/bff/set_mpin/"));
        assertEquals(otp.get("device_token"), mpin.get("device_token"));
        assertEquals(otp.get("partner_ref_number"), mpin.get("partner_reference_number"));
        // The set_mpin body nests sdk_metadata inside encrypted_metadata, and the backend then
        // marks the user's mpin_set.
        assertTrue(mpin.getAsJsonObject("encrypted_metadata").has("sdk_metadata"));
        assertTrue(backend.user(USER).get("mpin_set").getAsBoolean());
    }

    @Test
    public void aRefusedMpinEndsOnTheErrorPage() throws Exception {
        // Scripted before the screen opens, so the first set_mpin answer carries error code
        // E50001.
        backend.answerNext("/v1/bff/set_mpin/", "E50001", new JsonObject());
        SetMpinActivity screen = open();
        // The token step, then the identity-data step; the refused set_mpin then opens
        // CommonErrorActivity.
        handBack(screen, HostApp.awaitNextActivity());
        handBack(screen, HostApp.awaitNextActivity());
        assertEquals(CommonErrorActivity.class.getName(), HostApp.awaitNextActivity().getComponent().getClassName());
    }

    @Test
    public void closingThePinSheetReturnsItsStatusToTheCaller() {
        SetMpinActivity screen = open();
        // The sheet callback is called directly; the screen finishes with RESULT_CANCELED and
        // returns the status under statusCode and the message under StatusMsg.
        screen.getBottomCallBack("BOTTOM_SHEET_CANCELLED", "User closed the MPIN sheet", "CANCELLED");
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("CANCELLED", result.getStringExtra("statusCode"));
        assertEquals("User closed the MPIN sheet", result.getStringExtra("StatusMsg"));
    }
}
