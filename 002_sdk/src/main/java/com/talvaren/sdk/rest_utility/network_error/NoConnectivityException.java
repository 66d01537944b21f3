/*
 * An IOException with a fixed message, so offline failures reach callers through their ordinary
 * IOException handling.
 */
package com.talvaren.sdk.rest_utility.network_error;

import java.io.IOException;

public class NoConnectivityException extends IOException {

    @Override
    public String getMessage() {
        return "Check your internet connection";
    }
}
