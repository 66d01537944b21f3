/*
 * Shows a result screen whose title and subtitle come from the launching intent's "title" and
 * "subTitle" extras, falling back to the field defaults when an extra is absent. onCreate inflates
 * the layout, reads the extras and then fills the views, and the proceed button hands off to
 * SDKUtils.redirectToDashboard.
 */
package com.talvaren.sdk.onboarding;

import android.os.Bundle;

import com.talvaren.sdk.R;
import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.base.SDKUtils;
import com.talvaren.sdk.databinding.ActivitySuccessBinding;
import com.talvaren.sdk.rest_utility.util.Utils;

public class SuccessActivity extends BaseSDKActivity {

  ActivitySuccessBinding binding;
  public String title = "Transaction successful";
  public String subTitle = "";

  private void initViews() {
    binding.title.setText(title);
    binding.subTitle.setText(subTitle);
    binding.btnProcced.setOnClickListener(v -> SDKUtils.redirectToDashboard(SuccessActivity.this));
  }

  private void getDataExtras() {
    try {
      if (getIntent() != null && getIntent().hasExtra("title")) {
        title = getIntent().getStringExtra("title");
      }
      if (getIntent() != null && getIntent().hasExtra("subTitle")) {
        subTitle = getIntent().getStringExtra("subTitle");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getSupportActionBar() != null) getSupportActionBar().hide();
    try {
      Utils.statusBarColor(R.color.bg_0461E5, SuccessActivity.this);
      binding = ActivitySuccessBinding.inflate(getLayoutInflater());
      setContentView(binding.getRoot());

      // Extras must be read before initViews, because initViews copies the title and subTitle
      // fields into the views at that moment. Swapping the two calls would show only the defaults.
      getDataExtras();
      initViews();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
