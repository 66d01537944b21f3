package com.talvaren.sdk.lrs;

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

import com.talvaren.sdk.AppreciateB2BSDKInitActivity;
import com.talvaren.sdk.HostApp;
import com.talvaren.sdk.presentation.multibank_lrs.LrsInitActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** The LRS start as a host runs it, and the bank-SDK steps played through their stand-ins. */
final class Lrs {

    static final String USER = "U100";

    /** The host's entry screen of the latest start; the SDK hands its results back through it. */
    static AppreciateB2BSDKInitActivity entry;

    private Lrs() {
    }

    /** The host starts the SDK with featureType init_lrs; returns the bank-choice screen. */
    static LrsInitActivity start(String productCode) throws InterruptedException {
        Intent next = host("init_lrs", productCode);
        assertEquals(LrsInitActivity.class.getName(), next.getComponent().getClassName());
        return HostApp.launch(LrsInitActivity.class, next);
    }

    /** The host's start with this feature type; the screen it opens is left unstarted. */
    static Intent host(String featureType, String productCode) throws InterruptedException {
        Intent host = new Intent(RuntimeEnvironment.getApplication(), AppreciateB2BSDKInitActivity.class)
                .putExtra("featureType", featureType).putExtra("accessToken", "access-1")
                .putExtra("partnerKey", "partner-1").putExtra("productCode", productCode)
                .putExtra("userRefNum", USER).putExtra("phoneNum", "9876543210");
        entry = HostApp.launch(AppreciateB2BSDKInitActivity.class, host);
        return HostApp.awaitNextActivity();
    }

    /** Start, then YES Bank: the session's feature type becomes ybl_lrs. */
    static void startWithYesBank() throws InterruptedException {
        start("US").findViewById(com.talvaren.sdk.R.id.layoutYesBank).performClick();
        next(com.talvaren.sdk.presentation.DeviceAuthActivity.class);
    }

    /** The next screen started, checked to be of the given class. */
    static Intent next(Class<?> screen) throws InterruptedException {
        Intent next = HostApp.awaitNextActivity();
        assertNotNull("no screen started, expected " + screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Runs the bank-SDK stand-in the screen started for a result and hands its result back. */
    @SuppressWarnings("unchecked")
    static Intent play(Activity screen, Class<? extends Activity> bankScreen) throws Exception {
        Intent started = next(bankScreen);
        Activity bank = Robolectric.buildActivity((Class<Activity>) Class.forName(started.getComponent().getClassName()),
                started).setup().get();
        shadowOf(screen).receiveResult(started, shadowOf(bank).getResultCode(), shadowOf(bank).getResultIntent());
        return started;
    }

    /** Idles the main looper until the condition holds (stand-in answers and worker threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 5 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static String text(Activity screen, int id) {
        return text(screen.findViewById(id));
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The text of the SDK's latest (custom-view) toast. */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : firstText(toast.getView());
    }

    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
