/*
 * Runs the web LRS flow in a WebView opened on the "redirectUrl" extra. The WebViewClient hands
 * links that are not http(s) to other apps and checks URL changes from three callbacks. The first
 * URL containing /success, /error or failure triggers one reload of the start URL with
 * lrs_status=order_details. Once that page finishes, the back history is cleared. Popup windows
 * are routed into the main WebView, and page console messages can open the dashboard or close the
 * screen. Two boolean fields, shared by handleUrlChanged and clearWebViewHistoryIfNeeded, put
 * these steps in order.
 */
package com.talvaren.sdk.presentation.multibank_lrs;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.databinding.ActivityLrsWebViewBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKUtils;

import java.util.Locale;

public class LrsWebViewActivity extends BaseSDKActivity {
    private static final String TAG = "LrsWebViewActivity";

    private ActivityLrsWebViewBinding binding;
    private String redirectUrl;
    /**
     * Set once and never reset, so the order-details reload happens at most once for each activity
     * instance.
     */
    private boolean isOrderDetailsReloaded = false;
    /**
     * Set when the reload starts and cleared once the order-details page finishes and history is
     * wiped.
     */
    private boolean shouldClearHistoryAfterOrderDetails = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        binding = ActivityLrsWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initLrsWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initLrsWebView() {
        // A missing or empty URL ends the screen, and the return keeps the WebView from being set
        // up with a null URL.
        if (getIntent() == null || getIntent().getExtras() == null
                || getIntent().getStringExtra("redirectUrl") == null
                || getIntent().getStringExtra("redirectUrl").isEmpty()) {
            navigateToErrorPage("Something went wrong", "Web LRS url is not valid");
            finish();
            return;
        }

        redirectUrl = getIntent().getStringExtra("redirectUrl");
        // Stays visible until onPageFinished hides it for a page that does not trigger the reload.
        binding.circularLoader.getRoot().setVisibility(View.VISIBLE);

        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // With multiple windows supported, window.open calls arrive in onCreateWindow below
        // instead of replacing the current page.
        webSettings.setSupportMultipleWindows(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        CookieManager.getInstance().setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Keeps an https page from loading http subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);
        }

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (request == null || request.getUrl() == null) {
                    // Returning false lets the WebView load the request itself.
                    return false;
                }

                String targetUrl = request.getUrl().toString();
                Log.d(TAG, "shouldOverrideUrlLoading url: " + urlForLog(targetUrl));

                // Schemes such as tel: or mailto: go to Android. Clearing the component and
                // selector leaves the URI and the browsable category to choose the handler. True
                // is returned even when startActivity fails, so the WebView never tries to load
                // these schemes.
                if (!targetUrl.startsWith("http://") && !targetUrl.startsWith("https://")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    } catch (Exception e) {
                        Log.e(TAG, "Unable to open external url: " + targetUrl, e);
                    }
                    return true;
                }

                // For http(s) this returns true only when the order-details reload starts, which
                // cancels the requested navigation.
                return handleUrlChanged(targetUrl, "shouldOverrideUrlLoading");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.circularLoader.getRoot().setVisibility(View.VISIBLE);
                Log.d(TAG, "Page started url: " + urlForLog(url));
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                handleUrlChanged(url, "doUpdateVisitedHistory");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d(TAG, "Page finished url: " + urlForLog(url));

                // When this finished page is a result page, the reload has already begun, so the
                // loader stays up and history is left alone.
                if (handleUrlChanged(url, "onPageFinished")) {
                    return;
                }

                // History is cleared only on the order-details page, and before the loader hides.
                clearWebViewHistoryIfNeeded(view, url);
                binding.circularLoader.getRoot().setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures end the screen, and errors in subresources are ignored.
                if (request != null && request.isForMainFrame()) {
                    binding.circularLoader.getRoot().setVisibility(View.GONE);
                    navigateToErrorPage("Something went wrong", "Unable to load LRS page");
                    finish();
                }
            }
        });

        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // The popup WebView is never added to the layout. It serves only to catch the
                // popup's first navigation, which its client loads in the main WebView.
                WebView popupWebView = new WebView(LrsWebViewActivity.this);
                WebSettings popupSettings = popupWebView.getSettings();
                popupSettings.setJavaScriptEnabled(true);
                popupSettings.setDomStorageEnabled(true);

                // Popup navigations are loaded in the main WebView
                popupWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        if (request == null || request.getUrl() == null) {
                            return false;
                        }
                        String popupUrl = request.getUrl().toString();
                        Log.d(TAG, "Popup url: " + urlForLog(popupUrl));
                        binding.webView.loadUrl(popupUrl);
                        return true;
                    }
                });

                // The transport hands the popup to the WebView that asked for it, and sendToTarget
                // completes the window creation.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(popupWebView);
                resultMsg.sendToTarget();
                return true;
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                if (consoleMessage != null && consoleMessage.message() != null) {
                    String message = consoleMessage.message();
                    Log.d("Consol Message", message);
                    // Needs an exact match. The message still goes on to handleConsoleEvent after
                    // the redirect.
                    if ("B2B_ONBOARDING GO_TO_DASHBOARD".equals(message)) {
                        SDKUtils.redirectToDashboard(LrsWebViewActivity.this);
                    }

                    handleConsoleEvent(message);
                }
                // True marks the message as handled.
                return true;
            }
        });

        binding.webView.loadUrl(redirectUrl);
    }

    /**
     * A single result page can reach this method up to three times, from the override, the history
     * update and the page finish. Because isOrderDetailsReloaded is set before loadUrl, only the
     * first call reloads. For example, ".../lrs/SUCCESS" lowercases to contain "/success", so the
     * start URL is reloaded with lrs_status=order_details and true is returned.
     */
    private boolean handleUrlChanged(String url, String source) {
        if (url == null) {
            return false;
        }

        Log.d(TAG, "On URL changed [" + source + "]: " + urlForLog(url));

        // On the first success/error/failure page, reload the start url showing the order details
        if (shouldReloadOrderDetails(url)) {
            isOrderDetailsReloaded = true;
            // Built from the start URL, not the result URL, so the start URL's own query
            // parameters are kept.
            String orderDetailsUrl = getOrderDetailsUrl(redirectUrl);
            Log.d(TAG, "Reloading order details url: " + urlForLog(orderDetailsUrl));
            shouldClearHistoryAfterOrderDetails = true;
            binding.circularLoader.getRoot().setVisibility(View.VISIBLE);
            binding.webView.loadUrl(orderDetailsUrl);
            return true;
        }

        return false;
    }

    private void clearWebViewHistoryIfNeeded(WebView view, String url) {
        if (shouldClearHistoryAfterOrderDetails && isOrderDetailsUrl(url)) {
            // Afterwards, Back from the order-details page cannot return to the payment or result
            // pages.
            view.clearHistory();
            shouldClearHistoryAfterOrderDetails = false;
            Log.d(TAG, "Cleared WebView back stack after order details load");
        }
    }

    private boolean isOrderDetailsUrl(String url) {
        if (url == null) {
            return false;
        }
        // This match is case-sensitive, unlike the result-page match.
        return url.contains("lrs_status=order_details");
    }

    private boolean shouldReloadOrderDetails(String url) {
        if (url == null || isOrderDetailsReloaded) {
            return false;
        }

        // "failure" has no slash, so it matches anywhere in the URL, e.g. "payment_failure" or a
        // query value.
        return url.toLowerCase(Locale.US).contains("/success")
                || url.toLowerCase(Locale.US).contains("/error")
                || url.toLowerCase(Locale.US).contains("failure");
    }

    private String getOrderDetailsUrl(String url) {
        if (url == null) {
            return "";
        }
        Uri uri = Uri.parse(url);
        return uri.buildUpon().appendQueryParameter("lrs_status", "order_details").build().toString();
    }

    // Drops the query so the tokens it carries stay out of the log
    private String urlForLog(String url) {
        if (url == null) {
            return null;
        }
        return Uri.parse(url).buildUpon().clearQuery().build().toString();
    }

    private void handleConsoleEvent(String message) {
        if (message == null) {
            return;
        }

        // The checks run in order, so a message containing both LRS_SUCCESS and LRS_CLOSE only
        // logs, and only LRS_CLOSE closes the screen.
        if (message.contains("LRS_SUCCESS")) {
            Log.d(TAG, "LRS success received");
        } else if (message.contains("LRS_FAILED")) {
            Log.d(TAG, "LRS failed received");
        } else if (message.contains("LRS_CLOSE")) {
            Log.d(TAG, "LRS close received");
            finish();
        }
    }

    private void navigateToErrorPage(String title, String description) {
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("btnAction", "lrs");
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        if (binding != null) {
            // Releases the WebView before the activity is torn down.
            binding.webView.destroy();
        }
        super.onDestroy();
    }
}
