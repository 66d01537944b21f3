/*
 * Builds its own view tree, a full-screen WebView with the circular loader on top, then loads the
 * trimmed redirectUrl extra, or opens CommonErrorActivity when that extra is absent. After
 * setupWebView, the WebViewClient decides which URLs stay inside, drives the loader and turns a
 * failed main-page load into the error screen. The WebChromeClient passes every console message to
 * handlePageEvent and media requests to handlePermissionRequest. A request that needs runtime
 * permissions waits in pendingPermissionRequest until onRequestPermissionsResult answers it.
 */
package com.talvaren.sdk.presentation.user_onboarding.web_onboarding_journey;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.databinding.LoaderCommonCircularBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKUtils;
import com.talvaren.sdk.helper.signoz.SigNozLogger;
import com.talvaren.sdk.onboarding.EventHandle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Web onboarding page. Opened with the extra "redirectUrl" by ResumeJourneyActivity for the web
 * stages (pan_verification … nominee_details, with the onboarding link; it also puts "featurePage"
 * = onboarding, which this screen does not need) and by OnboardingActivity (web-journey URL with
 * the onboard token, after camera and microphone were granted).
 * <p>
 * The page reports progress through console messages "B2B_ONBOARDING &lt;EVENT&gt;":
 * GO_TO_DASHBOARD sends the user back to the partner app's dashboard, the others go through
 * {@link EventHandle}. Camera and microphone requests from the page (selfie / video steps) are
 * granted once the app holds those permissions. Links that are not http(s) go to the system.
 * The project ships no layout for this screen, so its views are built here.
 */
public class WebViewActivity extends BaseSDKActivity {

    /**
     * getClass() gives a subclass its own simple name, so its logs carry that name.
     */
    private final String TAG = getClass().getSimpleName();
    public static final String EXTRA_REDIRECT_URL = "redirectUrl";
    /**
     * Compared with equals against the trimmed console text, so only this exact message redirects;
     * any other B2B_ONBOARDING text goes to EventHandle.
     */
    static final String EVENT_GO_TO_DASHBOARD = "B2B_ONBOARDING GO_TO_DASHBOARD";
    /**
     * Identifies this screen's camera/microphone dialog in onRequestPermissionsResult.
     */
    private static final int REQUEST_MEDIA_PERMISSIONS = 4101;
    /** The page's name in error texts, and the error screen's retry action; subclasses set theirs. */
    protected String pageName = "onboarding";
    protected String retryAction = "retry_resumeJourney";

    private WebView webView;
    private LoaderCommonCircularBinding loader;
    /**
     * The page's media request waiting on the runtime permission dialog; set in
     * handlePermissionRequest and cleared when the result arrives.
     */
    private PermissionRequest pendingPermissionRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        FrameLayout root = new FrameLayout(this);
        webView = new WebView(this);
        root.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The loader is added to the FrameLayout after the WebView, so it draws over the page
        // while visible.
        loader = LoaderCommonCircularBinding.inflate(getLayoutInflater(), root, true);
        setContentView(root);

        String redirectUrl = getIntent().getStringExtra(EXTRA_REDIRECT_URL);
        if (redirectUrl == null || redirectUrl.trim().isEmpty()) {
            SigNozLogger.error(TAG, "onCreate", TAG, "redirectUrl missing");
            // pageName must be non-empty here; with the default "onboarding" the description reads
            // "Onboarding link is not valid".
            navigateToErrorPage("Something went wrong", Character.toUpperCase(pageName.charAt(0))
                    + pageName.substring(1) + " link is not valid");
            // Finishing leaves only the error screen, with no blank WebView beneath it.
            finish();
            return;
        }

        setupWebView();
        // Shown before loading so the loader covers the first page until onPageFinished hides it.
        showLoader(true);
        webView.loadUrl(redirectUrl.trim());
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebSettings settings = webView.getSettings();
        // JavaScript must be on for the page to run and emit its console events;
        // setMediaPlaybackRequiresUserGesture(false) lets media play without a tap.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setAllowFileAccess(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true cancels the WebView's own load. http(s) URLs return false and
                // load in place, and a null request or URL also loads normally.
                return request != null && request.getUrl() != null && openOutside(request.getUrl().toString());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoader(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                showLoader(false);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a main-frame failure ends the screen; a failed image or script inside a
                // loaded page is ignored.
                if (request != null && request.isForMainFrame()) {
                    showLoader(false);
                    SigNozLogger.error(TAG, "onReceivedError", TAG, "Unable to load " + pageName + " page");
                    navigateToErrorPage("Something went wrong", "Unable to load " + pageName + " page");
                    finish();
                }
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Every console message is reported as handled, so none reaches the default
                // console log; matching uses the trimmed text.
                if (consoleMessage != null && consoleMessage.message() != null) {
                    handlePageEvent(consoleMessage.message().trim());
                }
                return true;
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // runOnUiThread keeps the pending field and the permission dialog on the main
                // thread.
                runOnUiThread(() -> handlePermissionRequest(request));
            }
        });
    }

    /** A "B2B_ONBOARDING ..." console message of the page. */
    protected void handlePageEvent(String message) {
        // Ordinary page logs, anything not starting with B2B_ONBOARDING, are dropped.
        if (!message.startsWith("B2B_ONBOARDING")) {
            return;
        }
        SigNozLogger.info(TAG, "handlePageEvent", TAG, "Web onboarding event: " + message);
        if (EVENT_GO_TO_DASHBOARD.equals(message)) {
            // Finishes every tracked SDK activity with RESULT_OK, sdk_result CLOSED and action
            // GO_TO_DASHBOARD.
            SDKUtils.redirectToDashboard(this);
        } else {
            EventHandle.handleOnboardingEvent(this, message);
        }
    }

    /** @return true when the URL is not http(s) and was handed to the system instead. */
    private boolean openOutside(String url) {
        String lower = url.toLowerCase(Locale.US);
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            startActivity(intent);
        } catch (Exception e) {
            // When no app can handle the scheme the error is only logged, and true is still
            // returned so the WebView does not try to load it.
            SigNozLogger.catchError(TAG, "openOutside", TAG, e);
        }
        return true;
    }

    // ---- camera / microphone for the page ----

    private void handlePermissionRequest(PermissionRequest request) {
        List<String> resources = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        // Only video and audio capture map to runtime permissions; any other resource is left out
        // and so never granted.
        for (String resource : request.getResources()) {
            String permission = null;
            if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)) {
                permission = Manifest.permission.CAMERA;
            } else if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
                permission = Manifest.permission.RECORD_AUDIO;
            }
            if (permission == null) {
                continue;
            }
            resources.add(resource);
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // A request for video plus some other resource, with CAMERA held, grants just the video
        // resource. A request with no mappable resource is denied. If RECORD_AUDIO is missing,
        // only it is requested and the request waits.
        if (resources.isEmpty()) {
            request.deny();
        } else if (missing.isEmpty()) {
            request.grant(resources.toArray(new String[0]));
        } else {
            pendingPermissionRequest = request;
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_MEDIA_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other codes, or with no request waiting, are not this screen's to answer.
        if (requestCode != REQUEST_MEDIA_PERMISSIONS || pendingPermissionRequest == null) {
            return;
        }
        PermissionRequest request = pendingPermissionRequest;
        pendingPermissionRequest = null;
        // An empty result array, as when the dialog is interrupted, counts as a denial.
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            allGranted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted) {
            // Re-runs the mapping, which now finds the permissions held and grants the request.
            handlePermissionRequest(request);
        } else {
            SigNozLogger.warning(TAG, "onRequestPermissionsResult", TAG, "Camera/microphone denied for the " + pageName + " page");
            request.deny();
        }
    }

    private void showLoader(boolean show) {
        if (loader != null) {
            loader.getRoot().setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** Back walks the page's own history; on its first page the exit sheet is shown. */
    @Override
    protected boolean shouldShowExitConfirmation() {
        return false;
    }

    @Override
    protected void onCustomBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            onBackFromFirstPage();
        }
    }

    /**
     * Hook for subclasses to replace the exit sheet shown when no web history is left.
     */
    protected void onBackFromFirstPage() {
        showExitConfirmationSheet();
    }

    private void navigateToErrorPage(String title, String description) {
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        // Callers finish this activity right after, so the error screen takes its place.
        intent.putExtra("btnAction", retryAction);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy to free its resources; it must not be
        // used after this.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
