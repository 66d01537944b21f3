/*
 * Shows a confirmation screen filled from two intent extras, a date and a time slot, put into
 * label and value views whose ids name a transaction id and amount. Nothing is loaded, so the
 * included loader is hidden at once. The static helpers turn the raw extras into display text,
 * using "-" when a value is missing, and the button calls SDKUtils.redirectToDashboard.
 */
package com.talvaren.sdk.presentation.user_onboarding.vkyc.vkyc_after_hrs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.talvaren.sdk.databinding.ActivityVkycScheduledSuccessfulBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKUtils;
import com.talvaren.sdk.helper.util.Utils;

import java.util.Locale;

/**
 * Confirmation after ScheduleVkycActivity saved a VKYC slot (/v1/bff/save_vkyc_schedule/). Shows
 * the date and slot the server returned, extras "SELECTED_DATE" (e.g. "2025-01-15") and
 * "SELECTED_TIME_SLOT" ("morning" / "afternoon" / "evening"). The button returns the user to the
 * partner app's dashboard until the scheduled call.
 */
public class VkycScheduledSuccessfulActivity extends BaseSDKActivity {

    /**
     * Any screen starting this one must use these exact keys, or the extras read as null and show
     * "-".
     */
    public static final String EXTRA_SELECTED_DATE = "SELECTED_DATE";
    public static final String EXTRA_SELECTED_TIME_SLOT = "SELECTED_TIME_SLOT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        ActivityVkycScheduledSuccessfulBinding binding =
                ActivityVkycScheduledSuccessfulBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.circularLoader.getRoot().setVisibility(View.GONE);

        String date = getIntent().getStringExtra(EXTRA_SELECTED_DATE);
        String timeSlot = getIntent().getStringExtra(EXTRA_SELECTED_TIME_SLOT);

        binding.orderPlacedTitle.setText("Video KYC scheduled");
        binding.orderPlacedDesc.setText("Our agent will call you for your Video KYC in the chosen slot.");

        binding.labelTransactionId.setText("Date");
        binding.valueTransactionId.setText(displayDate(date));
        binding.labelTransferAmount.setText("Time slot");
        binding.valueTransferAmount.setText(displaySlot(timeSlot));

        binding.btnGoToDashBoard.setOnClickListener(v -> SDKUtils.redirectToDashboard(this));
    }

    /** "2025-01-15" → "15 January 2025"; anything else is shown as sent. */
    static String displayDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "-";
        }
        // Only text shaped as four, two and two digits joined by hyphens goes to
        // Utils.datFormateToDDMonthYYYY. Other text, such as "15/01/2025", or a null or empty
        // result, shows the raw date.
        String formatted = date.matches("\\d{4}-\\d{2}-\\d{2}") ? Utils.datFormateToDDMonthYYYY(date) : null;
        return TextUtils.isEmpty(formatted) ? date : formatted;
    }

    /** "morning" → "Morning". */
    static String displaySlot(String slot) {
        if (TextUtils.isEmpty(slot)) {
            return "-";
        }
        String trimmed = slot.trim();
        // Only the first character is raised: "  evening " gives "Evening", while "MORNING" stays
        // "MORNING". Locale.ENGLISH keeps the casing the same on every device locale.
        return trimmed.substring(0, 1).toUpperCase(Locale.ENGLISH) + trimmed.substring(1);
    }
}
