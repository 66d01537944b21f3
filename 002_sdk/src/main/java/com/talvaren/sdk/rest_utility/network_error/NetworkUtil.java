/*
 * Reads the active network from the system ConnectivityManager. isConnected answers yes or no, and
 * checkConnection shows a short toast when the answer is no.
 */
package com.talvaren.sdk.rest_utility.network_error;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class NetworkUtil {

    public static boolean isConnected(Context applicationContext) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // When there is no active network, the null check returns false instead of dereferencing
        // null.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static void checkConnection(Context applicationContext) {
        if (!isConnected(applicationContext)) {
            Toast.makeText(applicationContext, "Check your internet connection", Toast.LENGTH_SHORT).show();
        }
    }

}
