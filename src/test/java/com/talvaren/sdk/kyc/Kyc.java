package com.talvaren.sdk.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.talvaren.sdk.HostApp;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.standin.BackendStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** What the onboarding screens of these flows find set when the journey reaches them. */
final class Kyc {

    static final String USER = "K100";
    static final String JOURNEY = "JRN-K100";

    private Kyc() {
    }

    /** The entry and resume-journey state for USER (they set it before any of these screens opens). */
    static BackendStandIn start() {
        BackendStandIn backend = HostApp.start();
        SDKGlobal.setAccessToken("access-1");
        SDKGlobal.setPartnerKey("partner-1");
        SDKGlobal.setUserRefNum(USER);
        SDKGlobal.setPhoneNum("9876543210");
        SDKGlobal.setJourneyId(JOURNEY);
        return backend;
    }

    static <T extends Activity> T open(Class<T> screen) {
        return HostApp.launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The next screen started, which must be the named one. */
    static Intent next(String className) throws InterruptedException {
        Intent next = HostApp.awaitNextActivity();
        assertNotNull("no screen after waiting for " + className, next);
        assertEquals(String.valueOf(next.getExtras()), className, next.getComponent().getClassName());
        return next;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the stand-in's answers arrive until the condition holds (five seconds at most). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        do {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("condition not met");
    }

    /** Runs the bank-SDK stand-in the screen started and hands its result back to the screen. */
    static void handBack(Activity screen, Intent started) throws Exception {
        Class<? extends Activity> standInClass =
                Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
        Activity standIn = Robolectric.buildActivity(standInClass, started).create().get();
        shadowOf(screen).receiveResult(started, shadowOf(standIn).getResultCode(), shadowOf(standIn).getResultIntent());
    }

    static JsonObject sent(BackendStandIn backend, String path) throws InterruptedException {
        return BackendStandIn.body(backend.takeRequest(path));
    }

    /** The text of the SDK's latest toast (its own view with an icon and a text), or null. */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : text(toast.getView());
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = text(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** No screen was started since the last one taken. */
    static void assertNoNextScreen() {
        idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(null, next == null ? null : next.getComponent());
    }
}
