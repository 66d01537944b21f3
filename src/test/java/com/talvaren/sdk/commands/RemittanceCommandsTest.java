/*
 * Robolectric tests for the remittance command activities that a host starts for a result. Before
 * each test the device is bound for U200, and most commands get the auth pairs and that user from
 * with(). Some commands open a token screen and then a decipher screen; playBankSdk answers one
 * such screen each time it is called. The statement and bank-list commands need the consent flag
 * in preferences, which consentGiven() writes. Some tests chain commands or seed backend fields
 * first. The tests end with the mock create-SR screen, driven through its steps, its checkboxes
 * and its MPIN sheet.
 */
package com.talvaren.sdk.commands;

import static com.talvaren.sdk.commands.Commands.data;
import static com.talvaren.sdk.commands.Commands.errorCode;
import static com.talvaren.sdk.commands.Commands.playBankSdk;
import static com.talvaren.sdk.commands.Commands.result;
import static com.talvaren.sdk.commands.Commands.resultCode;
import static com.talvaren.sdk.commands.Commands.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;


import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvaren.sdk.HostApp;
import com.talvaren.sdk.R;
import com.talvaren.sdk.remittance.AccountDetailsActivity;
import com.talvaren.sdk.remittance.BankMastersActivity;
import com.talvaren.sdk.remittance.CasaBalanceActivity;
import com.talvaren.sdk.remittance.CheckStatementActivity;
import com.talvaren.sdk.remittance.FIpsMastersActivity;
import com.talvaren.sdk.remittance.FXRateActivity;
import com.talvaren.sdk.remittance.MiniStatementActivity;
import com.talvaren.sdk.remittance.OrderCallBackActivity;
import com.talvaren.sdk.remittance.SdkCreateSrActivity;
import com.talvaren.sdk.remittance.SdkFetchFeesActivity;
import com.talvaren.sdk.remittance.SdkFetchLrsLimitActivity;
import com.talvaren.sdk.remittance.TransactionStatusActivity;
import com.talvaren.sdk.remittance.UploadStatementActivity;
import com.talvaren.sdk.remittance.mock.EnterMPINBottomSheet;
import com.talvaren.sdk.remittance.mock.MockCreateSRActivity;
import com.talvaren.sdk.rest_utility.pref_utils.PrefConstant;
import com.talvaren.sdk.rest_utility.pref_utils.PrefUtils;
import com.talvaren.sdk.standin.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The remittance/* commands a host starts for a result. */
@RunWith(RobolectricTestRunner.class)
public class RemittanceCommandsTest {

    /**
     * Passed as bank_master_id to the upload-statement command in the tests that open a consent
     * request.
     */
    private static final String YES_BANK = "e13b085a-5853-4c61-929e-e0aee94b144a";

    /**
     * Assigned anew in setUp for every test; tests seed orders and statements on it and read
     * recorded requests.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = HostApp.start();
        // Binds U200, the same user with() passes as u_ref_num.
        HostApp.bindDevice("U200");
    }

    @After
    public void tearDown() {
        HostApp.close();
    }

    private static Object[] with(Object... extras) {
        // Auth pairs plus the user; showProgressDialog becomes a boolean extra through
        // Commands.intent.
        Object[] auth = {"accessToken", "token-1", "key", "partner-1", "u_ref_num", "U200", "showProgressDialog", true};
        Object[] all = new Object[auth.length + extras.length];
        System.arraycopy(auth, 0, all, 0, auth.length);
        // Extras follow the auth pairs. Commands.intent reads each value at i + 1, so every name
        // needs a value.
        System.arraycopy(extras, 0, all, auth.length, extras.length);
        return all;
    }

    /** The consent command leaves this flag behind; the statement commands need it. */
    private static void consentGiven() {
        // Writes the consent flag straight to preferences so these tests need not run the consent
        // command first.
        PrefUtils.saveToPrefs(RuntimeEnvironment.getApplication(), PrefConstant.IS_CONSENT, Boolean.TRUE);
    }

    @Test
    public void accountDetailsReturnsTheAccount() throws Exception {
        Activity command = start(AccountDetailsActivity.class, with());
        assertEquals(Activity.RESULT_OK, resultCode(command));
        // Data holds the account as a JSON string, so it is parsed a second time before its fields
        // can be read.
        JsonObject account = JsonParser.parseString(data(command).get("Data").getAsString()).getAsJsonObject();
        assertEquals("020000000000000", account.get("account_number").getAsString());
    }

    @Test
    public void casaBalanceTakesATokenAndDeciphersTheBalance() throws Exception {
        // The inner playBankSdk answers the token screen, and the outer one answers the decipher
        // screen the command opens next.
        Activity command = playBankSdk(playBankSdk(start(CasaBalanceActivity.class, with())));
        assertEquals(Activity.RESULT_OK, resultCode(command));
        // The balance comes back under Data as clearBalance.
        assertEquals("120000.25", data(command).getAsJsonObject("Data").get("clearBalance").getAsString());
    }

    @Test
    public void miniStatementTakesATokenAndDeciphersTheTransactions() throws Exception {
        // The same two screens as the balance command; isEncrypted is a boolean extra.
        Activity command = playBankSdk(playBankSdk(start(MiniStatementActivity.class, with("isEncrypted", true))));
        assertEquals(Activity.RESULT_OK, resultCode(command));
        assertEquals(2, data(command).getAsJsonObject("Data").getAsJsonObject("miniStatement")
                .getAsJsonArray("txnDetails").size());
        // The mini-statement command also posts an audit log for the user.
        assertEquals("U200", BackendStandIn.body(backend.takeRequest("/v2/bff/audit_logs/"))
                .get("kyc_reference_number").getAsString());
    }

    @Test
    public void checkStatementReturnsTheStatementOnFile() throws Exception {
        consentGiven();
        Activity command = start(CheckStatementActivity.class, with());
        assertEquals(Activity.RESULT_OK, resultCode(command));
        // With consent given, the statement reply flags IsDocUploadNeeded.
        assertTrue(data(command).getAsJsonObject("Data").get("IsDocUploadNeeded").getAsBoolean());
    }

    @Test
    public void uploadStatementOpensAConsentRequest() throws Exception {
        consentGiven();
        Activity command = start(UploadStatementActivity.class, with("fipId", "HDFC-FIP",
                "returnURL", "https://host.example/done", "bank_master_id", YES_BANK));
        // The consent request carries the fipId extra as fip_id.
        JsonObject sent = BackendStandIn.body(backend.takeRequest("/v1/oms/consent_request/"));
        assertEquals("HDFC-FIP", sent.get("fip_id").getAsString());
        // The reply gives a redirect URL for the consent page.
        assertTrue(data(command).getAsJsonObject("Data").get("WebRedirectionURL").getAsString().contains("/aa/consent"));
    }

    @Test
    public void fipsMastersReturnsPopularAndOtherBanks() throws Exception {
        consentGiven();
        Activity command = start(FIpsMastersActivity.class, with());
        assertEquals(Activity.RESULT_OK, resultCode(command));
        // The popular-bank list comes back as a string extra named popularBanks, not inside Data.
        assertTrue(result(command).getStringExtra("popularBanks").contains("HDFCBANK-FIP"));
    }

    @Test
    public void bankMastersReturnsTheInstitutions() throws Exception {
        consentGiven();
        Activity command = start(BankMastersActivity.class, with());
        assertEquals(Activity.RESULT_OK, resultCode(command));
        // The institution list comes back as a string extra named data.
        assertTrue(result(command).getStringExtra("data").contains("YESB-FIP"));
    }

    @Test
    public void fxRateReturnsTheRates() throws Exception {
        // Raw auth pairs only: the rates command gets no user and no showProgressDialog.
        Activity command = start(FXRateActivity.class, "accessToken", "token-1", "key", "partner-1");
        assertEquals("83.25", data(command).getAsJsonObject("Data").getAsJsonArray("rates").get(0)
                .getAsJsonObject().get("rate").getAsString());
    }

    @Test
    public void fetchFeesCalculatesTheCharges() throws Exception {
        Activity command = start(SdkFetchFeesActivity.class, with("totalDepositAmount", "100000"));
        // The fee reply echoes the deposit as a number; it is compared as a double within 0.001.
        assertEquals(100000.0, data(command).getAsJsonObject("Data").get("TotalDepositAmount").getAsDouble(), 0.001);
    }

    @Test
    public void fetchLrsLimitReturnsTheFlags() throws Exception {
        // This command names the user with customerID rather than u_ref_num.
        Activity command = start(SdkFetchLrsLimitActivity.class, "accessToken", "token-1", "key", "partner-1",
                "customerID", "U200");
        assertEquals(Activity.RESULT_OK, resultCode(command));
        Intent result = result(command);
        // Both flags default to false when missing, so an absent extra fails these checks.
        assertTrue(result.getBooleanExtra("PanStatus", false));
        assertTrue(result.getBooleanExtra("LRSLimitFlag", false));
    }

    @Test
    public void orderCallBackReturnsTheOrder() throws Exception {
        JsonObject order = new JsonObject();
        order.addProperty("OrderId", "ORD9");
        JsonObject orders = new JsonObject();
        orders.add("ORD9", order);
        backend.user("U200").add("lrs_orders", orders);
        // The orderID extra picks the order seeded for U200 just above.
        Activity command = start(OrderCallBackActivity.class, with("orderID", "ORD9"));
        assertEquals("ORD9", data(command).getAsJsonObject("Data").get("OrderId").getAsString());
    }

    @Test
    public void transactionStatusFetchesTheConsentedStatement() throws Exception {
        consentGiven();
        // Opens a consent request first, which the status call below relies on for the account id.
        start(UploadStatementActivity.class, with("fipId", "HDFC-FIP",
                "returnURL", "https://host.example/done", "bank_master_id", YES_BANK));
        Activity command = start(TransactionStatusActivity.class, with("accountId", "AA-U200-HDFC-FIP"));
        assertEquals(Activity.RESULT_OK, resultCode(command));
        // The statement path holds the user and the account id.
        assertTrue(result(command).getStringExtra("data").contains("/U200/AA-U200-HDFC-FIP.pdf"));
    }

    @Test
    public void createSrChecksEligibilityAuthenticatesAndCreatesTheOrder() throws Exception {
        JsonObject statement = new JsonObject();
        statement.addProperty("ConsentID", "CNS-1");
        // Seeds a statement whose ConsentID matches the consentId extra.
        backend.user("U200").add("bank_statement", statement);
        // One playBankSdk answers the single bank-SDK screen the command opens before it creates
        // the order.
        Activity command = playBankSdk(start(SdkCreateSrActivity.class, with("totalDepositAmount", "100000",
                "consentId", "CNS-1", "tcsAmount", "0", "EstimatedDepositDate", "2026-12-20")));
        assertEquals(Activity.RESULT_OK, resultCode(command));
        assertEquals("ORD-U200-1", result(command).getStringExtra("OrderId"));
        JsonObject sent = BackendStandIn.body(backend.takeRequest("/v1/oms/create_lrs_request/"));
        // The create request carries sdk_metadata inside meta_data.
        assertTrue(sent.getAsJsonObject("meta_data").has("sdk_metadata"));
    }

    @Test
    public void mockCreateSrWalksTheStepsAndReturnsTheOrderAfterTheMpin() throws Exception {
        // The screen SdkCreateSr opens when the backend runs the abstracted flow.
        MockCreateSRActivity screen = start(MockCreateSRActivity.class, with("totalDepositAmount", "100000",
                "consentId", "CNS-1", "EstimatedDepositDate", "2026-12-20", "stepType", "step1"));
        // The screen posts the deposit as RemittanceAmount when it starts.
        assertEquals("100000", BackendStandIn.body(backend.takeRequest("/v1/oms/abstracted_lrs_flow/"))
                .get("RemittanceAmount").getAsString());
        // Three taps move through the steps; after them proceed is disabled until the boxes are
        // checked.
        for (int step = 1; step < 4; step++) {
            screen.findViewById(R.id.btnProcced).performClick();
        }
        assertFalse(screen.findViewById(R.id.btnProcced).isEnabled());
        // All five boxes are checked before proceed is enabled again.
        for (int box : new int[]{R.id.checkBox1, R.id.checkBox2, R.id.checkBox3, R.id.checkBox4, R.id.checkBox5}) {
            ((CheckBox) screen.findViewById(box)).setChecked(true);
        }
        screen.findViewById(R.id.btnProcced).performClick();
        // Idling lets the MPIN sheet attach, so it is the first fragment below.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sheet = screen.getSupportFragmentManager().getFragments().get(0);
        assertTrue(sheet instanceof EnterMPINBottomSheet);
        // Six taps of "1" and a completed slide submit the MPIN.
        Commands.enterAndSlide(sheet, 6);
        assertEquals(Activity.RESULT_OK, resultCode(screen));
        // The mock returns the same order id the create command does.
        assertEquals("ORD-U200-1", result(screen).getStringExtra("OrderId"));
    }

    @Test
    public void aRefusedMockOrderIsNotReportedAsPlaced() throws Exception {
        // Without a consentId the screen ends with RESULT_CANCELED.
        MockCreateSRActivity screen = start(MockCreateSRActivity.class, with("totalDepositAmount", "100000",
                "EstimatedDepositDate", "2026-12-20", "stepType", "step1"));
        assertEquals(Activity.RESULT_CANCELED, resultCode(screen));
    }

    @Test
    public void aMissingExtraIsNamedByItsCode() throws Exception {
        // with() alone lacks orderID, which gives E22006.
        Activity command = start(OrderCallBackActivity.class, with());
        assertEquals(Activity.RESULT_CANCELED, resultCode(command));
        assertEquals("E22006", errorCode(command));
    }
}
