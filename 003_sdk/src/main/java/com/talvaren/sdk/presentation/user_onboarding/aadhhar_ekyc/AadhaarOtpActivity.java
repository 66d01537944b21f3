/*
 * Collects a 6-digit Aadhaar OTP across six one-digit fields, validates it and posts it with the
 * user reference number to the verify-aadhaar-otp endpoint. onCreate inflates the layout and loads
 * credentials from SDKGlobal, then wires the fields, the buttons and a two-minute resend
 * countdown. Typing and deleting run through per-field watchers that move focus and refresh the
 * validation message. The isErrorState flag, set by a failed submit, keeps that message fixed
 * until the OTP reaches six digits, a resend happens, or a successful validation clears it. A
 * verified response opens IPFundingActivity, error code E20109 sends the user to
 * AadhaarEkycDemographicActivity, and other failures open CommonErrorActivity; each then finishes
 * this screen.
 */
package com.talvaren.sdk.presentation.user_onboarding.aadhhar_ekyc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.fragment.CommonExitConfirmationFragment;
import com.talvaren.sdk.common.fragment.CommonProgressBarFragment;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivityAadhaarOtpBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.helper.util.Utils;
import com.talvaren.sdk.network.APIReqKey;
import com.talvaren.sdk.network.api.ApiCallBack;
import com.talvaren.sdk.network.api.Repository;
import com.talvaren.sdk.onboarding.ToastUtils;
import com.talvaren.sdk.presentation.user_onboarding.aadhhar_ekyc.models.AadhaarEkYCVerificationResponse;
import com.talvaren.sdk.presentation.user_onboarding.ip_funding.IPFundingActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

public class AadhaarOtpActivity extends BaseSDKActivity implements ApiCallBack {
    private ActivityAadhaarOtpBinding binding;
    private EditText[] otpEditTexts;

    /**
     * 2 * 60 * 1000 gives 120000 ms in total, ticking every 1000 ms; formatMillisToTimer renders
     * the start as 02:00.
     */
    private static final long RESEND_INTERVAL_MS = 2 * 60 * 1000L;
    private static final long RESEND_TICK_MS = 1000L;

    /**
     * These are copied from SDKGlobal once in initializeAadhaarOTPVerification and reused for the
     * verify call.
     */
    private String accessToken, userRefNum, key;

    // State management
    private boolean isErrorState = false;

    /**
     * Holds the one running countdown. startResendCountdown cancels it before replacing it, and
     * onDestroy cancels it so no tick updates the views of a finished screen.
     */
    private CountDownTimer resendCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order matters: the first call inflates binding, which every later step uses, and
        // setupOTPInputs fills otpEditTexts before updateValidationMessage reads them. An
        // exception is only printed, so the screen can be left partly set up.
        try {
            initializeAadhaarOTPVerification();
            setupOTPInputs();
            setupClickListeners();
            initResendCountdown();
            updateValidationMessage();
        } catch (Exception e){
            System.err.println(e.getMessage());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (resendCountDownTimer != null) {
            resendCountDownTimer.cancel();
        }
    }

    @Override
    public void onResponse(Object response, String apiType) {
        hideCircularOverlayLoader();
        if (apiType.equalsIgnoreCase("/v3/bff/verify_aadhaar_otp/")) {
            AadhaarEkYCVerificationResponse aadhaarVerificationResponse = (AadhaarEkYCVerificationResponse) response;
            // Success needs a non-null body, status true and error code E00000 together. Any other
            // combination goes to the error page with the response's message.
            if (aadhaarVerificationResponse != null && aadhaarVerificationResponse.isStatus() && aadhaarVerificationResponse.getErrorStatus().getErrorCode().equalsIgnoreCase("E00000")) {
                Intent intent = new Intent(this, IPFundingActivity.class);
                startActivity(intent);
                finish();
            } else {
                assert aadhaarVerificationResponse != null;
                navigateToErrorPage(aadhaarVerificationResponse.getMessage(), "");
                finish();
            }
        }
    }

    @Override
    public void onError(Object jsonObject) {
        hideCircularOverlayLoader();
        try {
            Gson gson = new Gson();
            CommonErrorRes commonErrorRes;

            if (jsonObject instanceof JSONObject) {
                commonErrorRes = gson.fromJson(jsonObject.toString(), CommonErrorRes.class);
            } else if (jsonObject instanceof String) {
                commonErrorRes = gson.fromJson((String) jsonObject, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }

            // Only the first errorStatus entry is read. An empty list, a null field or text that
            // cannot be parsed throws and lands in the catch, which shows a generic message.
            String errorCode = commonErrorRes.getErrorStatus().get(0).getErrorCode();

            // Handle specific error codes
            if ("E20109".equals(errorCode)) {
                Intent intent = new Intent(this, AadhaarEkycDemographicActivity.class);
                startActivity(intent);
            } else {
                navigateToErrorPage(
                        commonErrorRes.getMessage(),
                        commonErrorRes.getErrorStatus().get(0).getMessage()
                );
            }
            finish();

        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Failed to verify Aadhaar OTP");
            finish();
        }
    }

    private void initializeAadhaarOTPVerification() {

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Make status bar transparent
        Utils.statusBarColor(R.color.transparent, this);

        binding = ActivityAadhaarOtpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // This must run after setContentView because the target container lives in this layout.
        // replace swaps out any existing fragment instead of stacking a second one.
        loadCommonAppBarProgressBar();

        // Load user and partner credentials from SDKGlobal
        userRefNum = SDKGlobal.getUserRefNum();
        key = SDKGlobal.getPartnerKey();
        accessToken = SDKGlobal.getAccessToken();
    }

    private void loadCommonAppBarProgressBar() {
        CommonProgressBarFragment fragment = CommonProgressBarFragment.newInstance(3, 60);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.progressFragmentContainer, fragment)
                .commit();
    }

    private void setupOTPInputs() {
        // Initialize OTP input array
        otpEditTexts = new EditText[]{
                binding.etOtp1, binding.etOtp2, binding.etOtp3,
                binding.etOtp4, binding.etOtp5, binding.etOtp6
        };

        // Setup each OTP input field
        for (int i = 0; i < otpEditTexts.length; i++) {
            // Each listener captures its own index so it can find its neighbouring fields in
            // otpEditTexts.
            final int currentIndex = i;
            EditText editText = otpEditTexts[i];

            // Configure EditText properties
            configureOTPField(editText);

            // Setup TextWatcher
            editText.addTextChangedListener(createOTPTextWatcher(currentIndex));

            // Setup key listener for backspace
            editText.setOnKeyListener(createBackspaceKeyListener(currentIndex));

            // Setup focus change listener
            editText.setOnFocusChangeListener(createFocusChangeListener());
        }
    }

    private void configureOTPField(EditText editText) {
        // Clear any default text and hints
        editText.setText("");
        editText.setHint("");

        // Set input properties
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // LengthFilter(1) limits each field to one character, and the watchers rely on this when
        // they compare lengths 0 and 1.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        editText.setCursorVisible(true);
    }

    private TextWatcher createOTPTextWatcher(int currentIndex) {
        return new TextWatcher() {
            // Holds the text from before the change, captured in beforeTextChanged, so
            // onTextChanged can tell a digit being added from one being removed.
            private String previousText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String currentText = s.toString();

                // Only move focus if text was added (not deleted)
                if (currentText.length() == 1 && previousText.length() == 0) {
                    // Move to next field if not at end
                    if (currentIndex < otpEditTexts.length - 1) {
                        // Focus advances only on a change from empty to one digit. Clearing a
                        // field (1 to 0), including the backspace listener's setText(""), leaves
                        // focus where it is, and the last field just drops focus.
                        otpEditTexts[currentIndex + 1].requestFocus();
                    } else {
                        // If it's the last field, clear focus
                        otpEditTexts[currentIndex].clearFocus();
                    }
                }

                // Clear error state once the OTP is complete
                String otp = getCompleteOTP();
                // A submit error is lifted here only once all six fields hold a digit, so
                // correcting some digits still leaves the submit message showing.
                if (isErrorState && otp.length() == 6) {
                    isErrorState = false;
                }

                // Update validation message
                updateValidationMessage();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Ensure only single digit
                if (s.length() > 1) {
                    // Trims the field to a single character if more ever reaches it, keeping
                    // getCompleteOTP at one digit per field.
                    s.delete(1, s.length());
                }
            }
        };
    }

    private View.OnKeyListener createBackspaceKeyListener(int currentIndex) {
        return (v, keyCode, event) -> {
            // Acts on key-down only, so a single press is not handled a second time on its key-up
            // event.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                EditText currentEditText = (EditText) v;

                // Handle backspace
                if (currentEditText.getText().toString().isEmpty() && currentIndex > 0) {
                    otpEditTexts[currentIndex - 1].requestFocus();
                    otpEditTexts[currentIndex - 1].setText("");
                    return true;
                }
            }
            return false;
        };
    }

    private View.OnFocusChangeListener createFocusChangeListener() {
        return (v, hasFocus) -> {
            if (hasFocus) {
                EditText editText = (EditText) v;
                // Select the existing digit, or place the cursor at the end
                if (!editText.getText().toString().isEmpty()) {
                    // Selecting the existing digit lets the next keystroke replace it within the
                    // one-character limit.
                    editText.selectAll();
                } else {
                    editText.setSelection(editText.getText().length());
                }
            }
        };
    }

    private void setupClickListeners() {
        // Back button
        binding.ivBack.setOnClickListener(v -> showExitSheet());

        // Resend OTP
        binding.tvResendOtp.setOnClickListener(v -> handleResendOTP());

        // Submit button
        binding.btnConfirm.setOnClickListener(v -> validateAndSubmitOTP());
    }

    private void showExitSheet() {
        CommonExitConfirmationFragment sheet = CommonExitConfirmationFragment.newInstance(
                "Are you sure?",
                "This will take you to Home screen",
                "Continue",
                "Yes, go back"
        );
        sheet.show(getSupportFragmentManager(), "exit_sheet");
    }

    /**
     * The error flag is cleared first so that the updateValidationMessage call inside
     * clearAllOTPFields is not skipped and the old submit message is hidden once the fields are
     * empty.
     */
    private void handleResendOTP() {
        // Clear error state when resending
        if (isErrorState) {
            clearErrorState();
        }

        // Clear existing OTP
        clearAllOTPFields();

        // Focus on first field
        otpEditTexts[0].requestFocus();

        ToastUtils.showSuccessToast(this, "OTP resent successfully");

        // Start/restart countdown
        startResendCountdown();
    }

    /**
     * Branches on how many digits getCompleteOTP counts: 1 to 5 shows the red incomplete message
     * and error backgrounds, while 6 or 0 hides the message and restores the normal backgrounds.
     * It returns early while isErrorState is set, so a submit error is not overwritten.
     */
    private void updateValidationMessage() {
        // Don't update if in error state
        if (isErrorState) {
            return;
        }

        String otp = getCompleteOTP();
        boolean isComplete = otp.length() == 6;

        if (!isComplete && !otp.isEmpty()) {
            // Show validation message for incomplete OTP
            binding.tvErrorMessage.setText("Please enter complete 6-digit OTP");
            binding.tvErrorMessage.setTextColor(getResources().getColor(R.color.error_red));
            binding.tvErrorMessage.setVisibility(View.VISIBLE);

            // Update field backgrounds for incomplete state
            for (EditText editText : otpEditTexts) {
                editText.setBackgroundResource(R.drawable.otp_input_white_error);
            }
        } else if (isComplete) {
            // Hide message when OTP is complete
            binding.tvErrorMessage.setVisibility(View.GONE);

            // Reset field backgrounds
            for (EditText editText : otpEditTexts) {
                editText.setBackgroundResource(R.drawable.otp_input_white_selector);
            }
        } else if (otp.length() == 0) {
            // Hide message when all fields are empty
            binding.tvErrorMessage.setVisibility(View.GONE);

            // Reset field backgrounds
            for (EditText editText : otpEditTexts) {
                editText.setBackgroundResource(R.drawable.otp_input_white_selector);
            }
        }
    }

    private void validateAndSubmitOTP() {
        String otp = getCompleteOTP();

        // Validate OTP
        if (otp.length() != 6) {
            showErrorState("Please enter complete 6-digit OTP");
            focusFirstEmptyField();
            return;
        }

        if (!otp.matches("\\d{6}")) {
            showErrorState("Please enter valid numeric OTP");
            otpEditTexts[0].requestFocus();
            return;
        }

        // Clear error state and proceed
        clearErrorState();
        hideKeyboard();

        // Verify OTP with API
        verifyOTPWithAPI(otp, userRefNum);
    }

    private void showErrorState(String errorMessage) {
        // Setting the flag makes updateValidationMessage return early until clearErrorState, a
        // resend or a sixth digit resets it.
        isErrorState = true;
        binding.tvErrorMessage.setText(errorMessage);
        binding.tvErrorMessage.setTextColor(getResources().getColor(R.color.error_red));
        binding.tvErrorMessage.setVisibility(View.VISIBLE);
        binding.resendContainer.setVisibility(View.VISIBLE);

        // Update field backgrounds
        for (EditText editText : otpEditTexts) {
            editText.setBackgroundResource(R.drawable.otp_input_white_error);
        }
    }

    private void clearErrorState() {
        isErrorState = false;
        binding.resendContainer.setVisibility(View.VISIBLE);
        updateValidationMessage(); // This will show appropriate message based on current state
    }

    private void initResendCountdown() {
        // Start the countdown immediately on entering this screen
        startResendCountdown();
    }

    private void startResendCountdown() {
        // Cancelling any running timer lets a resend restart from the full two minutes, instead of
        // two timers writing to the same label.
        if (resendCountDownTimer != null) {
            resendCountDownTimer.cancel();
        }
        binding.tvTimer.setVisibility(View.VISIBLE);
        binding.tvResendOtp.setVisibility(View.GONE);
        binding.tvResendOtp.setEnabled(false);
        binding.tvTimer.setText(formatMillisToTimer(RESEND_INTERVAL_MS));

        // onFinish swaps the timer label for the resend link and enables it. It is the only code
        // in this class that shows and enables the link again.
        resendCountDownTimer = new CountDownTimer(RESEND_INTERVAL_MS, RESEND_TICK_MS) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvTimer.setText(formatMillisToTimer(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                binding.tvTimer.setVisibility(View.GONE);
                binding.tvResendOtp.setVisibility(View.VISIBLE);
                binding.tvResendOtp.setEnabled(true);
            }
        };
        resendCountDownTimer.start();
    }

    /**
     * Milliseconds are floored to whole seconds and split into zero-padded minutes and seconds.
     * For example, 120000 ms gives 02:00, and 65999 ms gives 65 s, which is 01:05.
     */
    private String formatMillisToTimer(long millis) {
        long totalSeconds = millis / 1000;
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        String mm = minutes < 10 ? ("0" + minutes) : String.valueOf(minutes);
        String ss = seconds < 10 ? ("0" + seconds) : String.valueOf(seconds);
        return mm + ":" + ss;
    }

    /**
     * Concatenates the non-empty fields in order and skips empty ones, so the result's length
     * counts digits entered, not positions; fields holding 1, nothing and 3 give "13".
     */
    private String getCompleteOTP() {
        StringBuilder otp = new StringBuilder();
        for (EditText editText : otpEditTexts) {
            String digit = editText.getText().toString().trim();
            if (!digit.isEmpty()) {
                otp.append(digit);
            }
        }
        return otp.toString();
    }

    private void clearAllOTPFields() {
        for (EditText editText : otpEditTexts) {
            editText.setText("");
        }
        updateValidationMessage(); // Update validation after clearing
    }

    private void focusFirstEmptyField() {
        for (EditText editText : otpEditTexts) {
            if (editText.getText().toString().isEmpty()) {
                editText.requestFocus();
                break;
            }
        }
    }

    private void hideKeyboard() {
        // Hides the soft keyboard from the focused view's window; when nothing has focus it does
        // nothing.
        try {
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void verifyOTPWithAPI(String otp, String userRefNum) {
        // The loader stays visible until onResponse or onError. The endpoint string is also the
        // apiType that onResponse checks, so the two must match.
        showCircularOverlayLoader();
        Repository repository = new Repository();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(APIReqKey.getURefNumKey(), userRefNum);
        jsonObject.addProperty(APIReqKey.getAadhaarOTP(), otp);
        repository.verifyAadhaarEKYCOTP("/v3/bff/verify_aadhaar_otp/", this, accessToken, key, jsonObject);
    }

    /**
     * Callers finish this activity right after starting the error screen, so it is removed from
     * the back stack.
     */
    private void navigateToErrorPage(String title, String description) {
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("retry_activity", AadhaarOtpActivity.class.getName());
        intent.putExtra("btnAction", "retry_resumeJourney");
        startActivity(intent);
    }

    private void showCircularOverlayLoader() {
        binding.circularLoader.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideCircularOverlayLoader() {
        binding.circularLoader.getRoot().setVisibility(View.GONE);
    }
}
