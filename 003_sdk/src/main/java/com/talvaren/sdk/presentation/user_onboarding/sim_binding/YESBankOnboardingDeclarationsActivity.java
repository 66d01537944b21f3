package com.talvaren.sdk.presentation.user_onboarding.sim_binding;

import android.os.Bundle;

import com.talvaren.sdk.databinding.ActivityYesbankOnboardingDeclarationsBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;

/**
 * Read-only "YES Bank Onboarding declarations" document, opened from the link in
 * TermsAndConditionsGFActivity. The text lives in the layout (tvTermsContent). Back and the back
 * arrow return to the T&C screen.
 */
public class YESBankOnboardingDeclarationsActivity extends BaseSDKActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        ActivityYesbankOnboardingDeclarationsBinding binding =
                ActivityYesbankOnboardingDeclarationsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvReviewTransfer.setText("YES Bank Onboarding declarations");
        binding.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    protected boolean shouldShowExitConfirmation() {
        // A document page: back just closes it.
        return false;
    }
}
