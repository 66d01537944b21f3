package com.talvaren.sdk.presentation.ybl_details.add_fund;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.databinding.ActivityAddFundsWebviewBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.signoz.SigNozLogger;

import java.util.Locale;

/**
 * Payment page of the Add Funds flow.
 * <p>
 * Opened by AddFundsEnterAmtActivity through {@link #createIntent}, which also puts the extras
 * "customerId" and "linkId" on the returned Intent. The page from the payment link is shown in a
 * WebView; when it navigates to the return URL the payment link was created with, this screen
 * opens AddFundCheckTrStatusActivity with "customerId" and "linkId" (the two extras that screen
 * reads) and closes. Links that are not http(s) (UPI apps and the like) are handed to the system.
 */
public class AddFundsWebViewActivity extends BaseSDKActivity {

    private static final String TAG = "AddFundsWebViewActivity";

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_AMOUNT = "amount";
    private static final String EXTRA_CUSTOMER_ID = "customerId";
    private static final String EXTRA_LINK_ID = "linkId";

    /**
     * The return_url AddFundsEnterAmtActivity sends with the payment link request. The payment
     * page sends the browser there when the payment ends, whatever its outcome.
     */
    private static final String RETURN_URL = "https://b2b-return.example";

    private ActivityAddFundsWebviewBinding binding;
    private String customerId;
    private String linkId;
    /** Set once the return URL has been seen, so the status screen opens only once. */
    private boolean returnHandled = false;

    /**
     * @param url    payment page from /v1/bff/payment_link/ (Data.link_url)
     * @param amount amount the user entered, as typed without grouping commas; shown in the title
     */
    public static Intent createIntent(Context context, String url, String amount) {
        Intent intent = new Intent(context, AddFundsWebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_AMOUNT, amount);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        binding = ActivityAddFundsWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initialize();
    }

    private void initialize() {
        String url = getIntent().getStringExtra(EXTRA_URL);
        String amount = getIntent().getStringExtra(EXTRA_AMOUNT);
        customerId = getIntent().getStringExtra(EXTRA_CUSTOMER_ID);
        linkId = getIntent().getStringExtra(EXTRA_LINK_ID);

        binding.ivBack.setOnClickListener(v -> onCustomBackPressed());

        if (amount != null && !amount.trim().isEmpty()) {
            binding.tvTitle.setText("Add " + getString(R.string.rupee_symbol) + amount.trim());
        } else {
            binding.tvTitle.setText("Add funds");
        }

        if (url == null || url.trim().isEmpty()
                || customerId == null || customerId.isEmpty()
                || linkId == null || linkId.isEmpty()) {
            SigNozLogger.error(TAG, "initialize", TAG, "Payment url, customer id or link id missing");
            navigateToErrorPage("Something went wrong", "Payment link is not valid");
            finish();
            return;
        }

        setupWebView();
        binding.webView.loadUrl(url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(false);

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (request == null || request.getUrl() == null) {
                    return false;
                }
                return handleUrl(request.getUrl().toString());
            }

            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrl(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Some redirects reach the WebView without shouldOverrideUrlLoading.
                if (isReturnUrl(url)) {
                    view.stopLoading();
                    onPaymentPageReturned();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request == null || !request.isForMainFrame()) {
                    return;
                }
                // The return host need not answer: reaching it is all that matters.
                if (request.getUrl() != null && isReturnUrl(request.getUrl().toString())) {
                    onPaymentPageReturned();
                    return;
                }
                if (returnHandled) {
                    return;
                }
                SigNozLogger.error(TAG, "onReceivedError", TAG, "Unable to load payment page");
                navigateToErrorPage("Something went wrong", "Unable to load payment page");
                finish();
            }
        });
    }

    /**
     * @return true when the WebView must not load the URL itself
     */
    private boolean handleUrl(String url) {
        if (url == null) {
            return false;
        }
        if (isReturnUrl(url)) {
            onPaymentPageReturned();
            return true;
        }
        String lower = url.toLowerCase(Locale.US);
        if (!lower.startsWith("http://") && !lower.startsWith("https://")) {
            // upi://, intent:// and similar links are for apps on the device.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                startActivity(intent);
            } catch (Exception e) {
                SigNozLogger.catchError(TAG, "handleUrl", TAG, e);
            }
            return true;
        }
        return false;
    }

    /**
     * Same scheme and host as the return URL, any path or query (the payment page may add its
     * own parameters).
     */
    private static boolean isReturnUrl(String url) {
        if (url == null) {
            return false;
        }
        try {
            Uri target = Uri.parse(url);
            Uri expected = Uri.parse(RETURN_URL);
            return target.getScheme() != null && target.getHost() != null
                    && target.getScheme().equalsIgnoreCase(expected.getScheme())
                    && target.getHost().equalsIgnoreCase(expected.getHost());
        } catch (Exception e) {
            return false;
        }
    }

    private void onPaymentPageReturned() {
        if (returnHandled) {
            return;
        }
        returnHandled = true;
        SigNozLogger.info(TAG, "onPaymentPageReturned", TAG, "Payment page returned, checking status");
        Intent intent = new Intent(this, AddFundCheckTrStatusActivity.class);
        intent.putExtra(EXTRA_CUSTOMER_ID, customerId);
        intent.putExtra(EXTRA_LINK_ID, linkId);
        startActivity(intent);
        finish();
    }

    @Override
    protected boolean shouldShowExitConfirmation() {
        return false;
    }

    /**
     * Back walks the payment page's own history first; on its first page it closes this screen.
     */
    @Override
    protected void onCustomBackPressed() {
        if (binding != null && binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    private void navigateToErrorPage(String title, String description) {
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("btnAction", "ybl_details");
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        if (binding != null) {
            binding.webView.destroy();
        }
        super.onDestroy();
    }
}
