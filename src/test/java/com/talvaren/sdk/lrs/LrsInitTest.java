/*
 * Starts the SDK as a host with feature type init_lrs, taps a bank on the choice screen and checks
 * where each choice leads. YES Bank starts device auth and sets the session's feature type. Axis
 * Bank fetches a token and opens the web LRS page with it, and the page's loads and console
 * messages then steer the screen. A failed token fetch shows the error screen and closes the bank
 * choice. Setup starts only the backend, since none of these paths binds a device.
 */
package com.talvaren.sdk.lrs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.talvaren.sdk.HostApp;
import com.talvaren.sdk.R;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.presentation.DeviceAuthActivity;
import com.talvaren.sdk.presentation.multibank_lrs.LrsInitActivity;
import com.talvaren.sdk.presentation.multibank_lrs.LrsWebViewActivity;
import com.talvaren.sdk.standin.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bank choice; YES goes to device auth, the other banks to the web LRS. */
@RunWith(RobolectricTestRunner.class)
public class LrsInitTest {

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = HostApp.start();
    }

    @After
    public void tearDown() {
        HostApp.close();
    }

    @Test
    public void yesBankGoesToDeviceAuthForLrs() throws Exception {
        HostApp.tap(Lrs.start("US").findViewById(R.id.tvYesBank));
        Intent next = Lrs.next(DeviceAuthActivity.class);
        // The feature type is both passed on the intent and kept globally for the session.
        assertEquals("ybl_lrs", next.getStringExtra("featurePage"));
        assertEquals("ybl_lrs", SDKGlobal.getFeatureType());
    }

    @Test
    public void axisBankOpensTheWebLrsWithItsTokenAndThePageDrivesIt() throws Exception {
        HostApp.tap(Lrs.start("US").findViewById(R.id.tvAxisBank));
        Intent next = Lrs.next(LrsWebViewActivity.class);
        // The token request carries per-bank flags under token_payload.us_stock_lrs, and the Axis
        // flag must be true.
        JsonObject flags = BackendStandIn.body(backend.takeRequest("/v1/bff/generate_token/"))
                .getAsJsonObject("token_payload").getAsJsonObject("us_stock_lrs");
        assertTrue(flags.get("axis_lrs").getAsBoolean());
        Uri url = Uri.parse(next.getStringExtra("redirectUrl"));
        // The key and access token come from the host's partnerKey and accessToken extras, and the
        // onboard token comes from the backend's token answer.
        assertEquals("partner-1", url.getQueryParameter("key"));
        assertEquals("OT-U100-axis", url.getQueryParameter("onboard_token"));
        assertEquals("access-1", url.getQueryParameter("access_token"));

        LrsWebViewActivity web = HostApp.launch(LrsWebViewActivity.class, next);
        WebView view = web.findViewById(R.id.webView);
        // The web screen loads the redirect URL exactly as it was handed on.
        assertEquals(url.toString(), shadowOf(view).getLastLoadedUrl());
        // The page's first success page reloads the start page showing the order details.
        shadowOf(view).getWebViewClient().onPageFinished(view, "https://web.example/lrs/success");
        assertEquals("order_details", Uri.parse(shadowOf(view).getLastLoadedUrl()).getQueryParameter("lrs_status"));
        // GO_TO_DASHBOARD closes the SDK with that result for the host; LRS_CLOSE closes the page.
        shadowOf(view).getWebChromeClient().onConsoleMessage(
                new ConsoleMessage("B2B_ONBOARDING GO_TO_DASHBOARD", "", 1, ConsoleMessage.MessageLevel.LOG));
        assertTrue(web.isFinishing());
        // The entry screen is the one Lrs.host launched, so the host receives RESULT_OK with the
        // action extra.
        assertTrue(Lrs.entry.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(Lrs.entry).getResultCode());
        assertEquals("GO_TO_DASHBOARD", shadowOf(Lrs.entry).getResultIntent().getStringExtra("action"));
        // The first web screen is already finishing, so a fresh one is launched to check LRS_CLOSE
        // on its own.
        web = HostApp.launch(LrsWebViewActivity.class, next);
        view = web.findViewById(R.id.webView);
        shadowOf(view).getWebChromeClient().onConsoleMessage(
                new ConsoleMessage("LRS_CLOSE", "", 1, ConsoleMessage.MessageLevel.LOG));
        assertTrue(web.isFinishing());
    }

    @Test
    public void aFailedTokenShowsTheErrorThatRetriesTheBankChoice() throws Exception {
        // Only the next token request fails, with status 500, and its message becomes the error
        // description.
        backend.failNext("/v1/bff/generate_token/", 500, "E50001", "Token service down");
        LrsInitActivity init = Lrs.start("US");
        HostApp.tap(init.findViewById(R.id.tvHdfcBank));
        Intent error = Lrs.next(CommonErrorActivity.class);
        // The retry action "lrs" leads back to the bank choice, which is closed behind the error
        // screen.
        assertEquals("lrs", error.getStringExtra("btnAction"));
        assertEquals("Token service down", error.getStringExtra("description"));
        assertTrue(init.isFinishing());
    }
}
