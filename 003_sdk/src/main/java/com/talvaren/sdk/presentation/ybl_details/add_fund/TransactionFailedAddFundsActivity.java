package com.talvaren.sdk.presentation.ybl_details.add_fund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common.IndianCurrencyFormat;
import com.talvaren.sdk.databinding.ActivityTransactionFailedAddFundsBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.signoz.SigNozLogger;
import com.talvaren.sdk.presentation.ybl_details.YesBankHomeActivity;

/**
 * Result screen of the Add Funds flow when the payment status is FAILED.
 * <p>
 * Extra in: "transaction_id" (String, may be absent). AddFundCheckTrStatusActivity sends no
 * amount; an "amount" extra (Double, Number or String) is shown if present.
 * "Retry payment" (or back) reopens YesBankHomeActivity, clearing the screens above it: Add Funds
 * needs the customer id that screen passes, which this one is not given.
 */
public class TransactionFailedAddFundsActivity extends BaseSDKActivity {

    private static final String TAG = "TransactionFailedAddFundsActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        ActivityTransactionFailedAddFundsBinding binding =
                ActivityTransactionFailedAddFundsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String transactionId = getIntent().getStringExtra("transaction_id");
        Double amount = TransactionStatusActivity.readAmount(getIntent());

        binding.textSessionExpired.setText("Payment failed");
        binding.textSubtitle.setText("Your payment could not be completed. Any amount debited will be refunded to your source account.");

        if (amount != null) {
            binding.tvTransferAmount.setText(getString(R.string.rupee_symbol) + IndianCurrencyFormat.priceWithDecimal(amount));
            binding.tvTransferAmount.setVisibility(View.VISIBLE);
        } else {
            binding.tvTransferAmount.setVisibility(View.GONE);
        }
        if (transactionId != null && !transactionId.isEmpty()) {
            binding.tvUpiTransactionId.setText("Transaction ID: " + transactionId);
            binding.tvUpiTransactionId.setVisibility(View.VISIBLE);
        } else {
            binding.tvUpiTransactionId.setVisibility(View.GONE);
        }
        binding.layoutTransferCard.setVisibility(amount != null || (transactionId != null && !transactionId.isEmpty())
                ? View.VISIBLE : View.GONE);

        SigNozLogger.warning(TAG, "onCreate", TAG, "Add funds payment failed");

        binding.retryPayment.setOnClickListener(v -> goToYesBankHome());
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
