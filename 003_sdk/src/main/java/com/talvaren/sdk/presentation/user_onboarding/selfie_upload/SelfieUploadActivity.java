/*
 * Selfie introduction screen. The proceed button opens the camera view, the back icon shows the
 * exit confirmation sheet, and a progress fragment marks onboarding stage 3 at 66 percent.
 */
package com.talvaren.sdk.presentation.user_onboarding.selfie_upload;

import android.content.Intent;
import android.os.Bundle;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common.fragment.CommonExitConfirmationFragment;
import com.talvaren.sdk.common.fragment.CommonProgressBarFragment;
import com.talvaren.sdk.databinding.ActivitySelfieUpload2Binding;
import com.talvaren.sdk.helper.BaseSDKActivity;

public class SelfieUploadActivity extends BaseSDKActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivitySelfieUpload2Binding binding = ActivitySelfieUpload2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnProceed.setOnClickListener(v -> {
            Intent intent = new Intent(SelfieUploadActivity.this, SelfieUploadCameraViewActivity.class);
            // This activity is not finished here, so backing out of the camera view returns to it.
            startActivity(intent);
        });

        binding.ivBack.setOnClickListener(v -> showExitSheet());

        int stage3 = 3;
        int percentage66 = 66;
        CommonProgressBarFragment progressBarFragment = CommonProgressBarFragment.newInstance(stage3,percentage66);
        // The fragment is replaced on every onCreate, including recreation, so the container holds
        // a single progress fragment with these values.
        getSupportFragmentManager().beginTransaction().replace(R.id.progressFragmentContainer, progressBarFragment).commit();
    }

    private void showExitSheet() {
        CommonExitConfirmationFragment sheet = CommonExitConfirmationFragment.newInstance("Are you sure?", "This will take you to Home screen", "No, continue", "Yes, go back");

        // Uses the same "exit_sheet" tag and texts as the link-account screen.
        sheet.show(getSupportFragmentManager(), "exit_sheet");
    }
}
