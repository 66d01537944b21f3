/*
 * Shows the confirmation screen after consent. It reads an account number, an IFSC code and a
 * feature page name from the launching intent, then displays the account, the IFSC and a UPI ID
 * built from those two. The Okay button opens the next screen chosen by the feature page. Both the
 * on-screen back arrow and the system back action open the same exit confirmation sheet instead of
 * closing the screen.
 */
package com.talvaren.sdk.presentation.user_onboarding.user_consent;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import com.talvaren.sdk.R;
import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.common.fragment.CommonExitConfirmationFragment;
import com.talvaren.sdk.common.fragment.CommonProgressBarFragment;
import com.talvaren.sdk.databinding.ActivityConsentSuccessfullBinding;
import com.talvaren.sdk.presentation.user_onboarding.JourneyCompletedActivity;
import com.talvaren.sdk.presentation.ybl_details.YesBankHomeActivity;
import com.talvaren.sdk.presentation.ybl_lrs.CasaBalanceActivity;

import java.util.Objects;

public class ConsentSuccessfullyActivity extends BaseSDKActivity {

    /**
     * Account and IFSC start as "--", so the screen shows a placeholder when an extra is absent.
     * featurePage stays null in that case, which sends Okay to the default route.
     */
    String accountNumber = "--", ifscCode = "--", featurePage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        binding = ActivityConsentSuccessfullBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getIntent() != null && getIntent().hasExtra("accountNumber")) {
            accountNumber = getIntent().getStringExtra("accountNumber");
        }

        if (getIntent() != null && getIntent().hasExtra("ifscCode")) {
            ifscCode = getIntent().getStringExtra("ifscCode");
        }

        if (getIntent() != null && getIntent().hasExtra("featurePage")) {
            featurePage = getIntent().getStringExtra("featurePage");
        }

        // Non-empty extras override the values read above
        try {
            Intent receivedIntent = getIntent();
            if (receivedIntent != null) {
                if (receivedIntent.hasExtra("accountNumber")) {
                    String account = receivedIntent.getStringExtra("accountNumber");
                    if (account != null && !account.isEmpty()) {
                        accountNumber = account;
                    }
                }
                if (receivedIntent.hasExtra("ifscCode")) {
                    String ifsc = receivedIntent.getStringExtra("ifscCode");
                    if (ifsc != null && !ifsc.isEmpty()) {
                        ifscCode = ifsc;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception in this block is rethrown as an unchecked exception, so onCreate does
            // not handle it.
            throw new RuntimeException(e);
        }

        binding.tvAccNumber.setText(accountNumber);
        binding.tvIFSCCode.setText(ifscCode);
        // The UPI ID is built from the two displayed values. With neither extra present, it reads
        // "--@--.ifsc.npci".
        binding.tvUpiId.setText(accountNumber + "@" + ifscCode + ".ifsc.npci");

        binding.ivBack.setOnClickListener(view -> showExitSheet());

        // Every branch finishes this activity after starting the next one, so going back from that
        // screen does not return here. A null or unrecognised featurePage takes the same route as
        // "onboarding".
        binding.btnOkay.setOnClickListener(view -> {
            if (Objects.equals(featurePage, "onboarding")) {
                startActivity(new Intent(ConsentSuccessfullyActivity.this, JourneyCompletedActivity.class));
                finish();
            } else if (Objects.equals(featurePage, "ybl_details")) {
                startActivity(new Intent(ConsentSuccessfullyActivity.this, YesBankHomeActivity.class));
                finish();
            } else if (Objects.equals(featurePage, "ybl_lrs")) {
                startActivity(new Intent(ConsentSuccessfullyActivity.this, CasaBalanceActivity.class));
                finish();
            } else {
                startActivity(new Intent(ConsentSuccessfullyActivity.this, JourneyCompletedActivity.class));
                finish();
            }
        });

        CommonProgressBarFragment fragment = CommonProgressBarFragment.newInstance(3, 66);
        // replace swaps out whatever is already in the container, so a recreated activity ends up
        // with one progress fragment rather than a second one stacked on top.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.progressFragmentContainer, fragment)
                .commit();
    }

    /**
     * super is not called, so system back never closes this screen directly and only shows the
     * exit sheet. The lint warning for the missing call is suppressed.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        showExitSheet();
    }

    /**
     * The back arrow and system back both call this, so both show the same sheet under the tag
     * "exit_sheet".
     */
    private void showExitSheet() {
        CommonExitConfirmationFragment.newInstance(
                "Are you sure?",
                "This will take you to Home screen",
                "Continue",
                "Yes, go back"
        ).show(getSupportFragmentManager(), "exit_sheet");
    }

    /**
     * Assigned in onCreate before any view is touched; every view access in this class goes
     * through it.
     */
    ActivityConsentSuccessfullBinding binding;

}
