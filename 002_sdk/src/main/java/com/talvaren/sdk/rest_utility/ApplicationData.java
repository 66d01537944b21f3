/*
 * Sets up app-wide networking when the process starts and publishes the application object through
 * a static field. It builds one OkHttpClient and three Retrofit instances that point at different
 * base URLs. All three share that client, so its timeouts, request limit and interceptors apply to
 * every call. Any exception during setup is only printed, which can leave later fields null.
 */
package com.talvaren.sdk.rest_utility;

import android.content.pm.ApplicationInfo;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.talvaren.sdk.rest_utility.network_error.NetworkConnectionInterceptor;
import com.talvaren.sdk.rest_utility.util.ProdURLUtils;
import com.talvaren.sdk.rest_utility.util.URLUtils;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApplicationData extends MultiDexApplication {
    /**
     * Other code reaches the Retrofit instances through this field, and it stays null until
     * onCreate has run.
     */
    public static ApplicationData instance = null;
    public Retrofit retrofit;
    public Retrofit retrofitOMS;
    public Retrofit retrofitBFF;
    OkHttpClient globalHttpClient;

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            instance = this;
            // Forces light mode for the whole app, whatever the system theme is.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true);
            Dispatcher dispatcher = new Dispatcher();
            // OkHttp's dispatcher caps concurrently running asynchronous calls at 5, shared across
            // all three Retrofit instances because they use the same client.
            dispatcher.setMaxRequests(5);
            httpClient.dispatcher(dispatcher);

            // Interceptors added with addInterceptor run in the order they were added, so this one
            // runs before the logging interceptor.
            httpClient.addInterceptor(new NetworkConnectionInterceptor(this));
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // Full request and response bodies are logged only when the app is built debuggable;
            // otherwise logging is off.
            boolean debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            logging.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
            httpClient.addInterceptor(logging);

            globalHttpClient = httpClient.build();

            // Retrofit rejects a base URL whose path does not end in "/", and the exception would
            // skip the remaining builders.
            retrofit = new Retrofit.Builder()
                    .baseUrl(URLUtils.URL)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().serializeNulls().create()))
                    .client(globalHttpClient)
                    .build();

            retrofitOMS = new Retrofit.Builder()
                    .baseUrl(URLUtils.OMS_URL)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().serializeNulls().create()))
                    .client(globalHttpClient)
                    .build();

            // Unlike the two instances above, this base URL comes from ProdURLUtils rather than
            // URLUtils.
            retrofitBFF = new Retrofit.Builder().baseUrl(ProdURLUtils.BFF_PROD_URL)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory
                            .create())
                    .addConverterFactory(GsonConverterFactory
                            .create(new GsonBuilder().serializeNulls()
                                    .create())).client(globalHttpClient).build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
