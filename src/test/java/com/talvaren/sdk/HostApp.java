package com.talvaren.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.talvaren.sdk.core.AppreciateSDKCore;
import com.talvaren.sdk.standin.BackendStandIn;
import com.ybl.ypp.sdk.SendOutwardSMSActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the host app's start under Robolectric: the manifest's init provider is brought up (an app
 * start does that; Robolectric creates providers only when they are first reached), and the backend
 * stand-in listens where the SDK's server setting points.
 */
public final class HostApp {

    public static final String INIT_PROVIDER = "com.talvaren.sdk.appreciatesdkinitprovider";

    private static final List<ActivityController<?>> LAUNCHED = new ArrayList<>();

    private HostApp() {
    }

    /** Creates, starts and resumes a screen as the system would for this intent. */
    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        LAUNCHED.add(controller);
        return controller.get();
    }

    /**
     * Lets the SDK's calls still in flight answer while their screens are alive, then destroys the
     * screens launched so far, newest first, as the system does once they finish, so that nothing
     * from this test reaches the next one.
     */
    public static void close() {
        awaitCalls();
        for (int i = LAUNCHED.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = LAUNCHED.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        LAUNCHED.clear();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Idles the main looper until the SDK's calls in flight have answered (up to three seconds). */
    public static void awaitCalls() {
        okhttp3.Dispatcher calls = AppreciateSDKCore.getInstance().getHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 3000;
        while ((calls.runningCallsCount() > 0 || calls.queuedCallsCount() > 0)
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleepBriefly();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleepBriefly() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static BackendStandIn start() {
        ContentProviderClient client = RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient(INIT_PROVIDER);
        if (client == null) {
            throw new AssertionError("the manifest declares no " + INIT_PROVIDER);
        }
        client.close();
        BackendStandIn backend = BackendStandIn.shared();
        backend.reset();
        return backend;
    }

    /**
     * A finger's tap on this view where it shows on screen: a down and an up MotionEvent at its
     * centre, dispatched to its window's root view, so that whatever a finger would hit there
     * (the view, or the clickable container it lies in) takes the tap.
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || x >= root.getWidth() || y >= root.getHeight()) {
            throw new AssertionError("not on screen: " + view + " at " + x + "," + y + " in " + root.getWidth() + "x" + root.getHeight());
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Binds the user's mobile numbers on this device as the SIM-binding SMS does (the bank's
     * SendOutwardSMS stand-in), so that the bank's GetToken then issues a device token.
     */
    public static void bindDevice(String uRefNum) {
        for (String number : new String[]{"mobile_number", "aadhaar_linked_mobile"}) {
            Intent sms = new Intent().putExtra("simslot", "0")
                    .putExtra("mobileNumber", BackendStandIn.shared().user(uRefNum).get(number).getAsString());
            Robolectric.buildActivity(SendOutwardSMSActivity.class, sms).create().destroy();
        }
    }

    /**
     * The next screen the SDK starts, waiting up to five seconds for the stand-in's answers
     * (they come back on the main looper); null if none.
     */
    public static Intent awaitNextActivity() throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return null;
    }
}
