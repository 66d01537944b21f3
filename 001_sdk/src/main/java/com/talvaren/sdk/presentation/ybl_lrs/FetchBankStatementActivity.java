/*
 * Shows the bank-statement intro screen and passes the transfer amount from the launching intent
 * on to the bank list. The "Select bank" tap carries the amount to FIpsListActivity. The FAQ link
 * and the back button are plain navigation.
 */
package com.talvaren.sdk.presentation.ybl_lrs;

import android.content.Intent;
import android.os.Bundle;

import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.databinding.ActivityFetchBankStatementBinding;
import com.talvaren.sdk.onboarding.ToastUtils;

public class FetchBankStatementActivity extends BaseSDKActivity {

    private ActivityFetchBankStatementBinding binding;

    private String transferAmt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        binding = ActivityFetchBankStatementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The amount is read once here and kept in a field, so the click listener uses the value
        // from launch time.
        String amountExtra = getIntent().getStringExtra("transferAmt");
        transferAmt = amountExtra;

        // Check the raw value for a missing or empty amount
        if (amountExtra == null || amountExtra.isEmpty()) {
            // This warns the user. The screen stays open, but selecting a bank will not continue
            // without an amount.
            ToastUtils.showErrorToast(this, "Something went wrong");
        }

        setupListeners();
    }

    private void setupListeners() {
        binding.ivBack.setOnClickListener(view -> finish());

        binding.selectBank.setOnClickListener(view -> {
            // Only a null amount blocks navigation. An empty string passes this check and is
            // forwarded as is.
            if (transferAmt == null) {
                ToastUtils.showErrorToast(this, "Something went wrong");
                return;
            }
            Intent intent = new Intent(this, FIpsListActivity.class);
            intent.putExtra("transferAmt", transferAmt);
            startActivity(intent);
        });

        // The FAQ screen is opened without the amount, and this activity stays on the back stack.
        binding.tvReadFaq.setOnClickListener(view -> startActivity(new Intent(this, FAQsActivity.class)));
    }
}
