package com.talvaren.sdk.presentation.ybl_details.add_fund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common.IndianCurrencyFormat;
import com.talvaren.sdk.databinding.ActivityUpdatingTransactionStatusBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKUtils;
import com.talvaren.sdk.helper.signoz.SigNozLogger;
import com.talvaren.sdk.presentation.ybl_details.YesBankHomeActivity;

/**
 * Result screen of the Add Funds flow when the payment was received but the account is not yet
 * credited (status RECEIVED, or still PENDING after AddFundCheckTrStatusActivity's re-polls).
 * <p>
 * Extras in: "transaction_id" (String, may be absent) and "amount", which
 * AddFundCheckTrStatusActivity puts as a {@link Double} (the raw amount paid, possibly null). A
 * Number or numeric String is accepted too.
 * "Go to dashboard" leaves the SDK for the partner app's dashboard; back reopens
 * YesBankHomeActivity.
 */
public class TransactionStatusActivity extends BaseSDKActivity {

    private static final String TAG = "TransactionStatusActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        ActivityUpdatingTransactionStatusBinding binding =
                ActivityUpdatingTransactionStatusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String transactionId = getIntent().getStringExtra("transaction_id");
        Double amount = readAmount(getIntent());

        binding.textSessionExpired.setText("Updating transaction status");
        binding.textSubtitle.setText("We have received your payment. It may take a few minutes to reflect in your YES Bank account.");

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

        SigNozLogger.info(TAG, "onCreate", TAG, "Add funds payment received, credit pending");

        binding.goToDashboard.setOnClickListener(v -> SDKUtils.redirectToDashboard(this));
    }

    /**
     * The caller puts a Double through putExtra(String, Serializable); null when absent or not a
     * number.
     */
    static Double readAmount(Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            return null;
        }
        Object raw = intent.getExtras().get("amount");
        if (raw instanceof Number) {
            return ((Number) raw).doubleValue();
        }
        if (raw instanceof String) {
            try {
                return Double.valueOf(((String) raw).trim().replace(",", ""));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    protected boolean shouldShowExitConfirmation() {
        return false;
    }

    @Override
    protected void onCustomBackPressed() {
        Intent intent = new Intent(this, YesBankHomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
