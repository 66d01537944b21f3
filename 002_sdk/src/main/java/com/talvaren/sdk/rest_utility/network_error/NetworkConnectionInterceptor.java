/*
 * Fails each outgoing OkHttp call early with NoConnectivityException when NetworkUtil reports no
 * connected network; otherwise it passes the request on unchanged.
 */
package com.talvaren.sdk.rest_utility.network_error;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class NetworkConnectionInterceptor
        implements Interceptor {

    private final Context mContext;

    public NetworkConnectionInterceptor(Context applicationContext) {
        mContext = applicationContext;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {

        try {
            if (!NetworkUtil.isConnected(mContext)) {
                throw new NoConnectivityException();
            }
        } catch (Exception e) {
            // NoConnectivityException is an IOException, so it is rethrown to the caller. Any
            // other exception from the check is only printed, and the request still proceeds.
            if (e instanceof IOException) {
                throw (IOException) e;
            }
            e.printStackTrace();
        }

        return chain.proceed(chain.request());
    }
}
