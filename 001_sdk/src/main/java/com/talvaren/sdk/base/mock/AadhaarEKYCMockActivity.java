package com.talvaren.sdk.base.mock;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.databinding.ActivityAadhaarNumberBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.presentation.user_onboarding.aadhhar_ekyc.AadhaarEKYCMockActivity.BottomSheetListener;
import com.talvaren.sdk.rest_utility.util.Utils;

/**
 * Mock Aadhaar eKYC screen. Proceeding needs a 12-character entry and a ticked checkbox. It then
 * opens the OTP sheet, then the MPIN sheet, and finishes with RESULT_OK.
 */
public class AadhaarEKYCMockActivity extends BaseSDKActivity {
    ActivityAadhaarNumberBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        try {
            Utils.statusBarColor(R.color.bg_0461E5, this);
            binding = ActivityAadhaarNumberBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            initViews();
        }catch (Exception e){
            // A setup failure only opens CommonErrorActivity. This activity is not finished, so it
            // stays under the error screen.
            navigateToErrorPage("Something went wrong","eKYC process could not be completed.");
        }
    }

    private void initViews() {
        try {
            binding.ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The error screen is started before finish(), so it takes this screen's
                        // place in the back stack.
                        navigateToErrorPage("Process Interrupted","");
                        finish();
                    }catch (Exception e){
                        navigateToErrorPage("Process Interrupted","");
                    }
                }
            });

            binding.btnProcced.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The same rule as the button state is checked again at click time. Only
                        // the length is tested; the characters themselves are not checked here.
                        if (binding.edAadharNo.getText().toString().length() == 12 && binding.checkBox1.isChecked()) {
                            // Both sheets share bottomSheetListener, so their outcomes come back
                            // through onResultOK and onResultCancel below.
                            VerifyAadhaarOTPBottomSheet verifyAadhaarOTPBottomSheet = new VerifyAadhaarOTPBottomSheet(bottomSheetListener);
                            verifyAadhaarOTPBottomSheet.show(getSupportFragmentManager(), "");
                        }
                    }catch (Exception e){
                        navigateToErrorPage("Something went wrong","eKYC process could not be completed.");
                    }
                }
            });

            binding.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        navigateToErrorPage("eKYC Cancelled by User","You have cancelled the eKYC process.");
                        finish();
                    }catch (Exception e){
                        navigateToErrorPage("eKYC Cancelled by User","You have cancelled the eKYC process.");
                    }

                }
            });

            binding.checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    try {
                        // Tint bg_0461E5 means proceeding is allowed and bg_6D9FF7 means it is
                        // not. The text watcher below applies the same rule, because either input
                        // can change it.
                        binding.btnProcced.setBackgroundTintList(isChecked && binding.edAadharNo.getText().toString().length() == 12 ? ContextCompat.getColorStateList(AadhaarEKYCMockActivity.this, R.color.bg_0461E5) : ContextCompat.getColorStateList(AadhaarEKYCMockActivity.this, R.color.bg_6D9FF7));
                        binding.btnProcced.setEnabled(isChecked && binding.edAadharNo.getText().toString().length() == 12);
                        binding.btnProcced.setClickable(isChecked && binding.edAadharNo.getText().toString().length() == 12);
                    }catch (Exception e){
                        navigateToErrorPage("ekYC process interrupted","");
                    }
                }
            });

            binding.edAadharNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        if (binding.edAadharNo.getText().toString().length() == 12) {
                        }
                        // This mirrors the checkbox listener, so the button state stays right
                        // whichever input changes last.
                        binding.btnProcced.setBackgroundTintList(binding.checkBox1.isChecked() && binding.edAadharNo.getText().toString().length() == 12 ? ContextCompat.getColorStateList(AadhaarEKYCMockActivity.this, R.color.bg_0461E5) : ContextCompat.getColorStateList(AadhaarEKYCMockActivity.this, R.color.bg_6D9FF7));
                        binding.btnProcced.setEnabled(binding.checkBox1.isChecked() && binding.edAadharNo.getText().toString().length() == 12);
                        binding.btnProcced.setClickable(binding.checkBox1.isChecked() && binding.edAadharNo.getText().toString().length() == 12);
                    }catch (Exception e){
                        navigateToErrorPage("Something went wrong","eKYC process could not be completed.");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }catch (Exception e){
            navigateToErrorPage("Something went wrong","eKYC process could not be completed.");
        }
    }

    /**
     * Reading bottomSheetListener inside the callback is fine, because the callback only runs
     * after the field has been assigned.
     */
    BottomSheetListener bottomSheetListener = new BottomSheetListener() {
        @Override
        public void onResultOK(int sheet) {
            try {
                // sheet 0 moves on to the MPIN sheet. Any other value ends the flow successfully.
                if (sheet == 0) {
                    SetMPINBottomSheet setMPINBottomSheet = new SetMPINBottomSheet(bottomSheetListener);
                    setMPINBottomSheet.show(getSupportFragmentManager(),"");
                }else {
                    setResult(RESULT_OK);
                    finish();
                }

            }catch (Exception e){
                navigateToErrorPage("Something went wrong!. Please try again later.","");
            }
        }

        @Override
        public void onResultCancel(int sheet) {
            try {
                // No result is set, so the caller receives the default RESULT_CANCELED.
                navigateToErrorPage("Something went wrong","eKYC process could not be completed.");
                finish();
            }catch (Exception e){
                navigateToErrorPage("Something went wrong","eKYC process could not be completed.");
            }
        }
    };

    /**
     * The extras are keyed "title" and "description". The description may be an empty string.
     */
    private void navigateToErrorPage(String title,String description){
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("description",description);
        startActivity(intent);
    }
}
