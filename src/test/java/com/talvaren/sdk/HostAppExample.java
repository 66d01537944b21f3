package com.talvaren.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talvaren.sdk.core.AppreciateSDKCore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The example: plays a host app that starts the SDK, against the backend stand-in, and prints each
 * screen the SDK opens and the result the host gets. Run it with (extras as -D properties):
 * {@code mvn -B -ntp test -Dtest=HostAppExample -DfeatureType=ybl_details -DuserRefNum=U100 -DphoneNum=9876543210}
 * (also -DaccessToken, -DpartnerKey, -DproductCode, -DemailId, -Djwt, -DonboardingLink).
 */
@RunWith(RobolectricTestRunner.class)
public class HostAppExample {

    /**
     * Each name is read as a system property; when set or defaulted, it is sent as a string extra
     * of the same name.
     */
    private static final String[] EXTRAS = {"featureType", "accessToken", "partnerKey", "productCode",
            "userRefNum", "phoneNum", "emailId", "jwt", "onboardingLink"};

    @After
    public void tearDown() {
        // Destroys every screen launched here so that none carries into another test.
        HostApp.close();
    }

    @Test
    public void hostStartsTheSdk() throws Exception {
        HostApp.start();
        AppreciateSDKCore.setCallback(result -> System.out.println("host callback: " + result));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AppreciateB2BSDKInitActivity.class);
        for (String extra : EXTRAS) {
            // A -D property wins over defaultOf; a name with neither, such as jwt, stays off the
            // intent.
            String value = System.getProperty(extra, defaultOf(extra));
            if (value != null) {
                start.putExtra(extra, value);
            }
        }
        System.out.println("host starts " + describe(start));
        List<Activity> screens = new ArrayList<>();
        screens.add(HostApp.launch(AppreciateB2BSDKInitActivity.class, start));
        // Capped at twenty screens so that a flow which keeps opening screens still ends.
        for (int step = 0; step < 20; step++) {
            Intent next = HostApp.awaitNextActivity();
            // Null means nothing started within awaitNextActivity's five seconds; an intent with
            // no component names no class to launch here.
            if (next == null || next.getComponent() == null) {
                break;
            }
            System.out.println("SDK opens " + describe(next));
            Activity screen = HostApp.launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            screens.add(screen);
            handBackResult(screens, screen, next);
        }
        ShadowActivity entry = shadowOf(screens.get(0));
        Intent result = entry.getResultIntent();
        System.out.println("host gets result " + entry.getResultCode()
                + (result == null ? "" : " " + describe(result)));
    }

    /** A bank-SDK screen started for a result hands it back to the screen that asked for it. */
    private static void handBackResult(List<Activity> screens, Activity screen, Intent started) {
        // Only a finishing screen whose class name begins with "com.y", such as
        // SendOutwardSMSActivity, hands back a result.
        if (!screen.isFinishing() || !screen.getClass().getName().startsWith("com.y")) {
            return;
        }
        // Walks back from the screen before this one to the nearest unfinished screen, taken as
        // the one that asked.
        for (int i = screens.size() - 2; i >= 0; i--) {
            Activity requester = screens.get(i);
            if (!requester.isFinishing()) {
                shadowOf(requester).receiveResult(started, shadowOf(screen).getResultCode(),
                        shadowOf(screen).getResultIntent());
                System.out.println("  returns " + shadowOf(screen).getResultCode() + " to "
                        + requester.getClass().getSimpleName());
                return;
            }
        }
    }

    private static String defaultOf(String extra) {
        switch (extra) {
            case "featureType": return "onboarding";
            case "accessToken": return "example-access-token";
            case "partnerKey": return "example-partner";
            case "productCode": return "YSA";
            case "userRefNum": return "U100";
            case "phoneNum": return "9876543210";
            default: return null;
        }
    }

    private static String describe(Intent intent) {
        StringBuilder text = new StringBuilder(intent.getComponent() == null ? "" : intent.getComponent().getShortClassName());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                // Bundle.get is used so that extras of any type print through their toString.
                text.append(' ').append(key).append('=').append(extras.get(key));
            }
        }
        return text.toString();
    }
}
