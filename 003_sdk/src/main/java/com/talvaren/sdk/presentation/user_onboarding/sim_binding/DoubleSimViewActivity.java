/*
 * Shows a two-SIM choice screen during SIM binding. The SIM names come from intent extras, and the
 * prompt shows the Aadhaar-linked mobile or, if that is blank, the phone number. Tapping an option
 * restyles both options and records a zero-based slot string in selectedSim. Continue forwards
 * that slot, featurePage and the session values from SDKGlobal to SimBindingInProgressActivity,
 * then finishes this screen. Any exception during setup sends the user to CommonErrorActivity
 * instead.
 */
package com.talvaren.sdk.presentation.user_onboarding.sim_binding;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.fragment.CommonExitConfirmationFragment;
import com.talvaren.sdk.common.fragment.CommonProgressBarFragment;
import com.talvaren.sdk.databinding.ActivityDoubleSimViewBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.helper.util.Utils;

public class DoubleSimViewActivity extends BaseSDKActivity {

    RelativeLayout overlayLoader;
    ActivityDoubleSimViewBinding binding;
    String sim1Name;
    String sim2Name;
    /**
     * Holds "0" for SIM 1 or "1" for SIM 2 and is sent as "sim_slot". It starts at "0", so
     * continuing without tapping submits the first slot.
     */
    String selectedSim = "0";
    String featurePage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Inflating, binding and wiring the listeners are all inside this try, so a failure in any
        // step leads to the error screen in the catch.
        try {
            Utils.statusBarColor(R.color.white, DoubleSimViewActivity.this);

            binding = ActivityDoubleSimViewBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            loadCommonProgressBar();

            // featurePage may be null and is forwarded unchanged on continue.
            featurePage = getIntent().getStringExtra("featurePage");

            // If an extra is absent, the matching name field stays null.
            if (getIntent() != null && getIntent().hasExtra("sim1Name")) {
                sim1Name = getIntent().getStringExtra("sim1Name");
            }
            if (getIntent() != null && getIntent().hasExtra("sim2Name")) {
                sim2Name = getIntent().getStringExtra("sim2Name");
            }

            setSimDetails();

            binding.tvTermsAndConditions.setOnClickListener(v -> {
                Intent intent = new Intent(DoubleSimViewActivity.this, SimBindingTermsPdfActivity.class);
                startActivity(intent);
            });

            binding.infoLink.setOnClickListener(v -> {
                Intent intent = new Intent(DoubleSimViewActivity.this, WhyNeedRegisterActivity.class);
                startActivity(intent);
            });

            binding.ivBack.setOnClickListener(v -> showExitSheet());

            binding.btnContinue.setOnClickListener(v -> {
                // Session values are read from SDKGlobal at tap time. This screen is finished so
                // back from the in-progress screen does not return here.
                Intent intent = new Intent(DoubleSimViewActivity.this, SimBindingInProgressActivity.class);
                intent.putExtra("accessToken", SDKGlobal.getAccessToken());
                intent.putExtra("sim_slot", selectedSim);
                intent.putExtra("u_ref_num", SDKGlobal.getUserRefNum());
                intent.putExtra("key", SDKGlobal.getPartnerKey());
                intent.putExtra("featurePage", featurePage);
                startActivity(intent);
                this.finish();
            });
        } catch (Exception e) {
            Log.e("ErrorDoubleSimView_OnCreate", e.toString());

            Intent intent = new Intent(DoubleSimViewActivity.this, CommonErrorActivity.class);
            intent.putExtra("title", "Something went wrong");
            // "retry_resumeJourney" is the same button action the signature upload error page
            // uses.
            intent.putExtra("btnAction", "retry_resumeJourney");
            intent.putExtra("description", "Failed to initiate SIM binding");
            startActivity(intent);
            this.finish();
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
        sheet.show(getSupportFragmentManager(), "exit_sheet");
    }

    // loading common progress bar fragment
    private void loadCommonProgressBar() {
        // Load progress fragment into placeholder
        CommonProgressBarFragment fragment = CommonProgressBarFragment.newInstance(3, 60);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.progressFragmentContainer, fragment)
                .commit();
    }

    private void setSimDetails() {
        // The Aadhaar-linked number is preferred; a null or whitespace-only value such as "  "
        // falls back to getPhoneNum.
        String phoneNumber = SDKGlobal.getAadhaarLinkedMobile();
        if (phoneNumber == null || phoneNumber.trim().isEmpty()) {
            phoneNumber = SDKGlobal.getPhoneNum();
        }
        binding.subtitleDesc.setText("Select the SIM linked to " + phoneNumber);

        binding.sim1Text.setText("SIM 1\n" + sim1Name);
        binding.sim2Text.setText("SIM 2\n" + sim2Name);

        // Both options are made visible because this screen always offers exactly two SIMs.
        binding.sim1Option.setVisibility(View.VISIBLE);
        binding.sim2Option.setVisibility(View.VISIBLE);

        // Each handler sets the styles of both options, so exactly one option appears selected
        // after any tap, whatever the earlier state.
        binding.sim1Option.setOnClickListener(v -> {
            binding.sim1Option.setBackgroundResource(R.drawable.sim_selected_bg);
            binding.sim2Option.setBackgroundResource(R.drawable.sim_unselected_bg);

            binding.sim1Text.setTextColor(getResources().getColor(R.color.bg_0461E5));
            binding.sim2Text.setTextColor(getResources().getColor(R.color.text_181636));

            binding.sim1Check.setImageResource(R.drawable.ic_check_blue);
            binding.sim2Check.setImageResource(R.drawable.ic_check_grey);

            // The value "0" is the zero-based index of the first SIM slot.
            selectedSim = "0";
        });

        binding.sim2Option.setOnClickListener(v -> {
            binding.sim2Option.setBackgroundResource(R.drawable.sim_selected_bg);
            binding.sim1Option.setBackgroundResource(R.drawable.sim_unselected_bg);

            binding.sim2Text.setTextColor(getResources().getColor(R.color.bg_0461E5));
            binding.sim1Text.setTextColor(getResources().getColor(R.color.text_181636));

            binding.sim2Check.setImageResource(R.drawable.ic_check_blue);
            binding.sim1Check.setImageResource(R.drawable.ic_check_grey);

            // The value "1" is the zero-based index of the second SIM slot.
            selectedSim = "1";
        });
    }

}
