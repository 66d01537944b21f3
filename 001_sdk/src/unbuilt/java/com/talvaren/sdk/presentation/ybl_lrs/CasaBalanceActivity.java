/*
 * Lets the user type a transfer amount on an on-screen keypad while the account balance is fetched
 * through a chain of asynchronous steps, then passes a validated amount to ReviewTransferActivity.
 * Setup starts an init call through Repository; its onResponse result launches a token screen
 * through SDKUtils, whose result returns via onActivityResult and triggers a balance call, and
 * that call's encrypted payload goes to a second SDKUtils screen that decodes the shown balance.
 * The keypad edits a raw buffer, inputBuilder, which the formatting methods and a 500 ms
 * cursor-blink loop both render into tvFormattedAmount. Failure branches open the shared error
 * screen and finish this activity, while sdkLogReqModel gathers request and response data for the
 * audit log.
 */
package com.talvaren.sdk.presentation.ybl_lrs;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.talvaren.sdk.R;
import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.base.SDKUtils;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivityCasaBalanceBinding;
import com.talvaren.sdk.helper.SDKGlobal;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogHelper;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogReqModel;
import com.talvaren.sdk.network.APIReqKey;
import com.talvaren.sdk.presentation.user_onboarding.sim_binding.ExceptionLogger;
import com.talvaren.sdk.presentation.user_onboarding.sim_binding.ExceptionMessageRecorder;
import com.talvaren.sdk.response.casa_balance.CasaBalanceResponse;
import com.talvaren.sdk.response.casa_balance.CasaBalanceResponseEncrypted;
import com.talvaren.sdk.response.casa_balance.Data;
import com.talvaren.sdk.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Implements ApiCallBack to receive Repository results in onResponse and onError, and
 * SDKUtils.SDKCallBack to receive sub-screen results in onResultOk and onResultCanceled.
 */
public class CasaBalanceActivity extends BaseSDKActivity implements ApiCallBack, SDKUtils.SDKCallBack {

    private ActivityCasaBalanceBinding binding;
    private Repository repository;
    private SDKUtils sdkUtils;
    private InitSDKResponse initSDKResponse;
    /**
     * Holds the balance response between onResponse and decipherInfoLite, which reads its
     * encrypted payload.
     */
    private CasaBalanceResponse casaBalanceResponse;
    /**
     * deviceToken is filled from the token screen's result in onResultOk and is then sent in the
     * balance request and the decode intent.
     */
    private String accessToken, partnerKey, userRefNumber, deviceToken;

    /**
     * Created while the activity is constructed on the main thread, so its runnables may touch
     * views; startCursorBlink and onDestroy both clear it.
     */
    private final Handler cursorHandler = new Handler();
    /**
     * Raw typed characters with no grouping commas and no cursor: at most 8 of them, with at most
     * one dot. All amount display is rendered from this buffer.
     */
    private final StringBuilder inputBuilder = new StringBuilder();

    /**
     * isCursorVisible flips on each blink tick; isFieldFocused is set by tapping the amount area
     * and decides whether a "|" cursor is drawn.
     */
    private boolean isCursorVisible = false;
    private boolean isFieldFocused = false;

    /**
     * Must be loaded before any styled amount is shown, because CustomTypefaceSpan reads the style
     * of the typeface it holds.
     */
    private Typeface boldTypeface;
    private Typeface mediumTypeface;
    private SDKLogReqModel sdkLogReqModel;

    /**
     * Shows the loader and checks the three global credentials before any network work. If one is
     * null or empty, it opens the error page and finishes without calling the API. On success the
     * loader stays visible until a later callback hides it. Any exception is recorded into the
     * audit model, logged, and sent to the error page.
     */
    private void initializeLRS() {
        try {
            showCircularOverlayLoader();
            repository = Repository.getInstance();
            sdkLogReqModel = new SDKLogReqModel();
            accessToken = SDKGlobal.getAccessToken();
            userRefNumber = SDKGlobal.getUserRefNum();
            partnerKey = SDKGlobal.getPartnerKey();
            // Screen and user reference are set first so that the exception log in the catch block
            // carries them.
            sdkLogReqModel.setScreen("LRS Init Enter Amt Page");
            sdkLogReqModel.setUserReferenceNumber(userRefNumber);
            if (accessToken == null || accessToken.isEmpty() ||
                    userRefNumber == null || userRefNumber.isEmpty() ||
                    partnerKey == null || partnerKey.isEmpty()) {
                hideCircularOverlayLoader();
                navigateToErrorPage("Failed to validate details", "Something went wrong");
                finish();
                return;
            }
            // This activity, which implements SDKUtils.SDKCallBack, is passed as both constructor
            // arguments.
            sdkUtils = new SDKUtils(this, this);
            // Asynchronous: the result arrives in onResponse with the init path as its type.
            callInitSdkApi();
        } catch (Exception e) {
            hideCircularOverlayLoader();
            ExceptionMessageRecorder.recordExceptionMessage(e, new StringBuilder(" catch- initializeLRS  "), sdkLogReqModel);
            ExceptionLogger.logException(e, new StringBuilder(" catch- initializeLRS  "), System.err).callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Something went wrong", "");
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Binding is inflated before initializeLRS because the loader and the error paths reach
        // views through it.
        binding = ActivityCasaBalanceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initializeLRS();
        // loadTypefaces must run before setDynamicData, which builds spans that dereference the
        // typefaces when they are measured and drawn.
        loadTypefaces();
        setDynamicData();
        setupListeners();
        setupCustomKeypad();
        // The blink loop starts ticking now but draws a cursor only once the field has been
        // tapped.
        startCursorBlink();

        // Drops the "0" that setDynamicData placed, so the first key press starts from an empty
        // buffer and the hint is shown.
        inputBuilder.setLength(0);

        binding.tvFormattedAmount.setText("");
        setSmallHint(binding.tvFormattedAmount, "Enter amount");
    }

    private void loadTypefaces() {
        boldTypeface = ResourcesCompat.getFont(this, R.font.manrope_extrabold);
        mediumTypeface = ResourcesCompat.getFont(this, R.font.manrope_medium);
    }

    private void setDynamicData() {
        // "--" stays as the balance until the decoded result replaces it.
        String availableBalance = "--";
        binding.tvBankAmount.setText(availableBalance);
        String initialAmount = "0";
        // formatAmount maps "0" to an empty string, so the field shows nothing, or only the cursor
        // when focused.
        updateFormattedAmountWithStyle(initialAmount);
        inputBuilder.setLength(0);
        inputBuilder.append(initialAmount.replace(",", ""));
    }

    private void setupListeners() {
        binding.ivBack.setOnClickListener(v -> finish());

        // Both the text and its container mark the field focused and restart the blink loop,
        // replacing any pending tick.
        binding.tvFormattedAmount.setOnClickListener(v -> {
            isFieldFocused = true;
            startCursorBlink();
        });

        binding.amountContainer.setOnClickListener(v -> {
            isFieldFocused = true;
            startCursorBlink();
        });

        binding.btnTransferNow.setOnClickListener(v -> {
            // Reads the displayed text, not inputBuilder, so grouping commas and the "|" cursor
            // are stripped. For example, "12,345.5|" becomes "12345.5" and a balance of
            // "₹1,234.50" becomes "1234.50". Empty text counts as zero, which validateTransfer
            // rejects with a prompt.
            final String amountStr = binding.tvFormattedAmount.getText()
                    .toString()
                    .trim()
                    .replace(",", "")
                    .replace("|", "");
            final String balanceStr = binding.tvBankAmount.getText()
                    .toString()
                    .replace("₹", "")
                    .trim()
                    .replace(",", "");
            double transferAmt = 0;
            double bankAmt = 0;
            try {
                transferAmt = Double.parseDouble(amountStr.isEmpty() ? "0" : amountStr);
                bankAmt = Double.parseDouble(balanceStr.isEmpty() ? "0" : balanceStr);
            } catch (NumberFormatException e) {
                System.err.println(e.getMessage());
                sdkLogReqModel.setMessage("Catch from setOnTransfer AMT CTA --> CASA BALANCE ACTIVTY" + e);
                SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
                navigateToErrorPage("Something went wrong", "");
                finish();
            }
            if (!validateTransfer(transferAmt, bankAmt)) return;
            Intent intent = new Intent(this, ReviewTransferActivity.class);
            // The amount reaches the review screen as a double extra named "transferAmt".
            intent.putExtra("transferAmt", transferAmt);
            startActivity(intent);
        });

    }

    /**
     * Walks only the keypad root's direct LinearLayout rows and their direct children. Every
     * TextView sends its label text to handleKeyInput. The ImageView with id ivBackspace deletes
     * one character on tap and clears everything on long press; returning true from the long-click
     * consumes it, so no tap follows.
     */
    private void setupCustomKeypad() {
        //Set keypad
        ViewGroup keypadRoot = binding.numericKeypad.getRoot();

        for (int i = 0; i < keypadRoot.getChildCount(); i++) {
            View child = keypadRoot.getChildAt(i);
            if (child instanceof LinearLayout) {
                LinearLayout row = (LinearLayout) child;
                for (int j = 0; j < row.getChildCount(); j++) {
                    View view = row.getChildAt(j);

                    if (view instanceof TextView) {
                        view.setOnClickListener(v -> {
                            // The key's label is used verbatim as input, so whatever the label
                            // shows, such as "." or "7", is what gets appended.
                            String text = ((TextView) v).getText().toString();
                            handleKeyInput(text);
                        });
                    } else if (view instanceof ImageView && view.getId() == R.id.ivBackspace) {
                        view.setOnClickListener(v -> handleBackspace());
                        view.setOnLongClickListener(v -> {
                            clearAmount();
                            return true;
                        });
                    }
                }
            }
        }
    }

    /**
     * Each key press first clears any shown error. Input stops at 8 raw characters, with the dot
     * counted, so "12345.67" is full. A second dot is ignored. Digits after the dot are not
     * limited here; only the display truncates them to two.
     */
    private void handleKeyInput(String key) {
        showInputError("");
        if (inputBuilder.length() >= 8)
            return; // Limit to 8 characters
        if (".".equals(key) && inputBuilder.indexOf(".") >= 0)
            return;
        inputBuilder.append(key);
        updateFormattedAmount();
    }

    private void handleBackspace() {
        // The error is cleared even when the buffer is already empty and nothing gets deleted.
        showInputError("");
        if (inputBuilder.length() == 0) {
            return;
        }
        if (inputBuilder.length() > 0) {
            inputBuilder.deleteCharAt(inputBuilder.length() - 1);
            updateFormattedAmount();
        }


        if (inputBuilder.length() == 0) {
            binding.tvFormattedAmount.setText("");
            setSmallHint(binding.tvFormattedAmount, "Enter amount");
        }
    }

    /**
     * Styles the hint at 16sp in grey across its whole length. A hint appears only while the text
     * is empty, which is why callers also set the text to "".
     */
    private void setSmallHint(TextView textView, String hint) {
        SpannableString spannable = new SpannableString(hint);

        // Small font size
        spannable.setSpan(
                new AbsoluteSizeSpan(16, true), // 16sp
                0,
                spannable.length(),
                0
        );

        // Grey color
        spannable.setSpan(
                new ForegroundColorSpan(Color.parseColor("#A3A2AF")),
                0,
                spannable.length(),
                0
        );

        textView.setHint(spannable);
    }

    /**
     * When the field is focused, a bare "|" replaces the hint so the cursor stays visible;
     * otherwise the hint comes back. The blink loop takes over again on its next tick.
     */
    private void clearAmount() {
        showInputError("");
        inputBuilder.setLength(0);

        if (isFieldFocused) {
            binding.tvFormattedAmount.setHint("");
            binding.tvFormattedAmount.setText("|");
        } else {
            setSmallHint(binding.tvFormattedAmount, "Enter amount");
            binding.tvFormattedAmount.setText("");
        }
        adjustInputFieldHeight();
    }

    /**
     * Renders inputBuilder into the field in one of three forms: a trailing dot, a number with
     * decimals, or a plain integer. Every path finishes by re-measuring padding.
     */
    private void updateFormattedAmount() {
        showInputError("");
        String value = inputBuilder.toString();
        if (value.isEmpty()) {
            binding.tvFormattedAmount.setText(""); // ONLY empty
            setSmallHint(binding.tvFormattedAmount, "Enter amount");
            adjustInputFieldHeight();
            return;
        }
        binding.tvFormattedAmount.setHint("");
        // Handle typing "."
        if (value.endsWith(".")) {
            String intPart = value.substring(0, value.length() - 1);
            intPart = formatInteger(intPart);

            String finalValue = intPart + ".";
            updateFormattedAmountWithStyle(finalValue);
            adjustInputFieldHeight();
            return;
        }

        if (value.contains(".")) {
            String[] parts = value.split("\\.");
            String intPart = parts[0];
            String decPart = parts.length > 1 ? parts[1] : "";

            // Truncation applies to the display only; the buffer keeps every typed digit. For
            // example, "1234.567" shows as "1,234.56", and ".5" shows as "0.5".
            if (decPart.length() > 2) {
                decPart = decPart.substring(0, 2);
            }

            intPart = formatInteger(intPart);

            String finalValue = decPart.isEmpty()
                    ? intPart
                    : intPart + "." + decPart;

            updateFormattedAmountWithStyle(finalValue);
            adjustInputFieldHeight();
            return;
        }

        // Plain integer input, for example "12345", renders as "12,345".
        String formatted = formatInteger(value);
        updateFormattedAmountWithStyle(formatted);
        adjustInputFieldHeight();

        // auto scroll
        binding.scrollAmount.post(() ->
                binding.scrollAmount.fullScroll(View.FOCUS_RIGHT));
    }

    /**
     * Used for the integer part of typed input. Null or empty input yields "0", so a leading dot
     * still shows a digit. Commas are stripped before parsing, and text that fails to parse comes
     * back unchanged.
     */
    private String formatInteger(String value) {
        if (value == null || value.isEmpty()) return "0";

        try {
            long num = Long.parseLong(value.replace(",", ""));
            DecimalFormat formatter = new DecimalFormat("##,##,##0");
            return formatter.format(num);
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * Posted so getLineCount reflects the new text after layout. Text that wraps onto several
     * lines gets 2dp of top and bottom padding, and a single line gets 6dp. The dp value is
     * converted by density and truncated, so at density 2.0, 6dp becomes 12px.
     */
    private void adjustInputFieldHeight() {
        binding.tvFormattedAmount.post(() -> {
            int paddingDp;
            if (binding.tvFormattedAmount.getLineCount() > 1) {
                paddingDp = 2;
            } else {
                paddingDp = 6;
            }
            binding.tvFormattedAmount.setPadding(
                    binding.tvFormattedAmount.getPaddingLeft(),
                    (int) (paddingDp * getResources().getDisplayMetrics().density),
                    binding.tvFormattedAmount.getPaddingRight(),
                    (int) (paddingDp * getResources().getDisplayMetrics().density)
            );
        });
    }

    /**
     * Checks run in order and the first failure's message is shown. Zero prompts for an amount;
     * 0.5 hits the ₹1 minimum; anything above 1,000,000 hits the limit, while exactly 1,000,000
     * passes; 1500 against a balance of 1234.50 is reported as insufficient.
     */
    private boolean validateTransfer(double transfer_amt, double bank_amt) {
        if (transfer_amt == 0) {
            showInputError("Please enter amount to proceed");
            return false;
        }

        if (transfer_amt < 1) {
            showInputError("Minimum tranfer amount should be ₹1");
            return false;
        }

        if (transfer_amt > 1000000) {
            showInputError("Transfer amount limit can't exceed ₹10,00,000");
            return false;
        }

        if (transfer_amt > bank_amt) {
            showInputError("Insufficient YES Bank balance");
            return false;
        }

        return true;
    }

    /**
     * Null or empty text hides the error row and restores the blue border; any other text shows it
     * with a red border. The null-binding check makes calls made before inflation do nothing.
     */
    private void showInputError(String message) {
        if (binding == null) return;

        if (message == null || message.isEmpty()) {
            binding.tvAmountError.setVisibility(View.GONE);
            binding.tvAmountError.setText("");
            binding.amountInputContainer.setBackgroundResource(R.drawable.bg_blue_border);
        } else {
            binding.tvAmountError.setVisibility(View.VISIBLE);
            binding.tvAmountError.setText(message);
            binding.amountInputContainer.setBackgroundResource(R.drawable.bg_red_border);
        }
    }

    /**
     * Runs the text through formatAmount again, which strips commas and re-parses it. "12,345"
     * comes back the same, "0" becomes empty, and decimal strings such as "1,234.56" fail Long
     * parsing and pass through as given. The whole amount is bold at 24sp, and when the field is
     * focused a dark_blue "|" is appended, with only that last character recoloured.
     */
    private void updateFormattedAmountWithStyle(String amountString) {
        if (amountString == null)
            amountString = "0";
        String formatted = formatAmount(amountString);
        SpannableStringBuilder spannable = new SpannableStringBuilder(formatted);
        spannable.setSpan(new CustomTypefaceSpan(boldTypeface), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(24, true), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (isFieldFocused) {
            spannable.append("|");
            int color = ContextCompat.getColor(this, R.color.dark_blue);
            spannable.setSpan(new ForegroundColorSpan(color), spannable.length() - 1, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.tvFormattedAmount.setText(spannable);
        binding.scrollAmount.post(()
                -> binding.scrollAmount.fullScroll(View.FOCUS_RIGHT));
    }

    /**
     * Removes all pending callbacks first, so repeated calls from onCreate and from each tap keep
     * a single loop. The runnable toggles the cursor every 500 ms and reposts itself at the end of
     * every tick, focused or not, until onDestroy removes it.
     */
    private void startCursorBlink() {
        cursorHandler.removeCallbacksAndMessages(null);
        cursorHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFieldFocused) {
                    isCursorVisible = !isCursorVisible;
                    String rawValue = inputBuilder.toString();
                    // With an empty buffer, the text alternates between "|" and empty; the hint is
                    // cleared so the off phase shows a blank field.
                    if (rawValue.isEmpty()) {
                        binding.tvFormattedAmount.setHint("");

                        if (isCursorVisible) {
                            binding.tvFormattedAmount.setText("|");
                        } else {
                            binding.tvFormattedAmount.setText("");
                        }
                    } else {
                        binding.tvFormattedAmount.setHint("");
                        // Formats straight from the raw buffer: "12345" shows as "12,345", while
                        // "12.5" fails Long parsing and shows as typed.
                        String formatted = formatAmount(rawValue);
                        SpannableStringBuilder spannable = buildFormattedSpannable(formatted);
                        if (isCursorVisible) {
                            spannable.append("|");
                            int color = ContextCompat.getColor(CasaBalanceActivity.this, R.color.dark_blue);
                            spannable.setSpan(new ForegroundColorSpan(color), spannable.length() - 1, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        binding.tvFormattedAmount.setText(spannable);
                    }
                } else {
                    // When the field is not focused and the buffer is empty, each tick restores
                    // the grey hint.
                    if (inputBuilder.length() == 0) {
                        setSmallHint(binding.tvFormattedAmount, "Enter amount");
                        binding.tvFormattedAmount.setText("");
                    }
                }
                cursorHandler.postDelayed(this, 500);
            }
        }, 500);
    }

    @Override
    public void onDestroy() {
        // Removing callbacks stops the self-reposting runnable, which refers to this activity
        // through its anonymous class.
        cursorHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * The integer part is bold, and the dot with everything after it uses the medium face; "12.5"
     * gives a bold "12" and a medium ".5". Text with no dot is bold throughout, and every
     * character gets 24sp.
     */
    private SpannableStringBuilder buildFormattedSpannable(String formatted) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(formatted);

        int dotIndex = formatted.indexOf('.');

        if (dotIndex >= 0) {
            // Left side → bold
            spannable.setSpan(
                    new CustomTypefaceSpan(boldTypeface),
                    0,
                    dotIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            // Right side (including dot) → medium
            spannable.setSpan(
                    new CustomTypefaceSpan(mediumTypeface),
                    dotIndex,
                    formatted.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        } else {
            // No decimal → whole bold
            spannable.setSpan(
                    new CustomTypefaceSpan(boldTypeface),
                    0,
                    formatted.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }

        spannable.setSpan(
                new AbsoluteSizeSpan(24, true),
                0,
                spannable.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        return spannable;
    }

    /**
     * Unlike formatInteger, empty input and a value of zero both yield "", so a lone "0" displays
     * as blank. "007" parses to 7 and shows as "7". Text that is not a plain integer comes back
     * unchanged.
     */
    private String formatAmount(String value) {
        if (value == null || value.trim().isEmpty())
            return "";
        try {
            long number = Long.parseLong(value.replace(",", ""));
            if (number == 0)
                return "";
            DecimalFormat formatter = new DecimalFormat("##,##,##0");
            return formatter.format(number);
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * The path string also serves as the type that onResponse matches on, so the two must stay
     * identical.
     */
    private void callInitSdkApi() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(APIReqKey.getURefNumKey(), userRefNumber);
        repository.initSDK("/v1/bff/init_sdk/", this, accessToken, partnerKey, jsonObject);
    }

    /**
     * Reads the key, encryption key and mobile number from the init response's bank details; a
     * null anywhere in that chain throws into the catch and ends at the error page.
     * PartnerReferenceNumber is taken from the current time on each call. The request is logged
     * after launch, with credential extras masked by convertExtrasToJson. onResultOk treats
     * request code 1000 as this screen's result.
     */
    private void deviceToken() {
        try {
            Intent intent = new Intent();
            intent.putExtra("key", initSDKResponse.getData().getYesBankDetails().getOauthKey());
            intent.putExtra("encryptionkey", initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            intent.putExtra("PartnerReferenceNumber", "" + System.currentTimeMillis());
            intent.putExtra("mobileNumber", initSDKResponse.getData().getYesBankDetails().getMobileNumber());
            intent.putExtra("servicename", "TPT_BANKING_SERVICES");
            intent.putExtra("showProgressDialog", "true");
            sdkUtils.launchTokenActivity(intent);
            sdkLogReqModel.setSdkFunction("GetTokenActivity");
            sdkLogReqModel.setRequest(convertExtrasToJson(intent.getExtras()));
        } catch (Exception e) {
            ExceptionMessageRecorder.recordExceptionMessage(e, new StringBuilder(" catch- getDeviceToken  "), sdkLogReqModel);
            ExceptionLogger.logException(e, new StringBuilder(" catch- getDeviceToken  "), System.err).callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Failed to get device token", "Something went wrong\n" + e);
            finish();
        }
    }

    /**
     * Depends on deviceToken having been set by onResultOk. The response comes back in onResponse
     * under the check_casa_balance path.
     */
    private void casaBalanceAPICall() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(APIReqKey.getURefNumKey(), userRefNumber);
        jsonObject.addProperty(APIReqKey.getDeviceTokenKey(), deviceToken);
        repository.getCasaBalance("/v1/bff/check_casa_balance/", this, accessToken, partnerKey, jsonObject);
    }

    /**
     * Wraps the balance response's encrypted payload as JSON under "encrypted_payload" and sends
     * it under Constants.OAUTH_ENCRYPTED_INFORMATION. Its own progress dialog is turned off
     * because this screen's loader is still showing. onResultOk reads the decoded data for request
     * code 1009 from the "result" extra. The catch hides the loader itself because no later
     * callback will.
     */
    private void decipherInfoLite() {
        Intent intent = new Intent();
        try {
            intent.putExtra("key", initSDKResponse.getData().getYesBankDetails().getOauthKey());
            intent.putExtra("encryptionkey", initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            intent.putExtra("PartnerReferenceNumber", "" + System.currentTimeMillis());
            intent.putExtra("mobileNumber", initSDKResponse.getData().getYesBankDetails().getMobileNumber());
            intent.putExtra("deviceToken", deviceToken);
            intent.putExtra("purpose", "TPT_BANKING_SERVICES");
            intent.putExtra("showProgressDialog", "false");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("encrypted_payload", casaBalanceResponse.getData().getPayload());
            intent.putExtra(Constants.OAUTH_ENCRYPTED_INFORMATION, jsonObject.toString());
            sdkUtils.launchGetDecipherInfoLiteActivity(intent);
            sdkLogReqModel.setSdkFunction("DecipherInfoLiteActivity");
            sdkLogReqModel.setRequest(convertExtrasToJson(intent.getExtras()));
        } catch (Exception e) {
            ExceptionMessageRecorder.recordExceptionMessage(e, new StringBuilder(" catch- decipherInfoLite  "), sdkLogReqModel);
            ExceptionLogger.logException(e, new StringBuilder(" catch- decipherInfoLite  "), System.err).callSDKLogAPI(sdkLogReqModel);
            System.err.println(e.getMessage());
            hideCircularOverlayLoader();
            navigateToErrorPage("Something went wrong", "");
            finish();
        }
    }

    /**
     * Response extras are recorded first, with credentials masked; null data throws into the
     * catch. The log is sent after the try/catch, so success and failure paths both send it.
     * Request codes other than 1000 and 1009 only produce that log.
     */
    @Override
    public void onResultOk(int requestCode, int resultCode, Intent data) {
        try {
            sdkLogReqModel.setResponse(convertExtrasToJson(data.getExtras()));
            if (requestCode == 1000) {
                String status_code = data.getStringExtra("status_code");
                deviceToken = data.getStringExtra("device_token");
                // Requires status "00", compared ignoring case, and a non-empty token; anything
                // else shows the returned error_msg on the error page.
                if (status_code != null && status_code.equalsIgnoreCase("00") &&
                        deviceToken != null && !deviceToken.isEmpty()
                ) {
                    casaBalanceAPICall();
                } else {
                    hideCircularOverlayLoader();
                    navigateToErrorPage("Something went wrong", data.getStringExtra("error_msg"));
                    finish();
                }
            } else if (requestCode == 1009) {
                hideCircularOverlayLoader();
                String result = data.getStringExtra("result");
                // Gson returns null for a null result string, which leads to the error branch.
                Data dataModelObject = new Gson().fromJson(result, Data.class);
                if (dataModelObject != null) {
                    CasaBalanceResponseEncrypted casaBalanceResponseEncrypted = new CasaBalanceResponseEncrypted();
                    casaBalanceResponseEncrypted.setStatus(true);
                    casaBalanceResponseEncrypted.setStatusMsg("Success!");
                    casaBalanceResponseEncrypted.setType("Success");
                    casaBalanceResponseEncrypted.setData(dataModelObject);
                    // "₹" is a literal prefix in the pattern, so a balance of "1234.5" shows as
                    // "₹1,234.50". The transfer button later strips that prefix and the commas to
                    // compare amounts.
                    DecimalFormat formatter = new DecimalFormat("₹##,##,##0.00");
                    double amount = Double.parseDouble(casaBalanceResponseEncrypted.getData().getAccountBalance());
                    String formattedAmount = formatter.format(amount);
                    binding.tvBankAmount.setText(formattedAmount);
                } else {
                    navigateToErrorPage("Something went wrong", data.getStringExtra("error_msg"));
                    finish();
                }
            }
        } catch (Exception e) {
            System.err.println(e.getMessage());
            sdkLogReqModel.setMessage("catch On result OK " + e);
            navigateToErrorPage("Something went wrong", "");
            finish();
        }
        SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
    }

    @Override
    public void onResultCanceled(int requestCode, Intent data) {
        String errorMessage = "Sim binding not completed ";
        hideCircularOverlayLoader();
        try {
            sdkLogReqModel.setResponse(convertExtrasToJson(data.getExtras()));
            String status_code = data.getStringExtra("status_code");
            navigateToErrorPage(data.getStringExtra("error_msg"), errorMessage + "" + status_code);
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Aadhaar eKYC not completed");
            finish();
        }
        SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
    }

    /**
     * Applies a loaded Typeface object rather than a family name. The empty family given to super
     * is not used, because both paint hooks are overridden.
     */
    public static class CustomTypefaceSpan extends TypefaceSpan {

        private final Typeface newType;

        public CustomTypefaceSpan(Typeface type) {
            super("");
            newType = type;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            applyCustomTypeFace(ds, newType);
        }

        @Override
        public void updateMeasureState(@NonNull TextPaint paint) {
            applyCustomTypeFace(paint, newType);
        }

        private static void applyCustomTypeFace(TextPaint paint, Typeface type) {
            int oldStyle;
            Typeface old = paint.getTypeface();
            if (old == null) oldStyle = 0;
            else oldStyle = old.getStyle();

            // fake holds the style bits the old typeface had but the new one lacks. For example,
            // an old BOLD style with a regular new face gives BOLD, so bold is simulated with
            // fake-bold text and italic with a -0.25 skew.
            int fake = oldStyle & ~type.getStyle();
            if ((fake & Typeface.BOLD) != 0) {
                paint.setFakeBoldText(true);
            }
            if ((fake & Typeface.ITALIC) != 0) {
                paint.setTextSkewX(-0.25f);
            }
            // Sets the text size to 24 times paint.density on every measure and draw; at density 3
            // that is 72px.
            paint.setTextSize(paint.density * 24f);
            paint.setTypeface(type);
        }
    }

    /**
     * Dispatches on the request path, ignoring case. For init, a null or false status and an
     * enabled abstraction flag both end at the error page; otherwise the token step runs. For the
     * balance call, failure only hides the loader and shows "--", without an error page, while
     * success moves on to the decode step. Any exception, such as a cast to the wrong response
     * class, is logged and ends at the error page.
     */
    @Override
    public void onResponse(Object t, String type) {
        try {
            if (type.equalsIgnoreCase("/v1/bff/init_sdk/")) {
                initSDKResponse = (InitSDKResponse) t;
                if (initSDKResponse == null || !initSDKResponse.isStatus()) {
                    hideCircularOverlayLoader();
                    navigateToErrorPage("Something went wrong", "");
                    finish();
                    return;
                } else {
                    if (!initSDKResponse.isAbstractionEnabled()) {
                        deviceToken();
                    } else {
                        navigateToErrorPage("Something went wrong", "Abstraction enabled");
                        finish();
                    }
                }
            } else if (type.equalsIgnoreCase("/v1/bff/check_casa_balance/")) {
                casaBalanceResponse = (CasaBalanceResponse) t;
                if (casaBalanceResponse == null || !casaBalanceResponse.isStatus()) {
                    hideCircularOverlayLoader();
                    binding.tvBankAmount.setText("--");
                } else {
                    decipherInfoLite();
                }
            }
        } catch (Exception e) {
            hideCircularOverlayLoader();
            System.err.println(e.getMessage());
            sdkLogReqModel.setMessage("Catch from onResponse --> CASABALANCE ACTIVITY" + e);
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Something went wrong", "");
            finish();
        }
    }

    /**
     * Accepts a JSONObject or String error body and parses it into CommonErrorRes; the title comes
     * from its message and the description from the first errorStatus entry. Other types, a null
     * parse result or an empty errorStatus list fall to the catch's fixed text.
     */
    @Override
    public void onError(Object t) {
        hideCircularOverlayLoader();
        try {
            CommonErrorRes commonErrorRes;
            Gson gson = new Gson();
            if (t instanceof JSONObject) {
                commonErrorRes = gson.fromJson(t.toString(), CommonErrorRes.class);
            } else if (t instanceof String) {
                commonErrorRes = gson.fromJson((String) t, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }
            navigateToErrorPage(commonErrorRes.getMessage(), commonErrorRes.getErrorStatus().get(0).getMessage());
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Failed to fetch casa balance");
            finish();
        }
    }

    /**
     * Every result is handed to sdkUtils; exceptions are only printed, so the activity stays open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            sdkUtils.handleActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    /**
     * Only starts the error screen with a title, a description and the "ybl_lrs" action; callers
     * finish this activity separately.
     */
    private void navigateToErrorPage(String title, String des) {
        Intent ac_navigate = new Intent(this, CommonErrorActivity.class);
        ac_navigate.putExtra("title", title);
        ac_navigate.putExtra("description", des);
        ac_navigate.putExtra("btnAction", "ybl_lrs");
        startActivity(ac_navigate);
    }

    /**
     * The balance chain shows the loader at its start and hides it at its success and failure
     * ends.
     */
    private void showCircularOverlayLoader() {
        binding.circularLoader.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideCircularOverlayLoader() {
        binding.circularLoader.getRoot().setVisibility(View.GONE);
    }

    /**
     * Stores every extra as a string, with null values as "" and a null bundle giving an empty
     * object. Credential keys with non-empty values are replaced by "****", and empty ones are
     * left empty.
     */
    private JsonObject convertExtrasToJson(Bundle extras) {
        JsonObject jsonObject = new JsonObject();
        if (extras != null) {
            for (String key : extras.keySet()) {
                String value = extras.get(key) != null ?
                        Objects.requireNonNull(extras.get(key)).toString() : "";
                if (isCredentialExtra(key) && !value.isEmpty()) {
                    value = "****";
                }
                jsonObject.addProperty(key, value);
            }
        }
        return jsonObject;
    }

    /**
     * Lists the four extra keys whose values convertExtrasToJson masks.
     */
    private static boolean isCredentialExtra(String key) {
        return "key".equals(key)
                || "encryptionkey".equals(key)
                || "deviceToken".equals(key)
                || "device_token".equals(key);
    }
}
