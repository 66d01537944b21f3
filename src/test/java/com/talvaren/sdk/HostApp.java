package com.talvaren.sdk;

import android.content.ContentProviderClient;

import com.talvaren.sdk.standin.BackendStandIn;

import org.robolectric.RuntimeEnvironment;

/**
 * Plays the host app's start under Robolectric: the manifest's init provider is brought up (an app
 * start does that; Robolectric creates providers only when they are first reached), and the backend
 * stand-in listens where the SDK's server setting points.
 */
public final class HostApp {

    public static final String INIT_PROVIDER = "com.talvaren.sdk.appreciatesdkinitprovider";

    private HostApp() {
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
}
