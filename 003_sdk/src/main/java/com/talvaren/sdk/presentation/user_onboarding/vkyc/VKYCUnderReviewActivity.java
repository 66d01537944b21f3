package com.talvaren.sdk.presentation.user_onboarding.vkyc;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvaren.sdk.R;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKUtils;
import com.talvaren.sdk.helper.signoz.SigNozLogger;

/**
 * Shown by VKYCStatusActivity when the VKYC status is "processing": the call is done and the bank
 * is reviewing it, so there is no next step in the SDK yet. The button (and "Yes, go back" on the
 * exit sheet) returns the user to the partner app's dashboard; the journey resumes from the host
 * later. The project ships no layout for it, so the views are built here.
 */
public class VKYCUnderReviewActivity extends BaseSDKActivity {

    private static final String TAG = "VKYCUnderReviewActivity";

    static final String TITLE = "Your Video KYC is under review";
    static final String DESCRIPTION =
            "Your Video KYC is complete and is being reviewed by the bank. "
                    + "You can continue your account opening once the review is done.";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        SigNozLogger.info(TAG, "onCreate", TAG, "VKYC status processing, showing under review");

        int pad = dp(24);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

        TextView tvTitle = new TextView(this);
        tvTitle.setText(TITLE);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.text_181636));
        root.addView(tvTitle);

        TextView tvDescription = new TextView(this);
        tvDescription.setText(DESCRIPTION);
        tvDescription.setGravity(Gravity.CENTER);
        tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvDescription.setTextColor(ContextCompat.getColor(this, R.color.text_181636));
        tvDescription.setPadding(0, dp(12), 0, dp(32));
        root.addView(tvDescription);

        Button btnGoToDashboard = new Button(this);
        btnGoToDashboard.setText("Go to dashboard");
        btnGoToDashboard.setOnClickListener(v -> SDKUtils.redirectToDashboard(this));
        root.addView(btnGoToDashboard, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
