/*
 * Opens the LRS service request screen with the amounts and case id the statement review passes,
 * plays the device token step, and checks the screen it ends on and the request the backend
 * received. The setup stores a bank statement with case id NG-U100-1234 for the user. Opening with
 * that id reaches the success screen, and a different id yields the eligibility error. An
 * expired-token answer is followed by a second token step and a repeated request.
 */
package com.talvaren.sdk.lrs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.talvaren.sdk.HostApp;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.presentation.ybl_lrs.SdkCreateSrActivity;
import com.talvaren.sdk.presentation.ybl_lrs.TransactionSubmitSuccessActivity;
import com.talvaren.sdk.standin.BackendStandIn;
import com.ybl.ypp.sdk.GetTokenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The LRS service request, authorised with the MPIN sheet. */
@RunWith(RobolectricTestRunner.class)
public class CreateSrTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = HostApp.start();
        HostApp.bindDevice(Lrs.USER);
        Lrs.startWithYesBank();
        // The stored case id is the one the request must name to pass the eligibility check in
        // these tests.
        JsonObject statement = new JsonObject();
        statement.addProperty("NewgenCaseId", "NG-U100-1234");
        backend.user(Lrs.USER).add("bank_statement", statement);
    }

    @After
    public void tearDown() {
        HostApp.close();
    }

    /** Opens the request as the statement review hands it on; plays the device token step. */
    private SdkCreateSrActivity open(String newgenCaseId) throws Exception {
        // All amounts travel as strings, consentId is an explicit null and aAFlow is the string
        // "false".
        SdkCreateSrActivity create = HostApp.launch(SdkCreateSrActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SdkCreateSrActivity.class)
                        .putExtra("totalDepositAmount", "41750.0").putExtra("tcsAmount", "4175.0")
                        .putExtra("EstimatedDepositDate", "2030-01-02").putExtra("NewgenCaseId", newgenCaseId)
                        .putExtra("consentId", (String) null).putExtra("aAFlow", "false"));
        Lrs.play(create, GetTokenActivity.class);
        return create;
    }

    @Test
    public void theAuthorisedRequestShowsItsOrder() throws Exception {
        open("NG-U100-1234");
        // The order id comes from the backend's answer, and the user reference is handed on with
        // it.
        Intent success = Lrs.next(TransactionSubmitSuccessActivity.class);
        assertEquals("ORD-U100-1", success.getStringExtra("orderId"));
        assertEquals("U100", success.getStringExtra("u_ref_num"));
        JsonObject created = BackendStandIn.body(backend.takeRequest("/v1/oms/create_lrs_request/"));
        assertEquals("NG-U100-1234", created.get("newgen_case_id").getAsString());
        assertTrue(created.getAsJsonObject("meta_data").has("sdk_metadata"));
        // The remittance amount is the totalDepositAmount extra, passed through unchanged.
        assertEquals("41750.0", created.get("remittance_amount").getAsString());
    }

    @Test
    public void anExpiredDeviceTokenIsRenewedAndTheRequestSentAgain() throws Exception {
        // Only the first create request is answered with code E12301, and the next one gets the
        // normal answer.
        backend.answerNext("/v1/oms/create_lrs_request/", "E12301", new JsonObject());
        SdkCreateSrActivity create = open("NG-U100-1234");
        // The renewal starts a second token step, which must be played before the request is sent
        // again.
        Lrs.play(create, GetTokenActivity.class);
        assertEquals("ORD-U100-1", Lrs.next(TransactionSubmitSuccessActivity.class).getStringExtra("orderId"));
        // Two create requests are taken: the rejected one and the retry.
        assertNotNull(backend.takeRequest("/v1/oms/create_lrs_request/"));
        assertNotNull(backend.takeRequest("/v1/oms/create_lrs_request/"));
    }

    @Test
    public void anEligibilityErrorShowsItsCodeWithRetry() throws Exception {
        // A case id that differs from the stored NG-U100-1234 leads to the error screen instead of
        // the success screen.
        open("NG-OTHER");
        Intent error = Lrs.next(CommonErrorActivity.class);
        assertEquals("E12201", error.getStringExtra("error_code"));
        // The retry button's action returns to the bank statement review.
        assertEquals("review_transfer_bank_statement", error.getStringExtra("btnAction"));
        assertEquals("The statement named is not the one on file", error.getStringExtra("description"));
    }
}
