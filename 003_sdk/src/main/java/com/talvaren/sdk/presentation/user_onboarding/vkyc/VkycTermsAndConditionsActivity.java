package com.talvaren.sdk.presentation.user_onboarding.vkyc;

import android.os.Bundle;

import com.talvaren.sdk.databinding.ActivityVkycTermsAndConditionsBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;

/**
 * Read-only Video KYC terms, opened from the terms link of StartVKYCActivity. The text lives in
 * the layout (tvDescription inside llDescription). Back and the back arrow return to
 * StartVKYCActivity, where the user ticks the terms checkbox.
 */
public class VkycTermsAndConditionsActivity extends BaseSDKActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        ActivityVkycTermsAndConditionsBinding binding =
                ActivityVkycTermsAndConditionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvHeader.setText("Video KYC Terms & Conditions");
        binding.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    protected boolean shouldShowExitConfirmation() {
        // A document page: back just closes it.
        return false;
    }
}
