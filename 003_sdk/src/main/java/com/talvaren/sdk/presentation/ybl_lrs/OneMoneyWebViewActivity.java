package com.talvaren.sdk.presentation.ybl_lrs;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.talvaren.sdk.databinding.ActivityOneMoneyWebViewBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.helper.signoz.SigNozLogger;

import java.util.Locale;
import java.util.Objects;

/**
 * Account Aggregator (OneMoney) consent page, opened by FIpsListActivity with the
 * WebRedirectionURL of /v1/oms/consent_request/ (LRS) or /v1/bff/aa_verification/ (onboarding).
 * <p>
 * When the page navigates to the return URL FIpsListActivity sent with that request, the next
 * screen opens and this one closes:
 * <ul>
 * <li>onboarding (SDKGlobal featureType "onboarding", the value FIpsListActivity used to pick
 * aa_verification): FetchBankStatementOnboardingActivity, which takes no extras;</li>
 * <li>otherwise (LRS, featureType "ybl_lrs"): AnalyticsBankStatementActivity with "accountId" and
 * "transferAmt", the two extras it reads.</li>
 * </ul>
 * Errors open CommonErrorActivity with btnAction "onboarding" or "ybl_lrs", as FIpsListActivity
 * does.
 */
public class OneMoneyWebViewActivity extends BaseSDKActivity {

    private static final String TAG = "OneMoneyWebViewActivity";

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_FROM_FIP_LIST = "fromFipList";
    private static final String EXTRA_ACCOUNT_ID = "accountId";
    private static final String EXTRA_USER_REF_NUM = "u_ref_num";
    private static final String EXTRA_ACCESS_TOKEN = "accessToken";
    private static final String EXTRA_KEY = "key";
    private static final String EXTRA_TRANSFER_AMT = "transferAmt";

    /** return_url FIpsListActivity sends with both session requests. */
    private static final String RETURN_URL = "https://partner-return.example/";

    private ActivityOneMoneyWebViewBinding binding;
    private String accountId;
    private String transferAmt;
    private boolean returnHandled = false;

    /**
     * @param url         consent page (WebRedirectionURL / webRedirectionUrl)
     * @param fromFipList both FIpsListActivity copies pass true in the LRS and the onboarding
     *                    flow alike, so it cannot tell the two apart: the next screen is chosen
     *                    from SDKGlobal's featureType instead. Kept as the extra "fromFipList".
     * @param accountId   AA account id (AccountId / accountID), forwarded to the analytics screen
     * @param userRefNum  session values; checked present, as every screen of the flow does
     * @param transferAmt LRS amount (String, may be null in onboarding), forwarded unchanged
     */
    public static Intent createIntent(Context context, String url, boolean fromFipList, String accountId,
                                      String userRefNum, String accessToken, String key, String transferAmt) {
        Intent intent = new Intent(context, OneMoneyWebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_FROM_FIP_LIST, fromFipList);
        intent.putExtra(EXTRA_ACCOUNT_ID, accountId);
        intent.putExtra(EXTRA_USER_REF_NUM, userRefNum);
        intent.putExtra(EXTRA_ACCESS_TOKEN, accessToken);
        intent.putExtra(EXTRA_KEY, key);
        intent.putExtra(EXTRA_TRANSFER_AMT, transferAmt);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        binding = ActivityOneMoneyWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initialize();
    }

    private void initialize() {
        String url = getIntent().getStringExtra(EXTRA_URL);
        accountId = getIntent().getStringExtra(EXTRA_ACCOUNT_ID);
        transferAmt = getIntent().getStringExtra(EXTRA_TRANSFER_AMT);
        String userRefNum = getIntent().getStringExtra(EXTRA_USER_REF_NUM);
        String accessToken = getIntent().getStringExtra(EXTRA_ACCESS_TOKEN);
        String key = getIntent().getStringExtra(EXTRA_KEY);

        if (isEmpty(userRefNum) || isEmpty(accessToken) || isEmpty(key)) {
            SigNozLogger.error(TAG, "initialize", TAG, "Session values missing");
            navigateToErrorPage("Parameter Missing", "Required SDK parameters are missing.");
            finish();
            return;
        }
        if (isEmpty(url)) {
            SigNozLogger.error(TAG, "initialize", TAG, "Consent url missing");
            navigateToErrorPage("Error", "Unable to get redirection URL");
            finish();
            return;
        }

        showLoader();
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
                if (isReturnUrl(url)) {
                    view.stopLoading();
                    onConsentPageReturned();
                    return;
                }
                showLoader();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoader();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request == null || !request.isForMainFrame()) {
                    return;
                }
                if (request.getUrl() != null && isReturnUrl(request.getUrl().toString())) {
                    onConsentPageReturned();
                    return;
                }
                if (returnHandled) {
                    return;
                }
                hideLoader();
                SigNozLogger.error(TAG, "onReceivedError", TAG, "Unable to load consent page");
                navigateToErrorPage("Something went wrong", "Unable to load bank statement consent page");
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
            onConsentPageReturned();
            return true;
        }
        String lower = url.toLowerCase(Locale.US);
        if (!lower.startsWith("http://") && !lower.startsWith("https://")) {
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

    /** Same scheme and host as the return URL; path and query are the AA's own. */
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

    private void onConsentPageReturned() {
        if (returnHandled) {
            return;
        }
        returnHandled = true;
        hideLoader();
        Intent intent;
        if (isOnboarding()) {
            SigNozLogger.info(TAG, "onConsentPageReturned", TAG, "AA consent returned, verifying statement (onboarding)");
            intent = new Intent(this, FetchBankStatementOnboardingActivity.class);
        } else {
            SigNozLogger.info(TAG, "onConsentPageReturned", TAG, "AA consent returned, fetching analytics (LRS)");
            intent = new Intent(this, AnalyticsBankStatementActivity.class);
            intent.putExtra(EXTRA_ACCOUNT_ID, accountId);
            intent.putExtra(EXTRA_TRANSFER_AMT, transferAmt);
        }
        startActivity(intent);
        finish();
    }

    private static boolean isOnboarding() {
        return Objects.equals(SDKGlobal.getFeatureType(), "onboarding");
    }

    @Override
    protected boolean shouldShowExitConfirmation() {
        return false;
    }

    /** Back walks the consent page's history first; on its first page it closes this screen. */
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
        intent.putExtra("btnAction", isOnboarding() ? "onboarding" : "ybl_lrs");
        startActivity(intent);
    }

    private void showLoader() {
        binding.circularLoader.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideLoader() {
        binding.circularLoader.getRoot().setVisibility(View.GONE);
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    @Override
    protected void onDestroy() {
        if (binding != null) {
            binding.webView.destroy();
        }
        super.onDestroy();
    }
}
