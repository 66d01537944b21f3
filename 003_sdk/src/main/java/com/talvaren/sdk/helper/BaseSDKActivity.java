package com.talvaren.sdk.helper;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.talvaren.sdk.common.fragment.CommonExitConfirmationFragment;
import com.talvaren.sdk.core.AppreciateSDKCore;
import com.talvaren.sdk.helper.signoz.SigNozLogger;
import com.talvaren.sdk.helper.signoz.SigNozMetrics;

import java.util.Collections;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * BaseSDKActivity
 *
 * Uses:
 * - ViewCompat.setOnApplyWindowInsetsListener for safe area
 * - OnBackPressedDispatcher with OnBackPressedCallback
 * - CommonExitConfirmationFragment for exit confirmation sheet
 */
public abstract class BaseSDKActivity extends AppCompatActivity {

    private static final String TAG = "BaseSDKActivity";
    private static final String EXIT_SHEET_TAG = "exit_sheet";
    /**
     * Views are held weakly so destroyed buttons can still be collected. View does not override
     * equals, so membership is by identity.
     */
    private final Set<View> instrumentedButtons = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Subclasses call setContentView after this returns. The inset listener still applies
        // because it sits on the content container, not on their layout.
        super.onCreate(savedInstanceState);

        // Register this activity with the manager
        SDKActivityManager.getInstance().register(this);

        // Update SigNoz context and record screen view metric
        SigNozLogger.setCurrentScreen(getClass().getSimpleName());
        SigNozMetrics.recordScreenView();

        if (AppreciateSDKCore.isLoggingEnabled()) {
            Log.d(TAG, "Activity created and registered: " + getClass().getSimpleName());
        }

        // Ensure status bar is visible
        ensureStatusBarVisible();

        // Setup back press handling
        setupBackPressHandler();

        // Each activity can override shouldApplySafeArea() to disable if needed
        if (shouldApplySafeArea()) {
            setupSafeArea();
        }
    }

    /**
     * Override to disable automatic safe area for this activity.
     * Default: true (enable safe area for all activities)
     *
     * @return true to apply system bar inset safe area, false to disable
     */
    protected boolean shouldApplySafeArea() {
        return true;
    }

    /**
     * Pads the content view by the system bar insets so content does not
     * overlap the status and navigation bars.
     *
     * Uses android.R.id.content to apply insets to the entire content view
     * regardless of the layout used in the activity.
     */
    private void setupSafeArea() {
        // Use android.R.id.content which always exists and contains the activity's content
        View rootContentView = findViewById(android.R.id.content);

        if (rootContentView != null) {
            // Padding is set, not added, on every inset dispatch, so repeated passes do not
            // accumulate. The insets are returned unconsumed, so a child that also applies them
            // gets padded twice.
            ViewCompat.setOnApplyWindowInsetsListener(rootContentView, (view, windowInsets) -> {
                Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

                view.setPadding(
                        systemBars.left,
                        systemBars.top,
                        systemBars.right,
                        systemBars.bottom
                );

                return windowInsets;
            });
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus gain, for example after a dialog or sheet closes, so buttons added
        // since the last pass are picked up. Exceptions are dropped so logging never breaks the
        // screen.
        if (hasFocus) {
            try {
                attachButtonClickLogging(getWindow().getDecorView());
            } catch (Exception ignored) {
            }
        }
    }

    private void attachButtonClickLogging(View root) {
        if (root == null)
            return;

        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                attachButtonClickLogging(group.getChildAt(i));
            }
        }

        // setAccessibilityDelegate replaces any delegate already on the button. A delegate set
        // later by other code replaces this one and ends click logging for that button.
        if (root instanceof Button || root instanceof ImageButton) {
            if (!instrumentedButtons.contains(root)) {
                instrumentedButtons.add(root);
                final String activityName = getClass().getSimpleName();
                // Click accessibility events are used to log button clicks
                root.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                    @Override
                    public void sendAccessibilityEvent(View host, int eventType) {
                        // performClick sends TYPE_VIEW_CLICKED, so this fires on real clicks.
                        // Every event type still goes to super so accessibility services keep
                        // receiving them.
                        if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                            try {
                                String buttonName = resolveButtonName(host);
                                String message = "BUTTON_" + buttonName + "_CLICKED on " + activityName;

                                SigNozLogger.info(
                                        activityName,
                                        "onButtonClick",
                                        activityName,
                                        message
                                );
                            } catch (Exception ignored) {
                            }
                        }
                        super.sendAccessibilityEvent(host, eventType);
                    }
                });
            }
        }
    }

    /**
     * The name comes from the visible text, then the id's entry name, then the class name. For
     * example, "Yes, go back" gives YES_GO_BACK, and "Buy now!" gives BUY_NOW_ and then BUY_NOW.
     */
    private static String resolveButtonName(View view) {
        String raw = "";
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null) {
                raw = text.toString().trim();
            }
        }
        // Ids from View.generateViewId have no resource entry, and getResourceEntryName throws
        // NotFoundException for them.
        if (raw.isEmpty() && view.getId() != View.NO_ID) {
            try {
                raw = view.getResources().getResourceEntryName(view.getId());
            } catch (Exception ignored) {
            }
        }
        if (raw.trim().isEmpty()) {
            raw = view.getClass().getSimpleName();
        }
        String name = raw.trim().toUpperCase(Locale.ROOT).replaceAll("[^A-Z0-9]+", "_");
        name = name.replaceAll("^_+", "").replaceAll("_+$", "");
        // Text made only of non-Latin characters is non-empty, so the class-name fallback is
        // skipped. Every character is then stripped, which leaves UNKNOWN.
        return name.isEmpty() ? "UNKNOWN" : name;
    }

    /**
     * The activity is unregistered before super.onDestroy, so the manager's stack can empty and
     * clear its closing flag as the last SDK activity goes.
     */
    @Override
    protected void onDestroy() {
        // Unregister this activity from the manager
        SDKActivityManager.getInstance().unregister(this);

        if (AppreciateSDKCore.isLoggingEnabled()) {
            Log.d(TAG, "Activity destroyed and unregistered: " + getClass().getSimpleName());
        }
        super.onDestroy();
    }

    /**
     * Ensures the status bar is visible during SDK activities
     */
    private void ensureStatusBarVisible() {
        try {
            Window window = getWindow();
            if (window != null) {
                // Clear any flags that might hide the status bar
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS the status bar colour is not drawn. A
                // translucent status flag would override it, so that flag is cleared.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Let the window draw the status bar background
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    View decorView = window.getDecorView();
                    // The light-status flag is ORed into the current flags so other system UI
                    // visibility bits set earlier are kept.
                    int flags = decorView.getSystemUiVisibility();
                    // Enable light status bar (dark icons)
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    decorView.setSystemUiVisibility(flags);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back press handling using OnBackPressedDispatcher
     */
    private void setupBackPressHandler() {
        // The callback is bound to this activity's lifecycle and removed on destroy. It is
        // enabled, so it takes every back press that no callback added later handles first.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (AppreciateSDKCore.isLoggingEnabled()) {
                    Log.d(TAG, "Back pressed on: " + BaseSDKActivity.this.getClass().getSimpleName());
                }

                if (shouldShowExitConfirmation()) {
                    showExitConfirmationSheet();
                } else {
                    onCustomBackPressed();
                }
            }
        });
    }

    /**
     * Override to control whether back press shows confirmation
     */
    protected boolean shouldShowExitConfirmation() {
        return true;
    }

    /**
     * Override for custom back navigation
     */
    protected void onCustomBackPressed() {
        // Finishes only this activity. Other registered SDK activities stay open.
        finish();
    }

    /**
     * Shows exit confirmation bottom sheet using CommonExitConfirmationFragment
     */
    protected void showExitConfirmationSheet() {
        // The tag check keeps repeated back presses from stacking a second sheet on one already
        // shown.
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

    // Customization points for exit confirmation
    protected String getExitConfirmationTitle() {
        return "Are you sure?";
    }

    protected String getExitConfirmationDescription() {
        return "This will take you to Home screen";
    }

    protected String getExitConfirmationContinueText() {
        return "Continue";
    }

    protected String getExitConfirmationExitText() {
        return "Yes, go back";
    }
}
