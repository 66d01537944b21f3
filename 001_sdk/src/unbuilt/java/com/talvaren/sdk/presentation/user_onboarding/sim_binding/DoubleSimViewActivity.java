/*
 * Lets the user choose between two SIMs and passes the choice to the binding progress screen.
 * onCreate reads the two SIM names and featurePage from the intent, then builds both options
 * through setSimDetails. It also wires the continue button, which sends selectedSim as "sim_slot"
 * together with credentials read from SDKGlobal at tap time. The two option listeners keep
 * selectedSim and the highlighted option in step. Any exception during setup opens a generic error
 * screen and closes this one.
 */
package com.talvaren.sdk.presentation.user_onboarding.sim_binding;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.talvaren.sdk.R;
import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.fragment.CommonProgressBarFragment;
import com.talvaren.sdk.databinding.ActivityDoubleSimViewBinding;
import com.talvaren.sdk.helper.SDKGlobal;
import com.talvaren.sdk.presentation.ybl_details.mpin.WhyNeedRegisterActivity;
import com.talvaren.sdk.rest_utility.util.Utils;

public class DoubleSimViewActivity extends BaseSDKActivity {
    ActivityDoubleSimViewBinding binding;
    String sim1Name, sim2Name, featurePage;
    /**
     * This holds the list position of the chosen option, "0" for SIM 1 and "1" for SIM 2. It
     * starts at "0", so tapping continue without choosing sends "0".
     */
    String selectedSim = "0";

    RelativeLayout overlayLoader;

    private void loadCommonProgressBar() {
        // Load the progress bar fragment
        CommonProgressBarFragment progressBarFragment = CommonProgressBarFragment.newInstance(3, 60);
        // The fragment is placed into progressFragmentContainer, so this must run after
        // setContentView.
        getSupportFragmentManager().beginTransaction().replace(R.id.progressFragmentContainer, progressBarFragment).commit();
    }

    private void setSimDetails() {
        // subTitleTxt
        binding.subtitleDesc.setText("Select the SIM linked to " + SDKGlobal.getPhoneNum());

        // sim details and onclick actions
        binding.sim1Text.setText("SIM 1\n" + sim1Name);
        // If a name extra was missing, the field is null and the label reads "SIM 2\nnull",
        // because Java string concatenation prints null.
        binding.sim2Text.setText("SIM 2\n" + sim2Name);

        // make sim options visible
        binding.sim1Option.setVisibility(View.VISIBLE);
        binding.sim2Option.setVisibility(View.VISIBLE);

        // onclick sim 1 option
        binding.sim1Option.setOnClickListener(v -> {
            // Each listener restyles both options, so after any tap exactly one looks selected and
            // selectedSim matches it.
            binding.sim1Option.setBackgroundResource(R.drawable.sim_selected_bg);
            binding.sim2Option.setBackgroundResource(R.drawable.sim_unselected_bg);

            binding.sim1Text.setTextColor(getResources().getColor(R.color.bg_0461E5));
            binding.sim2Text.setTextColor(getResources().getColor(R.color.text_181636));

            binding.sim1Check.setImageResource(R.drawable.ic_check_blue);
            binding.sim2Check.setImageResource(R.drawable.ic_check_grey);

            selectedSim = "0";
        });

        // onclick sim 2 option
        binding.sim2Option.setOnClickListener(v -> {
            binding.sim2Option.setBackgroundResource(R.drawable.sim_selected_bg);
            binding.sim1Option.setBackgroundResource(R.drawable.sim_unselected_bg);

            binding.sim2Text.setTextColor(getResources().getColor(R.color.bg_0461E5));
            binding.sim1Text.setTextColor(getResources().getColor(R.color.text_181636));

            binding.sim2Check.setImageResource(R.drawable.ic_check_blue);
            binding.sim1Check.setImageResource(R.drawable.ic_check_grey);

            selectedSim = "1";
        });
    }

    private void showLoader() {
        binding.circularLoader.getRoot().setVisibility(View.VISIBLE);

        // setStatusBarColor exists only from API 21. While the loader shows, the status bar is
        // darkened to translucent black, and hideLoader restores white.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#80000000"));
        }
    }

    private void hideLoader() {
        binding.circularLoader.getRoot().setVisibility(View.GONE);
        // Restores the same white status bar that onCreate sets.
        Utils.statusBarColor(R.color.white, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        try {
            Utils.statusBarColor(R.color.white, this);
            binding = ActivityDoubleSimViewBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            loadCommonProgressBar();

            // featurePage
            featurePage = getIntent().getStringExtra("featurePage");


            // get sim names from intent
            if (getIntent() != null && getIntent().hasExtra("sim1Name")) {
                sim1Name = getIntent().getStringExtra("sim1Name");
            }
            if (getIntent() != null && getIntent().hasExtra("sim2Name")) {
                sim2Name = getIntent().getStringExtra("sim2Name");
            }

            // Must run after both names are read, since the labels are built from them.
            setSimDetails();

            // onclick for info link explaining why registration is needed
            binding.infoLink.setOnClickListener(view -> startActivity(new Intent(this, WhyNeedRegisterActivity.class)));

            // onclick for back button
            binding.ivBack.setOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());

            // onclick for continue btn
            binding.btnContinue.setOnClickListener(view -> {
                Intent intent = new Intent(this, SimBindingInProgressActivity.class);
                // The credentials are read from SDKGlobal when continue is tapped, not when the
                // screen opens.
                intent.putExtra("accessToken", SDKGlobal.getAccessToken());
                intent.putExtra("sim_slot", selectedSim);
                intent.putExtra("u_ref_num", SDKGlobal.getUserRefNum());
                intent.putExtra("key", SDKGlobal.getPartnerKey());
                intent.putExtra("featurePage", featurePage);
                // This activity is not finished, so going back from the progress screen returns
                // here.
                startActivity(intent);
            });
        } catch (Exception e) {
            // if it crashes
            Log.e("ErrorDoubleSimView_OnCreate", e.toString());
            Intent errorIntent = new Intent(this, CommonErrorActivity.class);
            errorIntent.putExtra("title", "Something went wrong");
            errorIntent.putExtra("description", "Failed to initiate SIM binding");
            startActivity(errorIntent);
            finish();
        }

    }

}
