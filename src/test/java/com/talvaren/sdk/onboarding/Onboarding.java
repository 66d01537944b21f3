package com.talvaren.sdk.onboarding;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvaren.sdk.HostApp;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

/** Plays the host's session and the bank's SDK screens for the onboarding tests. */
final class Onboarding {

    private Onboarding() {
    }

    /** The session the entry screen stores from the host's extras. */
    static void session(String productCode) {
        SDKGlobal.setAccessToken("access-1");
        SDKGlobal.setPartnerKey("partner-1");
        SDKGlobal.setUserRefNum("U100");
        SDKGlobal.setProductCode(productCode);
        SDKGlobal.setOnboardingLink(null);
    }

    static boolean isBankSdk(Intent intent) {
        String name = intent.getComponent().getClassName();
        return name.startsWith("com.ybl.") || name.startsWith("com.ypp_tpt_sdk.");
    }

    /** Runs the bank SDK's stand-in on the started intent, hands its result back to the screen. */
    static Intent answer(Activity screen, Intent started) throws Exception {
        Activity bank = Robolectric.buildActivity(
                Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
        shadowOf(screen).receiveResult(started, shadowOf(bank).getResultCode(), shadowOf(bank).getResultIntent());
        return HostApp.awaitNextActivity();
    }

    /**
     * Answers each bank SDK screen the screen starts (naming it in launched) until it starts one
     * named stop or a screen of the SDK; returns that start.
     */
    static Intent playUntil(Activity screen, Intent next, String stop, List<String> launched) throws Exception {
        while (next != null && isBankSdk(next) && !next.getComponent().getClassName().equals(stop)) {
            launched.add(next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            next = answer(screen, next);
        }
        assertNotNull("no next screen", next);
        return next;
    }

    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The text of the SDK's last (custom-view) toast. */
    static String toastText() {
        ViewGroup view = (ViewGroup) ShadowToast.getLatestToast().getView();
        return ((TextView) view.getChildAt(1)).getText().toString();
    }

    static String screenName(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName().replaceAll(".*\\.", "");
    }
}
