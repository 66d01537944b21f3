package com.talvaren.sdk.presentation.user_onboarding.selfie_upload;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.talvaren.sdk.databinding.ActivitySelfieUploadCameraViewBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.signoz.SigNozLogger;
import com.talvaren.sdk.onboarding.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Selfie camera screen, opened by SelfieUploadActivity (Proceed). It shows the camera preview
 * (binding.previewView) under the oval face guide and asks for the CAMERA permission; denying it
 * closes the screen. The capture button saves the preview's picture as a JPEG in the cache dir and
 * opens SelfieUploadReviewActivity with extra "imagePath" = that file as a file:// URI, then
 * closes. Close and back return to the instructions.
 */
public class SelfieUploadCameraViewActivity extends BaseSDKActivity {

    private static final String TAG = "SelfieUploadCameraViewActivity";
    private static final int REQUEST_CAMERA = 4201;
    /** Picture size when the preview has not been laid out yet. */
    private static final int PLACEHOLDER_WIDTH = 480, PLACEHOLDER_HEIGHT = 640;

    private ActivitySelfieUploadCameraViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        binding = ActivitySelfieUploadCameraViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvTitle.setText("Take a selfie");
        binding.tvSubtitle.setText("Keep your face inside the frame and look at the camera");

        binding.ivClose.setOnClickListener(v -> finish());
        binding.ivCapture.setOnClickListener(v -> capture());

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA
                && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            ToastUtils.showErrorToast(this, "Camera permission is required to take a selfie");
            finish();
        }
    }

    private void capture() {
        try {
            File file = new File(getCacheDir(), "selfie_" + System.currentTimeMillis() + ".jpg");
            Bitmap bitmap = snapshot(binding.previewView);
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    throw new IOException("JPEG encoding failed");
                }
            } finally {
                bitmap.recycle();
            }
            SigNozLogger.info(TAG, "capture", TAG, "Selfie captured");

            Intent intent = new Intent(this, SelfieUploadReviewActivity.class);
            intent.putExtra("imagePath", Uri.fromFile(file).toString());
            startActivity(intent);
            finish();
        } catch (Exception e) {
            SigNozLogger.catchError(TAG, "capture", TAG, e);
            ToastUtils.showErrorToast(this, "Unable to capture the photo, please try again");
        }
    }

    /** What the preview shows now; a white picture of the placeholder size before layout. */
    private static Bitmap snapshot(View view) {
        boolean laidOut = view.getWidth() > 0 && view.getHeight() > 0;
        Bitmap bitmap = Bitmap.createBitmap(laidOut ? view.getWidth() : PLACEHOLDER_WIDTH,
                laidOut ? view.getHeight() : PLACEHOLDER_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        if (laidOut) {
            view.draw(canvas);
        }
        return bitmap;
    }

    @Override
    protected boolean shouldShowExitConfirmation() {
        // Back goes back to the selfie instructions.
        return false;
    }
}
