/*
 * Hosts an external verification page in a WebView. onCreate checks the URL extra, then
 * setupWebView installs a client that shows progress, hands non-web schemes to the system, and
 * turns main-frame load failures into the shared error screen. Back walks the page history before
 * closing. binding is set in onCreate and then read by the client callbacks, the back handling and
 * onDestroy.
 */
package com.talvaren.sdk.presentation.user_onboarding.aadhaar_verification;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.databinding.ActivityAadhaarPoaWebviewBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.signoz.SigNozLogger;

import java.util.Locale;

/**
 * DigiLocker Aadhaar (POA) verification page. AadhaarVerificationActivity opens it with the extra
 * "redirectUrl" (Data.aadhaar_verification_link of /v1/bff/aadhaar_verification/) and finishes.
 * The page has no return-URL or message contract with the SDK: the user completes it and leaves
 * with back, which walks the page's history first and then closes this screen, returning to the
 * screen below (AgentVerificationActivity when reached through the E20074 re-verify sheet, where
 * VKYC can be started again). Links that are not http(s) go to the system.
 */
public class AadhaarVerificationWebActivity extends BaseSDKActivity {

    private static final String TAG = "AadhaarVerificationWebActivity";
    /**
     * The caller must set this extra; an absent or blank value ends onCreate early.
     */
    public static final String EXTRA_REDIRECT_URL = "redirectUrl";

    private ActivityAadhaarPoaWebviewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hidden so the page fills the screen; the null check covers themes that have no action
        // bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        binding = ActivityAadhaarPoaWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String redirectUrl = getIntent().getStringExtra(EXTRA_REDIRECT_URL);
        // The blank check uses trim(), so "   " counts as missing, and loadUrl receives the
        // trimmed value.
        if (redirectUrl == null || redirectUrl.trim().isEmpty()) {
            SigNozLogger.error(TAG, "onCreate", TAG, "redirectUrl missing");
            // The error screen starts first, then finish() removes this activity so back from the
            // error page does not return here. The return keeps setupWebView and loadUrl from
            // running without a URL.
            navigateToErrorPage("Something went wrong", "Aadhaar verification link is not valid");
            finish();
            return;
        }

        setupWebView();
        // Shown before loading starts; onPageStarted shows it again for each navigation, and
        // onPageFinished or a main-frame error hides it.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.webView.loadUrl(redirectUrl.trim());
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Overview mode plus wide viewport lay the page out at its declared width and zoom out to
        // fit the screen.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(false);

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true cancels the WebView load, which happens only when openOutside
                // sent a non-http(s) URL to the system. A null request or URL yields false, so the
                // WebView loads normally.
                return request != null && request.getUrl() != null && openOutside(request.getUrl().toString());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures end the screen; failing sub-resources such as images or
                // scripts are ignored, so one broken asset does not abort the page.
                if (request != null && request.isForMainFrame()) {
                    binding.progressBar.setVisibility(View.GONE);
                    SigNozLogger.error(TAG, "onReceivedError", TAG, "Unable to load DigiLocker page");
                    navigateToErrorPage("Something went wrong", "Unable to load Aadhaar verification page");
                    finish();
                }
            }
        });
    }

    /** @return true when the URL is not http(s) and was handed to the system instead. */
    private boolean openOutside(String url) {
        String lower = url.toLowerCase(Locale.US);
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            return false;
        }
        // If no app takes the scheme, startActivity throws ActivityNotFoundException. It is
        // logged, and true is still returned, so the WebView does not try to load the URL either.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // BROWSABLE limits the match to activities that accept links opened from a browser.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            startActivity(intent);
        } catch (Exception e) {
            SigNozLogger.catchError(TAG, "openOutside", TAG, e);
        }
        return true;
    }

    @Override
    protected boolean shouldShowExitConfirmation() {
        // False turns off the base class's exit confirmation, so back goes straight to
        // onCustomBackPressed.
        return false;
    }

    @Override
    protected void onCustomBackPressed() {
        // Example: after the start page and two followed links, two back presses return to the
        // start page and a third closes the screen.
        if (binding != null && binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    /** Same retry as AadhaarVerificationActivity's error pages: resume the journey. */
    private void navigateToErrorPage(String title, String description) {
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        // Tells CommonErrorActivity which action its button runs.
        intent.putExtra("btnAction", "retry_resumeJourney");
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        if (binding != null) {
            // Destroying the WebView frees its resources; it runs before super.onDestroy while
            // binding still holds the view.
            binding.webView.destroy();
        }
        super.onDestroy();
    }
}
