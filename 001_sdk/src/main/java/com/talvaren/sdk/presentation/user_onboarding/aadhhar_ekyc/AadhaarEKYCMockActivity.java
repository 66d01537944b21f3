/*
 * Runs a simulated Aadhaar eKYC screen where a 12-character number and a ticked consent box enable
 * the proceed button, which opens an OTP bottom sheet. Both bottom sheets report back through one
 * shared BottomSheetListener. Its sheet argument decides whether to open the MPIN sheet next or to
 * return RESULT_OK and close. Cancel, back and any caught exception go to CommonErrorActivity
 * through navigateToErrorPage, which only starts that screen, so each caller that must leave calls
 * finish itself. The binding must be inflated in onCreate before initViews wires the listeners.
 */
package com.talvaren.sdk.presentation.user_onboarding.aadhhar_ekyc;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.talvaren.sdk.R;
import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.base.mock.SetMPINBottomSheet;
import com.talvaren.sdk.base.mock.VerifyAadhaarOTPBottomSheet;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.databinding.ActivityAadhaarNumberBinding;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class AadhaarEKYCMockActivity extends BaseSDKActivity {
    /**
     * Set in onCreate before initViews; every listener reads the input, checkbox and button
     * through it.
     */
    ActivityAadhaarNumberBinding binding;
    /**
     * One listener instance is handed to both sheets. Referring to bottomSheetListener inside its
     * own body works because the field is read only when a callback fires, after it has been
     * assigned.
     */
    BottomSheetListener bottomSheetListener = new BottomSheetListener() {
        @Override
        public void onResultOK(int sheet) {
            // A sheet value of 0 chains into the MPIN sheet, which gets this same listener so its
            // result comes back here; any other value ends the flow successfully.
            if (sheet == 0) {
                try {
                    BottomSheetDialogFragment bottomSheetDialogFragment = new SetMPINBottomSheet(bottomSheetListener);
                    bottomSheetDialogFragment.show(getSupportFragmentManager(), "");
                } catch (Exception e) {
                    navigateToErrorPage("Something went wrong!. Please try again later.", "");
                }
            } else {
                try {
                    // The result is set before finish so the calling activity receives RESULT_OK.
                    setResult(RESULT_OK);
                    finish();
                } catch (Exception e) {
                    navigateToErrorPage("Something went wrong!. Please try again later.", "");
                }
            }
        }

        @Override
        public void onResultCancel(int sheet) {
            try {
                // Cancelling from either sheet shows the error screen and closes this activity, so
                // the caller never gets RESULT_OK.
                navigateToErrorPage("Something went wrong", "eKYC process could not be completed.");
                finish();
            } catch (Exception e) {
                navigateToErrorPage("Something went wrong", "eKYC process could not be completed.");
            }
        }
    };

    private void initViews() {
        try {
            binding.ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The back arrow counts as an interrupted flow: the error screen opens and
                        // this activity closes.
                        navigateToErrorPage("Process Interrupted", "");
                        finish();
                    } catch (Exception e) {
                        navigateToErrorPage("Process Interrupted", "");
                    }
                }
            });
            binding.btnProcced.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Checks the enable rule again at click time, so nothing opens unless the
                        // number has exactly 12 characters and the box is ticked.
                        if (binding.edAadharNo.getText().toString().length() == 12 && binding.checkBox1.isChecked()) {
                            BottomSheetDialogFragment bottomSheetDialogFragment = new VerifyAadhaarOTPBottomSheet(bottomSheetListener);
                            bottomSheetDialogFragment.show(getSupportFragmentManager(), "");
                        }
                    } catch (Exception e) {
                        navigateToErrorPage("Something went wrong", "eKYC process could not be completed.");
                    }
                }
            });
            binding.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        navigateToErrorPage("eKYC Cancelled by User", "You have cancelled the eKYC process.");
                        finish();
                    } catch (Exception e) {
                        navigateToErrorPage("eKYC Cancelled by User", "You have cancelled the eKYC process.");
                    }
                }
            });
            binding.checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    try {
                        // Uses the same rule as the text watcher. With the box ticked and 11
                        // characters typed, the button stays disabled with the lighter tint
                        // bg_6D9FF7; the 12th character switches it to bg_0461E5 and enables it.
                        binding.btnProcced.setBackgroundTintList(ContextCompat.getColorStateList(AadhaarEKYCMockActivity.this, b && binding.edAadharNo.getText().toString().length() == 12 ? R.color.bg_0461E5 : R.color.bg_6D9FF7));
                        binding.btnProcced.setEnabled(b && binding.edAadharNo.getText().toString().length() == 12);
                        binding.btnProcced.setClickable(b && binding.edAadharNo.getText().toString().length() == 12);
                    } catch (Exception e) {
                        navigateToErrorPage("ekYC process interrupted", "");
                    }
                }
            });
            binding.edAadharNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    try {
                        // Runs on every edit, so deleting one digit from a valid 12-character
                        // number disables the button again even while the box stays ticked.
                        binding.btnProcced.setBackgroundTintList(ContextCompat.getColorStateList(AadhaarEKYCMockActivity.this, binding.checkBox1.isChecked() && binding.edAadharNo.getText().toString().length() == 12 ? R.color.bg_0461E5 : R.color.bg_6D9FF7));
                        binding.btnProcced.setEnabled(binding.checkBox1.isChecked() && binding.edAadharNo.getText().toString().length() == 12);
                        binding.btnProcced.setClickable(binding.checkBox1.isChecked() && binding.edAadharNo.getText().toString().length() == 12);
                    } catch (Exception e) {
                        navigateToErrorPage("Something went wrong", "eKYC process could not be completed.");
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        } catch (Exception e) {
            navigateToErrorPage("Something went wrong", "eKYC process could not be completed.");
        }
    }

    private void navigateToErrorPage(String title, String description) {
        // Only starts the error screen with title and description extras; it does not finish this
        // activity.
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        try {
            Utils.statusBarColor(R.color.bg_0461E5, this);
            // The binding is inflated and set as content before initViews, because every listener
            // setup dereferences it.
            binding = ActivityAadhaarNumberBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            initViews();
        } catch (Exception e) {
            navigateToErrorPage("Something went wrong", "eKYC process could not be completed.");
        }
    }

    /**
     * Shared by the OTP and MPIN sheets. The sheet argument is what selects the next step in
     * onResultOK.
     */
    public interface BottomSheetListener {
        void onResultOK(int sheet);

        void onResultCancel(int sheet);
    }
}
