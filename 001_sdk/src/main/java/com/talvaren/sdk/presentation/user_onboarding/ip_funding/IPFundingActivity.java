/*
 * Presents the final onboarding step before funding. It places a stepper, fills the header and
 * button text with an amount from the launching intent, and opens the UPI app list when the
 * proceed button is tapped. The amount comes from the "rupees" extra and falls back to a fixed
 * default, so the formatted strings always get a value. The on-screen back arrow and the system
 * back key both open the same exit confirmation sheet rather than closing the activity.
 */
package com.talvaren.sdk.presentation.user_onboarding.ip_funding;

import android.content.Intent;
import android.os.Bundle;

import com.talvaren.sdk.R;
import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.common.fragment.CommonExitConfirmationFragment;
import com.talvaren.sdk.common.fragment.CommonProgressBarFragment;
import com.talvaren.sdk.databinding.ActivityFinalStepActivateBinding;

public class IPFundingActivity extends BaseSDKActivity {
    private void showExitSheet() {
        CommonExitConfirmationFragment sheet = CommonExitConfirmationFragment.newInstance(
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

        ActivityFinalStepActivateBinding binding =
                ActivityFinalStepActivateBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        binding.ivBack.setOnClickListener(view -> {
            showExitSheet();
        });

        // replace rather than add keeps a single stepper fragment in progressFragmentContainer
        // each time onCreate runs.
        CommonProgressBarFragment stepper = CommonProgressBarFragment.newInstance(3, 50);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.progressFragmentContainer, stepper)
                .commit();

        // Read from intent
        Intent intent = getIntent();
        String rupeesIntent = intent.getStringExtra("rupees");
        // A null, empty or whitespace-only extra falls back to the default; for example "  " trims
        // to empty and gives "₹2,500". Any other value is used untrimmed.
        final String rupees = (rupeesIntent == null || rupeesIntent.trim().isEmpty())
                ? "₹2,500"
                : rupeesIntent;

        // Texts built from dynamic amount
        binding.tvActivateLockHeader.setText(
                getString(R.string.activate_lock_final_step, rupees)
        );

        binding.btnProcced.setText(
                getString(R.string.add_upi, rupees)
        );

        binding.tvActivateLockDesc.setText(
                getString(R.string.activate_lock_us_stock_subheading)
        );

        binding.tvActivateLockTransfer.setText(
                getString(R.string.activate_lock_us_stock_subheading)
        );

        binding.tvMakeSure.setText(
                getString(R.string.transfer_bank_account_in_name)
        );

        // The UPI app list registers the order, pays it with the chosen app and shows its status.
        binding.btnProcced.setOnClickListener(view -> {
            // The extra marks this launch as coming from onboarding; this activity is not
            // finished, so it stays beneath the list screen.
            startActivity(new Intent(this, UpiAppListActivity.class).putExtra("featurePage", "onboarding"));
        });

    }

    @Override
    public void onBackPressed() {
        showExitSheet();
    }

}
