/*
 * Loads the terms document in two stages that must stay on their own threads: renderPages runs
 * once on the single background executor, copying the asset to the cache and drawing every page
 * into a bitmap at screen width, then the result or the exception is posted through mainHandler to
 * showPages, which alone touches views. The activity shares binding, the executor and the handler
 * between these stages. onDestroy stops the executor, drops queued posts and nulls binding, which
 * is why showPages checks for a finished activity and a null binding before it does anything.
 */
package com.talvaren.sdk.presentation.user_onboarding.sim_binding;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talvaren.sdk.databinding.ActivitySimBindingTermsPdfBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.signoz.SigNozLogger;
import com.talvaren.sdk.onboarding.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * SIM-binding terms and conditions, opened from the T&C link of Single/DoubleSimViewActivity (no
 * extras). The document is the PDF bundled with the SDK as the asset {@link #TERMS_PDF_ASSET}; its
 * pages are rendered off the main thread into images stacked in pdfPagesContainer (inside
 * scrollPdf), with the circular loader shown meanwhile. "Okay", the back arrow and back close the
 * screen and return to the SIM choice.
 */
public class SimBindingTermsPdfActivity extends BaseSDKActivity {

    private static final String TAG = "SimBindingTermsPdfActivity";
    static final String TERMS_PDF_ASSET = "sim_binding_terms_and_conditions.pdf";

    private ActivitySimBindingTermsPdfBinding binding;
    /**
     * One worker thread runs the single render job; it is shut down in onDestroy.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Carries the render result back to the main thread, because views may only be changed there.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        binding = ActivitySimBindingTermsPdfBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvTitle.setText("Terms and Conditions");
        binding.ivBack.setOnClickListener(v -> finish());
        binding.btnOkay.setOnClickListener(v -> finish());

        // Shown before the job starts and hidden again in showPages on both success and failure.
        binding.circularLoader.getRoot().setVisibility(View.VISIBLE);
        // Read on the main thread before the handoff; each page is drawn this many pixels wide,
        // for example 1080.
        int pageWidth = getResources().getDisplayMetrics().widthPixels;
        executor.execute(() -> {
            List<Bitmap> pages = null;
            Exception failure = null;
            try {
                pages = renderPages(pageWidth);
            } catch (Exception e) {
                failure = e;
            }
            // pages and failure are reassigned above, so the lambda below can only capture these
            // final copies.
            List<Bitmap> result = pages;
            Exception error = failure;
            mainHandler.post(() -> showPages(result, error));
        });
    }

    /** Copies the asset to the cache dir (PdfRenderer needs a seekable file) and renders every page. */
    private List<Bitmap> renderPages(int pageWidth) throws Exception {
        // The copy goes to the same cache name on every open and overwrites the file left by an
        // earlier visit.
        File file = new File(getCacheDir(), TERMS_PDF_ASSET);
        try (InputStream in = getAssets().open(TERMS_PDF_ASSET); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at end of stream, and only the bytes read are written, since the
            // last chunk is usually shorter than the buffer.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        List<Bitmap> pages = new ArrayList<>();
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // At least 1, because createBitmap rejects a zero width.
                    int width = Math.max(1, pageWidth);
                    // Keeps the page's aspect ratio: a 612 by 792 page at width 1080 gives 1080 *
                    // 792 / 612 = 1397.6, rounded to 1398; the floor of 1 covers very wide pages.
                    int height = Math.max(1, Math.round((float) width * page.getHeight() / page.getWidth()));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    // A new ARGB_8888 bitmap is fully transparent, so the white fill gives the
                    // page a paper background where the PDF draws nothing.
                    bitmap.eraseColor(Color.WHITE);
                    // With no clip and no transform the page is scaled to fill the whole bitmap.
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    pages.add(bitmap);
                }
            }
        }
        return pages;
    }

    private void showPages(List<Bitmap> pages, Exception error) {
        // The post can land after the screen is closed; binding is null once onDestroy has run.
        if (isFinishing() || isDestroyed() || binding == null) {
            return;
        }
        binding.circularLoader.getRoot().setVisibility(View.GONE);
        // A document with zero pages is treated as a failure; the screen stays open with the
        // loader hidden and no pages.
        if (error != null || pages == null || pages.isEmpty()) {
            SigNozLogger.error(TAG, "showPages", TAG,
                    "Unable to open " + TERMS_PDF_ASSET + (error != null ? ": " + error : ""));
            ToastUtils.showErrorToast(this, "Unable to load Terms and Conditions");
            return;
        }
        // Clears any earlier children so pages are never added twice.
        binding.pdfPagesContainer.removeAllViews();
        for (Bitmap page : pages) {
            ImageView imageView = new ImageView(this);
            // Together with the WRAP_CONTENT height, lets each image take the bitmap's aspect
            // ratio at full container width.
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setImageBitmap(page);
            binding.pdfPagesContainer.addView(imageView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected boolean shouldShowExitConfirmation() {
        // A document page: back just closes it.
        return false;
    }

    @Override
    protected void onDestroy() {
        // Interrupts a render still in progress; a result that gets posted anyway is stopped by
        // the guard in showPages.
        executor.shutdownNow();
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        // Set after super.onDestroy so that no later callback reaches the released views.
        binding = null;
    }
}
