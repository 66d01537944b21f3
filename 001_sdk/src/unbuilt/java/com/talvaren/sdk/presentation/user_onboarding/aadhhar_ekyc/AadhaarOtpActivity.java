/*
 * Collects a six-digit Aadhaar OTP typed one digit per field, checks it, and sends it to a verify
 * endpoint through Repository, with this activity as the ApiCallBack. onCreate inflates the
 * layout, reads the user reference number, partner key and access token from SDKGlobal, wires the
 * fields and buttons, and starts a two-minute resend countdown. Text and key listeners move focus
 * between fields and refresh the validation hint. The shared isErrorState flag stops that live
 * hint from overwriting an error set on submit. Replies go to the UPI app list on success, to the
 * demographic screen on one error code, or to the common error screen otherwise, and each of these
 * outcomes finishes this activity.
 */
package com.talvaren.sdk.presentation.user_onboarding.aadhhar_ekyc;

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
import android.widget.Toast;

import com.talvaren.sdk.R;
import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.fragment.CommonExitConfirmationFragment;
import com.talvaren.sdk.common.fragment.CommonProgressBarFragment;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivityAadhaarOtpBinding;
import com.talvaren.sdk.helper.SDKGlobal;
import com.talvaren.sdk.network.APIReqKey;
import com.talvaren.sdk.presentation.user_onboarding.aadhhar_ekyc.models.AadhaarVerificationResponse;
import com.talvaren.sdk.presentation.user_onboarding.ip_funding.UpiAppListActivity;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

public class AadhaarOtpActivity extends BaseSDKActivity implements ApiCallBack{

    private static final long RESEND_INTERVAL_MS = 120_000L; // 2 minutes
    /**
     * One-second ticks refresh the timer text, so with the interval above it counts down from
     * 02:00 to 00:00.
     */
    private static final long RESEND_TICK_MS = 1000L;
    private ActivityAadhaarOtpBinding binding;
    private EditText[] otpEditTexts;
    /**
     * Set by showErrorState when a submit fails. While it is true, updateValidationMessage does
     * nothing. It is cleared once six digits are present or when clearErrorState runs.
     */
    private boolean isErrorState = false;
    private CountDownTimer resendCountDownTimer;
    /**
     * Filled once in initializeAadhaarOTPVerification and used later only for the verify request.
     */
    private String userRefNum, key,accessToken;


    /**
     * Must run first in onCreate, because binding is assigned here and every later setup step
     * dereferences it.
     */
    private void initializeAadhaarOTPVerification() {
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        Utils.statusBarColor(R.color.transparent, this);
        binding = ActivityAadhaarOtpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadCommonAppBarProgressBar();
        userRefNum = SDKGlobal.getUserRefNum();
        key=SDKGlobal.getPartnerKey();
        accessToken=SDKGlobal.getAccessToken();
    }


    private void loadCommonAppBarProgressBar() {
        // Uses replace rather than add, so a second call swaps the fragment instead of stacking
        // another one.
        CommonProgressBarFragment fragment = CommonProgressBarFragment.newInstance(3, 60);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.progressFragmentContainer, fragment)
                .commit();
    }

    private void setupOTPInputs() {
        EditText etOtp1 = binding.etOtp1, etOtp2 = binding.etOtp2, etOtp3 = binding.etOtp3;
        EditText etOtp4 = binding.etOtp4, etOtp5 = binding.etOtp5, etOtp6 = binding.etOtp6;

        // Array order sets the focus order, and the listeners below index into this array to reach
        // neighbouring fields.
        otpEditTexts = new EditText[]{etOtp1, etOtp2, etOtp3, etOtp4, etOtp5, etOtp6};

        for (int i = 0; i < otpEditTexts.length; i++) {
            // Each listener captures its own index so it knows which fields come before and after
            // it.
            final int currentIndex = i;
            EditText current = otpEditTexts[i];

            configureOTPField(current);
            current.addTextChangedListener(createOTPTextWatcher(currentIndex));
            current.setOnKeyListener(createBackspaceKeyListener(currentIndex));
            current.setOnFocusChangeListener(createFocusChangeListener());
        }
    }

    private void configureOTPField(EditText editText) {
        editText.setText("");
        editText.setHint("");
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Limits each field to one character. The trim in afterTextChanged is a second guard for
        // the same rule.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        editText.setCursorVisible(true);
    }

    private TextWatcher createOTPTextWatcher(final int currentIndex) {
        return new TextWatcher() {
            // Holds the text as it was before each edit, so onTextChanged can tell a first digit
            // typed into an empty field from a replacement.
            private String previousText = "";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Advances only when an empty field gains a digit. For example, retyping "7" over
                // a selected "5" gives old length 1 and new length 1, so focus stays put.
                if (s.toString().length() == 1 && previousText.length() == 0) {
                    if (currentIndex < otpEditTexts.length - 1) {
                        otpEditTexts[currentIndex + 1].requestFocus();
                    } else {
                        // The last field has no successor, so it drops focus instead of advancing.
                        otpEditTexts[currentIndex].clearFocus();
                    }
                }
                String completeOTP = getCompleteOTP();
                // Once all six digits exist, the flag is lowered so updateValidationMessage takes
                // over the hint again.
                if (isErrorState && completeOTP.length() == 6) {
                    isErrorState = false;
                }
                updateValidationMessage();
            }
            @Override public void afterTextChanged(Editable s) {
                if (s.length() > 1) s.delete(1, s.length());
            }
        };
    }

    private View.OnKeyListener createBackspaceKeyListener(final int currentIndex) {
        return (v, keyCode, event) -> {
            // Reacts only to ACTION_DOWN, so one key press is not handled twice on down and up.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                EditText current = (EditText) v;
                // When the current field is already empty, backspace clears the previous field and
                // moves there. Returning true consumes the event. In a non-empty field it returns
                // false, so the default delete removes the field's own digit.
                if (current.getText().toString().isEmpty() && currentIndex > 0) {
                    otpEditTexts[currentIndex - 1].requestFocus();
                    // Clearing the text fires the previous field's watcher, which refreshes the
                    // validation hint.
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
                if (!editText.getText().toString().isEmpty()) {
                    // Selecting an existing digit means the next key press replaces it, and the
                    // watcher then keeps focus in place.
                    editText.selectAll();
                } else {
                    editText.setSelection(editText.getText().length());
                }
            }
        };
    }

    private void setupClickListeners() {
        binding.ivBack.setOnClickListener(v -> showExitSheet());

        binding.tvResendOtp.setOnClickListener(v -> handleResendOTP());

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
     * Clears the error first so that the updateValidationMessage call inside clearAllOTPFields
     * runs with the flag down and hides the message. It then refocuses the first field and
     * restarts the countdown.
     */
    private void handleResendOTP() {
        if (isErrorState) clearErrorState();
        clearAllOTPFields();
        otpEditTexts[0].requestFocus();
        Toast.makeText(this, "OTP resent successfully", Toast.LENGTH_SHORT).show();
        startResendCountdown();
    }

    /**
     * Has three outcomes. With one to five digits it shows a red hint and error backgrounds. With
     * six digits, or with none, it hides the hint and restores the normal backgrounds. For
     * example, "123" shows the hint.
     */
    private void updateValidationMessage() {
        if (!isErrorState) {
            String completeOTP = getCompleteOTP();
            boolean isValid = completeOTP.length() == 6;

            if (!isValid && !completeOTP.isEmpty()) {
                binding.tvErrorMessage.setText("Please enter complete 6-digit OTP");
                binding.tvErrorMessage.setTextColor(getResources().getColor(R.color.error_red));
                binding.tvErrorMessage.setVisibility(View.VISIBLE);
                for (EditText editText : otpEditTexts)
                    editText.setBackgroundResource(R.drawable.otp_input_white_error);
            } else if (isValid) {
                binding.tvErrorMessage.setVisibility(View.GONE);
                for (EditText editText : otpEditTexts)
                    editText.setBackgroundResource(R.drawable.otp_input_white_selector);
            } else if (completeOTP.length() == 0) {
                binding.tvErrorMessage.setVisibility(View.GONE);
                for (EditText editText : otpEditTexts)
                    editText.setBackgroundResource(R.drawable.otp_input_white_selector);
            }
        }
    }

    private void validateAndSubmitOTP() {
        String completeOTP = getCompleteOTP();
        // Counts digits, not positions. Because getCompleteOTP skips empty fields, digits in
        // fields 1 and 4 alone give length 2.
        if (completeOTP.length() != 6) {
            showErrorState("Please enter complete 6-digit OTP");
            focusFirstEmptyField();
            return;
        }
        // Requires exactly six characters that match \d, so any non-digit character is rejected
        // even when the length is right.
        if (!completeOTP.matches("\\d{6}")) {
            showErrorState("Please enter valid numeric OTP");
            otpEditTexts[0].requestFocus();
            return;
        }

        // Resets the error UI and keyboard before the request, so the loader appears over a normal
        // screen.
        clearErrorState();
        hideKeyboard();
        verifyOTPWithAPI(completeOTP,userRefNum);
    }

    /**
     * The flag is raised first, so later watcher calls leave this message alone until six digits
     * are typed.
     */
    private void showErrorState(String msg) {
        isErrorState = true;
        binding.tvErrorMessage.setText(msg);
        binding.tvErrorMessage.setTextColor(getResources().getColor(R.color.error_red));
        binding.tvErrorMessage.setVisibility(View.VISIBLE);
        binding.resendContainer.setVisibility(View.VISIBLE);
        for (EditText editText : otpEditTexts)
            editText.setBackgroundResource(R.drawable.otp_input_white_error);
    }

    private void clearErrorState() {
        isErrorState = false;
        binding.resendContainer.setVisibility(View.VISIBLE);
        updateValidationMessage();
    }

    private void initResendCountdown() {
        startResendCountdown();
    }

    private void startResendCountdown() {
        // Cancels any running timer so that two timers never write to the same label.
        if (resendCountDownTimer != null) resendCountDownTimer.cancel();
        binding.tvTimer.setVisibility(View.VISIBLE);
        binding.tvResendOtp.setVisibility(View.GONE);
        binding.tvResendOtp.setEnabled(false);
        // Shows the full interval right away, before the timer reports any tick.
        binding.tvTimer.setText(formatMillisToTimer(RESEND_INTERVAL_MS));

        resendCountDownTimer = new CountDownTimer(RESEND_INTERVAL_MS, RESEND_TICK_MS) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvTimer.setText(formatMillisToTimer(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the timer text is swapped for the enabled resend link.
                binding.tvTimer.setVisibility(View.GONE);
                binding.tvResendOtp.setVisibility(View.VISIBLE);
                binding.tvResendOtp.setEnabled(true);
            }
        };
        resendCountDownTimer.start();
    }

    /**
     * Truncates to whole seconds. For example, 119500 ms becomes 119 s, which formats as 01:59.
     * Values below 10 get a leading zero.
     */
    private String formatMillisToTimer(long millis) {
        long totalSeconds = millis / 1000L;
        long minutes = totalSeconds / 60L;
        long seconds = totalSeconds % 60L;
        String m = (minutes < 10L) ? ("0" + minutes) : String.valueOf(minutes);
        String s = (seconds < 10L) ? ("0" + seconds) : String.valueOf(seconds);
        return m + ":" + s;
    }

    /**
     * Joins the trimmed, non-empty fields in order, so gaps collapse and the length equals the
     * number of digits entered.
     */
    private String getCompleteOTP() {
        StringBuilder otp = new StringBuilder();
        for (EditText editText : otpEditTexts) {
            String digit = editText.getText().toString().trim();
            if (!digit.isEmpty()) otp.append(digit);
        }
        return otp.toString();
    }

    private void clearAllOTPFields() {
        for (EditText editText : otpEditTexts) editText.setText("");
        updateValidationMessage();
    }

    private void focusFirstEmptyField() {
        for (EditText editText : otpEditTexts) {
            if (editText.getText().toString().isEmpty()) {
                editText.requestFocus();
                break;
            }
        }
    }

    /**
     * Does nothing when no view has focus. Any exception is printed and swallowed.
     */
    private void hideKeyboard() {
        try {
            View v = getCurrentFocus();
            if (v == null) return;
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Posts the user reference number and OTP under keys from APIReqKey, with the access token and
     * partner key. The loader shown here is hidden in both onResponse and onError.
     */
    private void verifyOTPWithAPI(String otp,String urefNum){
        showCircularOverlayLoader();
        Repository repository = new Repository();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(APIReqKey.getURefNumKey(), urefNum);
        jsonObject.addProperty(APIReqKey.getAadhaarOTP(), otp);
        repository.verifyAadhaarEKYCOTP("/v3/bff/verify_aadhaar_otp/",this,accessToken, key,jsonObject);

    }
    /**
     * Passes this class name as the retry target, and the btnAction string as it is. The
     * description may be empty.
     */
    private void navigateToErrorPage(String title,String description) {
        Intent errorIntent = new Intent(this, CommonErrorActivity.class);
        errorIntent.putExtra("title", title);
        errorIntent.putExtra("description", description);
        errorIntent.putExtra("retry_activity", AadhaarOtpActivity.class.getName());
        errorIntent.putExtra("btnAction", "retry_resumeJourney");
        startActivity(errorIntent);
    }

    private void showCircularOverlayLoader(){
        binding.circularLoader.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideCircularOverlayLoader(){
        binding.circularLoader.getRoot().setVisibility(View.GONE);
    }
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup order matters, since initialization creates binding. If any step throws, the
        // message is printed and the remaining steps are skipped.
        try {
            initializeAadhaarOTPVerification();
            setupOTPInputs();
            setupClickListeners();
            initResendCountdown();
            updateValidationMessage();
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that its callbacks do not touch views after the activity is
        // destroyed.
        if (resendCountDownTimer != null) resendCountDownTimer.cancel();
    }

    @Override
    public void onResponse(Object response, String endPoint) {
        hideCircularOverlayLoader();
        // The endpoint must equal the path sent in verifyOTPWithAPI, ignoring case. Replies for
        // other endpoints are ignored.
        if (endPoint.equalsIgnoreCase("/v3/bff/verify_aadhaar_otp/")) {
            AadhaarVerificationResponse verificationResponse =(AadhaarVerificationResponse) response;
            // Success needs a non-null response with status true and an error code equal to
            // E00000. Anything else opens the error page with the response message, or a fallback
            // text when the response is null.
            if (verificationResponse != null && verificationResponse.isStatus() && verificationResponse.getErrorStatus().getErrorCode().equalsIgnoreCase("E00000")) {
                startActivity(new Intent(this, UpiAppListActivity.class));
                finish();
            } else {
                navigateToErrorPage(verificationResponse != null ? verificationResponse.getMessage() : "Something went wrong","");
                finish();
            }
        }
    }

    @Override
    public void onError(Object response){
        hideCircularOverlayLoader();
        try {
            CommonErrorRes errorResponse;
            Gson gson=new Gson();
            // Accepts either a JSONObject, read through toString, or a raw String. Any other type
            // throws and ends in the generic error path below.
            if (response instanceof JSONObject) {
                errorResponse = gson.fromJson(response.toString(), CommonErrorRes.class);
            } else if (response instanceof String) {
                errorResponse = gson.fromJson((String) response, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }
            // Reads only the first errorStatus entry. An empty list or a null list throws, which
            // is caught below. Code E20109 leads to the demographic screen.
            if("E20109".equals(errorResponse.getErrorStatus().get(0).getErrorCode())){
                startActivity(new Intent(this, AadhaarEkycDemographicActivity.class));
            }else{
                navigateToErrorPage(errorResponse.getMessage(), errorResponse.getErrorStatus().get(0).getMessage());
            }
            finish();

        } catch (Exception e) {
            // Any parse or lookup failure above ends on a generic error page, and this screen
            // finishes.
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong","Failed to verify Aadhaar OTP");
            finish();
        }
    }

    @Override public void onBackPressed() {
        // super is not called, so back always opens the exit sheet instead of closing the screen.
        showExitSheet();
    }

}
