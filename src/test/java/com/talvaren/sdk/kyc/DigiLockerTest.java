/*
 * Checks that the Aadhaar verification screen asks the backend for a link for Kyc.USER and opens
 * the web screen with it. It also checks that the web screen loads that exact link into its
 * WebView. The intent captured from the first screen launches the second, so the link reaches it
 * only through the redirectUrl extra.
 */
package com.talvaren.sdk.kyc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.talvaren.sdk.HostApp;
import com.talvaren.sdk.R;
import com.talvaren.sdk.presentation.user_onboarding.aadhaar_verification.AadhaarVerificationActivity;
import com.talvaren.sdk.presentation.user_onboarding.aadhaar_verification.AadhaarVerificationWebActivity;
import com.talvaren.sdk.standin.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Aadhaar (POA) through DigiLocker: the back office's link opens in the web page screen. */
@RunWith(RobolectricTestRunner.class)
public class DigiLockerTest {

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = Kyc.start();
    }

    @After
    public void tearDown() {
        HostApp.close();
    }

    @Test
    public void theDigiLockerLinkOpensInTheWebPage() throws Exception {
        Kyc.open(AadhaarVerificationActivity.class);
        Intent web = Kyc.next(AadhaarVerificationWebActivity.class.getName());
        assertEquals(Kyc.USER, Kyc.sent(backend, "/v1/bff/aadhaar_verification/").get("u_ref_num").getAsString());
        String link = web.getStringExtra("redirectUrl");
        // The backend's link ends with REF plus the user reference, so a link made for another
        // user fails here.
        assertEquals("https://digilocker.example/aadhaar/verify?ref=REF" + Kyc.USER, link);

        AadhaarVerificationWebActivity page = HostApp.launch(AadhaarVerificationWebActivity.class, web);
        // The shadow WebView records the last URL it loaded, which must be the link unchanged.
        assertEquals(link, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
