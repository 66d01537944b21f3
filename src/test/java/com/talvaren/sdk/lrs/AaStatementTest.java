/*
 * Takes a bank statement through the account aggregator screens. The bank list loads from
 * fetch_fip_list, a chosen bank opens a consent web page, and the partner's return URL moves on to
 * the next screen. In the LRS flow the analytics screen polls until the statement is ready, then
 * opens the review with the transfer amount carried through. In onboarding the fetch screen leads
 * on to video KYC. One test checks that both polling screens stop asking once they are destroyed.
 */
package com.talvaren.sdk.lrs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talvaren.sdk.HostApp;
import com.talvaren.sdk.R;
import com.talvaren.sdk.presentation.user_onboarding.vkyc.StartVKYCActivity;
import com.talvaren.sdk.presentation.ybl_lrs.AnalyticsBankStatementActivity;
import com.talvaren.sdk.presentation.ybl_lrs.FIpsListActivity;
import com.talvaren.sdk.presentation.ybl_lrs.FetchBankStatementActivity;
import com.talvaren.sdk.presentation.ybl_lrs.FetchBankStatementOnboardingActivity;
import com.talvaren.sdk.presentation.ybl_lrs.OneMoneyWebViewActivity;
import com.talvaren.sdk.presentation.ybl_lrs.ReviewTransferBankStatementActivity;
import com.talvaren.sdk.standin.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The statement through the account aggregator, for LRS and for onboarding. */
@RunWith(RobolectricTestRunner.class)
public class AaStatementTest {

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = HostApp.start();
    }

    @After
    public void tearDown() {
        HostApp.close();
    }

    /** Taps the bank at this position of a list, then Continue on its sheet. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void chooseBank(FIpsListActivity list, int listId, int position) {
        // The holder is created and bound straight from the adapter for this position and its item
        // type, so the row's click handling runs without laying out the list. The position must be
        // below the adapter's item count. The latest dialog is then taken as that bank's sheet.
        RecyclerView.Adapter adapter = ((RecyclerView) list.findViewById(listId)).getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list.findViewById(listId), adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btnContinue).performClick();
    }

    /** The consent page sends the browser back to the partner's return URL. */
    private static void approveConsent(Intent consent) {
        OneMoneyWebViewActivity page = HostApp.launch(OneMoneyWebViewActivity.class, consent);
        WebView view = page.findViewById(R.id.webView);
        // The page must have loaded its consent URL before the return is simulated.
        assertNotNull(shadowOf(view).getLastLoadedUrl());
        // The WebViewClient is called as a redirect would call it, and status S in the query
        // stands for an approved consent.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://partner-return.example/?status=S");
    }

    @Test
    public void lrsStatementFromTheChosenBankOpensTheStatementReview() throws Exception {
        Lrs.startWithYesBank();
        FetchBankStatementActivity fetch = HostApp.launch(FetchBankStatementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FetchBankStatementActivity.class).putExtra("transferAmt", "41750.0"));
        fetch.findViewById(R.id.selectBank).performClick();
        FIpsListActivity list = HostApp.launch(FIpsListActivity.class, Lrs.next(FIpsListActivity.class));
        RecyclerView others = list.findViewById(R.id.rvOtherBanks);
        // The first page of other banks holds 20 entries, and the request for it asks for page 1.
        Lrs.waitFor(() -> others.getAdapter().getItemCount() == 20);
        assertEquals("1", BackendStandIn.body(backend.takeRequest("/v1/oms/fetch_fip_list/")).get("page").getAsString());

        ((SearchView) list.findViewById(R.id.searchBank)).setQuery("axis", false);
        // Advances the main looper 300 ms, so work that the query change posts with a delay runs
        // before the search list is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        RecyclerView found = list.findViewById(R.id.rvSearchBanks);
        Lrs.waitFor(() -> found.getAdapter().getItemCount() == 1);
        assertEquals("axis", BackendStandIn.body(backend.takeRequest("/v1/oms/fetch_fip_list/")).get("search").getAsString());
        // Only one match is listed, so position 0 is that bank, and its id is what consent_request
        // sends.
        chooseBank(list, R.id.rvSearchBanks, 0);
        Intent consent = Lrs.next(OneMoneyWebViewActivity.class);
        JsonObject session = BackendStandIn.body(backend.takeRequest("/v1/oms/consent_request/"));
        assertEquals("AXISBANK-FIP", session.get("fip_id").getAsString());

        approveConsent(consent);
        Intent analytics = Lrs.next(AnalyticsBankStatementActivity.class);
        assertEquals("AA-U100-AXISBANK-FIP", analytics.getStringExtra("accountId"));
        // The first answer says the statement is not fetched yet; the screen asks again 7 s later.
        backend.answerNext("/v1/oms/analytics/", "E24010", new JsonObject());
        HostApp.launch(AnalyticsBankStatementActivity.class, analytics);
        Intent review = null;
        // Each pass advances the looper 7 s, enough for one re-poll, then gives the backend 50 ms
        // of real time. 50 passes allow up to 350 s of looper time and about 2.5 s of sleep.
        for (int i = 0; i < 50 && review == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
            review = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertEquals(ReviewTransferBankStatementActivity.class.getName(), review.getComponent().getClassName());
        // The transfer amount handed to the fetch screen reaches the review unchanged, and the
        // consent id is stored on the user's bank_statement.
        assertEquals("41750.0", review.getStringExtra("transferAmt"));
        assertEquals("CNS-AA-U100-AXISBANK-FIP", backend.user(Lrs.USER)
                .getAsJsonObject("bank_statement").get("ConsentID").getAsString());
    }

    /**
     * The screen is left while its first status request is out; the answer (not ready yet) comes
     * a second later, and no further request follows in the 7 s the screens wait between requests.
     */
    private void leftWhileAsking(Class<? extends android.app.Activity> screen, Intent intent, String path,
            String errorCode, JsonObject data) throws Exception {
        // The answer is held back 1000 ms, so the screen is destroyed while its request is still
        // out.
        backend.answerNextAfter(path, errorCode, data, 1000);
        ActivityController<?> controller = Robolectric.buildActivity(screen, intent).setup();
        controller.pause().stop().destroy();
        // The first request must have gone out before teardown, and HostApp.awaitCalls runs before
        // looper time is advanced.
        assertNotNull(backend.takeRequest(path));
        HostApp.awaitCalls();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        // 7 s of looper time would let a screen that is still polling ask again, so no second
        // request may be queued.
        assertNull(backend.takeRequest(path));
    }

    @Test
    public void leavingTheStatementScreensStopsTheirPolling() throws Exception {
        Lrs.host("init_lrs", "US");
        leftWhileAsking(AnalyticsBankStatementActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AnalyticsBankStatementActivity.class).putExtra("accountId", "AA-1").putExtra("transferAmt", "100"),
                "/v1/oms/analytics/", "E24010", new JsonObject());

        JsonObject processing = new JsonObject();
        processing.addProperty("status", "PROCESSING");
        // Status PROCESSING under success code E00000 is the onboarding screen's not-ready answer.
        leftWhileAsking(FetchBankStatementOnboardingActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                FetchBankStatementOnboardingActivity.class), "/v1/bff/verify_bank_statement/", "E00000", processing);
    }

    @Test
    public void onboardingStatementGoesOnToVideoKyc() throws Exception {
        Lrs.host("onboarding", "US");
        FIpsListActivity list = HostApp.launch(FIpsListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FIpsListActivity.class));
        // The popular list holds six banks. Choosing one in onboarding sends aa_verification, not
        // consent_request.
        Lrs.waitFor(() -> ((RecyclerView) list.findViewById(R.id.rvPopularBanks)).getAdapter().getItemCount() == 6);
        chooseBank(list, R.id.rvPopularBanks, 0);
        Intent consent = Lrs.next(OneMoneyWebViewActivity.class);
        assertNotNull(backend.takeRequest("/v1/bff/aa_verification/"));
        approveConsent(consent);
        HostApp.launch(FetchBankStatementOnboardingActivity.class, Lrs.next(FetchBankStatementOnboardingActivity.class));
        Lrs.next(StartVKYCActivity.class);
        // After approval, the onboarding fetch screen checks the statement through
        // verify_bank_statement and moves on to StartVKYC.
        assertNotNull(backend.takeRequest("/v1/bff/verify_bank_statement/"));
    }
}
