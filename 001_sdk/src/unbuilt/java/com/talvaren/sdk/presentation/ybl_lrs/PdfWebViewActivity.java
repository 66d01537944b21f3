/*
 * Shows a remote PDF in a WebView by loading it through the Google Docs embedded viewer, with a
 * loading overlay until the page finishes or fails. onCreate binds the views, configures the
 * WebView client and then loads the "pdf_url" extra; a missing or empty URL shows a toast and
 * closes the screen. FLAG_SECURE keeps the window's content out of screenshots and the recent-apps
 * preview. Back steps through the WebView's history before closing.
 */
package com.talvaren.sdk.presentation.ybl_lrs;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talvaren.sdk.R;
import com.talvaren.sdk.base.BaseSDKActivity;

public class PdfWebViewActivity extends BaseSDKActivity {

    private WebView webView;
    private View loaderView;

    /**
     * Must run before loadPdf, so that the client which hides the loader is attached before the
     * first load starts.
     */
    private void setupWebView() {
        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(false);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoader();
            }

            @Override
            public void onReceivedError(WebView view,
                                        WebResourceRequest request,
                                        WebResourceError error) {
                // Sub-resource failures, such as images or scripts, are ignored. Only a failed
                // main-frame load hides the loader and shows the error toast.
                if (!request.isForMainFrame()) {
                    return;
                }
                hideLoader();
                Toast.makeText(
                        PdfWebViewActivity.this,
                        "Unable to load PDF",
                        Toast.LENGTH_SHORT
                ).show();
            }
        });
    }

    private void loadPdf(String pdfUrl) {
        if (pdfUrl == null || pdfUrl.isEmpty()) {
            Toast.makeText(this, "Invalid PDF URL", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        showLoader();
        // Uri.encode percent-encodes the whole PDF URL, so characters like & or ? in it stay
        // inside the url parameter instead of splitting the viewer's query string.
        String googleDocsUrl =
                "https://docs.google.com/gview?embedded=true&url="
                        + Uri.encode(pdfUrl);
        webView.loadUrl(googleDocsUrl);
    }

    private void showLoader() {
        // The overlay's text views are looked up and relabelled on each call, so the shared loader
        // layout shows PDF-specific wording.
        TextView titleLoadingView = findViewById(R.id.titleLoadingView);
        TextView descriptionLoadingView = findViewById(R.id.descriptionLoadingView);
        titleLoadingView.setText("Loading PDF");
        descriptionLoadingView.setText("Please wait...");
        loaderView.setVisibility(View.VISIBLE);
    }

    private void hideLoader() {
        loaderView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );

        setContentView(R.layout.activity_pdf_web_view);

        webView = findViewById(R.id.webView);
        loaderView = findViewById(R.id.loaderView);
        ImageView btnClose = findViewById(R.id.btnClose);

        String pdfUrl = getIntent().getStringExtra("pdf_url");

        setupWebView();
        loadPdf(pdfUrl);

        btnClose.setOnClickListener(v -> finish());
    }

    @Override
    public boolean shouldShowExitConfirmation() {
        return false;
    }

    @Override
    public void onCustomBackPressed() {
        // After navigation inside the viewer, back returns to the previous page. Only with no
        // history left does it close the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
