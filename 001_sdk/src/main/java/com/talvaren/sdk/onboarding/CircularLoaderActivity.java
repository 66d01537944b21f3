/*
 * Screen that only shows the circular loader layout: onCreate hides the action bar when present
 * and sets the binding root as content.
 */
package com.talvaren.sdk.onboarding;

import android.os.Bundle;

import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.databinding.ActivityCircularLoaderBinding;

public class CircularLoaderActivity extends BaseSDKActivity {


    private ActivityCircularLoaderBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        binding = ActivityCircularLoaderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
