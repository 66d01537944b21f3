/*
 * Shows an error screen for an account mismatch during onboarding funding and wires its two
 * tappable views. onCreate must set the content view before initViews and setListeners run,
 * because the lookups only find views in the inflated layout. The button and the issues link both
 * just finish the activity, returning to whatever launched it. The system back key opens the
 * shared exit confirmation sheet instead.
 */
package com.talvaren.sdk.presentation.user_onboarding.ip_funding;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talvaren.sdk.R;
import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.common.fragment.CommonExitConfirmationFragment;

public class AccountMismatchErrorActivity extends BaseSDKActivity {

    // View references
    private ImageView errorImage;
    private TextView textError;
    private TextView textSubtitle;
    private Button btnDifferAccount;
    private TextView haveIssues;

    private void initViews() {
        errorImage = findViewById(R.id.ErrorImage);
        textError = findViewById(R.id.text_error);
        textSubtitle = findViewById(R.id.text_subtitle);
        // btn_differ_bank and haveIssues must exist in activity_bank_name_mismatch, or
        // setListeners fails when it attaches the click handlers.
        btnDifferAccount = findViewById(R.id.btn_differ_bank);
        haveIssues = findViewById(R.id.haveIssues);
    }

    private void setListeners() {
        btnDifferAccount.setOnClickListener(view -> {
            // Handle differ bank account button click
            finish();
        });

        haveIssues.setOnClickListener(view -> {
            finish();
        });
    }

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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        setContentView(R.layout.activity_bank_name_mismatch);

        initViews();
        setListeners();
    }

    @Override
    public void onBackPressed() {
        showExitSheet();
    }
}
