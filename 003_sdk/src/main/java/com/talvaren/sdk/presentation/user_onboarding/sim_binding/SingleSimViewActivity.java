/*
 * Shows the single-SIM selection screen. It places a progress fragment at stage 3 and 60 percent,
 * and shows the number to bind: the Aadhaar-linked mobile from SDKGlobal, or else the stored phone
 * number. Continue starts SimBindingInProgressActivity with SIM slot "0" and the featurePage this
 * screen received, then closes this screen. The terms and info links open their own screens, and
 * back opens an exit confirmation sheet.
 */
package com.talvaren.sdk.presentation.user_onboarding.sim_binding;

import android.content.Intent;
import android.os.Bundle;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common.fragment.CommonExitConfirmationFragment;
import com.talvaren.sdk.common.fragment.CommonProgressBarFragment;
import com.talvaren.sdk.databinding.ActivitySingleSimViewBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.helper.util.Utils;

public class SingleSimViewActivity extends BaseSDKActivity {


    ActivitySingleSimViewBinding binding;
    String featurePage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        try {
            Utils.statusBarColor(R.color.white, this);

            binding = ActivitySingleSimViewBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            // The fragment is added only on first creation; after recreation the FragmentManager
            // restores it on its own.
            if (savedInstanceState == null) {
                CommonProgressBarFragment fragment = new CommonProgressBarFragment();
                int stage = 3, percent = 60;
                Bundle args = new Bundle();
                args.putInt("stage", stage);
                args.putInt("percent", percent);
                fragment.setArguments(args);
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.progressFragmentContainer, fragment)
                        .commit();
            }

            String simLinkedMobile = SDKGlobal.getAadhaarLinkedMobile();

            // A blank, whitespace-only number also falls back to the phone number.
            if (simLinkedMobile == null || simLinkedMobile.trim().isEmpty()) {
                simLinkedMobile = SDKGlobal.getPhoneNum();
            }

            binding.subtitleDesc.setText("Select the SIM linked to " + simLinkedMobile);

            // Null when the extra is absent; it is passed on unchanged.
            featurePage = getIntent().getStringExtra("featurePage");

            binding.tvTermsAndConditions.setOnClickListener(v -> startActivity(new Intent(SingleSimViewActivity.this, SimBindingTermsPdfActivity.class)));
            binding.infoLink.setOnClickListener(v -> {
                Intent intent = new Intent(this, WhyNeedRegisterActivity.class);
                startActivity(intent);
            });

            binding.btnContinue.setOnClickListener(v -> {
                // SimBindingInProgressActivity reads only sim_slot and featurePage from this
                // intent; it takes the token, reference number and key from SDKGlobal.
                Intent intent = new Intent(SingleSimViewActivity.this, SimBindingInProgressActivity.class);
                intent.putExtra("accessToken", SDKGlobal.getAccessToken());
                intent.putExtra("sim_slot", "0");
                intent.putExtra("u_ref_num", SDKGlobal.getUserRefNum());
                intent.putExtra("key", SDKGlobal.getPartnerKey());
                intent.putExtra("featurePage", featurePage);
                startActivity(intent);
                // Finishing here means back from the binding screen does not return to this one.
                finish();
            });

            binding.ivBack.setOnClickListener(v -> showExitSheet());

        } catch (Exception e) {
            // Exceptions during setup are only printed; no error screen is shown.
            System.err.println(e.getMessage());
        }

    }

    private void showExitSheet() {
        CommonExitConfirmationFragment sheet =
                CommonExitConfirmationFragment.newInstance(
                        "Are you sure?",
                        "This will take you to Home screen",
                        "No, continue",
                        "Yes, go back"
                );

        // The sheet's buttons are handled inside CommonExitConfirmationFragment; this screen only
        // shows it under the tag "exit_sheet".
        sheet.show(getSupportFragmentManager(), "exit_sheet");

    }
}
