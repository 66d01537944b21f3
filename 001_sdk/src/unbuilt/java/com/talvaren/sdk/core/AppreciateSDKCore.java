/*
 * Keeps one process-wide AppreciateSDKCore that owns the application context, a shared
 * OkHttpClient and three Retrofit instances, one for each base URL from URLUtils. getInstance
 * creates the object lazily and init fills it once. Every getter calls checkInitialized first, so
 * init must succeed before any getter is used. All three Retrofit instances share the one client,
 * so its timeouts, dispatcher limit and logging apply to every call.
 */
package com.talvaren.sdk.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;

import com.talvaren.sdk.rest_utility.util.URLUtils;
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

    // Atomic flag for thread-safe initialization check
    private static final AtomicBoolean isInitialized = new AtomicBoolean(false);

    // Singleton instance
    @SuppressLint("StaticFieldLeak")
    private static volatile AppreciateSDKCore instance;

    // Core dependencies
    private Context applicationContext;
    private OkHttpClient globalHttpClient;
    private Retrofit retrofit;

    private Retrofit retrofitOMS;
    private Retrofit retrofitBFF;

    // Private constructor to prevent instantiation
    private AppreciateSDKCore() {}

    /**
     * Thread-safe Singleton instance retrieval
     */
    @NonNull
    public static AppreciateSDKCore getInstance() {
        // instance is volatile, so a thread that sees it non-null also sees a fully built object.
        // The outer check skips locking once the object exists, and the inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (AppreciateSDKCore.class) {
                if (instance == null) {
                    instance = new AppreciateSDKCore();
                }
            }
        }
        return instance;
    }

    /**
     * Initializes networking components: OkHttpClient and Retrofit
     */
    private void initializeNetworking() {
        // Configure OkHttpClient with appropriate timeouts and logging
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);

        // Configure dispatcher for concurrent requests
        Dispatcher dispatcher = new Dispatcher();
        // At most five requests run at once across all three Retrofit services; further calls wait
        // in the dispatcher's queue.
        dispatcher.setMaxRequests(5);
        httpClientBuilder.dispatcher(dispatcher);

        // Add logging interceptor for debugging (debuggable builds only)
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // isDebuggable reads applicationContext, so init must store the context before this method
        // runs; otherwise logging is always off.
        loggingInterceptor.setLevel(isDebuggable()
                ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.NONE);
        httpClientBuilder.addInterceptor(loggingInterceptor);

        this.globalHttpClient = httpClientBuilder.build();

        // The client must be built before these calls because createRetrofit reads
        // globalHttpClient; in the reverse order, each Retrofit builder would receive a null
        // client.
        this.retrofit = createRetrofit(URLUtils.URL);
        this.retrofitOMS = createRetrofit(URLUtils.OMS_URL);
        this.retrofitBFF = createRetrofit(URLUtils.BFF_UAT_URL);  // Pre-create BFF Retrofit
    }

    private boolean isDebuggable() {
        return applicationContext != null
                && (applicationContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * serializeNulls makes Gson write null fields as JSON null instead of leaving them out of
     * request bodies.
     */
    private Retrofit createRetrofit(@NonNull String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().serializeNulls().create()))
                .client(globalHttpClient)
                .build();
    }

    /**
     * Checks if SDK is initialized
     */
    public static boolean isInitialized() {
        // The flag is static and separate from the instance, so this reads the ready state without
        // creating the singleton; it turns true only at the end of a successful init.
        return isInitialized.get();
    }

    /**
     * Throws exception if SDK is not initialized
     */
    private void checkInitialized() {
        if (!isInitialized.get()) {
            throw new IllegalStateException(
                    "AppreciateSDK not initialized. SDK should auto-initialize via ContentProvider. " +
                            "If disabled, call AppreciateSDKCore.getInstance().init(context) manually."
            );
        }
    }

    /**
     * Initialize AppreciateSDK manually.
     *
     * @param context The application context (context.getApplicationContext() will be used)
     * @return true if initialization was performed, false if already initialized or initialization failed
     */
    public synchronized boolean init(@NonNull Context context) {
        // The method is synchronized, so concurrent callers run one at a time and only the first
        // sees the flag still false; later calls log and return false.
        if (isInitialized.get()) {
            Log.d(TAG, "SDK already initialized, skipping");
            return false;
        }

        Log.d(TAG, "Initializing AppreciateSDK...");

        // If any step throws, the flag stays false and false is returned, so a later init call
        // runs the whole setup again.
        try {
            // Store application context
            applicationContext = context.getApplicationContext();

            // Set default night mode
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

            // Initialize networking
            initializeNetworking();

            // Mark as initialized
            isInitialized.set(true);

            Log.d(TAG, "AppreciateSDK initialized successfully");
            return true;

        } catch (Exception e) {
            Log.e(TAG, "Failed to initialize SDK", e);
            return false;
        }
    }

    @NonNull
    public Context getApplicationContext() {
        // Each getter throws IllegalStateException until init succeeds, instead of returning a
        // null field.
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
}
