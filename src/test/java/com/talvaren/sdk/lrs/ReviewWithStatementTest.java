/*
 * Robolectric tests of the transfer review screen when a bank statement is or is not on file for
 * the user. Each test starts the host with a backend, binds the device to Lrs.USER and starts the
 * YES Bank flow. The reviewed helper launches the review screen with a transfer amount, answers
 * the token and decipher screens it starts, and waits until the transfer button shows an amount.
 * One test seeds a statement record, opens the statement viewer, checks the terms checkbox gate
 * and then the extras the request screen receives. The other test seeds no record and expects the
 * transfer to stop with a toast.
 */
package com.talvaren.sdk.lrs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.talvaren.sdk.HostApp;
import com.talvaren.sdk.R;
import com.talvaren.sdk.presentation.ybl_lrs.PdfWebViewActivity;
import com.talvaren.sdk.presentation.ybl_lrs.ReviewTransferBankStatementActivity;
import com.talvaren.sdk.presentation.ybl_lrs.SdkCreateSrActivity;
import com.talvaren.sdk.standin.BackendStandIn;
import com.ybl.ypp.sdk.GetTokenActivity;
import com.ypp_tpt_sdk.DecipherInfoLiteActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Review with the statement on file: view it, agree to the terms, go on to the request. */
@RunWith(RobolectricTestRunner.class)
public class ReviewWithStatementTest {

    /**
     * Returned by HostApp.start in setUp; tests add records to the user's backend data before the
     * review screen loads it.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = HostApp.start();
        HostApp.bindDevice(Lrs.USER);
        Lrs.startWithYesBank();
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, including a failed one, so each test starts with a new
        // host.
        HostApp.close();
    }

    /**
     * The amount goes into the "transferAmt" extra as given: the first test passes "₹41750.0" and
     * the second "41750.0".
     */
    private ReviewTransferBankStatementActivity reviewed(String amount) throws Exception {
        ReviewTransferBankStatementActivity review = HostApp.launch(ReviewTransferBankStatementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReviewTransferBankStatementActivity.class)
                        .putExtra("transferAmt", amount));
        // Token screen first, then decipher, in the order the review screen starts them; each call
        // hands a result back to the review screen.
        Lrs.play(review, GetTokenActivity.class);
        Lrs.play(review, DecipherInfoLiteActivity.class);
        // Two spaces follow "Transfer", and the rupee sign comes after them; the label only
        // matches once the screen has finished loading.
        Lrs.waitFor(() -> Lrs.text(review, R.id.btnTransferAmt).startsWith("Transfer  ₹"));
        return review;
    }

    @Test
    public void theAgreedTransferGoesOnWithTheStatementsCase() throws Exception {
        // Seeded under "bank_statement" before the screen launches, so the screen finds it when it
        // loads.
        JsonObject statement = new JsonObject();
        statement.addProperty("IsDocUploadNeeded", false);
        statement.addProperty("FilePath", "https://files.example/U100/statement.pdf");
        statement.addProperty("NewgenCaseId", "NG-U100-1234");
        statement.addProperty("AAFlow", "false");
        backend.user(Lrs.USER).add("bank_statement", statement);
        ReviewTransferBankStatementActivity review = reviewed("₹41750.0");

        review.findViewById(R.id.layoutViewStatements).performClick();
        // The viewer is started with the record's FilePath as "pdf_url".
        Intent pdf = Lrs.next(PdfWebViewActivity.class);
        assertEquals("https://files.example/U100/statement.pdf", pdf.getStringExtra("pdf_url"));
        PdfWebViewActivity viewer = HostApp.launch(PdfWebViewActivity.class, pdf);
        // The web view's last loaded URL must contain the file name, so the viewer has passed the
        // URL on to the page.
        assertTrue(shadowOf((android.webkit.WebView) viewer.findViewById(R.id.webView)).getLastLoadedUrl()
                .contains("statement.pdf"));

        review.findViewById(R.id.btnTransferAmt).performClick();
        assertEquals("Please agree to the remittance terms and conditions.", Lrs.lastToast());
        // With the terms box unticked, the click only shows the toast and starts no screen.
        assertNull(HostApp.awaitNextActivity());
        ((CheckBox) review.findViewById(R.id.cbAgreeTerms)).setChecked(true);
        review.findViewById(R.id.btnTransferAmt).performClick();
        Intent create = Lrs.next(SdkCreateSrActivity.class);
        // The rupee sign given to reviewed is gone from this amount; tcsAmount 4175.0 is ten
        // percent of 41750.0.
        assertEquals("41750.0", create.getStringExtra("totalDepositAmount"));
        assertEquals("4175.0", create.getStringExtra("tcsAmount"));
        assertEquals("NG-U100-1234", create.getStringExtra("NewgenCaseId"));
        // With AAFlow "false" in the seeded record, the request screen gets no consentId.
        assertNull(create.getStringExtra("consentId"));
    }

    @Test
    public void withNoStatementOnFileTransferAsksForOne() throws Exception {
        // No "bank_statement" record is seeded here, unlike the first test.
        ReviewTransferBankStatementActivity review = reviewed("41750.0");
        ((CheckBox) review.findViewById(R.id.cbAgreeTerms)).setChecked(true);
        review.findViewById(R.id.btnTransferAmt).performClick();
        assertEquals("Please share bank statement", Lrs.lastToast());
        // Even with the terms ticked, the missing statement blocks the transfer and starts no
        // screen.
        assertNull(HostApp.awaitNextActivity());
    }
}
