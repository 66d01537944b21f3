/*
 * Shows a warning status screen from its layout, hides the action bar and closes itself when the
 * okay button is tapped; nothing is read from the launching intent.
 */
package com.talvaren.sdk.onboarding;

import android.os.Bundle;

import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.databinding.ActivityWarningStatusBinding;

public class WarningStatusActivity extends BaseSDKActivity {

  ActivityWarningStatusBinding binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityWarningStatusBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    if (getSupportActionBar() != null) getSupportActionBar().hide();

    binding.btnOkay.setOnClickListener(v -> finish());

  }
}
