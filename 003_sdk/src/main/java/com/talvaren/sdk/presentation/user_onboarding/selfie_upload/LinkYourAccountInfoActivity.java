/*
 * Informational step before the selfie flow. It shows an onboarding progress bar and offers an
 * exit confirmation from the back icon. The link button opens SelfieUploadActivity and closes this
 * screen, so back navigation skips it.
 */
package com.talvaren.sdk.presentation.user_onboarding.selfie_upload;

import android.content.Intent;
import android.os.Bundle;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common.fragment.CommonExitConfirmationFragment;
import com.talvaren.sdk.common.fragment.CommonProgressBarFragment;
import com.talvaren.sdk.databinding.ActivityLinkYourAccountInfoBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.util.Utils;

public class LinkYourAccountInfoActivity extends BaseSDKActivity {
    private ActivityLinkYourAccountInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        Utils.statusBarColor(R.color.white, LinkYourAccountInfoActivity.this);

        binding = ActivityLinkYourAccountInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupProgressBar(savedInstanceState);
        setupClickListeners();
    }

    private void setupProgressBar(Bundle savedInstanceState) {
        // When the activity is recreated, the fragment manager restores the existing progress
        // fragment, so it is added only on first creation to avoid a duplicate.
        if (savedInstanceState == null) {
            // Stage 3 at 80 percent, while the selfie intro screen shows stage 3 at 66.
            CommonProgressBarFragment progressBarFragment = CommonProgressBarFragment.newInstance(3, 80);
            getSupportFragmentManager().beginTransaction().replace(R.id.progressFragmentContainer, progressBarFragment).commit();
        }
    }

    private void setupClickListeners() {
        binding.ivBack.setOnClickListener(v -> showExitSheet());

        binding.btnLinkAccount.setOnClickListener(v -> {
            startActivity(new Intent(LinkYourAccountInfoActivity.this, SelfieUploadActivity.class));
            // This screen is finished so that pressing back on the selfie screen does not return
            // here.
            finish();
        });
    }

    private void showExitSheet() {
        CommonExitConfirmationFragment sheet = CommonExitConfirmationFragment.newInstance("Are you sure?", "This will take you to Home screen", "No, continue", "Yes, go back");

        sheet.show(getSupportFragmentManager(), "exit_sheet");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so the field no longer holds the destroyed view tree.
        binding = null;
    }
}
