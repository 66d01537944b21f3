/*
 * Shows two agreement checkboxes whose labels each contain a tappable phrase that opens the
 * matching declarations or terms screen. It also shows a progress bar at stage 3 and 66 percent.
 * Proceed opens OtherDetailsNtbActivity only when both boxes are checked. This screen stays open
 * afterwards, so back returns to it.
 */
package com.talvaren.sdk.presentation.user_onboarding.sim_binding;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common.fragment.CommonProgressBarFragment;
import com.talvaren.sdk.databinding.ActivityTermsAndConditionsGfactivityBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.onboarding.ToastUtils;

public class TermsAndConditionsGFActivity extends BaseSDKActivity {

    private ActivityTermsAndConditionsGfactivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTermsAndConditionsGfactivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The text and listeners depend on the binding, so they are set up after setContentView.
        setupText();
        setupListeners();
        setupProgress();

    }

    private void setupText() {
        setClickableText(binding.tvOnboarding, "I agree to YES Bank Onboarding declarations", "YES Bank Onboarding declarations", v -> startActivity(new Intent(TermsAndConditionsGFActivity.this, YESBankOnboardingDeclarationsActivity.class)));
        setClickableText(binding.tvTerms, "I agree to YES Bank Terms & conditions", "YES Bank Terms & conditions", v -> startActivity(new Intent(TermsAndConditionsGFActivity.this, YesBankTermsAndConditionsActivity.class)));
    }

    private void setupListeners() {
        // Back simply closes the screen, with no confirmation.
        binding.ivBack.setOnClickListener(v -> finish());
        binding.btnProceed.setOnClickListener(v -> {
            // Each box is checked separately, but both failures show the same toast.
            if (!binding.cbOnboarding.isChecked()) {
                ToastUtils.showErrorToast(this, "Please accept all Terms & conditions");
                return;
            }
            if (!binding.cbTerms.isChecked()) {
                ToastUtils.showErrorToast(this, "Please accept all Terms & conditions");
                return;
            }

            // This screen is not finished, so the user can come back and change the checkboxes.
            Intent intent = new Intent(this, OtherDetailsNtbActivity.class);
            startActivity(intent);
        });
    }

    private void setupProgress() {
        int stage = 3, percent = 66;
        CommonProgressBarFragment progressBarFragment = CommonProgressBarFragment.newInstance(stage, percent);

        // The fragment is replaced on every onCreate, including after recreation.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.progressFragmentContainer, progressBarFragment)
                .commit();
    }

    /**
     * The clickable phrase must occur inside fullText. If it does not, indexOf returns -1 and
     * setSpan throws for the invalid range.
     */
    private void setClickableText(TextView textView, String fullText, String clickableText, View.OnClickListener listener) {

        SpannableString spannable = new SpannableString(fullText);

        int start = fullText.indexOf(clickableText);
        int end = start + clickableText.length();

        spannable.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The link is drawn without an underline, in the app's blue and a medium font.
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(TermsAndConditionsGFActivity.this, R.color.bg_0461E5));
                ds.setTypeface(ResourcesCompat.getFont(TermsAndConditionsGFActivity.this, R.font.manrope_medium));
            }

        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannable);
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the default tint that appears when the link is pressed.
        textView.setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the binding drops the reference to the destroyed view hierarchy.
        binding = null;
    }
}
