/*
 * Shows an onboarding step that hides the action bar, displays a progress-bar fragment for a fixed
 * stage and percent, and starts SetMPINProgressActivity when the proceed button is tapped. Both
 * the on-screen back arrow and the system back press open an exit confirmation sheet instead of
 * leaving the screen.
 */
package com.talvaren.sdk.base.mock;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.common.fragment.CommonExitConfirmationFragment;
import com.talvaren.sdk.common.fragment.CommonProgressBarFragment;
import com.talvaren.sdk.databinding.ActivitySetMpinRequiredNtbBinding;
import com.talvaren.sdk.presentation.ybl_details.mpin.SetMPINProgressActivity;

public class SetMpinUIActivity extends BaseSDKActivity {

    /**
     * Inflated in onCreate and set as the content view; the click listeners and the fragment
     * container id are taken from it.
     */
    private ActivitySetMpinRequiredNtbBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        binding = ActivitySetMpinRequiredNtbBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ivBack.setOnClickListener(v -> showExitSheet());

        // On re-creation the fragment manager restores the fragment already in the container, so
        // the replace transaction runs only on first creation.
        if (savedInstanceState == null) {
            // Fixed values passed to the fragment under the argument keys "stage" and "percent".
            int currentStage = 3;
            int percent = 50;

            CommonProgressBarFragment fragment = new CommonProgressBarFragment();
            Bundle args = new Bundle();
            args.putInt("stage", currentStage);
            args.putInt("percent", percent);
            fragment.setArguments(args);

            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(binding.progressFragmentContainer.getId(), fragment)
                    .commit();
        }

        binding.btnProccedMpin.setOnClickListener(v -> {
            startActivity(new Intent(this, SetMPINProgressActivity.class));
        });

    }

    /* ---------- Common Exit Bottom Sheet ---------- */

    private void showExitSheet() {
        CommonExitConfirmationFragment sheet =
                CommonExitConfirmationFragment.newInstance(
                        "Are you sure?",
                        "This will take you to Home screen",
                        "No, continue onboarding",
                        "Yes, go back"
                );
        // The sheet is shown through the activity's fragment manager under the tag "exit_sheet".
        sheet.show(getSupportFragmentManager(), "exit_sheet");
    }

    /**
     * Not calling super means a system back press never closes the activity directly; only the
     * exit sheet is shown.
     */
    @Override
    public void onBackPressed() {
        showExitSheet();
    }

}
