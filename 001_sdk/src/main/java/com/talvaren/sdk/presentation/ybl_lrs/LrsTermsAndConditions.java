/*
 * Shows a static terms-and-conditions screen with the action bar hidden. Its only behaviour is a
 * back icon that acts like the system back key.
 */
package com.talvaren.sdk.presentation.ybl_lrs;

import android.os.Bundle;
import android.view.View;

import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.databinding.ActivityLrsTermsAndConditionsBinding;

public class LrsTermsAndConditions extends BaseSDKActivity {

    private ActivityLrsTermsAndConditionsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        binding = ActivityLrsTermsAndConditionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Calls onBackPressed so a tap on the icon leaves the screen the same way the back key
        // does.
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }
}
