/*
 * Follows the add-funds flow: the amount screen asks the backend for a payment link, a web view
 * shows it, reaching the return URL starts the status check, and the payment status answer decides
 * which result screen opens. setUp runs the host start and reads b2b_customer_id from the
 * backend's user record. That id must reach the link request, the web view intent and the status
 * query. Tests script a status answer with answerNext before launching the check screen, and read
 * recorded requests with takeRequest.
 */
package com.talvaren.sdk.banking;

import static com.talvaren.sdk.banking.DeviceAuthTest.USER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talvaren.sdk.HostApp;
import com.talvaren.sdk.R;
import com.talvaren.sdk.presentation.ybl_details.add_fund.AddFundCheckTrStatusActivity;
import com.talvaren.sdk.presentation.ybl_details.add_fund.AddFundsEnterAmtActivity;
import com.talvaren.sdk.presentation.ybl_details.add_fund.AddFundsWebViewActivity;
import com.talvaren.sdk.presentation.ybl_details.add_fund.FundAddedSuccessActivity;
import com.talvaren.sdk.presentation.ybl_details.add_fund.TransactionFailedAddFundsActivity;
import com.talvaren.sdk.presentation.ybl_details.add_fund.TransactionStatusActivity;
import com.talvaren.sdk.standin.BackendStandIn;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Add funds through a payment link, then the payment status picks the result screen. */
@RunWith(RobolectricTestRunner.class)
public class AddFundsTest {

    /**
     * Path of the payment status endpoint, used both to script answers and to read back the status
     * queries.
     */
    private static final String STATUS = "/v1/bff/get_payment_status/";

    private BackendStandIn backend;
    /**
     * The test user's b2b_customer_id, read in setUp after the host start.
     */
    private String customerId;

    @Before
    public void setUp() throws Exception {
        backend = HostApp.start();
        DeviceAuthTest.startHost();
        customerId = backend.user(USER).get("b2b_customer_id").getAsString();
    }

    @After
    public void tearDown() {
        HostApp.close();
    }

    /**
     * Opens the amount screen with customerId as its only extra.
     */
    private AddFundsEnterAmtActivity enterAmount() {
        return HostApp.launch(AddFundsEnterAmtActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddFundsEnterAmtActivity.class)
                        .putExtra("customerId", customerId));
    }

    /**
     * Reads the current text of the TextView with the given id on any screen.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aPaidLinkEndsOnFundAdded() throws Exception {
        AddFundsEnterAmtActivity screen = enterAmount();
        ((EditText) screen.findViewById(R.id.etAmount)).setText("2500");
        screen.findViewById(R.id.btnAddFunds).performClick();
        Intent web = HostApp.awaitNextActivity();
        assertEquals(AddFundsWebViewActivity.class.getName(), web.getComponent().getClassName());
        JsonObject sent = BackendStandIn.body(backend.takeRequest("/v1/bff/payment_link/"));
        assertEquals(customerId, sent.get("user_id").getAsString());
        assertEquals(2500, sent.get("link_amount").getAsInt());
        assertEquals(customerId, web.getStringExtra("customerId"));
        // The link id from the web view intent; the status check must later query with this same
        // id.
        String linkId = web.getStringExtra("linkId");

        // The device shows the payment page; when it is paid, the page goes to the return URL.
        AddFundsWebViewActivity page = HostApp.launch(AddFundsWebViewActivity.class, web);
        WebView webView = page.findViewById(R.id.webView);
        assertEquals(web.getStringExtra("url"), shadowOf(webView).getLastLoadedUrl());
        // Calls the screen's WebViewClient as a navigation would; a return URL carrying link_id
        // makes the page start the status check.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                "https://b2b-return.example/?link_id=" + linkId);
        Intent check = shadowOf(page).getNextStartedActivity();
        assertEquals(AddFundCheckTrStatusActivity.class.getName(), check.getComponent().getClassName());

        HostApp.launch(AddFundCheckTrStatusActivity.class, check);
        Intent done = HostApp.awaitNextActivity();
        RecordedRequest status = backend.takeRequest(STATUS);
        // Launching the check screen sends the status query with customer_id and link_id as URL
        // query parameters.
        assertEquals(customerId, status.getRequestUrl().queryParameter("customer_id"));
        assertEquals(linkId, status.getRequestUrl().queryParameter("link_id"));
        assertEquals(FundAddedSuccessActivity.class.getName(), done.getComponent().getClassName());
        FundAddedSuccessActivity success = HostApp.launch(FundAddedSuccessActivity.class, done);
        // The amount is shown with digit grouping and two decimals.
        assertEquals("₹2,500.00 added to your YES Bank account", text(success, R.id.textView));
    }

    @Test
    public void eachAmountRuleStopsTheRequest() {
        AddFundsEnterAmtActivity screen = enterAmount();
        EditText amount = screen.findViewById(R.id.etAmount);
        // One case per rule: empty, zero, above the ₹1,00,000 limit, and a non-numeric value; each
        // must show its own message in tvAmountError.
        String[][] cases = {{"", "Please enter an amount"}, {"0", "Amount must be greater than 0"},
                {"100001", "Maximum limit can't exceed ₹1,00,000"}, {"12a", "Invalid amount"}};
        for (String[] c : cases) {
            amount.setText(c[0]);
            screen.findViewById(R.id.btnAddFunds).performClick();
            assertEquals(c[0], c[1], text(screen, R.id.tvAmountError));
            assertEquals(View.VISIBLE, screen.findViewById(R.id.tvAmountError).getVisibility());
        }
        // Runs any queued main-thread work, so a request started by a click would have opened a
        // screen by now; none has.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Six digits then a seventh appended: the seventh is refused, so the text without grouping
        // commas stays 123456.
        amount.setText("123456");
        amount.append("7");
        assertEquals("123456", amount.getText().toString().replace(",", ""));
    }

    /**
     * Scripts the next status answer with the given error code and data, launches the check screen
     * for link LNK1 and returns the screen it opens. A null amountPaid is stored by Gson as JSON
     * null.
     */
    private Intent statusScreen(String errorCode, String status, Double amountPaid) throws Exception {
        JsonObject data = new JsonObject();
        data.addProperty("transaction_status", status);
        data.addProperty("amount_paid", amountPaid);
        data.addProperty("transaction_id", "TXN77");
        backend.answerNext(STATUS, errorCode, data);
        HostApp.launch(AddFundCheckTrStatusActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddFundCheckTrStatusActivity.class)
                        .putExtra("customerId", customerId).putExtra("linkId", "LNK1"));
        return HostApp.awaitNextActivity();
    }

    @Test
    public void leavingWhileThePaymentIsPendingStopsAsking() throws Exception {
        JsonObject pending = new JsonObject();
        pending.addProperty("transaction_status", "PENDING");
        // A PENDING status under a success code is the answer that keeps the check screen waiting
        // for another query.
        backend.answerNext(STATUS, "E00000", pending);
        ActivityController<AddFundCheckTrStatusActivity> controller = Robolectric.buildActivity(AddFundCheckTrStatusActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddFundCheckTrStatusActivity.class)
                        .putExtra("customerId", customerId).putExtra("linkId", "LNK1")).setup();
        // The first status query is sent during setup.
        assertNotNull(backend.takeRequest(STATUS));
        // The answer to that first query is let through before the screen is torn down.
        HostApp.awaitCalls();
        controller.pause().stop().destroy();
        // Three seconds of main-looper time pass after destroy; any query the screen had scheduled
        // would run in that window, yet no second request arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(backend.takeRequest(STATUS));
    }

    @Test
    public void aFailedOrReceivedPaymentOrAnErrorCodeOpensItsScreen() throws Exception {
        // FAILED opens the failure screen, which shows the transaction_id.
        Intent failed = statusScreen("E00000", "FAILED", null);
        assertEquals(TransactionFailedAddFundsActivity.class.getName(), failed.getComponent().getClassName());
        TransactionFailedAddFundsActivity failedScreen = HostApp.launch(TransactionFailedAddFundsActivity.class, failed);
        assertEquals("Transaction ID: TXN77", text(failedScreen, R.id.tvUpiTransactionId));

        // A status with a leading space and in lower case still counts as received and opens
        // TransactionStatusActivity with the paid amount formatted.
        Intent received = statusScreen("E00000", " received", 1200.0);
        assertEquals(TransactionStatusActivity.class.getName(), received.getComponent().getClassName());
        TransactionStatusActivity receivedScreen = HostApp.launch(TransactionStatusActivity.class, received);
        assertEquals("₹1,200.00", text(receivedScreen, R.id.tvTransferAmount));

        // A non-success error code overrides a SUCCESS status: the error screen names the code and
        // carries btnAction ybl_details.
        Intent error = statusScreen("E40902", "SUCCESS", 1200.0);
        assertEquals("com.talvaren.sdk.common.activity.CommonErrorActivity", error.getComponent().getClassName());
        assertEquals("Error code: E40902", error.getStringExtra("description"));
        assertEquals("ybl_details", error.getStringExtra("btnAction"));

        // A link the backend does not know for this customer.
        HostApp.launch(AddFundCheckTrStatusActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddFundCheckTrStatusActivity.class)
                        .putExtra("customerId", customerId).putExtra("linkId", "LNK-unknown"));
        error = HostApp.awaitNextActivity();
        assertEquals("No such payment link for this customer", error.getStringExtra("title"));
        assertFalse(error.getStringExtra("description").isEmpty());
    }
}
