/*
 * Displays a transaction's id, processing date and amount, read from string extras on the
 * launching intent. Each extra falls back to a fixed value when it is absent or empty, so the
 * three fields are never blank. The dashboard button does not navigate directly; it opens an exit
 * confirmation bottom sheet.
 */
package com.talvaren.sdk.presentation.ybl_lrs;

import android.os.Bundle;

import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.common.fragment.CommonExitConfirmationFragment;
import com.talvaren.sdk.databinding.ActivityTransactionFetchingStatusBinding;

public class TransactionFetchingStatusActivity extends BaseSDKActivity {

    private ActivityTransactionFetchingStatusBinding binding;

    /**
     * The sheet gets its title, message, stay label and leave label in that order. The
     * "exit_sheet" tag is how the fragment manager records the sheet.
     */
    private void showExitSheet() {
        CommonExitConfirmationFragment sheet =
                CommonExitConfirmationFragment.newInstance(
                        "Are you sure?",
                        "This will take you to Home screen",
                        "No, continue onboarding",
                        "Yes, go back"
                );
        sheet.show(getSupportFragmentManager(), "exit_sheet");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        binding = ActivityTransactionFetchingStatusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String defaultTransactionId = "210892230064";
        String defaultProcessingDate = "28 Nov 2025";
        String defaultTransferAmount = "₹12,000.00";
        String tid = getIntent().getStringExtra("transaction_id");
        String processingDate = getIntent().getStringExtra("processing_date");
        String transferAmount = getIntent().getStringExtra("transfer_amount");
        // A missing key, which makes getStringExtra return null, and an empty string are treated
        // alike. For example, a "transaction_id" extra of "" still shows the default id.
        if (tid == null || tid.isEmpty()) {
            tid = defaultTransactionId;
        }
        if (processingDate == null || processingDate.isEmpty()) {
            processingDate = defaultProcessingDate;
        }
        if (transferAmount == null || transferAmount.isEmpty()) {
            transferAmount = defaultTransferAmount;
        }
        binding.valueTransactionId.setText(tid);
        binding.valueProcessingDate.setText(processingDate);
        binding.valueTransferAmount.setText(transferAmount);
        binding.goToDashboard.setOnClickListener(v -> {
            showExitSheet();
        });
    }
}
