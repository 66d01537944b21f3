/*
 * Shows the authorization consent step with a progress bar fragment. Proceed opens
 * ETBYPPConsentActivity and passes along the featurePage received from the intent. Both the
 * on-screen back arrow and system back open an exit confirmation sheet instead of closing the
 * screen.
 */
package com.talvaren.sdk.presentation.user_onboarding.user_consent;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import com.talvaren.sdk.R;
import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.common.fragment.CommonExitConfirmationFragment;
import com.talvaren.sdk.common.fragment.CommonProgressBarFragment;
import com.talvaren.sdk.databinding.ActivityAuthorizationConsentBinding;

public class AuthorizationConsentActivity extends BaseSDKActivity {

    private String featurePage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        binding = ActivityAuthorizationConsentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ivBack.setOnClickListener(view -> showExitSheet());
        loadCommonProgressBar();

        // featurePage stays null when the extra is absent, and is forwarded as null.
        if (getIntent() != null && getIntent().hasExtra("featurePage")) {
            featurePage = getIntent().getStringExtra("featurePage");
        }

        // This activity is not finished here, so back from the next consent screen returns to it.
        binding.btnProcced.setOnClickListener(view -> {
            Intent intent = new Intent(AuthorizationConsentActivity.this, ETBYPPConsentActivity.class);
            intent.putExtra("featurePage", featurePage);
            startActivity(intent);
        });

    }

    private void loadCommonProgressBar() {
        CommonProgressBarFragment fragment = CommonProgressBarFragment.newInstance(3, 60);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.progressFragmentContainer, fragment)
                .commit();
    }

    /**
     * super is not called, so system back only shows the exit sheet and never closes the screen
     * directly. The lint warning for the missing call is suppressed.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        showExitSheet();
    }

    private void showExitSheet() {
        CommonExitConfirmationFragment.newInstance(
                "Are you sure?",
                "This will take you to Home screen",
                "Continue",
                "Yes, go back"
        ).show(getSupportFragmentManager(), "exit_sheet");
    }

    private ActivityAuthorizationConsentBinding binding;

}
