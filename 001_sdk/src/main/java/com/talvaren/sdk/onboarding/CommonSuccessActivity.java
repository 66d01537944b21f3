/*
 * Success screen configured entirely by four string intent extras: onCreate reads status,
 * username, subtitle and button text, logs them, and sets each on its view, substituting a string
 * resource when an extra is missing or empty. Tapping the button finishes the activity, so the
 * screen beneath it on the back stack comes back.
 */
package com.talvaren.sdk.onboarding;

import android.os.Bundle;
import android.util.Log;

import com.talvaren.sdk.R;
import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.databinding.ActivityCommonSuccessBinding;

public class CommonSuccessActivity extends BaseSDKActivity {
    /**
     * Keys callers pass to putExtra when starting this screen; all four are read with
     * getStringExtra, so a value stored under a non-string type reads as null and falls back to
     * the default text.
     */
    public static final String EXTRA_STATUS = "extra_status";
    public static final String EXTRA_USERNAME = "extra_username";
    public static final String EXTRA_SUBTITLE = "extra_subtitle";
    public static final String EXTRA_BUTTON_TEXT = "extra_button_text";
    ActivityCommonSuccessBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCommonSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // Retrieve values from intent
        String status = getIntent().getStringExtra(EXTRA_STATUS);
        String username = getIntent().getStringExtra(EXTRA_USERNAME);
        String subtitle = getIntent().getStringExtra(EXTRA_SUBTITLE);
        String buttonText = getIntent().getStringExtra(EXTRA_BUTTON_TEXT);

        Log.d("CommonSuccessActivity", "Status: " + status);
        Log.d("CommonSuccessActivity", "Username: " + username);
        Log.d("CommonSuccessActivity", "Subtitle: " + subtitle);
        Log.d("CommonSuccessActivity", "Button Text: " + buttonText);

        // Fall back to default texts when intent extras are null or empty
        binding.textStatus.setText(status != null && !status.isEmpty() ? status : getString(R.string.text_status));
        // A supplied username gets an exclamation mark appended, e.g. "user" is shown as "user!";
        // the default resource text is shown as it is, without that suffix.
        binding.textUsername.setText(username != null && !username.isEmpty() ? username + "!" : getString(R.string.default_username));
        binding.textSubtitle.setText(subtitle != null && !subtitle.isEmpty() ? subtitle : getString(R.string.text_subtitle));
        // Each check treats null and "" alike, so passing an empty string is the same as not
        // passing the extra.
        binding.btnOkay.setText(buttonText != null && !buttonText.isEmpty() ? buttonText : getString(R.string.okay_button));

        // Close the screen on button click
        binding.btnOkay.setOnClickListener(view -> {
            finish();
        });
    }
}
