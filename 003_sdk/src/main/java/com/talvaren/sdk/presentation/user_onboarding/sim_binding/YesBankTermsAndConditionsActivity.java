package com.talvaren.sdk.presentation.user_onboarding.sim_binding;

import android.os.Bundle;

import com.talvaren.sdk.databinding.ActivityYesBankTermsAndConditionsBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;

/**
 * Read-only "YES Bank Terms & conditions" document, opened from the link in
 * TermsAndConditionsGFActivity. The text lives in the layout (tvTermsContent inside scrollTerms).
 * Back and the back arrow return to the T&C screen, whose checkboxes are left as they were.
 */
public class YesBankTermsAndConditionsActivity extends BaseSDKActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        ActivityYesBankTermsAndConditionsBinding binding =
                ActivityYesBankTermsAndConditionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvReviewTransfer.setText("YES Bank Terms & conditions");
        binding.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    protected boolean shouldShowExitConfirmation() {
        // A document page: back just closes it.
        return false;
    }
}
