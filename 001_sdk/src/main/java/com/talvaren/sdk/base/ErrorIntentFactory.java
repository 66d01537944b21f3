package com.talvaren.sdk.base;

import android.content.Intent;

/**
 * Turns an exception caught in a command activity into the result Intent it finishes with. The
 * caller adds its own error JSON under Constants.INTENT_DATA; this Intent carries the same
 * status extras the commands put on their other error paths.
 */
public final class ErrorIntentFactory {

    private ErrorIntentFactory() {
    }

    public static Intent fromException(Exception exception) {
        Intent intent = new Intent();
        intent.putExtra("status", false);
        intent.putExtra("StatusMsg", exception == null || exception.getMessage() == null
                ? "Something went wrong! please try again." : exception.getMessage());
        return intent;
    }
}
