/*
 * Session error screen with two actions: btnOkay finishes the activity and goToDashboard opens a
 * confirmation bottom sheet built by showExitSheet. onCreate inflates the binding, then keeps the
 * bottom container's layout padding and adds the navigation-bar inset on top of it whenever insets
 * are applied, so the buttons stay clear of the system navigation bar.
 */
package com.talvaren.sdk.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.talvaren.sdk.R;
import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.common.fragment.CommonExitConfirmationFragment;
import com.talvaren.sdk.databinding.ActivitySessionErrorBinding;

public class SessionErrorActivity extends BaseSDKActivity {

    ActivitySessionErrorBinding binding;

    private void showExitSheet() {
        // Texts are fixed strings passed in newInstance's argument order rather than read from
        // resources; the sheet is added under the tag "exit_sheet".
        CommonExitConfirmationFragment bottomSheet = CommonExitConfirmationFragment.newInstance(
                "Are you sure?",
                "This will take you to Home screen",
                "No, continue onboarding",
                "Yes, go back"
        );

        bottomSheet.show(getSupportFragmentManager(), "exit_sheet");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySessionErrorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // bottomContainer must exist in the inflated layout, otherwise reading its padding throws.
        View bottomContainer = findViewById(R.id.bottomContainer);
        // Saved once, before any inset arrives; adding the inset to this saved value rather than
        // to the current padding keeps repeated inset passes from stacking, e.g. 16px layout
        // padding plus a 48px bar gives 64px on every pass instead of 64, then 112.
        final int initialBottomPadding = bottomContainer.getPaddingBottom();

        ViewCompat.setOnApplyWindowInsetsListener(bottomContainer, (view, insets) -> {
            int bottomPadding = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(),
                    view.getPaddingRight(), initialBottomPadding + bottomPadding);
            // Returning the insets unconsumed lets the container's children still receive them.
            return insets;
        });

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }


        binding.btnOkay.setOnClickListener(view -> finish());
        binding.goToDashboard.setOnClickListener(view -> {
            // Try to get retry_activity class name from intent
            String activityRetry = getIntent().getStringExtra("retry_activity");

            if (activityRetry != null) {
                try {
                    // Dynamically load the activity class based on the name passed
                    Class<?> activityClass = Class.forName(activityRetry);
                    Intent retryIntent = new Intent(this, activityClass);
                    startActivity(retryIntent);
                    finish();
                    return;
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // Fallback to simply finishing this activity if no retry_activity passed or it can't be loaded
            finish();
        });
        // A View keeps a single click listener, so this one, set last on goToDashboard, is what a
        // tap runs.
        binding.goToDashboard.setOnClickListener(view -> {
            showExitSheet();
        });

    }
}
