/*
 * Builds the whole page in code: a vertical LinearLayout holding the title, the description and a
 * full-width Okay button, wrapped in a ScrollView so the text still fits on small screens. Every
 * size is given in dp and turned into pixels by dp().
 */
package com.talvaren.sdk.presentation.user_onboarding.sim_binding;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvaren.sdk.R;
import com.talvaren.sdk.helper.BaseSDKActivity;

/**
 * Info page behind the "why do we need to register" link of Single/DoubleSimViewActivity. It
 * explains the device registration (SIM binding) and closes on "Okay" or back, returning to the
 * SIM choice. The project ships no layout for it, so the views are built here.
 */
public class WhyNeedRegisterActivity extends BaseSDKActivity {

    /**
     * Package-private, so other classes in this package can read the same texts.
     */
    static final String TITLE = "Why do we need to register your device?";
    static final String DESCRIPTION =
            "To keep your account secure, YES Bank registers this device with the SIM of your "
                    + "Aadhaar-linked mobile number. A verification SMS is sent from the SIM you "
                    + "select, so that your account can be used only on this registered device.";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // 20 dp on every side; at density 2.0 that is 40 pixels.
        int pad = dp(20);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);
        // The ScrollView gets the same white below, so the area under short content matches.
        content.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

        TextView tvTitle = new TextView(this);
        tvTitle.setText(TITLE);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.text_181636));
        content.addView(tvTitle);

        TextView tvDescription = new TextView(this);
        tvDescription.setText(DESCRIPTION);
        tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvDescription.setTextColor(ContextCompat.getColor(this, R.color.text_181636));
        // 12 dp above separates the text from the title; 24 dp below keeps the button apart from
        // it.
        tvDescription.setPadding(0, dp(12), 0, dp(24));
        content.addView(tvDescription);

        Button btnOkay = new Button(this);
        btnOkay.setText("Okay");
        btnOkay.setGravity(Gravity.CENTER);
        btnOkay.setOnClickListener(v -> finish());
        content.addView(btnOkay, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // A ScrollView takes exactly one child, hence the single content layout inside it.
        ScrollView scroll = new ScrollView(this);
        scroll.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        scroll.addView(content);
        setContentView(scroll);
    }

    @Override
    protected boolean shouldShowExitConfirmation() {
        // An info page: back just closes it.
        return false;
    }

    /**
     * Multiplies by the screen density and rounds to the nearest pixel: 12 dp at density 2.625 is
     * 31.5, which rounds to 32.
     */
    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
