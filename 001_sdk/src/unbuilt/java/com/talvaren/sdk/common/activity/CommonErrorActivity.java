/*
 * Shows a full-screen error page whose title, description and button label come from intent
 * extras, with fallbacks when any of them is absent. The main button routes by the btnAction
 * extra. Four fixed action strings open a specific screen or the dashboard. Any other value falls
 * back to a class name in the retry_activity extra, which is started through reflection before the
 * activity finishes. A second control opens an exit confirmation sheet, and the bottom container
 * is padded by the navigation bar height.
 */
package com.talvaren.sdk.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.talvaren.sdk.R;
import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.base.SDKUtils;
import com.talvaren.sdk.common.fragment.CommonExitConfirmationFragment;
import com.talvaren.sdk.databinding.ActivityCommonErrorBinding;
import com.talvaren.sdk.onboarding.ToastUtils;
import com.talvaren.sdk.presentation.DeviceAuthActivity;
import com.talvaren.sdk.presentation.ResumeJourneyActivity;
import com.talvaren.sdk.presentation.user_onboarding.ip_funding.UpiAppListActivity;

import java.util.Objects;

public class CommonErrorActivity extends BaseSDKActivity {
    /**
     * Callers use these extra keys when starting this activity; BUTTON_ACTION selects what the
     * main button does.
     */
    public static final String ERROR_TITLE = "title";
    public static final String ERROR_DESCRIPTION = "description";
    public static final String BUTTON_TEXT = "buttonText";
    public static final String BUTTON_ACTION = "btnAction";

    ActivityCommonErrorBinding binding;

    private String buttonAction;

    /**
     * This method only shows the sheet under the tag exit_sheet and does nothing further itself.
     */
    private void showExitSheet() {
        CommonExitConfirmationFragment sheet = CommonExitConfirmationFragment.newInstance(
                "Are you sure?",
                "This will take you to Home screen",
                "Continue",
                "Yes, go back"
        );
        sheet.show(getSupportFragmentManager(), "exit_sheet");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCommonErrorBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());


        View bottomContainer = findViewById(R.id.bottomContainer);
        // Captured once, so each inset pass adds the navigation bar height to the layout's own
        // padding rather than to padding that was already increased; with 16 px of initial padding
        // and a 48 px bar, the result stays 64 px on every pass.
        final int initialPaddingBottom = bottomContainer.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(bottomContainer, (view, insets) -> {
            int navBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
            view.setPadding(
                    view.getPaddingLeft(),
                    view.getPaddingTop(),
                    view.getPaddingRight(),
                    initialPaddingBottom + navBarHeight
            );
            return insets;
        });


        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }


        Intent intent = getIntent();
        // Kept in a field because the click listener reads it later.
        buttonAction = intent.getStringExtra(BUTTON_ACTION);

        String errorTitle = intent.getStringExtra(ERROR_TITLE);
        String errorDescription = intent.getStringExtra(ERROR_DESCRIPTION);
        String buttonText = intent.getStringExtra(BUTTON_TEXT);

        // When extras are missing, the page falls back to a generic title, an empty subtitle and a
        // Retry label.
        binding.textError.setText(errorTitle != null ? errorTitle : "Something went wrong");
        binding.textSubtitle.setText(errorDescription != null ? errorDescription : "");
        binding.btnOkay.setText(buttonText != null ? buttonText : "Retry");

        binding.btnOkay.setOnClickListener(v -> {

            // Read on each click, and used only when buttonAction matches none of the fixed
            // actions below.
            String targetRetryActivity = getIntent().getStringExtra("retry_activity");

            // GO_TO_DASHBOARD returns without calling finish here, unlike the other three fixed
            // actions.
            if (Objects.equals(buttonAction, "GO_TO_DASHBOARD")) {
                SDKUtils.redirectToDashboard(this);
                return;
            } else if (Objects.equals(buttonAction, "retry_resumeJourney")) {
                startActivity(new Intent(CommonErrorActivity.this, ResumeJourneyActivity.class));
                finish();
                return;
            } else if (Objects.equals(buttonAction, "ybl_lrs")) {
                Intent intent1 = new Intent(CommonErrorActivity.this, DeviceAuthActivity.class);
                intent1.putExtra("featurePage", "ybl_lrs");
                startActivity(intent1);
                finish();
                return;
            } else if (Objects.equals(buttonAction, "retry_payment")) {
                Intent intent1 = new Intent(CommonErrorActivity.this, UpiAppListActivity.class);
                intent1.putExtra("featurePage", "resume_journey");
                startActivity(intent1);
                finish();
                return;
            }

            // The extra must hold a fully qualified class name. If the class can't be loaded, an
            // error toast is shown and the activity still finishes below, just as it does when no
            // retry target was given.
            if (targetRetryActivity != null) {
                try {
                    Class<?> clazz = Class.forName(targetRetryActivity);
                    Intent retryIntent = new Intent(CommonErrorActivity.this, clazz);
                    startActivity(retryIntent);
                    finish();
                    return;
                } catch (ClassNotFoundException e) {
                    ToastUtils.showErrorToast(CommonErrorActivity.this, "Something went wrong");
                }
            }
            finish();
        });

        binding.goToDashboard.setOnClickListener(v -> showExitSheet());
    }


}
