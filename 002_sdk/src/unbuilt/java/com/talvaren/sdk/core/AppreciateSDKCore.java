/*
 * Holds a process-wide singleton that owns the application context, one shared OkHttp client and
 * three Retrofit instances built on the base, OMS and BFF URLs from AppreciateSDKConfig. Callers
 * get the object with getInstance(), run init(context) once, then use the accessors, each of which
 * throws IllegalStateException until init has succeeded. The logging interceptor is static and
 * shared, so setLoggingEnabled can change HTTP body logging before or after init.
 */
package com.talvaren.sdk.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppreciateSDKCore {

    private static final String TAG = "AppreciateSDKCore";

    /**
     * The lint suppression covers the Context field, which init fills with the application context
     * rather than the caller's context.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile AppreciateSDKCore instance;

    private static final AtomicBoolean isInitialized = new AtomicBoolean(false);
    private static boolean isLoggingEnabled = false;

    private Context applicationContext;
    private OkHttpClient globalHttpClient;
    private Retrofit retrofit;
    private Retrofit retrofitOMS;
    private Retrofit retrofitBFF;
    private static final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    private AppreciateSDKCore() {}

    @NonNull
    public static AppreciateSDKCore getInstance() {
        // Double-checked locking: the unlocked check skips the lock once an instance exists, and
        // the second check inside the lock stops two racing threads from each building one.
        if (instance == null) {
            synchronized (AppreciateSDKCore.class) {
                if (instance == null) {
                    instance = new AppreciateSDKCore();
                }
            }
        }
        return instance;
    }

    // Allow explicit initialization from hosts if auto-init is disabled
    public synchronized boolean init(@NonNull android.content.Context context) {
        // A second call returns false and leaves the existing client and Retrofit objects
        // untouched, so a new context passed here is ignored.
        if (isInitialized.get()) {
            if (isLoggingEnabled) Log.d(TAG, "SDK already initialized, skipping");
            return false;
        }

        if (isLoggingEnabled) Log.d(TAG, "Initializing AppreciateSDK...");

        try {
            this.applicationContext = context.getApplicationContext();

            // Force light mode for all apps (ignore dark theme)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

            initializeNetworking();

            // The flag is raised only after networking setup finishes; if any step throws, the
            // catch returns false, the flag stays false and a later init call runs setup again.
            isInitialized.set(true);

            if (isLoggingEnabled) Log.d(TAG, "AppreciateSDK initialized successfully");
            return true;

        } catch (Exception e) {
            Log.e(TAG, "Failed to initialize SDK", e);
            return false;
        }
    }

    private void initializeNetworking() {
        final OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();

        okHttpBuilder
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);

        final Dispatcher dispatcher = new Dispatcher();
        // Caps the client at 5 requests running at once; further calls wait in the dispatcher's
        // queue.
        dispatcher.setMaxRequests(5);
        okHttpBuilder.dispatcher(dispatcher);

        // ✅ reuse singleton interceptor (logging controlled dynamically)
        loggingInterceptor.setLevel(
                isLoggingEnabled ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE
        );
        okHttpBuilder.addInterceptor(loggingInterceptor);

        // Must be built before the createRetrofit calls, which read globalHttpClient; all three
        // Retrofit instances therefore share this client, its connection pool and its dispatcher
        // limit.
        globalHttpClient = okHttpBuilder.build();

        // Create Retrofit instances
        retrofit = createRetrofit(AppreciateSDKConfig.getBaseUrl());
        retrofitOMS = createRetrofit(AppreciateSDKConfig.getOmsUrl());
        retrofitBFF = createRetrofit(AppreciateSDKConfig.getBffUrl());

    }

    private Retrofit createRetrofit(@NonNull String baseUrl) {
        // Gson is set to serializeNulls, so null fields are written as JSON null rather than left
        // out; the RxJava 2 adapter lets service methods return Rx types.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(
                        new GsonBuilder().serializeNulls().create()))
                .client(globalHttpClient)
                .build();
    }

    // ==================== CONFIGURATION ====================

    public static void setLoggingEnabled(boolean enabled) {
        isLoggingEnabled = enabled;
        // The interceptor is the same object already added to the client, so changing its level
        // here also affects requests made after init.
        loggingInterceptor.setLevel(
                enabled ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE
        );
    }

    public static boolean isLoggingEnabled() { return isLoggingEnabled; }
    public static boolean isInitialized() { return isInitialized.get(); }

    // ==================== ACCESSORS ====================

    @NonNull
    public Context getApplicationContext() {
        checkInitialized();
        return applicationContext;
    }

    @NonNull
    public Retrofit getRetrofit() {
        checkInitialized();
        return retrofit;
    }

    @NonNull
    public Retrofit getRetrofitOMS() {
        checkInitialized();
        return retrofitOMS;
    }

    @NonNull
    public Retrofit getRetrofitBFF() {
        checkInitialized();
        return retrofitBFF;
    }

    @NonNull
    public OkHttpClient getHttpClient() {
        checkInitialized();
        return globalHttpClient;
    }

    private void checkInitialized() {
        if (!isInitialized.get()) {
            throw new IllegalStateException(
                    "AppreciateSDK not initialized. SDK should auto-initialize via ContentProvider. " +
                            "If disabled, call AppreciateSDKCore.getInstance().init(context) manually."
            );
        }
    }
}
