/*
 * Shows the FAQ screen. It hides the action bar when one is present, inflates the view-binding
 * layout as its content, and closes the activity when the back icon is tapped.
 */
package com.talvaren.sdk.presentation.ybl_lrs;

import android.os.Bundle;

import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.databinding.ActivityFaqsBinding;

public class FAQsActivity extends BaseSDKActivity {

    private ActivityFaqsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        //@InflateLayout
        binding = ActivityFaqsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //@SetUpClickListeners
        binding.ivBack.setOnClickListener(v -> finish());
    }
}
