/*
 * Shows the intro screen of the selfie step in onboarding. It draws content edge to edge, pads the
 * root by the system bar insets, and places a progress bar fragment for step 3 at 66 percent.
 * Proceed opens the selfie camera screen, and Back opens an exit-confirmation sheet.
 */
package com.talvaren.sdk.presentation.user_onboarding.selfie_upload;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common.fragment.CommonExitConfirmationFragment;
import com.talvaren.sdk.common.fragment.CommonProgressBarFragment;
import com.talvaren.sdk.databinding.ActivitySelfieUpload2Binding;
import com.talvaren.sdk.helper.BaseSDKActivity;

public class SelfieUploadActivity extends BaseSDKActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        ActivitySelfieUpload2Binding binding = ActivitySelfieUpload2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Padding the root by the system bar sizes keeps content out from under the status and
        // navigation bars once EdgeToEdge is enabled; the insets are returned unconsumed so child
        // views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        binding.btnProceed.setOnClickListener(v -> {
            Intent intent = new Intent(SelfieUploadActivity.this, SelfieUploadCameraViewActivity.class);
            startActivity(intent);
        });

        binding.ivBack.setOnClickListener(v -> {
            showExitSheet();
        });

        // Load progress bar fragment for this onboarding step
        int currentStep = 3;
        int progress = 66;
        CommonProgressBarFragment progressBarFragment =
                CommonProgressBarFragment.newInstance(currentStep, progress);

        // Using replace rather than add means that when the activity is recreated, a fresh
        // fragment takes the container's place instead of stacking on the old one.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.progressFragmentContainer, progressBarFragment)
                .commit();

    }


    private void showExitSheet(){
        CommonExitConfirmationFragment sheet = CommonExitConfirmationFragment.newInstance(
                "Are you sure?",
                "This will take you to Home screen",
                "No, continue onboarding",
                "Yes, go back"
        );
        // The sheet is shown under the tag "exit_sheet", and each Back tap builds a new instance.
        sheet.show(getSupportFragmentManager(), "exit_sheet");
    }


}
