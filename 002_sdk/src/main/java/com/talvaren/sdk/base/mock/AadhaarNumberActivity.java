/*
 * Shows a mock Aadhaar entry screen whose proceed button is enabled only while the number field
 * holds exactly 12 characters and the checkbox is ticked. Proceeding opens an OTP bottom sheet.
 * The shared listener then uses the sheet number each sheet reports to either chain to the MPIN
 * sheet or return RESULT_OK to the caller. The back button, the cancel button and a cancel from
 * any sheet all end the screen with RESULT_CANCELED. onCreate must inflate the binding before
 * initViews wires the listeners, because every listener reads it.
 */
package com.talvaren.sdk.base.mock;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.talvaren.sdk.R;
import com.talvaren.sdk.databinding.ActivityAadhaarNumberBinding;
import com.talvaren.sdk.presentation.user_onboarding.aadhhar_ekyc.AadhaarEKYCMockActivity.BottomSheetListener;
import com.talvaren.sdk.rest_utility.util.Utils;

public class AadhaarNumberActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate and null before that, so nothing may touch it until inflation has run.
     */
    ActivityAadhaarNumberBinding binding;
    /**
     * Every sheet this screen opens shares this one listener, so the sheet argument, which says which
     * sheet reported, picks the next step. 0 opens the MPIN sheet with this same listener, and any
     * other value finishes with RESULT_OK.
     */
    BottomSheetListener bottomSheetListener = new BottomSheetListener() {
        @Override
        public void onResultOK(int sheet) {
            try {
                if (sheet == 0)
                    new SetMPINBottomSheet(bottomSheetListener).show(getSupportFragmentManager(), "");
                else {
                    // setResult has to come before finish; otherwise the caller would see the
                    // activity's default canceled result.
                    AadhaarNumberActivity.this.setResult(RESULT_OK);
                    finish();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onResultCancel(int sheet) {
            try {
                AadhaarNumberActivity.this.setResult(RESULT_CANCELED);
                finish();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    private void initViews() {
        try {
            binding.ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        AadhaarNumberActivity.this.setResult(RESULT_CANCELED);
                        finish();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            // The click handler checks length and checkbox again, on top of the enabled state the
            // watchers set, so an 11-character entry can never open the OTP sheet.
            binding.btnProcced.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (binding.edAadharNo.getText().toString().length() == 12 && binding.checkBox1.isChecked()) {
                            new VerifyAadhaarOTPBottomSheet(bottomSheetListener).show(getSupportFragmentManager(), "");

                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            binding.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        AadhaarNumberActivity.this.setResult(RESULT_CANCELED);
                        finish();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            // This listener and the text watcher compute the same condition, so the button follows
            // whichever input changed last. For example, typing 12 characters and then ticking the
            // box gives tint bg_0461E5 and enables the button, and unticking reverts to bg_6D9FF7
            // and disables it.
            binding.checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    try {
                        binding.btnProcced.setBackgroundTintList(ContextCompat.getColorStateList(AadhaarNumberActivity.this, (isChecked && binding.edAadharNo.getText().toString().length() == 12) ? R.color.bg_0461E5 : R.color.bg_6D9FF7));
                        binding.btnProcced.setEnabled((isChecked && binding.edAadharNo.getText().toString().length() == 12));
                        binding.btnProcced.setClickable((isChecked && binding.edAadharNo.getText().toString().length() == 12));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            // Only onTextChanged does any work; the other two callbacks are required by
            // TextWatcher and left empty.
            binding.edAadharNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        binding.edAadharNo.getText().toString().isEmpty();
                        // The field is read again here instead of using s, which gives the same
                        // text. The length test counts characters of any kind, not only digits.
                        binding.btnProcced.setBackgroundTintList(ContextCompat.getColorStateList(AadhaarNumberActivity.this, (binding.checkBox1.isChecked() && binding.edAadharNo.getText().toString().length() == 12) ? R.color.bg_0461E5 : R.color.bg_6D9FF7));
                        binding.btnProcced.setEnabled((binding.checkBox1.isChecked() && binding.edAadharNo.getText().toString().length() == 12));
                        binding.btnProcced.setClickable((binding.checkBox1.isChecked() && binding.edAadharNo.getText().toString().length() == 12));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar is hidden when the theme provides one; the layout has its own ivBack
        // control for going back.
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        try {
            Utils.statusBarColor(R.color.bg_0461E5, this);
            binding = ActivityAadhaarNumberBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());


            initViews();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
