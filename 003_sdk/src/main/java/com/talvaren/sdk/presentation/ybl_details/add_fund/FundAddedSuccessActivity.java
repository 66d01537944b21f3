package com.talvaren.sdk.presentation.ybl_details.add_fund;

import android.content.Intent;
import android.os.Bundle;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common.IndianCurrencyFormat;
import com.talvaren.sdk.databinding.ActivityFundAddedSuccessBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.signoz.SigNozLogger;
import com.talvaren.sdk.presentation.ybl_details.YesBankHomeActivity;

/**
 * Result screen of the Add Funds flow when the payment status is SUCCESS.
 * <p>
 * Extra in: "amount", a String such as "1234.50" (AddFundCheckTrStatusActivity formats the paid
 * amount with "%.2f"; it leaves the extra out when the amount is unknown).
 * Okay (or back) reopens YesBankHomeActivity, clearing the screens above it, so the balance is
 * fetched again.
 */
public class FundAddedSuccessActivity extends BaseSDKActivity {

    private static final String TAG = "FundAddedSuccessActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        ActivityFundAddedSuccessBinding binding = ActivityFundAddedSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String amount = formatAmount(getIntent().getStringExtra("amount"));
        if (amount != null) {
            binding.textView.setText(amount + " added to your YES Bank account");
        } else {
            binding.textView.setText("Funds added to your YES Bank account");
        }
        SigNozLogger.success(TAG, "onCreate", TAG, "Add funds payment successful");

        binding.btnOkay.setOnClickListener(v -> goToYesBankHome());
    }

    /**
     * "1234.50" → "₹1,234.50"; an unparsable value is shown as given after the rupee sign; null or
     * blank gives null.
     */
    private String formatAmount(String raw) {
        if (raw == null || raw.trim().isEmpty()) {
            return null;
        }
        String rupee = getString(R.string.rupee_symbol);
        try {
            return rupee + IndianCurrencyFormat.priceWithDecimal(Double.valueOf(raw.trim().replace(",", "")));
        } catch (Exception e) {
            return rupee + raw.trim();
        }
    }

    private void goToYesBankHome() {
        Intent intent = new Intent(this, YesBankHomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected boolean shouldShowExitConfirmation() {
        return false;
    }

    @Override
    protected void onCustomBackPressed() {
        goToYesBankHome();
    }
}
