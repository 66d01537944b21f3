/*
 * Shows the single-SIM selection screen: a progress fragment at stage 3, a subtitle naming the
 * stored phone number, and three controls. The info link opens WhyNeedRegisterActivity, Continue
 * starts SimBindingInProgressActivity with SIM slot "0" and the incoming featurePage passed on,
 * and the back arrow and the system back button both open the exit confirmation sheet.
 */
package com.talvaren.sdk.presentation.user_onboarding.sim_binding;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import com.talvaren.sdk.R;
import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.common.fragment.CommonExitConfirmationFragment;
import com.talvaren.sdk.common.fragment.CommonProgressBarFragment;
import com.talvaren.sdk.databinding.ActivitySingleSimViewBinding;
import com.talvaren.sdk.helper.SDKGlobal;
import com.talvaren.sdk.presentation.ybl_details.mpin.WhyNeedRegisterActivity;
import com.talvaren.sdk.rest_utility.util.Utils;

import java.util.Objects;

public class SingleSimViewActivity extends BaseSDKActivity {

    ActivitySingleSimViewBinding binding;
    String featurePage;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) Objects.requireNonNull(getSupportActionBar()).hide();
        try {
            //status bar color change
            Utils.statusBarColor(R.color.white, this);

            binding = ActivitySingleSimViewBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // The fragment is added only on first creation; after a recreation the fragment
            // manager restores it, so replacing it again is not needed.
            if (savedInstanceState == null) {
                CommonProgressBarFragment fragment = new CommonProgressBarFragment();
                Bundle args = new Bundle();
                int stage = 3;
                // With stage 3 the percentage is (3 - 1) * 50 / 2 + 10 = 60; integer division
                // would truncate odd products.
                int percentage = (stage - 1) * 50 / 2 + 10; // flexible progress
                args.putInt("stage", stage);
                args.putInt("percent", percentage);
                fragment.setArguments(args);

                getSupportFragmentManager().beginTransaction().replace(R.id.progressFragmentContainer, fragment).commit();
            }

            // The stored phone number is shown so the user knows which SIM to pick.
            binding.subtitleDesc.setText("Select the SIM linked to " + SDKGlobal.getPhoneNum());

            featurePage = getIntent().getStringExtra("featurePage");

            binding.infoLink.setOnClickListener(v -> {

                        Intent intent = new Intent(this, WhyNeedRegisterActivity.class);
                        startActivity(intent);

            });

            binding.btnContinue.setOnClickListener(v -> {
                Intent intent = new Intent(this, SimBindingInProgressActivity.class);
                intent.putExtra("accessToken", SDKGlobal.getAccessToken());
                // The slot is fixed at "0" on this single-SIM screen; the receiving activity stops
                // with an error if sim_slot is missing or empty.
                intent.putExtra("sim_slot", "0");
                intent.putExtra("u_ref_num", SDKGlobal.getUserRefNum());
                intent.putExtra("key", SDKGlobal.getPartnerKey());
                intent.putExtra("featurePage", featurePage);

                // This activity is not finished, so it stays on the back stack beneath the binding
                // screen.
                startActivity(intent);
            });

            binding.ivBack.setOnClickListener(v -> {

                showExitSheet();
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * super is not called, so the back key never closes the screen directly; the exit sheet
     * handles the choice instead.
     */
    @Override
    public void onBackPressed() {

        showExitSheet();
    }

    // BottomSheet to bring Exit Confirmation Dialog
    private void showExitSheet() {

        // The positive button keeps the user onboarding and the negative one confirms leaving, the
        // reverse of the usual order.
        String title="Are you sure?";
        String subtitle="This will take you to Home screen";
        String positiveButton="No, continue onboarding";
        String negativeButton="Yes, go back";

        CommonExitConfirmationFragment bottomSheet = CommonExitConfirmationFragment.newInstance(title,subtitle,positiveButton, negativeButton);
        bottomSheet.show(getSupportFragmentManager(), "exit_sheet");
    }




}
