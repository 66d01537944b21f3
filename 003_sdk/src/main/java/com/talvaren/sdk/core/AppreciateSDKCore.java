package com.talvaren.sdk.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;

import com.talvaren.sdk.helper.signoz.SigNozLogger;
import com.talvaren.sdk.helper.signoz.SigNozMetrics;
import com.talvaren.sdk.helper.signoz.SigNozTracer;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * AppreciateSDKCore.java
 *
 * Core internal SDK class responsible for initializing all shared resources and providing
 * global configuration. This class is initialized automatically via ContentProvider when
 * the host app starts, or manually via init() method.
 */
public final class AppreciateSDKCore {

    private static final String TAG = "AppreciateSDKCore";

    // Singleton instance
    @SuppressLint("StaticFieldLeak")
    private static volatile AppreciateSDKCore instance;

    // ==================== PROPERTIES ====================

    // Initialization state - thread-safe
    private static final AtomicBoolean isInitialized = new AtomicBoolean(false);

    // Application context
    private Context applicationContext;

    // Logging configuration
    private static boolean isLoggingEnabled = false;
    /**
     * Static and shared with globalHttpClient, so setLoggingEnabled changes the level of the live
     * client without rebuilding it. At BODY, full request and response bodies are written to
     * logcat.
     */
    private static final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

    // Global OkHttpClient with optimized settings
    private OkHttpClient globalHttpClient;

    // Callback for SDK communication with host app
    private static volatile AppreciateSDKCallback sdkCallback;

    // Retrofit instance for base API calls
    private Retrofit retrofit;

    // Retrofit for OMS API calls
    private Retrofit retrofitOMS;

    // Retrofit for Onboarding APIs (points to BFF)
    private Retrofit retrofitBFF;

    // ==================== SINGLETON PATTERN ====================

    /**
     * Private constructor to prevent external instantiation
     */
    private AppreciateSDKCore() {
        // Prevent external instantiation
    }

    /**
     * Get singleton instance of AppreciateSDKCore
     * This is the only way to get an instance - ensures single instance across the app
     *
     * @return Shared singleton instance of AppreciateSDKCore
     */
    @NonNull
    public static AppreciateSDKCore getInstance() {
        // Double-checked locking: the outer check avoids the lock once created, and the volatile
        // field keeps other threads from seeing a partly constructed instance.
        if (instance == null) {
            synchronized (AppreciateSDKCore.class) {
                if (instance == null) {
                    instance = new AppreciateSDKCore();
                }
            }
        }
        return instance;
    }

    // ==================== INITIALIZATION ====================

    /**
     * Initialize the SDK - called automatically via ContentProvider or manually if needed
     * Thread-safe: Only initializes once even if called multiple times.
     *
     * @param context Application context
     * @return true if initialization was performed, false if already initialized or it failed
     */
    public synchronized boolean init(@NonNull Context context) {
        // Read under this method's lock, so two concurrent calls cannot both build the network
        // stack; the second returns false.
        if (isInitialized.get()) {
            if (isLoggingEnabled) {
                Log.d(TAG, "SDK already initialized, skipping");
            }
            return false;
        }

        if (isLoggingEnabled) {
            Log.d(TAG, "Initializing AppreciateSDK...");
        }

        // isInitialized is set only after every step, so the getters' checks pass only once all
        // fields are assigned. If a step throws, the flag stays false and a later call repeats
        // every step. setDefaultNightMode applies to the whole host app, not only SDK screens.
        try {
            // 1. Save application context
            this.applicationContext = context.getApplicationContext();

            // 2. Force light mode
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

            // 3. Initialize all network components
            initializeNetworking();

            // 4. Initialize SigNoz telemetry (logger, tracer, metrics)
            SigNozLogger.getInstance().init(globalHttpClient);
            // Like the logger call above, these receive globalHttpClient and must follow
            // initializeNetworking(); before it the field is null.
            SigNozTracer.getInstance().init(globalHttpClient);
            SigNozMetrics.getInstance().init(globalHttpClient);

            // Mark as initialized
            isInitialized.set(true);

            if (isLoggingEnabled) {
                Log.d(TAG, "AppreciateSDK initialized successfully");
            }

            return true;

        } catch (Exception e) {
            // Logged even when logging is disabled. The exception is not rethrown, and the false
            // result looks the same as "already initialized".
            Log.e(TAG, "Failed to initialize SDK", e);
            return false;
        }
    }

    /**
     * Initialize networking components - OkHttp client and Retrofit instances
     * Called during SDK initialization to set up all network infrastructure
     */
    private void initializeNetworking() {
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();

        // Timeout settings
        okHttpBuilder
                .connectTimeout(30, TimeUnit.SECONDS)    // Connection timeout
                .writeTimeout(30, TimeUnit.SECONDS)      // Write timeout
                .readTimeout(30, TimeUnit.SECONDS)       // Read timeout
                .retryOnConnectionFailure(true);         // Automatic retry on connection failure

        // Dispatcher settings for thread pool optimization
        Dispatcher dispatcher = new Dispatcher();
        // Caps concurrent calls across everything using globalHttpClient at 5; further calls wait
        // in the dispatcher queue rather than failing.
        dispatcher.setMaxRequests(5); // Maximum simultaneous requests
        okHttpBuilder.dispatcher(dispatcher);

        // Shared logging interceptor, level based on isLoggingEnabled flag
        loggingInterceptor.setLevel(isLoggingEnabled
                ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.NONE);
        okHttpBuilder.addInterceptor(loggingInterceptor);

        // Global OkHttpClient - will be reused by all Retrofit instances
        globalHttpClient = okHttpBuilder.build();

        // Initialize Retrofit instances sharing the same OkHttpClient
        retrofit = createRetrofit(AppreciateSDKConfig.getBaseUrl());
        // getBaseUrl and getOmsUrl currently give the same string, yet each gets its own Retrofit
        // object over the one shared client.
        retrofitOMS = createRetrofit(AppreciateSDKConfig.getOmsUrl());

        // Onboarding APIs - use BFF URL
        retrofitBFF = createRetrofit(AppreciateSDKConfig.getBffUrl());
    }

    /**
     * Create a Retrofit instance with shared configuration
     *
     * @param baseUrl Base URL for the API
     * @return Configured Retrofit instance
     */
    private Retrofit createRetrofit(@NonNull String baseUrl) {
        // Retrofit.Builder.build() throws on an invalid base URL, which init() catches.
        // serializeNulls writes null fields as JSON null instead of omitting them from request
        // bodies.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(
                        new GsonBuilder()
                                .serializeNulls()
                                .create()
                ))
                .client(globalHttpClient) // Use the shared OkHttpClient
                .build();
    }

    // ==================== LOGGING CONFIGURATION ====================

    /**
     * Enable/disable SDK logging, including network body logging.
     *
     * @param enabled true to enable logging, false to disable
     */
    public static void setLoggingEnabled(boolean enabled) {
        // Usable before init(); setting it first also enables init()'s own debug messages.
        isLoggingEnabled = enabled;
        loggingInterceptor.setLevel(enabled
                ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.NONE);
    }

    /**
     * Check if logging is enabled
     *
     * @return true if enabled, false if disabled (default)
     */
    public static boolean isLoggingEnabled() {
        return isLoggingEnabled;
    }

    // ==================== CALLBACK MANAGEMENT ====================

    /**
     * Set the callback for communication with the host app.
     * The SDK will call this callback's onResult method when data needs to be returned.
     *
     * @param callback Callback to set (can be null)
     */
    public static void setCallback(AppreciateSDKCallback callback) {
        // Held as a strong static reference, so a callback tied to an Activity keeps it alive
        // until cleared or replaced. The last caller wins.
        sdkCallback = callback;
    }

    /**
     * Get the current callback instance
     *
     * @return Current callback or null if not set
     */
    public static AppreciateSDKCallback getCallback() {
        return sdkCallback;
    }

    /**
     * Clear the callback reference
     * Should be called when the SDK is no longer needed by the host app
     */
    public static void clearCallback() {
        sdkCallback = null;
    }

    // ==================== STATE QUERIES ====================

    /**
     * Check if the SDK has been initialized
     *
     * @return true if initialized, false otherwise
     */
    public static boolean isInitialized() {
        // Static, so it can be checked without going through getInstance().
        return isInitialized.get();
    }

    /**
     * Get application context
     * Throws IllegalStateException if SDK not initialized.
     *
     * @return Application context
     * @throws IllegalStateException if SDK not initialized
     */
    @NonNull
    public Context getApplicationContext() {
        checkInitialized();
        return applicationContext;
    }

    /**
     * Get Retrofit instance for base API calls
     * Throws IllegalStateException if SDK not initialized.
     *
     * @return Retrofit instance configured for the base API URL
     * @throws IllegalStateException if SDK not initialized
     */
    @NonNull
    public Retrofit getRetrofit() {
        checkInitialized();
        return retrofit;
    }

    /**
     * Get Retrofit instance for OMS API calls
     * Throws IllegalStateException if SDK not initialized.
     *
     * @return Retrofit instance configured for OMS APIs
     * @throws IllegalStateException if SDK not initialized
     */
    @NonNull
    public Retrofit getRetrofitOMS() {
        checkInitialized();
        return retrofitOMS;
    }

    /**
     * Get Retrofit instance for Onboarding APIs
     * Throws IllegalStateException if SDK not initialized.
     *
     * @return Retrofit instance configured for Onboarding APIs
     * @throws IllegalStateException if SDK not initialized
     */
    @NonNull
    public Retrofit getRetrofitBFF() {
        checkInitialized();
        return retrofitBFF;
    }

    /**
     * Get the global OkHttpClient instance
     * Throws IllegalStateException if SDK not initialized.
     *
     * @return Global OkHttpClient instance
     * @throws IllegalStateException if SDK not initialized
     */
    @NonNull
    public OkHttpClient getHttpClient() {
        checkInitialized();
        return globalHttpClient;
    }

    // ==================== PRIVATE HELPERS ====================

    /**
     * Check if SDK is initialized - throws exception if not
     * Ensures fail-fast behavior when the SDK hasn't been properly initialized.
     *
     * @throws IllegalStateException if SDK not initialized
     */
    private void checkInitialized() {
        // Every getter passes through here because its field stays null until init() succeeds.
        if (!isInitialized.get()) {
            throw new IllegalStateException(
                    "AppreciateSDK not initialized. " +
                            "SDK should auto-initialize via ContentProvider. " +
                            "If disabled, call AppreciateSDKCore.getInstance().init(context) manually."
            );
        }
    }
}
