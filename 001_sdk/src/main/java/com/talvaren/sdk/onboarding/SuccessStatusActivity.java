/*
 * Shows a success status screen that greets the user by the "user_name" intent extra and closes
 * itself when the okay button is tapped.
 */
package com.talvaren.sdk.onboarding;

import android.os.Bundle;

import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.databinding.ActivitySuccessStatusBinding;

public class SuccessStatusActivity extends BaseSDKActivity {
  ActivitySuccessStatusBinding binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivitySuccessStatusBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    if (getSupportActionBar() != null) getSupportActionBar().hide();

    String userName = getIntent().getStringExtra("user_name");
    // A null or empty name leaves the layout's own text in place; otherwise "!" is appended, so
    // "abc" shows as "abc!".
    if (userName != null && !userName.isEmpty())
      binding.textUsername.setText(userName.concat("!"));

    binding.btnOkay.setOnClickListener(v -> finish());
  }
}
