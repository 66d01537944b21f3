/*
 * Opens the transfer review with a rupee amount and checks the path the user's stored statement
 * decides. A statement that needs no upload skips straight to the statement review. With no
 * statement, or one still needing upload, the screen plays the two bank-SDK steps and runs the LRS
 * calculator, and sharing the statement opens the fetch screen. A failed statement check shows the
 * error screen.
 */
package com.talvaren.sdk.lrs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.talvaren.sdk.HostApp;
import com.talvaren.sdk.R;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.presentation.ybl_lrs.FetchBankStatementActivity;
import com.talvaren.sdk.presentation.ybl_lrs.ReviewTransferActivity;
import com.talvaren.sdk.presentation.ybl_lrs.ReviewTransferBankStatementActivity;
import com.talvaren.sdk.standin.BackendStandIn;
import com.ybl.ypp.sdk.GetTokenActivity;
import com.ypp_tpt_sdk.DecipherInfoLiteActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Review the transfer; a statement on file skips to the statement review. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTransferTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = HostApp.start();
        HostApp.bindDevice(Lrs.USER);
        Lrs.startWithYesBank();
    }

    @After
    public void tearDown() {
        HostApp.close();
    }

    private ReviewTransferActivity open(double amount) {
        return HostApp.launch(ReviewTransferActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReviewTransferActivity.class).putExtra("transferAmt", amount));
    }

    @Test
    public void aStatementOnFileGoesToTheStatementReview() throws Exception {
        JsonObject statement = new JsonObject();
        // Both a false upload flag and a file path are set, and with these the review goes on
        // without the token steps.
        statement.addProperty("IsDocUploadNeeded", false);
        statement.addProperty("FilePath", "https://files.example/U100.pdf");
        backend.user(Lrs.USER).add("bank_statement", statement);
        // No bank-SDK step is played here: Lrs.next would fail if a token screen were started
        // before the statement review.
        open(41750);
        Intent next = Lrs.next(ReviewTransferBankStatementActivity.class);
        assertEquals("41750.0", next.getStringExtra("transferAmt"));
    }

    @Test
    public void withoutAStatementTheCalculatorShowsAndShareStatementFetchesOne() throws Exception {
        ReviewTransferActivity review = open(800000);
        Lrs.play(review, GetTokenActivity.class);
        Lrs.play(review, DecipherInfoLiteActivity.class);
        // The calculator answer arrives asynchronously, and the value starts with ₹ only once it
        // is shown.
        Lrs.waitFor(() -> Lrs.text(review, R.id.deposit_amount_value).startsWith("₹"));
        assertEquals(800000.0, BackendStandIn.body(backend.takeRequest("/v1/oms/lrs_calculator/"))
                .get("deposit_amount").getAsDouble(), 0.001);
        // The deposit shows with thousands grouping and two decimals, and the TCS line below it as
        // a negative amount.
        assertEquals("₹800,000.00", Lrs.text(review, R.id.deposit_amount_value));
        assertEquals("- ₹20,000.00", Lrs.text(review, R.id.tcs_amount_value));
        review.findViewById(R.id.btnShareStatement).performClick();
        // Sharing the statement hands the amount on as the string "800000.0".
        assertEquals("800000.0", Lrs.next(FetchBankStatementActivity.class).getStringExtra("transferAmt"));
    }

    @Test
    public void aStatementThatStillNeedsUploadingRunsTheCalculatorToo() throws Exception {
        JsonObject statement = new JsonObject();
        statement.addProperty("IsDocUploadNeeded", true);
        backend.user(Lrs.USER).add("bank_statement", statement);
        ReviewTransferActivity review = open(800000);
        Lrs.play(review, GetTokenActivity.class);
        Lrs.play(review, DecipherInfoLiteActivity.class);
        // Reaching the calculator value is the whole check: a statement still needing upload takes
        // the same path as no statement.
        Lrs.waitFor(() -> Lrs.text(review, R.id.deposit_amount_value).startsWith("₹"));
    }

    @Test
    public void aStatementCheckErrorShowsTheLrsRetry() throws Exception {
        // Only the next statement check fails, and its message becomes the error description.
        backend.failNext("/v1/oms/check_bank_account_statement/", 500, "E50002", "Statement service down");
        open(1000);
        Intent error = Lrs.next(CommonErrorActivity.class);
        assertEquals("ybl_lrs", error.getStringExtra("btnAction"));
        assertEquals("Statement service down", error.getStringExtra("description"));
    }
}
