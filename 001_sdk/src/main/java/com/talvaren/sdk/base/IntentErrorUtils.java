/*
 * Stores an error response built from the given code and description as a string extra on the
 * intent under the given key.
 */
package com.talvaren.sdk.base;

import android.content.Intent;

import com.talvaren.sdk.rest_utility.util.Utils;

public abstract class IntentErrorUtils {
    public static void putErrorResponse(String errorCode, String desc, Intent intent, String key) {
        intent.putExtra(key, Utils.createErrorResponse(errorCode, desc).toString());
    }
}
