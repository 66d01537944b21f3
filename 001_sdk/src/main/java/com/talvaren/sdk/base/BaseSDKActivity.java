/*
 * Base activity that takes over the system back press through a dispatcher callback registered in
 * onCreate. If shouldShowExitConfirmation returns true, which is the default, a
 * CommonExitConfirmationFragment sheet is shown using four overridable text getters. Otherwise
 * onCustomBackPressed runs, and by default it finishes the activity. Subclasses change this by
 * overriding the hooks, and they must call super.onCreate or no handler is installed.
 */
package com.talvaren.sdk.base;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.common.fragment.CommonExitConfirmationFragment;

public abstract class BaseSDKActivity extends AppCompatActivity {

    private static final String EXIT_SHEET_TAG = "exit_sheet";

    private void setupBackPressHandler() {

        // The activity is passed as lifecycle owner, so the callback is tied to its lifecycle, and
        // enabled=true means it replaces the default back behaviour.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {

            @Override
            public void handleOnBackPressed() {

                if (shouldShowExitConfirmation()) {
                    showExitConfirmationSheet();
                } else {
                    onCustomBackPressed();
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupBackPressHandler();
    }

    /**
     * Enable/Disable confirmation sheet
     */
    public boolean shouldShowExitConfirmation() {
        return true;
    }

    /**
     * Called on back press when the confirmation sheet is disabled
     */
    public void onCustomBackPressed() {
        finish();
    }

    /**
     * Show exit confirmation sheet
     */
    public void showExitConfirmationSheet() {

        // Prevent stacking sheet
        if (getSupportFragmentManager().findFragmentByTag("exit_sheet") != null) {
            // The lookup uses the same tag that show receives below, so a repeated back press
            // while a sheet is attached is ignored.
            return;
        }

        CommonExitConfirmationFragment sheet =
                CommonExitConfirmationFragment.newInstance(
                        getExitConfirmationTitle(),
                        getExitConfirmationDescription(),
                        getExitConfirmationContinueText(),
                        getExitConfirmationExitText()
                );

        // The fragment manager attaches the sheet under EXIT_SHEET_TAG, which is what the
        // duplicate check finds.
        sheet.show(getSupportFragmentManager(), EXIT_SHEET_TAG);

    }

    /**
     * Customizable texts (override in child if needed)
     */
    public String getExitConfirmationTitle() {
        // Default texts passed to the sheet; each getter can be overridden on its own.
        return "Are you sure?";
    }

    public String getExitConfirmationDescription() {
        return "This will take you to Home screen";
    }

    public String getExitConfirmationContinueText() {
        return "Continue";
    }

    public String getExitConfirmationExitText() {
        return "Yes, go back";
    }
}
