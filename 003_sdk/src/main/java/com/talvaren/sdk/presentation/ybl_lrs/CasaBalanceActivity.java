/*
 * Shows a screen where the user enters a transfer amount in USD or INR with live digit grouping,
 * loads the account balance and a USD→INR rate, and checks the INR value before opening
 * ReviewTransferActivity. Loading is one chain of callbacks: get_master_data picks a bank master
 * id, fetch_card_rate sets inrPerUsd, init_sdk supplies the bank keys, an external token activity
 * returns a device token, check_casa_balance returns an encrypted payload, and a decipher activity
 * returns the balance. Each step is started from onResponse or onResultOk and relies on fields set
 * by the step before it. Most failures open CommonErrorActivity and finish this screen. Balance
 * failures show ₹-- and leave the form usable. One SDKLogReqModel collects request and response
 * details across steps.
 */
package com.talvaren.sdk.presentation.ybl_lrs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.constants.Constants;
import com.talvaren.sdk.databinding.ActivityCasaBalanceBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKUtils;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogHelper;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogReqModel;
import com.talvaren.sdk.network.APIReqKey;
import com.talvaren.sdk.network.api.ApiCallBack;
import com.talvaren.sdk.network.api.Repository;
import com.talvaren.sdk.network.request.FetchCardRateRequest;
import com.talvaren.sdk.network.response.casa_balance.CasaBalanceResponse;
import com.talvaren.sdk.network.response.casa_balance.CasaBalanceResponseEncrypted;
import com.talvaren.sdk.network.response.casa_balance.Data;
import com.talvaren.sdk.network.response.fetch_card_rate.FetchCardRateResponse;
import com.talvaren.sdk.network.response.init_sdk_response.CasaBankAccount;
import com.talvaren.sdk.network.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.onboarding.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Implements ApiCallBack for the network steps and SDKUtils.SDKCallBack for results of activities
 * launched through SDKUtils, so both kinds of step report back to this one object.
 */
public class CasaBalanceActivity extends BaseSDKActivity implements ApiCallBack, SDKUtils.SDKCallBack {

    /**
     * LOCALE_US groups the amount field in USD mode and formats the USD balance tag; LOCALE_IN
     * groups the field in INR mode.
     */
    private static final Locale LOCALE_US = Locale.US;
    private static final Locale LOCALE_IN = new Locale("en", "IN");

    private ActivityCasaBalanceBinding binding;
    private InitSDKResponse initSDKResponse;
    private CasaBalanceResponse casaBalanceResponse;
    /**
     * The screen starts in USD mode. Until inrPerUsd is known, getTransferAmountInrFromInput
     * returns 0 in this mode and validation reports the missing rate.
     */
    private boolean isUsdSelected = true;
    /**
     * Rupee balance from the decipher step. 0 stands for both not loaded and failed; either way
     * the views show ₹-- and any transfer fails the balance check.
     */
    private double bankBalanceInr = 0.0;
    /** INR per 1 USD from {@code /fetch_card_rate/}; 0 when unknown. */
    private double inrPerUsd = 0.0;
    /**
     * Set while code writes into etAmount, so the TextWatcher does not reformat its own output.
     */
    private boolean suppressAmountFormatting = false;
    /**
     * Read from SDKGlobal and required to be non-empty. Together with partnerKey it is sent on
     * every repository call.
     */
    private String accessToken;
    private String partnerKey;
    private String userRefNumber;
    /**
     * One log model reused by every step. Each step overwrites its screen, function, request,
     * response or message fields before the model is sent.
     */
    private SDKLogReqModel sdkLogReqModel;
    /**
     * Set by the token step; sent to check_casa_balance and passed to the decipher activity.
     */
    private String deviceToken;
    private Repository repository;
    /**
     * Created only after the credential check passes. It launches the token and decipher
     * activities and hands their results back.
     */
    private SDKUtils sdkUtils;
    /** From {@code /get_master_data/} {@code bank_master} — used for {@code /fetch_card_rate/} when available. */
    private String bankMasterIdFromMasterData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        binding = ActivityCasaBalanceBinding.inflate(getLayoutInflater());
        // The binding must be set before initializeLRS, because every UI helper reads it.
        setContentView(binding.getRoot());
        initializeLRS();
    }

    private void initializeLRS() {
        try {
            // The loader stays up across the whole network chain. It is hidden only where a step
            // ends in the balance UI or an error.
            showCircularOverlayLoader();
            repository = Repository.getInstance();
            sdkLogReqModel = new SDKLogReqModel();
            accessToken = SDKGlobal.getAccessToken();
            userRefNumber = SDKGlobal.getUserRefNum();
            partnerKey = SDKGlobal.getPartnerKey();
            sdkLogReqModel.setScreen("LRS Init Enter Amt Page");
            sdkLogReqModel.setUserReferenceNumber(userRefNumber);
            // The UI is prepared before any request, so the screen shows ₹-- and the empty, hinted
            // field while loading.
            setDynamicData();
            setupAmountField();
            setupListeners();
            applyCurrencyToggleUi();
            refreshCurrencySymbol();

            // Any missing or empty credential ends the screen before SDKUtils is built and before
            // any request is made.
            if (accessToken == null || accessToken.isEmpty()
                    || userRefNumber == null || userRefNumber.isEmpty()
                    || partnerKey == null || partnerKey.isEmpty()) {
                hideCircularOverlayLoader();
                navigateToErrorPage("Failed to validate details", "Something went wrong");
                finish();
            } else {
                sdkUtils = new SDKUtils(this, this);
                // First network step. The chain continues in onResponse when get_master_data
                // answers.
                fetchBankMasterIdFromMasterData();
            }
        } catch (Exception e) {
            hideCircularOverlayLoader();
            // Any setup exception is logged, then the error page opens and this screen closes.
            sdkLogReqModel.setMessage(" catch- initializeLRS  " + e.getMessage());
            System.err.println(" catch- initializeLRS  " + e.getMessage());
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Something went wrong", "");
            finish();
        }
    }

    @Override
    public void onResultOk(int requestCode, int resultCode, Intent data) {
        try {
            // Both launched activities report here. The result extras become the logged response,
            // with device_token removed so the token is not sent to the audit log.
            JsonObject loggedResponse = convertExtrasToJson(data.getExtras());
            loggedResponse.remove("device_token");
            sdkLogReqModel.setResponse(loggedResponse);
            if (requestCode == SDKUtils.REQUEST_CODE_GET_TOKEN) {
                String status_code = data.getStringExtra("status_code");
                deviceToken = data.getStringExtra("device_token");
                // Only status code "00" with a non-empty token counts as success. Anything else
                // shows the returned error_msg.
                if (status_code != null && status_code.equalsIgnoreCase("00") && deviceToken != null && !deviceToken.isEmpty()) {
                    // The loader stays visible because check_casa_balance follows.
                    casaBalanceAPICall();
                } else {
                    hideCircularOverlayLoader();
                    String errorMsg = data.getStringExtra("error_msg");
                    navigateToErrorPage("Something went wrong", errorMsg);
                    finish();
                }
            } else if (requestCode == SDKUtils.REQUEST_CODE_DECIPHER_INFO_LITE) {
                // The decipher result is the last step of the balance chain, so the loader is
                // hidden before the result is read.
                hideCircularOverlayLoader();
                String result = data.getStringExtra("result");
                // Gson returns null for a null result string, and that case takes the error-page
                // branch.
                Data casaData = new Gson().fromJson(result, Data.class);
                if (casaData != null) {
                    // The parsed Data is wrapped in a success envelope, but only its account
                    // balance is read from it.
                    CasaBalanceResponseEncrypted casaBalanceResponseEncrypted = new CasaBalanceResponseEncrypted();
                    casaBalanceResponseEncrypted.setStatus(true);
                    casaBalanceResponseEncrypted.setStatusMsg("Success!");
                    casaBalanceResponseEncrypted.setType("Success");
                    casaBalanceResponseEncrypted.setData(casaData);

                    applyDecryptedBalance(casaBalanceResponseEncrypted.getData().getAccountBalance());
                } else {
                    String errorMsg = data.getStringExtra("error_msg");
                    navigateToErrorPage("Something went wrong", errorMsg);
                    finish();
                }
            }
        } catch (Exception e) {
            System.err.println(e.getMessage());
            sdkLogReqModel.setMessage("catch On result OK " + e);
            navigateToErrorPage("Something went wrong", "");
            finish();
        }
        // Runs after both success and failure paths. It sends the request stored by the launching
        // step together with the response or message set above.
        SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
    }

    @Override
    public void onResultCanceled(int requestCode, Intent data) {
        // Cancelling either launched activity ends the screen. The returned error_msg becomes the
        // title, and status_code is appended to the description.
        hideCircularOverlayLoader();
        try {
            sdkLogReqModel.setResponse(convertExtrasToJson(data.getExtras()));
            String status_code = data.getStringExtra("status_code");
            String error_msg = data.getStringExtra("error_msg");
            navigateToErrorPage(error_msg, "Sim binding not completed " + status_code);
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Aadhaar eKYC not completed");
            finish();
        }
        SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
    }

    @Override
    public void onResponse(Object response, String apiType) {
        try {
            if (apiType.equalsIgnoreCase("/v1/bff/init_sdk/")) {
                initSDKResponse = (InitSDKResponse) response;
                if (initSDKResponse != null && initSDKResponse.isStatus()) {
                    // The token step runs only when abstraction is off; with it on, the screen
                    // ends on an error page.
                    if (!initSDKResponse.isAbstractionEnabled()) {
                        deviceToken();
                    } else {
                        navigateToErrorPage("Something went wrong", "Abstraction enabled");
                        finish();
                    }
                } else {
                    hideCircularOverlayLoader();
                    navigateToErrorPage("Something went wrong", "");
                    finish();
                }
            } else if (apiType.equalsIgnoreCase("/v1/bff/get_master_data/")) {
                // Runs even when no bank master id was found, so fetchCardRate can fall back to
                // other ids or skip the rate.
                applyBankMasterFromMasterDataResponse(response);
                fetchCardRate();
            } else if (apiType.equalsIgnoreCase("/v1/bff/fetch_card_rate/")) {
                if (response instanceof FetchCardRateResponse) {
                    applyFetchedCardRate((FetchCardRateResponse) response);
                    // init_sdk is started from here once the rate is in (or from fetchCardRate when
                    // there is no bank master id): init_sdk, then device token, then
                    // check_casa_balance, then decipher.
                    callInitSdkApi();
                }
            } else if (apiType.equalsIgnoreCase("/v1/bff/check_casa_balance/")) {
                // A false status shows the balance as ₹-- without leaving the screen.
                casaBalanceResponse = (CasaBalanceResponse) response;
                if (casaBalanceResponse != null && casaBalanceResponse.isStatus()) {
                    // The loader stays on until the decipher result arrives in onResultOk.
                    decipherInfoLite();
                } else {
                    hideCircularOverlayLoader();
                    setBalanceErrorUi();
                }
            }
        } catch (Exception e) {
            // A cast mismatch in any branch also lands here and closes the screen.
            hideCircularOverlayLoader();
            System.err.println(e.getMessage());
            sdkLogReqModel.setMessage("Catch from onResponse --> CASABALANCE ACTIVITY" + e);
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Something went wrong", "");
            finish();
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

            // The first errorStatus entry's message becomes the description. An empty or null list
            // throws, which falls through to the generic page below.
            navigateToErrorPage(commonErrorRes.getMessage(), commonErrorRes.getErrorStatus().get(0).getMessage());
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Failed to fetch casa balance");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // SDKUtils was built with this activity as its SDKCallBack, and onResultOk and
        // onResultCanceled are that interface's methods. Results of the token and decipher
        // activities reach the chain through this delegation.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            sdkUtils.handleActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            // Exceptions here are only printed, so the activity stays open.
            System.err.println(e.getMessage());
        }
    }

    // ---------- UI helpers ----------

    private void setDynamicData() {
        // Resets the balance to 0, so the balance views show ₹-- until decipher succeeds.
        setBalanceLoadingUi();
        // Writing the empty field through setEtPlainAmount also applies the small hint.
        setEtPlainAmount("");
        setSmallHint(binding.etAmount);
    }

    // ---------- Amount field + grouping ----------

    private void setupAmountField() {
        // Reformats on every edit. It strips grouping, sanitizes, regroups for the current
        // currency, then puts the cursor after the same count of digits and dots it followed
        // before.
        binding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any keystroke clears a validation error that is showing.
                showInputError("");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Returns during a programmatic setText, so this watcher does not recurse.
                if (suppressAmountFormatting) return;
                String raw = s.toString();
                int sel = binding.etAmount.getSelectionStart();
                // With no selection, the cursor is treated as being at the end.
                if (sel < 0) sel = raw.length();

                // For example, raw "1,2345" cleans to "12345" and in USD mode formats to "12,345".
                String cleaned = sanitizeAmountInput(stripGroupingAndSpaces(raw));
                String formatted = formatAmountForDisplay(cleaned, isUsdSelected);
                // When nothing changed there is no setText, which also ends the cycle once the
                // text is stable.
                if (formatted.equals(raw)) return;

                suppressAmountFormatting = true;
                binding.etAmount.setText(formatted);
                // Example: typing 5 at the end of "1,234" gives raw "1,2345" with the cursor at 6.
                // Five significant characters come before it, and in "12,345" the fifth digit ends
                // at index 6.
                int newPos = mapCursorAfterReformat(raw, sel, formatted);
                // A leading dot gets a "0" put in front of it, which shifts the cursor by one.
                if (cleaned.startsWith(".")) newPos++;
                // Clamped so that setSelection stays inside the new text.
                binding.etAmount.setSelection(Math.min(Math.max(0, newPos), formatted.length()));
                suppressAmountFormatting = false;
            }
        });

        // Done closes the keyboard and consumes the action; other actions fall through to default
        // handling.
        binding.etAmount.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard();
                return true;
            }
            return false;
        });

        binding.etAmount.setOnFocusChangeListener((v, hasFocus) -> updateAmountInputBorder(hasFocus));
    }

    /**
     * Used when the container or a quick-add chip is tapped. It marks the border focused and asks
     * for the soft keyboard.
     */
    private void requestFocusAmountAndShowKeyboard() {
        binding.etAmount.requestFocus();
        updateAmountInputBorder(true);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(binding.etAmount, InputMethodManager.SHOW_IMPLICIT);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(binding.etAmount.getWindowToken(), 0);
    }

    /**
     * Removes commas, plain spaces and no-break spaces, so grouped text from either locale reads
     * as bare digits. Other characters are left for sanitizeAmountInput.
     */
    private String stripGroupingAndSpaces(String in) {
        if (in == null || in.isEmpty()) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < in.length(); i++) {
            char c = in.charAt(i);
            if (c == ',' || c == ' ' || c == '\u00A0') continue;
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Keeps digits and the first dot only, caps the whole part at 8 digits and the fraction at 2.
     * Extra characters are dropped, not rejected. For example "12a3.4.56" gives "123.45", and
     * "123456789" gives "12345678".
     */
    private String sanitizeAmountInput(String in) {
        if (in == null || in.isEmpty()) return "";
        StringBuilder sb = new StringBuilder();
        boolean dotSeen = false;
        int intDigits = 0;
        for (int i = 0; i < in.length(); i++) {
            char c = in.charAt(i);
            if (c == '.') {
                if (!dotSeen) {
                    dotSeen = true;
                    sb.append(c);
                }
                continue;
            }
            if (!Character.isDigit(c)) continue;

            if (dotSeen) {
                int dotAt = sb.indexOf(".");
                // The fraction length is measured on the output built so far, so it counts only
                // accepted digits.
                int afterDot = sb.length() - dotAt - 1;
                if (afterDot < 2) sb.append(c); // allow up to 2 decimals
            } else {
                // Eight whole digits allow typed values up to 99999999.
                if (intDigits < 8) {
                    intDigits++;
                    sb.append(c);
                }
            }
        }
        return sb.toString();
    }

    /**
     * Groups the whole part with the locale's integer format and keeps the fraction digits as
     * typed. "." becomes "0.", "12." stays "12.", ".5" becomes "0.5", and "1234567.5" in USD
     * becomes "1,234,567.5".
     */
    private String formatAmountForDisplay(String clean, boolean usd) {
        if (clean == null || clean.isEmpty()) return "";
        Locale locale = usd ? LOCALE_US : LOCALE_IN;
        NumberFormat intFmt = NumberFormat.getIntegerInstance(locale);

        // True only when the single dot is the last character, so a just-typed trailing dot
        // survives regrouping.
        boolean trailingDot = clean.endsWith(".") && clean.indexOf('.') == clean.length() - 1;
        String core = trailingDot ? clean.substring(0, clean.length() - 1) : clean;
        if (core.isEmpty()) return trailingDot ? "0." : "";

        int dotIdx = core.indexOf('.');
        String intPart = dotIdx >= 0 ? core.substring(0, dotIdx) : core;
        String fracPart = dotIdx >= 0 && dotIdx < core.length() - 1 ? core.substring(dotIdx + 1) : "";
        // A leading dot with a fraction gets a zero whole part, e.g. ".5" gives intPart "0".
        if (intPart.isEmpty() && !fracPart.isEmpty()) intPart = "0";

        String intFormatted = "";
        if (!intPart.isEmpty()) {
            try {
                intFormatted = intFmt.format(new BigInteger(intPart));
            } catch (NumberFormatException e) {
                // Shows the ungrouped digits if they cannot be parsed.
                intFormatted = intPart;
            }
        }

        if (trailingDot) return intFormatted.isEmpty() ? "0." : (intFormatted + ".");
        if (fracPart.isEmpty()) return intFormatted;
        return intFormatted + "." + fracPart;
    }

    /**
     * Counts digits and dots before the cursor. Commas and spaces that regrouping adds or removes
     * are ignored, so the count carries over between old and new text.
     */
    private static int significantBeforeCursor(String s, int cursor) {
        int n = 0;
        int end = Math.min(cursor, s.length());
        for (int i = 0; i < end; i++) {
            char c = s.charAt(i);
            if (Character.isDigit(c) || c == '.') n++;
        }
        return n;
    }

    /**
     * Returns the index just after the targetCount-th digit or dot, or the end if there are fewer.
     * A count of 0 or less gives 0.
     */
    private static int cursorFromSignificantCount(String s, int targetCount) {
        if (targetCount <= 0) return 0;
        int seen = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (Character.isDigit(c) || c == '.') {
                seen++;
                if (seen >= targetCount) return i + 1;
            }
        }
        return s.length();
    }

    private int mapCursorAfterReformat(String oldText, int oldCursor, String newText) {
        int sig = significantBeforeCursor(oldText, oldCursor);
        return cursorFromSignificantCount(newText, sig);
    }

    /**
     * Reads the field back as a bare number string such as "12345.5", the form that all parsing
     * and conversion use.
     */
    private String getAmountPlain() {
        String t = binding.etAmount.getText() != null ? binding.etAmount.getText().toString().trim() : "";
        return sanitizeAmountInput(stripGroupingAndSpaces(t));
    }

    /**
     * plain must already be sanitized. The watcher is suppressed for this write and the cursor
     * goes to the end.
     */
    private void setEtPlainAmount(String plain) {
        String formatted = formatAmountForDisplay(plain, isUsdSelected);
        suppressAmountFormatting = true;
        binding.etAmount.setText(formatted);
        binding.etAmount.setSelection(formatted.length());
        suppressAmountFormatting = false;
        if (plain.isEmpty()) setSmallHint(binding.etAmount);
    }

    // ---------- Listeners & behavior ----------

    private void setupListeners() {
        binding.ivBack.setOnClickListener(v -> finish());

        binding.amountInputContainer.setOnClickListener(v -> requestFocusAmountAndShowKeyboard());

        binding.tvToggleUsd.setOnClickListener(v -> onCurrencySelected(true));
        binding.tvToggleInr.setOnClickListener(v -> onCurrencySelected(false));

        // Chips add in the currency currently shown: in USD mode 100 adds $100, in INR mode ₹100.
        binding.chipQuick100.setOnClickListener(v -> addQuickAmount(100));
        binding.chipQuick500.setOnClickListener(v -> addQuickAmount(500));
        binding.chipQuick1000.setOnClickListener(v -> addQuickAmount(1000));
        binding.chipQuick5000.setOnClickListener(v -> addQuickAmount(5000));

        binding.btnTransferNow.setOnClickListener(v -> {
            hideKeyboard();
            // Validation and the extra both use the INR value, so a USD entry is converted with
            // inrPerUsd first.
            double amountToTransferInr = getTransferAmountInrFromInput();
            if (validateTransfer(amountToTransferInr, bankBalanceInr)) {
                Intent intent = new Intent(this, ReviewTransferActivity.class);
                // Sent as a double holding rupees rounded to 2 decimals.
                intent.putExtra("transferAmt", amountToTransferInr);
                startActivity(intent);
            }
        });
    }

    private void applyCurrencyToggleUi() {
        int blue = ContextCompat.getColor(this, R.color.bg_0461E5);
        int inactive = Color.parseColor("#181636");
        if (isUsdSelected) {
            binding.tvToggleUsd.setTextColor(blue);
            binding.tvToggleInr.setTextColor(inactive);
        } else {
            binding.tvToggleInr.setTextColor(blue);
            binding.tvToggleUsd.setTextColor(inactive);
        }
        // Posted so the thumb is placed after the toggle has a measured width.
        binding.currencyToggle.post(this::updateCurrencyToggleThumbPosition);
    }

    /**
     * Centers the thumb in the left half of the toggle for USD and slides it into the right half for INR,
     * using {@link FrameLayout.LayoutParams} and {@link View#animate()}.
     */
    private void updateCurrencyToggleThumbPosition() {
        View toggle = binding.currencyToggle;
        View thumb = binding.currencyToggleThumb;
        // Before layout the width is 0. The posted call from applyCurrencyToggleUi is what runs
        // after layout.
        if (toggle.getWidth() == 0) return;

        int paddingStart = toggle.getPaddingStart();
        int innerW = toggle.getWidth() - paddingStart - toggle.getPaddingEnd();
        int half = innerW / 2;
        int thumbW = thumb.getWidth();
        // A thumb that has not been measured yet is measured without limits to get its natural
        // width.
        if (thumbW == 0) {
            thumb.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            thumbW = thumb.getMeasuredWidth();
        }

        // For a 200px toggle with 10px padding on each side, innerW is 180 and half is 90. An 80px
        // thumb gets marginStart 10 + (90 − 80) / 2 = 15.
        int marginStart = paddingStart + (half - thumbW) / 2;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) thumb.getLayoutParams();
        lp.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        lp.setMarginStart(marginStart);
        lp.leftMargin = marginStart;
        thumb.setLayoutParams(lp);

        // INR slides the thumb right by half the inner width, 90px in the example above.
        // Cancelling first makes rapid taps end at the latest choice.
        float slidePx = isUsdSelected ? 0f : half;
        thumb.animate().cancel();
        thumb.animate().translationX(slidePx).setDuration(200).start();
    }

    private void refreshCurrencySymbol() {
        binding.tvCurrencySymbol.setText(isUsdSelected ? "$" : "₹");
    }

    /**
     * Converts the current entry to the other currency while keeping its INR value.
     */
    private void onCurrencySelected(boolean usd) {
        if (usd == isUsdSelected) return;
        // Switching to USD needs a rate. Leaving USD without a rate clears the field, because the
        // INR value then reads as 0.
        if (usd && inrPerUsd <= 0) {
            showInputError(getString(R.string.casa_exchange_rate_unavailable));
            return;
        }
        // Computed before isUsdSelected flips, so it reads the field in the old currency. At
        // 83.00, $100 becomes 8300 rupees; switching back gives 8300 / 83 = 100.
        double inrEquivalent = getTransferAmountInrFromInput(); // current field value as INR
        isUsdSelected = usd;
        if (inrEquivalent <= 0) {
            setEtPlainAmount("");
        } else if (usd) {
            // switched to USD view: convert INR equivalent→USD
            double usdVal = inrEquivalent / inrPerUsd;
            setInputFromAmountInCurrentCurrency(usdVal);
        } else {
            // switched to INR view: convert INR equivalent back to INR
            setInputFromAmountInCurrentCurrency(inrEquivalent);
        }
        applyCurrencyToggleUi();
        refreshCurrencySymbol();

        // The toast names the new currency and adds the rate line only when a rate is known.
        String currencyName = isUsdSelected ? "dollar" : "rupee";
        String rateLine = inrPerUsd > 0
                ? String.format(Locale.US, "\nExchange rate: $1 = ₹%.2f", inrPerUsd)
                : "";
        ToastUtils.showSuccessToast(
                this,
                "Currency changed to " + currencyName + rateLine);
    }

    private void setInputFromAmountInCurrentCurrency(double amount) {
        if (amount <= 0) {
            setEtPlainAmount("");
            return;
        }
        // Rounds half-up to 2 decimals and drops trailing zeros, so 150.0 becomes "150" and 12.50
        // becomes "12.5". Values of 0 or less clear the field instead.
        String plain = BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        setEtPlainAmount(plain);
    }

    /**
     * Adds to the number as shown, with no currency conversion. For example "1,250.5" plus the 500
     * chip becomes "1,750.5".
     */
    private void addQuickAmount(int delta) {
        requestFocusAmountAndShowKeyboard();
        showInputError("");
        double cur = parseCurrentNumeric();
        setInputFromAmountInCurrentCurrency(cur + delta);
    }

    /**
     * Numeric value from the amount field only (no INR conversion). Use for toggle and quick-add.
     */
    private double parseCurrentNumeric() {
        String s = getAmountPlain();
        // A lone dot or an empty field counts as 0.
        if (s.isEmpty() || ".".equals(s)) return 0;
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Transfer amount for validation: same value in INR (rupees). If input is USD, converts to INR
     * using {@link #inrPerUsd}. Returns 0 if USD mode and rate is unknown (caller should show an error).
     */
    private double getTransferAmountInrFromInput() {
        // Rounds to hundredths with Math.round: 3.33 USD at 83.127 is 276.81291, returned as
        // 276.81.
        double v = parseCurrentNumeric();
        double amount;
        if (isUsdSelected) {
            if (inrPerUsd <= 0) return 0d;
            amount = v * inrPerUsd;
        } else {
            amount = v;
        }
        // Round to 2 decimals
        return Math.round(amount * 100.0) / 100.0;
    }

    private void setSmallHint(TextView tv) {
        // The hint text is styled at 16dp in grey.
        SpannableString hint = new SpannableString("Enter amount");
        hint.setSpan(new AbsoluteSizeSpan(16, true), 0, hint.length(), 0);
        hint.setSpan(new ForegroundColorSpan(Color.parseColor("#A3A2AF")), 0, hint.length(), 0);
        tv.setHint(hint);
    }

    /**
     * Checks run in order and stop at the first failure, each with its own message. Amounts are in
     * rupees: a missing USD rate, then 0, then under 1, over 1000000, and finally over the loaded
     * balance. While the balance is still 0, any positive amount fails the last check.
     */
    private boolean validateTransfer(double transferAmt, double bankBalance) {
        if (isUsdSelected && inrPerUsd <= 0) {
            showInputError(getString(R.string.casa_exchange_rate_unavailable));
            return false;
        }
        if (transferAmt == 0) {
            showInputError("Please enter amount to proceed");
            return false;
        }

        if (transferAmt < 1) {
            showInputError("Minimum transfer amount should be ₹1");
            return false;
        }
        if (transferAmt > 1000000) {
            showInputError("Transfer amount limit can't exceed ₹10,00,000");
            return false;
        }
        if (transferAmt > bankBalance) {
            showInputError("Insufficient YES Bank balance");
            return false;
        }
        return true;
    }

    private void showInputError(String error) {
        if (binding == null) return;
        // Null or empty text hides the error and restores the normal border; any other text shows
        // it with a red border.
        if (error != null && !error.isEmpty()) {
            binding.tvAmountError.setVisibility(View.VISIBLE);
            binding.tvAmountError.setText(error);
            binding.amountInputContainer.setBackgroundResource(R.drawable.bg_red_border);
        } else {
            binding.tvAmountError.setVisibility(View.GONE);
            binding.tvAmountError.setText("");
            updateAmountInputBorder(binding.etAmount.hasFocus());
        }
    }

    private void updateAmountInputBorder(boolean hasFocus) {
        if (binding == null) return;
        // Red wins while an error is visible; otherwise the blue border is used.
        if (binding.tvAmountError.getVisibility() == View.VISIBLE) {
            binding.amountInputContainer.setBackgroundResource(R.drawable.bg_red_border);
            return;
        }
        binding.amountInputContainer.setBackgroundResource(R.drawable.bg_blue_border);
    }

    // ---------- YES Bank balance ----------

    private void applyDecryptedBalance(String accountBalance) {
        try {
            // A balance string that is null or not a number leaves the balance at 0 and shows ₹--.
            double balanceInr = Double.parseDouble(accountBalance);
            applyBalanceInrToUi(balanceInr);
        } catch (Exception e) {
            setBalanceErrorUi();
        }
    }

    private void applyBalanceInrToUi(double balanceInr) {
        bankBalanceInr = balanceInr;
        updateBalanceUi();
    }

    private void setBalanceLoadingUi() {
        // Loading and failure look the same: both set 0, which updateBalanceUi shows as ₹--.
        applyBalanceInrToUi(0);
    }

    private void setBalanceErrorUi() {
        bankBalanceInr = 0;
        updateBalanceUi();
    }

    private void updateBalanceUi() {
        // Both balance views show the same text.
        String inrBalanceText = bankBalanceInr > 0 ? formatBankBalanceShort(bankBalanceInr) : "₹--";
        binding.yesBankBalance.setText(inrBalanceText);

        binding.tvBalanceInr.setText(inrBalanceText);

        // Also called from applyFetchedCardRate, so the USD tag appears once both a positive
        // balance and a rate are known.
        if (bankBalanceInr > 0 && inrPerUsd > 0) {
            binding.tvBalanceUsdTag.setText(formatUsdEquivalent(bankBalanceInr));
            binding.tvBalanceUsdTag.setVisibility(View.VISIBLE);
            binding.tvUsdDisclaimer.setVisibility(View.VISIBLE);
        } else {
            // No INR balance, or no USD rate — do not show USD line
            binding.tvBalanceUsdTag.setVisibility(View.GONE);
            binding.tvUsdDisclaimer.setVisibility(View.GONE);
        }
    }

    /**
     * USD equivalent using {@link #inrPerUsd} (set from {@code /fetch_card_rate/}).
     */
    private String formatUsdEquivalent(double balanceInr) {
        try {
            // Rounded to whole dollars with NumberFormat's default half-even rounding: 100000
            // rupees at 83.00 is 1204.82 USD, shown as "≈ $1,205".
            double usdValue = balanceInr / inrPerUsd;
            NumberFormat usdFormat = NumberFormat.getNumberInstance(LOCALE_US);
            usdFormat.setMinimumFractionDigits(0);
            usdFormat.setMaximumFractionDigits(0);
            return "≈ $" + usdFormat.format(usdValue);
        } catch (Exception e) {
            return "≈ $0";
        }
    }

    /**
     * INR balance in whole rupees.
     */
    private String formatBankBalanceShort(double balanceInr) {
        try {
            // Whole rupees with DecimalFormat's default half-even rounding, so 999.5 shows as
            // ₹1,000 and 1000.5 also as ₹1,000.
            DecimalFormat moneyFmt = new DecimalFormat("₹##,##,##0");
            return moneyFmt.format(balanceInr);
        } catch (Exception e) {
            return "₹--";
        }
    }

    /**
     * Prefer {@code bank_master_id} from {@code /get_master_data/} ({@code bank_master}); else from init_sdk.
     */
    private String resolveBankMasterIdForCardRate() {
        // Order of preference: the master-data id, then the first CASA account with an id, then
        // the bank details id; null when none is found. In the shown chain fetchCardRate runs
        // before init_sdk answers, so initSDKResponse is still null on that call and only the
        // master-data id can be found.
        if (bankMasterIdFromMasterData != null && !bankMasterIdFromMasterData.isEmpty()) {
            return bankMasterIdFromMasterData;
        }
        if (initSDKResponse != null && initSDKResponse.getData() != null) {
            List<CasaBankAccount> casaBankAccounts = initSDKResponse.getData().getCasaBankAccounts();
            if (casaBankAccounts != null) {
                for (CasaBankAccount account : casaBankAccounts) {
                    if (account != null && account.getBankMasterId() != null && !account.getBankMasterId().isEmpty()) {
                        return account.getBankMasterId();
                    }
                }
            }
            if (initSDKResponse.getData().getYesBankDetails() != null) {
                String id = initSDKResponse.getData().getYesBankDetails().getBankMasterId();
                if (id != null && !id.isEmpty()) {
                    return id;
                }
            }
        }
        return null;
    }

    private void fetchBankMasterIdFromMasterData() {
        JsonObject body = new JsonObject();
        // Requests master data of type bank_master; the answer comes back in onResponse.
        body.addProperty("type", "bank_master");
        repository.masterDataDetails("/v1/bff/get_master_data/", this, accessToken, partnerKey, body);
    }

    private void applyBankMasterFromMasterDataResponse(Object response) {
        // Any unexpected shape or a false Status leaves bankMasterIdFromMasterData unset, which
        // sends fetchCardRate to its fallbacks.
        if (!(response instanceof JsonObject)) {
            return;
        }
        JsonObject root = (JsonObject) response;
        if (!root.has("Status") || root.get("Status").isJsonNull() || !root.get("Status").getAsBoolean()) {
            return;
        }
        if (!root.has("Data") || !root.get("Data").isJsonArray()) {
            return;
        }
        JsonArray arr = root.getAsJsonArray("Data");
        // First pass: a row whose bank_name matches isLikelyYesBankDisplayName supplies its
        // bank_master_id, and the first match wins.
        for (JsonElement el : arr) {
            if (el == null || !el.isJsonObject()) {
                continue;
            }
            JsonObject row = el.getAsJsonObject();
            String id = firstNonEmptyString(row, "bank_master_id");
            String name = firstNonEmptyString(row, "bank_name");
            if (id != null && isLikelyYesBankDisplayName(name)) {
                bankMasterIdFromMasterData = id;
                return;
            }
        }
        // Second pass, reached only when the first found nothing. It looks for a row in which a
        // key itself is a matching bank name and its value is a non-empty string, and takes that
        // value as the id.
        for (JsonElement el : arr) {
            if (el == null || !el.isJsonObject()) {
                continue;
            }
            JsonObject row = el.getAsJsonObject();
            for (String key : row.keySet()) {
                JsonElement v = row.get(key);
                if (v != null && v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                    String val = v.getAsString();
                    if (val != null && !val.isEmpty() && isLikelyYesBankDisplayName(key)) {
                        bankMasterIdFromMasterData = val;
                        return;
                    }
                }
            }
        }
    }

    /**
     * Returns the first listed key whose value is a non-null primitive with non-blank text,
     * trimmed. Numbers come back in their string form.
     */
    private static String firstNonEmptyString(JsonObject row, String... keys) {
        for (String k : keys) {
            if (row.has(k) && !row.get(k).isJsonNull()) {
                JsonElement e = row.get(k);
                if (e.isJsonPrimitive()) {
                    String s = e.getAsString();
                    if (s != null && !s.trim().isEmpty()) {
                        return s.trim();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Case-insensitive substring test on the trimmed label for a fixed bank name; null never
     * matches.
     */
    private static boolean isLikelyYesBankDisplayName(String label) {
        if (label == null) {
            return false;
        }
        String n = label.toLowerCase(Locale.US).trim();
        return n.contains("yes bank");
    }

    private void fetchCardRate() {
        String bankMasterId = resolveBankMasterIdForCardRate();

        // With no id there is no rate to ask for; the balance flow starts at once, and USD stays
        // unavailable.
        if (bankMasterId == null || bankMasterId.isEmpty()) {
            callInitSdkApi();
            return;
        }

        // Asks for the USD→INR rate. The reply's card rate becomes inrPerUsd, i.e. rupees per
        // dollar.
        FetchCardRateRequest req = new FetchCardRateRequest();
        req.setSourceCurrency("USD");
        req.setTargetCurrency("INR");
        req.setBankMasterId(bankMasterId);
        repository.fetchCardRate("/v1/bff/fetch_card_rate/", this, accessToken, partnerKey, req);
    }

    /**
     * Only a parsable, positive, finite rate replaces inrPerUsd; otherwise it keeps its earlier
     * value, 0 at first. Early returns and a caught parse failure still let onResponse go on to
     * init_sdk.
     */
    private void applyFetchedCardRate(FetchCardRateResponse res) {
        try {
            if (res == null || !res.isStatus() || res.getData() == null) {
                return;
            }
            String cr = res.getData().getCardRate();
            if (cr == null || cr.isEmpty()) {
                return;
            }
            double v = Double.parseDouble(cr.trim());
            if (v > 0 && !Double.isInfinite(v) && !Double.isNaN(v)) {
                inrPerUsd = v;
                updateBalanceUi();
            }
        } catch (NumberFormatException e) {
            System.err.println("Failed to parse card rate: " + e.getMessage());
        }
    }

    private void callInitSdkApi() {
        // Sends the user reference number. The reply is handled in onResponse and starts the token
        // step.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(APIReqKey.getURefNumKey(), userRefNumber);
        repository.initSDK("/v1/bff/init_sdk/", this, accessToken, partnerKey, jsonObject);
    }

    /**
     * Launches the token activity with the keys and mobile number from init_sdk. The result comes
     * back through onResultOk with REQUEST_CODE_GET_TOKEN.
     */
    private void deviceToken() {
        try {
            Intent intent = new Intent();
            intent.putExtra("key", initSDKResponse.getData().getYesBankDetails().getOauthKey());
            intent.putExtra("encryptionkey", initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            // The current time in milliseconds, as a string, is the partner reference for this
            // launch.
            intent.putExtra("PartnerReferenceNumber", "" + System.currentTimeMillis());
            intent.putExtra("mobileNumber", initSDKResponse.getData().getYesBankDetails().getAadhaarLinkedMobile());
            intent.putExtra("servicename", "TPT_BANKING_SERVICES");
            intent.putExtra("showProgressDialog", "false");

            sdkUtils.launchTokenActivity(intent);

            // The request stored here is sent with the response later, in onResultOk or
            // onResultCanceled.
            sdkLogReqModel.setSdkFunction("GetTokenActivity");
            // Keys are not sent to the audit log
            JsonObject loggedRequest = convertExtrasToJson(intent.getExtras());
            loggedRequest.remove("key");
            loggedRequest.remove("encryptionkey");
            sdkLogReqModel.setRequest(loggedRequest);
        } catch (Exception e) {
            // A failure here, such as missing bank details in the init_sdk data, is logged at once
            // and ends the screen.
            sdkLogReqModel.setMessage(" catch- getDeviceToken  " + e.getMessage());
            System.err.println(" catch- getDeviceToken  " + e.getMessage());
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Failed to get device token", "Something went wrong\n" + e);
            finish();
        }
    }

    private void casaBalanceAPICall() {
        // Needs deviceToken from the token step. The reply's encrypted payload goes on to
        // decipherInfoLite.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(APIReqKey.getURefNumKey(), userRefNumber);
        jsonObject.addProperty(APIReqKey.getDeviceTokenKey(), deviceToken);
        repository.getCasaBalance("/v1/bff/check_casa_balance/", this, accessToken, partnerKey, jsonObject);
    }

    private void decipherInfoLite() {
        // Passes the encrypted payload to the decipher activity inside a JSON object under
        // encrypted_payload, along with the same keys and the device token. The plain balance
        // comes back through onResultOk.
        Intent intent = new Intent();
        try {
            intent.putExtra("key", initSDKResponse.getData().getYesBankDetails().getOauthKey());
            intent.putExtra("encryptionkey", initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            intent.putExtra("PartnerReferenceNumber", "" + System.currentTimeMillis());
            intent.putExtra("mobileNumber", initSDKResponse.getData().getYesBankDetails().getAadhaarLinkedMobile());
            intent.putExtra("deviceToken", deviceToken);
            intent.putExtra("purpose", "TPT_BANKING_SERVICES");
            intent.putExtra("showProgressDialog", "false");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("encrypted_payload", casaBalanceResponse.getData().getPayload());
            intent.putExtra(Constants.OAUTH_ENCRYPTED_INFORMATION, jsonObject.toString());
            sdkUtils.launchGetDecipherInfoLiteActivity(intent);

            sdkLogReqModel.setSdkFunction("DecipherInfoLiteActivity");
            // Keys and the device token are not sent to the audit log
            JsonObject loggedRequest = convertExtrasToJson(intent.getExtras());
            loggedRequest.remove("key");
            loggedRequest.remove("encryptionkey");
            loggedRequest.remove("deviceToken");
            sdkLogReqModel.setRequest(loggedRequest);
        } catch (Exception e) {
            // Failures here are logged; the loader is hidden and the balance shows ₹--.
            sdkLogReqModel.setMessage(" catch- decipherInfoLite  " + e.getMessage());
            System.err.println(" catch- decipherInfoLite  " + e.getMessage());
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            System.err.println(e.getMessage());
            hideCircularOverlayLoader();
            setBalanceErrorUi();
        }
    }

    /**
     * Turns every extra into a string property, with null values as empty strings, so Bundle
     * contents can go into the log.
     */
    private JsonObject convertExtrasToJson(Bundle bundle) {
        JsonObject jsonObject = new JsonObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                jsonObject.addProperty(key, bundle.get(key) != null ? Objects.requireNonNull(bundle.get(key)).toString() : "");
            }
        }
        return jsonObject;
    }

    private void navigateToErrorPage(String title, String description) {
        // Only opens the error screen. Callers call finish() themselves when this screen must
        // close.
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("btnAction", "ybl_lrs");
        startActivity(intent);
    }

    private void showCircularOverlayLoader() {
        // The loader is an included layout, so its root view is what gets shown and hidden.
        binding.circularLoader.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideCircularOverlayLoader() {
        binding.circularLoader.getRoot().setVisibility(View.GONE);
    }
}
