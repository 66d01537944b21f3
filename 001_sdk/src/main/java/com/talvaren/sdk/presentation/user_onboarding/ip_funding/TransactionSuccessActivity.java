/*
 * Shows the result of a successful funding payment, filling the order id and amount from the
 * order_id and transferAmount extras and sending the user to the dashboard from its button.
 */
package com.talvaren.sdk.presentation.user_onboarding.ip_funding;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.talvaren.sdk.R;
import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.base.SDKUtils;
import com.talvaren.sdk.onboarding.ToastUtils;

public class TransactionSuccessActivity extends BaseSDKActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        setContentView(R.layout.activity_transaction_successful);

        TextView valueTransactionId = findViewById(R.id.valueTransactionId);
        TextView valueTransferAmount = findViewById(R.id.valueTransferAmount);
        Button redirectToDashboard = findViewById(R.id.goToDashboard);

        final String orderId = getIntent().getStringExtra("order_id");
        final String transferAmount = getIntent().getStringExtra("transferAmount");

        // Null shows "--"; an id over 15 characters is cut to its first 15 plus "...", so a
        // 20-character id shows 15 characters and the ellipsis.
        String displayOrderId = (orderId == null) ? "--"
                : (orderId.length() > 15 ? orderId.substring(0, 15) + "..." : orderId);

        // A null amount shows "--"; otherwise "2500" becomes "₹ 2500".
        String displayTransferAmount = (transferAmount == null) ? "--" : "₹ "+transferAmount;

        valueTransactionId.setText(displayOrderId);
        // Tapping shows the full, untruncated id, but only when an id was passed.
        if(orderId != null){
            valueTransactionId.setOnClickListener(view -> {
                ToastUtils.showSuccessToast(this, orderId);
            });
        }
        valueTransferAmount.setText(displayTransferAmount);

        redirectToDashboard.setOnClickListener(view -> {
            SDKUtils.redirectToDashboard(this);
        });

    }
}
