package com.talvaren.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.os.Looper;

import com.talvaren.sdk.core.AppreciateSDKCore;
import com.talvaren.sdk.standin.BackendStandIn;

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
        okhttp3.Dispatcher calls = AppreciateSDKCore.getInstance().getHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 3000;
        while ((calls.runningCallsCount() > 0 || calls.queuedCallsCount() > 0)
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleepBriefly();
        }
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = LAUNCHED.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = LAUNCHED.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        LAUNCHED.clear();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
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
