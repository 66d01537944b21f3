/*
 * Shows a consent screen where the user must tick two checkboxes before moving to the next
 * onboarding step. onCreate inflates the view binding and wires the back and continue buttons. It
 * then turns two labels into bold, colored, fully tappable links that open separate declaration
 * screens, and loads a progress bar fragment. The binding field is shared by every handler: it is
 * set in onCreate and cleared in onDestroy.
 */
package com.talvaren.sdk.presentation.user_onboarding.sim_binding;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common.fragment.CommonProgressBarFragment;
import com.talvaren.sdk.databinding.ActivityTermsAndConditionsGfactivityBinding;
import com.talvaren.sdk.onboarding.ToastUtils;

public class TermsAndConditionsGFActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate before any listener is attached, and nulled in onDestroy.
     */
    private ActivityTermsAndConditionsGfactivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTermsAndConditionsGfactivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Both setup methods read binding, so they must run after the inflate above.
        setupListeners();
        setupClickableTexts();
    }

    private void setupListeners() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.btnShareStatement.setOnClickListener(v -> {
            // Each unchecked box shows the same error toast and returns early, so navigation
            // happens only when both boxes are checked.
            if (!binding.YblAgreeTerms.isChecked()) {
                ToastUtils.showErrorToast(this, "Please accept Terms & Conditions");
                return;
            }
            if (!binding.cbAgreeTerms.isChecked()) {
                ToastUtils.showErrorToast(this, "Please accept Terms & Conditions");
                return;
            }

            // Continue button logic
            Intent intent = new Intent(this, OtherDetailsNtbActivity.class);
            startActivity(intent);
        });
    }

    private void setupClickableTexts() {
        // The label's layout text is replaced by this string, and the whole string becomes the
        // link.
        setClickableSpan(binding.yblTermsAndConditions, "YES Bank Onboarding declarations", v -> {
            // YES Bank Onboarding declarations click
            Intent intent = new Intent(this, YESBankOnboardingDeclarationsActivity.class);
            startActivity(intent);
        });
        setClickableSpan(binding.tvTermsAndConditions, "YES Bank Terms & Conditions", v -> {
            // YES Bank Terms & Conditions click
            Intent intent = new Intent(this, YesBankTermsAndConditionsActivity.class);
            startActivity(intent);
        });

        // replace rather than add keeps a single fragment in the container if this runs again; 3
        // and 66 are passed through unchanged.
        CommonProgressBarFragment progressBarFragment = CommonProgressBarFragment.newInstance(3, 66);
        getSupportFragmentManager().beginTransaction().replace(R.id.progressFragmentContainer, progressBarFragment).commit();
    }

    private void setClickableSpan(View view, String text, View.OnClickListener listener) {
        // Any other view type is left as is, with no text or listener set.
        if (!(view instanceof TextView)) return;
        SpannableString spannableString = new SpannableString(text);

        // Color it
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.bg_0461E5)), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Bold it
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Click handling
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Passes the tapped TextView on; the lambdas here do not use it.
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super is not called, so the default link color is not applied and the
                // ForegroundColorSpan color shows instead.
                ds.setUnderlineText(false); // No underline
            }
        };

        // Set clickable span
        spannableString.setSpan(clickableSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView textView = (TextView) view;
        textView.setText(spannableString);
        // Without this movement method the TextView does not pass taps to the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent)); // Remove tap highlight
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null; // Avoid memory leaks
    }
}
