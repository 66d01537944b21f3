/*
 * Shows the authorization consent screen and leads on to ETBYPPConsentActivity. onCreate hides any
 * action bar, inflates the layout and places the progress fragment. It also reads featurePage and
 * wires the back and Proceed buttons. featurePage is the only state kept, and Proceed forwards it
 * to the next screen.
 */
package com.talvaren.sdk.presentation.user_onboarding.user_consent;

import android.content.Intent;
import android.os.Bundle;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common.fragment.CommonExitConfirmationFragment;
import com.talvaren.sdk.common.fragment.CommonProgressBarFragment;
import com.talvaren.sdk.databinding.ActivityAuthorizationConsentBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;

public class AuthorizationConsentActivity extends BaseSDKActivity {

    private String featurePage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getSupportActionBar returns null when the theme has no action bar, so it is checked
        // before hiding.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        ActivityAuthorizationConsentBinding binding = ActivityAuthorizationConsentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ivBack.setOnClickListener(v -> showExitSheet());

        loadCommonProgressBar();

        // Without the extra, featurePage stays null and is forwarded as null.
        if (getIntent() != null && getIntent().hasExtra("featurePage")) {
            featurePage = getIntent().getStringExtra("featurePage");
        }

        binding.btnProcced.setOnClickListener(v -> {
            Intent intent = new Intent(AuthorizationConsentActivity.this, ETBYPPConsentActivity.class);
            intent.putExtra("featurePage", featurePage);
            // This screen is not finished, so pressing back on the next screen returns here.
            startActivity(intent);
        });
    }

    private void loadCommonProgressBar() {
        CommonProgressBarFragment fragment = CommonProgressBarFragment.newInstance(3, 60);
        // replace swaps out whatever fragment is already in the container. If onCreate runs again
        // after the activity is recreated, the progress bar is swapped out rather than added a
        // second time.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.progressFragmentContainer, fragment)
                .commit();
    }

    private void showExitSheet() {
        CommonExitConfirmationFragment sheet = CommonExitConfirmationFragment.newInstance(
                "Are you sure?",
                "This will take you to Home screen",
                "Continue", "Yes, go back");
        sheet.show(getSupportFragmentManager(), "exit_sheet");
    }
}
