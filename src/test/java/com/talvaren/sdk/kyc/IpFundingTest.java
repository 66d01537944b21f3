package com.talvaren.sdk.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talvaren.sdk.HostApp;
import com.talvaren.sdk.R;
import com.talvaren.sdk.presentation.user_onboarding.ip_funding.IPFundingActivity;
import com.talvaren.sdk.presentation.user_onboarding.ip_funding.IpFundingStatusFromResumeJourneyActivity;
import com.talvaren.sdk.presentation.user_onboarding.ip_funding.UpiAppListActivity;
import com.talvaren.sdk.presentation.user_onboarding.ip_funding.UpiPaymentStatusActivity;
import com.talvaren.sdk.standin.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Initial funding by a UPI app, the status polling, and the status check on resume. */
@RunWith(RobolectricTestRunner.class)
public class IpFundingTest {

    private static final String PKG = "com.talvaren.sdk.presentation.user_onboarding.ip_funding.";
    private static final String ERROR = "com.talvaren.sdk.common.activity.CommonErrorActivity";
    private static final String UPI_APP = "com.example.upiapp";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = Kyc.start();
    }

    @After
    public void tearDown() {
        HostApp.close();
    }

    /** A UPI app on the device that handles upi://pay. */
    private static void installUpiApp() {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.name = UPI_APP + ".PayActivity";
        app.activityInfo.packageName = UPI_APP;
        app.activityInfo.applicationInfo = new ApplicationInfo();
        app.activityInfo.applicationInfo.packageName = UPI_APP;
        app.activityInfo.applicationInfo.name = "Example UPI";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), app);
    }

    /** Chooses the first UPI app the list shows and taps Pay. */
    private static void chooseTheAppAndPay(UpiAppListActivity list) throws InterruptedException {
        RecyclerView apps = list.findViewById(R.id.rvUpiApps1);
        // Waits until the adapter holds at least one app before anything is clicked.
        Kyc.waitFor(() -> apps.getAdapter().getItemCount() > 0);
        // A manual measure and layout pass creates the view holders; without it
        // findViewHolderForAdapterPosition returns null.
        apps.measure(1080, 1920);
        apps.layout(0, 0, 1080, 1920);
        apps.findViewHolderForAdapterPosition(0).itemView.performClick();
        list.findViewById(R.id.btnPay).performClick();
    }

    /** The order the back office holds for the user, with the status the UPI network reported. */
    private void order(String status) {
        JsonObject user = backend.user(Kyc.USER);
        // A fixed order id lets the resume checks assert IPF-ORDER-1 directly.
        user.addProperty("upi_order_id", "IPF-ORDER-1");
        // Status calls report this value: FAIL or EXPIRED leads to the error page and SUCCESS to
        // the success screen.
        user.addProperty("upi_txn_status", status);
    }

    @Test
    public void aUpiPaymentEndsOnTheSuccessScreenOnceTheBankReportsIt() throws Exception {
        installUpiApp();
        // The IP funding screen's pay button opens the UPI app list in the onboarding flow.
        IPFundingActivity funding = Kyc.open(IPFundingActivity.class);
        HostApp.tap(funding.findViewById(R.id.btnProcced));
        Intent listed = Kyc.next(PKG + "UpiAppListActivity");
        assertEquals("onboarding", listed.getStringExtra("featurePage"));
        // Pay is tapped as the screen opens, before the server's answer is handled: it asks for an app.
        ActivityController<UpiAppListActivity> opening = Robolectric.buildActivity(UpiAppListActivity.class,
                listed.setClass(RuntimeEnvironment.getApplication(), UpiAppListActivity.class)).create();
        opening.get().findViewById(R.id.btnPay).performClick();
        assertEquals("Please select a UPI app", Kyc.lastToast());
        opening.destroy();
        // This first opening already registers the UPI intent; its request is read here so that
        // the check after the full launch reads a request of its own.
        Kyc.sent(backend, "/v3/bff/register_upi_intent/");

        UpiAppListActivity list = HostApp.launch(UpiAppListActivity.class, opening.getIntent());
        JsonObject user = backend.user(Kyc.USER);
        assertEquals(Kyc.USER, Kyc.sent(backend, "/v3/bff/register_upi_intent/").get("u_ref_num").getAsString());
        chooseTheAppAndPay(list);

        Intent pay = HostApp.awaitNextActivity();
        // The pay intent is addressed to the chosen app's package.
        assertEquals(UPI_APP, pay.getPackage());
        Uri uri = pay.getData();
        assertEquals("upi", uri.getScheme());
        String orderId = user.get("upi_order_id").getAsString();
        // tr carries the order id the backend stored, am the amount 2500, and mode 04.
        assertEquals(orderId, uri.getQueryParameter("tr"));
        assertEquals("2500", uri.getQueryParameter("am"));
        assertEquals("04", uri.getQueryParameter("mode"));
        // Delivers the UPI app's answer as an OK result whose txnRef matches the order id.
        shadowOf(list).receiveResult(pay, Activity.RESULT_OK,
                new Intent().putExtra("response", "txnId=UPI1&responseCode=00&Status=SUCCESS&txnRef=" + orderId));
        Intent status = Kyc.next(PKG + "UpiPaymentStatusActivity");
        assertEquals(orderId, status.getStringExtra("order_id"));
        // The payee address pa from the pay URI is passed on as upi_id.
        assertEquals(uri.getQueryParameter("pa"), status.getStringExtra("upi_id"));

        // PENDING: the screen polls again, 7 s later; the bank then reports the payment.
        long opened = SystemClock.uptimeMillis();
        UpiPaymentStatusActivity polling = HostApp.launch(UpiPaymentStatusActivity.class, status);
        // A task scheduled at opened plus 7000 ms or later shows that the status screen has queued
        // its next poll instead of moving on.
        Kyc.waitFor(() -> shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis() >= opened + 7000);
        Kyc.assertNoNextScreen();
        // The status changes between polls, so only the next poll can see SUCCESS.
        user.addProperty("upi_txn_status", "SUCCESS");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        Intent success = Kyc.next(PKG + "TransactionSuccessActivity");
        assertEquals(orderId, success.getStringExtra("order_id"));
        // The status screen finishes once it opens the success screen.
        assertTrue(polling.isFinishing());

        // The 5-minute timer was stopped with it: no timeout page over the success screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        // Six minutes runs past the five-minute timer, so any timeout page would have started by
        // now.
        Kyc.assertNoNextScreen();
    }

    @Test
    public void aUpiAppAnswerWithoutAResponseEndsOnTheErrorPageAlone() throws Exception {
        installUpiApp();
        UpiAppListActivity list = Kyc.open(UpiAppListActivity.class);
        chooseTheAppAndPay(list);
        // An OK result with no response extra gives exactly one error page; the final check rules
        // out a second screen on top.
        shadowOf(list).receiveResult(HostApp.awaitNextActivity(), Activity.RESULT_OK, new Intent());
        Kyc.next(ERROR);
        Kyc.assertNoNextScreen();
    }

    @Test
    public void aFailedOrExpiredPaymentOffersToPayAgain() throws Exception {
        // The status screen reads FAIL as it opens and routes to the error page titled with the
        // status and the retry_payment action, which CommonErrorActivity sends back to the UPI app
        // list.
        order("FAIL");
        Kyc.open(UpiPaymentStatusActivity.class);
        Intent error = Kyc.next(ERROR);
        assertEquals("UPI Payment FAIL", error.getStringExtra("title"));
        assertEquals("retry_payment", error.getStringExtra("btnAction"));

        // On resume, one status call routes the same way.
        order("EXPIRED");
        IpFundingStatusFromResumeJourneyActivity resume = Kyc.open(IpFundingStatusFromResumeJourneyActivity.class);
        error = Kyc.next(ERROR);
        assertEquals("UPI Payment EXPIRED", error.getStringExtra("title"));
        assertEquals("retry_payment", error.getStringExtra("btnAction"));
        // The resume screen finishes after routing, leaving only the error page.
        assertTrue(resume.isFinishing());

        order("SUCCESS");
        Kyc.open(IpFundingStatusFromResumeJourneyActivity.class);
        // SUCCESS on resume opens the success screen with the stored order id.
        assertEquals("IPF-ORDER-1", Kyc.next(PKG + "TransactionSuccessActivity").getStringExtra("order_id"));
    }
}
