/*
 * Runs the web onboarding screen with the test playing the device's part. The permission request
 * is answered as granted, and the fused location client is replaced by a proxy that returns a
 * chosen last location. With a location, the screen sends the phone number, coordinates, product
 * and terms flag to verify_and_generate_token. It then opens the web page with the returned token
 * and the access token, and without a location it opens the error page.
 */
package com.talvaren.sdk.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonObject;
import com.talvaren.sdk.HostApp;
import com.talvaren.sdk.presentation.user_onboarding.web_onboarding_journey.OnboardingActivity;
import com.talvaren.sdk.standin.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

/**
 * The old web onboarding: location, token from the back office, then the onboarding web page.
 * The device's part: the permission dialog is answered and the fused location provider gives the last
 * location (a Robolectric shadow of LocationServices would need a sandbox of its own, and with it a
 * second backend stand-in on the same port).
 */
@RunWith(RobolectricTestRunner.class)
public class WebOnboardingTest {

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = Kyc.start();
    }

    @After
    public void tearDown() {
        HostApp.close();
    }

    /** Opens the screen, then answers its location request with the user's consent and this location. */
    private static void open(Location last) throws Exception {
        OnboardingActivity screen = HostApp.launch(OnboardingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OnboardingActivity.class).putExtra("product", "US"));
        // The private client is swapped after launch and before the permission result is
        // delivered, so the location lookup that follows reaches the proxy. The proxy answers
        // getLastLocation with a completed task holding last, null included, and returns null for
        // every other method.
        Field client = OnboardingActivity.class.getDeclaredField("fusedLocationClient");
        client.setAccessible(true);
        client.set(screen, Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class},
                (proxy, method, args) -> "getLastLocation".equals(method.getName()) ? Tasks.forResult(last) : null));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the system's permission dialog
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        // Granting what the screen asked keeps later permission checks in line with the result
        // handed back below. Camera and microphone are granted as well.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        // The result goes straight to the screen's callback, with the request code it used.
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
    }

    @Test
    public void theTokenForThisPlaceOpensTheOnboardingWebPage() throws Exception {
        Location mumbai = new Location("fused");
        mumbai.setLatitude(19.076);
        mumbai.setLongitude(72.8777);
        open(mumbai);
        Intent web = Kyc.next("com.talvaren.sdk.presentation.user_onboarding.web_onboarding_journey.WebViewActivity");
        JsonObject sent = Kyc.sent(backend, "/v1/bff/verify_and_generate_token/");
        assertEquals("9876543210", sent.get("mobile_number").getAsString());
        // The coordinates travel as JSON numbers and are compared with a 1e-9 tolerance.
        assertEquals(19.076, sent.get("latitude").getAsDouble(), 1e-9);
        assertEquals(72.8777, sent.get("longitude").getAsDouble(), 1e-9);
        assertEquals("US", sent.get("product").getAsString());
        assertTrue(sent.get("appreciate_terms_and_conditions").getAsBoolean());
        String url = web.getStringExtra("redirectUrl");
        // The onboarding token embeds the product and the phone number, and its varying tail is
        // checked only by prefix. The trailing access token is the one Kyc.start set.
        assertTrue(url, url.startsWith("https://web-journey.example/?onboard_token=onb-us-9876543210-"));
        assertTrue(url, url.endsWith("&access_token=access-1"));
    }

    @Test
    public void withoutALocationTheErrorPageAsksToEnableIt() throws Exception {
        open(null);
        Intent error = Kyc.next("com.talvaren.sdk.common.activity.CommonErrorActivity");
        // Tasks.forResult(null) is a successful task with no location, which the screen turns into
        // this error page.
        assertEquals("Location not found!", error.getStringExtra("title"));
    }
}
