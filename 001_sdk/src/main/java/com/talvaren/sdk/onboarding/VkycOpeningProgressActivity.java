/*
 * Shows a fixed in-progress message for an account opening, replacing the layout's text and image
 * in code, and closes itself from the dashboard button.
 */
package com.talvaren.sdk.onboarding;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.talvaren.sdk.R;
import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.databinding.ActivityVkycOpeningProgressBinding;

public class VkycOpeningProgressActivity extends BaseSDKActivity {
  private ActivityVkycOpeningProgressBinding binding;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getSupportActionBar() != null) getSupportActionBar().hide();
    binding = ActivityVkycOpeningProgressBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    binding.textSessionExpired.setText("YES Bank account opening in progress");
    binding.textSubtitle.setText("We will notify you once it’s ready");
    binding.successImage.setImageResource(R.drawable.waiting);

    // The button only finishes this activity, so the user returns to whatever screen lies below it
    // on the back stack.
    binding.goToDashboard.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Dropping the binding after destruction releases its references to the view tree.
    binding = null;
  }
}
