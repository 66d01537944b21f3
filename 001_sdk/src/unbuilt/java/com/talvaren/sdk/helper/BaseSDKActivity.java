package com.talvaren.sdk.helper;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.common.fragment.CommonExitConfirmationFragment;

/**
 * Base activity for all SDK activities.
 * Provides:
 * - Automatic registration/unregistration with SDKActivityManager
 * - Status bar handling
 * - Exit confirmation bottom sheet for back press
 *
 * All SDK activities should extend this class instead of AppCompatActivity.
 */
public abstract class BaseSDKActivity extends AppCompatActivity {

    private static final String TAG = "BaseSDKActivity";
    private static final String EXIT_SHEET_TAG = "exit_sheet";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration runs on every creation, including recreation. The new instance is tracked
        // separately, and the old one is removed in its onDestroy. While the manager is closing,
        // this registration is ignored.
        super.onCreate(savedInstanceState);

        // Register with activity manager
        SDKActivityManager.getInstance().register(this);
        Log.d(TAG, "Activity created and registered: " + getClass().getSimpleName());

        ensureStatusBarVisible();
        setupBackPressHandler();
    }

    @Override
    protected void onDestroy() {
        // Unregister from activity manager
        SDKActivityManager.getInstance().unregister(this);
        Log.d(TAG, "Activity destroyed and unregistered: " + getClass().getSimpleName());

        super.onDestroy();
    }

    /**
     * Ensures the status bar is visible and properly configured,
     * with dark status bar icons on API 23+.
     */
    private void ensureStatusBarVisible() {
        // Window setup failures are only printed, so onCreate continues with the back handler
        // either way.
        try {
            Window window = getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exists only from API 21, hence the check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    View decorView = window.getDecorView();
                    int flags = decorView.getSystemUiVisibility();
                    // ORed into the current flags so other system UI flags already set are kept;
                    // the light status bar flag requires API 23.
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    decorView.setSystemUiVisibility(flags);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Setup back press handler to show exit confirmation.
     */
    private void setupBackPressHandler() {
        // This enabled callback intercepts every back press while the activity is at least
        // started. The default finish runs only through onCustomBackPressed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Log.d(TAG, "Back pressed on: " + BaseSDKActivity.this.getClass().getSimpleName());
                if (shouldShowExitConfirmation()) {
                    showExitConfirmationSheet();
                } else {
                    onCustomBackPressed();
                }
            }
        });
    }

    /**
     * Override this to control whether exit confirmation should be shown for back press.
     * Default is true (show confirmation).
     *
     * @return true to show exit confirmation, false to handle back normally
     */
    protected boolean shouldShowExitConfirmation() {
        return true;
    }

    /**
     * Called when back press should be handled normally (when shouldShowExitConfirmation returns false).
     * Default implementation calls finish(). Override for custom behavior.
     */
    protected void onCustomBackPressed() {
        finish();
    }

    /**
     * Shows exit confirmation bottom sheet.
     */
    protected void showExitConfirmationSheet() {
        // A sheet already added under the same tag is not shown again on repeated back presses.
        if (getSupportFragmentManager().findFragmentByTag(EXIT_SHEET_TAG) != null) {
            return; // Already showing
        }

        CommonExitConfirmationFragment sheet = CommonExitConfirmationFragment.newInstance(
                getExitConfirmationTitle(),
                getExitConfirmationDescription(),
                getExitConfirmationContinueText(),
                getExitConfirmationExitText()
        );
        sheet.show(getSupportFragmentManager(), EXIT_SHEET_TAG);
    }

    // ==================== Override these to customize exit confirmation text ====================

    /**
     * Override to change the exit confirmation title.
     */
    protected String getExitConfirmationTitle() {
        return "Are you sure?";
    }

    /**
     * Override to change the exit confirmation description.
     */
    protected String getExitConfirmationDescription() {
        return "This will take you to Home screen";
    }

    /**
     * Override to change the "continue" button text.
     */
    protected String getExitConfirmationContinueText() {
        return "Continue";
    }

    /**
     * Override to change the "exit" button text.
     */
    protected String getExitConfirmationExitText() {
        return "Yes, go back";
    }
}
