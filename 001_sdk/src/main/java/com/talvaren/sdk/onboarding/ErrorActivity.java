/*
 * Error screen showing a title and subtitle from the intent extras "title" and "subTitle", the
 * keys EventHandle.errorHandling sets. onCreate sets the status bar color, inflates the layout,
 * copies the extras into the fields and only then fills the views, so getDataExtras must run
 * before initViews. The button calls finishAffinity, closing this activity and the ones beneath it
 * in the task that share its affinity.
 */
package com.talvaren.sdk.onboarding;

import android.os.Bundle;

import com.talvaren.sdk.R;
import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.databinding.ActivityErrorBinding;
import com.talvaren.sdk.rest_utility.util.Utils;

public class ErrorActivity extends BaseSDKActivity {
    /**
     * Stays empty when the extra is absent; if the extra is present but holds null, the field
     * becomes null.
     */
    public String title = "";
    public String subTitle = "";
    ActivityErrorBinding binding;

    private void initViews() {
        binding.title.setText(title);
        binding.subTitle.setText(subTitle);
        binding.btnProcced.setOnClickListener(view -> finishAffinity());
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
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        try {
            Utils.statusBarColor(R.color.bg_0461E5, this);
            binding = ActivityErrorBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            getDataExtras();
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
