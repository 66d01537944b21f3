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
import com.talvaren.sdk.helper.BaseSDKActivity;

/**
 * This activity displays a PDF inside a WebView using Google Docs Viewer.
 * <p>
 * Security note:
 * - Screen is marked FLAG_SECURE
 */
public class PdfWebViewActivity extends BaseSDKActivity {

    //WebView used to render the PDF
    private WebView webView;

    //Loader view displayed until PDF finishes loading
    private View loaderView;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE is set before setContentView, so it covers the screen from its first frame.
        super.onCreate(savedInstanceState);

        /*
         * OS-level screen security flag.
         * This prevents:
         * - Screenshots
         * - Screen recording
         * - Display via screen mirroring
         */
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );

        //Inflate XML layout for PDF viewer screen
        setContentView(R.layout.activity_pdf_web_view);

        //UI references
        webView = findViewById(R.id.webView);
        loaderView = findViewById(R.id.loaderView);
        // The close button calls finish directly, skipping onCustomBackPressed and WebView
        // history.
        ImageView btnBack = findViewById(R.id.btnClose);

        //Extract PDF URL from previous activity/screen
        String pdfUrl = getIntent().getStringExtra("pdf_url");

        //Configure WebView settings and page load listeners
        setupWebView();

        //Load PDF into WebView
        loadPdf(pdfUrl);

        //Close button closes this PDF screen
        btnBack.setOnClickListener(v -> finish());
    }

    /**
     * Configures WebView for PDF rendering.
     */
    private void setupWebView() {

        WebSettings settings = webView.getSettings();

        //Enable JavaScript for the Google Docs viewer
        settings.setJavaScriptEnabled(true);

        //Enable DOM storage
        settings.setDomStorageEnabled(true);

        //Enable zoom support
        settings.setBuiltInZoomControls(true);

        //Hide default zoom +/- buttons
        settings.setDisplayZoomControls(false);

        //Disable file:// access
        settings.setAllowFileAccess(false);

        //Hides the loader when loading ends or fails
        webView.setWebViewClient(new WebViewClient() {

            /**
             * Called when page finishes loading.
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                // Also fires after a load error and on each navigation. Hiding the loader twice is
                // harmless.
                hideLoader();
            }

            /**
             * Called when an error occurs while loading the page.
             */
            @Override
            public void onReceivedError(
                    WebView view,
                    WebResourceRequest request,
                    WebResourceError error) {

                // This overload also fires for failed subresources; only a main-frame failure means
                // the PDF did not load.
                if (request == null || !request.isForMainFrame()) {
                    return;
                }
                hideLoader();

                //User-friendly error message
                Toast.makeText(
                        PdfWebViewActivity.this,
                        "Unable to load PDF",
                        Toast.LENGTH_SHORT
                ).show();
            }
        });
    }

    /**
     * Loads the PDF using Google Docs viewer.
     */
    private void loadPdf(String pdfUrl) {

        // A null or empty URL closes the screen without loading anything.
        if (pdfUrl == null || pdfUrl.isEmpty()) {

            Toast.makeText(
                    this, "Invalid PDF URL",
                    Toast.LENGTH_SHORT
            ).show();

            finish();
            // finish() does not stop this method, so the return keeps loadUrl from running.
            return;
        }

        //Show loader while Google Docs prepares the PDF
        showLoader();

        //PDF URL is encoded as a query parameter of the gview URL
        String googleDocsUrl =
                "https://docs.google.com/gview?embedded=true&url="
                        + Uri.encode(pdfUrl);

        webView.loadUrl(googleDocsUrl);
    }

    /**
     * Shows loading UI while Google Docs fetches and renders PDF.
     */
    private void showLoader() {
        TextView titleLoadingView = findViewById(R.id.titleLoadingView);
        TextView descriptionLoadingView = findViewById(R.id.descriptionLoadingView);
        // The loader text is set each time it is shown, rather than taken from the layout.
        titleLoadingView.setText("Loading PDF");
        descriptionLoadingView.setText("Please wait...");
        loaderView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides loading UI.
     */
    private void hideLoader() {
        loaderView.setVisibility(View.GONE);
    }


    /*
     * Disable exit confirmation sheet.
     */
    @Override
    protected boolean shouldShowExitConfirmation() {
        return false;
    }

    /**
     * Handles back press behavior for PDF viewer.
     *
     * - If WebView has navigation history → go back within WebView
     * - Else → show the exit confirmation sheet
     */
    @Override
    protected void onCustomBackPressed() {

        // First priority: navigate inside WebView history
        if (webView.canGoBack()) {

            // Back walks the viewer's history first. The sheet appears only from the first page.
            webView.goBack();

        } else {
            showExitConfirmationSheet();
        }
    }
}
