/*
 * Confirms that the MPIN set-up finished: onCreate fills in a fixed title and subtitle, logs one
 * success event and wires Okay to finish, while back skips the base class's exit confirmation.
 */
package com.talvaren.sdk.presentation.ybl_details.ybl_mpin;

import android.os.Bundle;

import com.talvaren.sdk.databinding.ActivityMpinSetSuccessfullyBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.signoz.SigNozLogger;

/**
 * Shown by SetMpinActivity after /v1/bff/set_mpin/ succeeds (SetMpinActivity finishes itself, so
 * the screen below is YesBankHomeActivity). No extras. Okay or back closes it.
 */
public class MpinSetSuccessfullyActivity extends BaseSDKActivity {

    private static final String TAG = "MpinSetSuccessfullyActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked because getSupportActionBar returns null when the theme has no action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        ActivityMpinSetSuccessfullyBinding binding = ActivityMpinSetSuccessfullyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.textError.setText("MPIN set successfully");
        binding.textSubtitle.setText("Your YES Bank MPIN is ready. Use it to authorise your transactions.");
        // Runs on every onCreate, so a recreated instance logs the success again.
        SigNozLogger.success(TAG, "onCreate", TAG, "YES Bank MPIN set");

        // Plain finish: no result is set, and the screen underneath shows again.
        binding.btnOkay.setOnClickListener(v -> finish());
    }

    @Override
    protected boolean shouldShowExitConfirmation() {
        return false;
    }
}
