/*
 * Shows a consent screen with Cancel and Proceed buttons gated by one checkbox. Cancel always
 * finishes with RESULT_CANCELED. Proceed finishes with RESULT_OK only while the checkbox is
 * ticked. Ticking or unticking the box recolours Proceed and switches its enabled and clickable
 * state together.
 */
package com.talvaren.sdk.base.mock;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.talvaren.sdk.R;
import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.databinding.ActivityNtbconsentBinding;
import com.talvaren.sdk.rest_utility.util.Utils;

public class NTBConsentActivity extends BaseSDKActivity {

    ActivityNtbconsentBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        try {
            Utils.statusBarColor(R.color.bg_0461E5, NTBConsentActivity.this);
            binding = ActivityNtbconsentBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        try {
            binding.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            });

            binding.btnProcced.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Until the box is first toggled, the button's state comes from the layout, so
                    // this check is what keeps an unticked Proceed from returning RESULT_OK.
                    if (binding.checkBox1.isChecked()) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            });

            binding.checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // A ticked box uses the bg_0461E5 tint, the same colour set on the status bar,
                    // and an unticked box uses bg_6D9FF7.
                    binding.btnProcced.setBackgroundTintList(isChecked ?
                            ContextCompat.getColorStateList(NTBConsentActivity.this, R.color.bg_0461E5) :
                            ContextCompat.getColorStateList(NTBConsentActivity.this, R.color.bg_6D9FF7));

                    // Enabled and clickable both follow the box, so Proceed accepts clicks only
                    // while it is ticked.
                    binding.btnProcced.setEnabled(isChecked);
                    binding.btnProcced.setClickable(isChecked);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
