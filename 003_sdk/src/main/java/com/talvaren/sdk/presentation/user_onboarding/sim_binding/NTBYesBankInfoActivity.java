package com.talvaren.sdk.presentation.user_onboarding.sim_binding;

import android.content.Intent;
import android.os.Bundle;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common.fragment.CommonProgressBarFragment;
import com.talvaren.sdk.databinding.ActivityNtbyesBankInfoBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;

/**
 * Info screen shown before Terms and Conditions GF; it only navigates forward.
 */
public class NTBYesBankInfoActivity extends BaseSDKActivity {

    // region: Fields

    // declare binding variable
    private ActivityNtbyesBankInfoBinding binding;

    // endregion

    // region: Activity Lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initialize binding variable
        binding = ActivityNtbyesBankInfoBinding.inflate(getLayoutInflater());

        // set the root view
        setContentView(binding.getRoot());

        // setup click listeners
        setupClickListeners();
    }

    // endregion

    // region: Click Event Handlers

    private void setupClickListeners() {
        // handle back button
        binding.ivBack.setOnClickListener(v -> onBackPressed());

        // handle Proceed to Activation button
        binding.btnProceedActivation.setOnClickListener(v -> {
            // Navigate to Terms and Conditions GF screen
            Intent intent = new Intent(NTBYesBankInfoActivity.this, TermsAndConditionsGFActivity.class);
            // This screen is not finished, so back returns here.
            startActivity(intent);
        });

        // Load progress fragment into placeholder
        CommonProgressBarFragment fragment = CommonProgressBarFragment.newInstance(3, 66);
        // replace, not add, so recreation does not stack a second progress fragment.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.progressFragmentContainer, fragment)
                .commit();
    }

    // endregion

    // region: Lifecycle

    @Override
    protected void onDestroy() {
        // Drops the binding so the destroyed view hierarchy is not kept reachable.
        super.onDestroy();
        // Clean up binding reference
        binding = null;
    }

    // endregion

}
