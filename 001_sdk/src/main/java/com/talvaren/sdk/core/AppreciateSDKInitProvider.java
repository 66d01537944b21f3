/*
 * Starts the SDK without any call from the host app. Android creates a registered provider at
 * process start, and this provider's onCreate passes its context to the shared AppreciateSDKCore
 * singleton. It serves no data: query, getType, insert, delete and update only return null or
 * zero.
 */
package com.talvaren.sdk.core;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * ContentProvider to auto-initialize AppreciateSDKCore.
 * This runs during app startup via ContentProvider.onCreate().
 */
public class AppreciateSDKInitProvider extends ContentProvider {

    private static final String TAG = "AppreciateSDKProvider";

    @Override
    public boolean onCreate() {
        Context context = getContext();
        if (context != null) {
            Log.d(TAG, "Auto-initializing AppreciateSDK via ContentProvider");
            // The result of init is ignored, so this still returns true when init fails or the SDK
            // was already set up.
            AppreciateSDKCore.getInstance().init(context);
            return true;
        } else {
            Log.e(TAG, "Context is null, cannot auto-initialize SDK");
            // Returning false reports that the provider failed to load, and the SDK stays
            // uninitialized until init is called by hand.
            return false;
        }
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection,
                        @Nullable String selection, @Nullable String[] selectionArgs,
                        @Nullable String sortOrder) {
        return null; // Not used
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null; // Not used
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null; // Not used
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        return 0; // Not used
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values,
                      @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0; // Not used
    }
}
