/*
 * Runs the review screen for a transfer. It first checks whether a bank statement is already on
 * file; if one is, it hands off to the statement review screen, and if not, it runs a chain of
 * steps that ends by showing the account balance and the calculated transfer breakdown. Network
 * replies arrive in onResponse and results from the launched SDK screens arrive through
 * onActivityResult and sdkUtils; each step starts the next. The order is init SDK, device token,
 * balance fetch, payload decipher, then calculator, because later steps read what earlier ones
 * stored in initSDKResponse, deviceToken and casaBalanceResponse. Each failure opens the common
 * error screen and closes this one.
 */
package com.talvaren.sdk.presentation.ybl_lrs;

import android.content.Intent;
import android.graphics.Color;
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
import androidx.annotation.Nullable;

import com.talvaren.sdk.R;
import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.base.SDKUtils;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivityReviewTransferBinding;
import com.talvaren.sdk.databinding.BottomSheetReadMoreBinding;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogHelper;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogReqModel;
import com.talvaren.sdk.network.APIReqKey;
import com.talvaren.sdk.presentation.user_onboarding.sim_binding.ExceptionLogger;
import com.talvaren.sdk.presentation.user_onboarding.sim_binding.ExceptionMessageRecorder;
import com.talvaren.sdk.presentation.ybl_lrs.models.CheckBankStatementResponse;
import com.talvaren.sdk.network.response.casa_balance.CasaBalanceResponse;
import com.talvaren.sdk.network.response.casa_balance.CasaBalanceResponseEncrypted;
import com.talvaren.sdk.network.response.casa_balance.Data;
import com.talvaren.sdk.network.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.network.response.lrs_calculator.LrsCalculatorResponse;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Network replies come in through ApiCallBack (onResponse, onError) and SDK screen results through
 * SDKUtils.SDKCallBack (onResultOk, onResultCanceled). The chain switches between the two, so both
 * are needed.
 */
public class ReviewTransferActivity extends BaseSDKActivity implements ApiCallBack, SDKUtils.SDKCallBack {
    private final DecimalFormat currencyFormat = new DecimalFormat("₹#,##0.00");
    private Repository repository;
    private SDKUtils sdkUtils;
    /**
     * Stored by the init_sdk reply. getDeviceToken and decipherInfoLite read the bank credentials
     * from it, so that reply must arrive before either runs.
     */
    private InitSDKResponse initSDKResponse;
    /**
     * Stored by the balance reply. decipherInfoLite takes its encrypted payload, which becomes the
     * shown balance only after the decipher screen returns.
     */
    private CasaBalanceResponse casaBalanceResponse;
    /**
     * Stored from the calculator reply and read only by updateLarsCalculatorAPIResToUI.
     */
    private LrsCalculatorResponse lrsCalculatorResponse;
    private ActivityReviewTransferBinding binding;
    /**
     * The amount as text. It goes unchanged to the statement screens and is parsed back to a
     * number for the calculator request.
     */
    private String transferAmt;
    private String orderDate;
    private String accessToken;
    private String partnerKey;
    private String userRefNum;
    /**
     * Set from the token screen's result in onResultOk. The balance request and the decipher
     * launch both send it, so it must be non-empty before either runs.
     */
    private String deviceToken;
    /**
     * One log record shared by every step. Each launch overwrites its function name and request,
     * the result callbacks set the response or a message, and the record is sent at the end of
     * each result callback.
     */
    private SDKLogReqModel sdkLogReqModel;
    private boolean isExpanded = true;
    private boolean isDropdownOpen = true;

    /**
     * Reads the session credentials and the amount, then starts the chain with the statement
     * check. It stops at the error page when any credential is missing or empty. It writes to
     * binding, so onCreate must inflate that first.
     */
    private void initializeReviewTransfer() {

        try {
            // The loader stays up across the chain; the calculator reply hides it once the screen
            // is filled, and failure paths hide it before leaving.
            showCircularOverlayLoader();
            repository = Repository.getInstance();
            sdkLogReqModel = new SDKLogReqModel();
            accessToken = SDKGlobal.getAccessToken();
            userRefNum = SDKGlobal.getUserRefNum();
            partnerKey = SDKGlobal.getPartnerKey();
            sdkLogReqModel.setScreen("ReviewTransfer Activity");
            sdkLogReqModel.setUserReferenceNumber(userRefNum);
            // getDoubleExtra gives 0.0 when the extra is absent, so transferAmt becomes "0.0"
            // rather than null; an amount of 2500 becomes "2500.0".
            transferAmt = String.valueOf(getIntent().getDoubleExtra("transferAmt", 0.0));


            // All three credentials are sent with every request below, so without them no call is
            // attempted.
            if (accessToken == null || accessToken.isEmpty() ||
                    userRefNum == null || userRefNum.isEmpty() ||
                    partnerKey == null || partnerKey.isEmpty()) {

                hideCircularOverlayLoader();
                // The error screen does not close this activity itself, so finish() removes this
                // half-loaded review from the back stack.
                navigateToErrorPage("Failed to validate details", "Something went wrong");
                finish();
                return;
            }

            // Initialize SDKUtils with this activity
            sdkUtils = new SDKUtils(this, this);
            // Set initial UI states
            binding.transferAmountValue.setText(transferAmt);
            // Start of the chain. Its reply in onResponse decides between the statement hand-off
            // and the token, balance and calculator path.
            callBankCheckStatementApi();
        } catch (Exception e) {
            hideCircularOverlayLoader();
            // The exception is recorded into the shared log record and sent through the log API
            // before the error page opens.
            ExceptionMessageRecorder.recordExceptionMessage(e, new StringBuilder(" catch- initializeLRS  "), sdkLogReqModel);
            ExceptionLogger.logException(e, new StringBuilder(" catch- initializeLRS  "), System.err)
                    .callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Something went wrong", "");
            finish();
        }
    }

    /**
     * Wires three taps: back closes the screen, the arrow toggles the deposit details panel, and
     * Share statement opens the statement fetch screen.
     */
    private void setupListeners() {
        binding.ivBack.setOnClickListener(v -> {
            finish();
        });

        binding.ivToggleDropdown.setOnClickListener(v -> {
            // The panel's current visibility is the only toggle state read, and the arrow icon is
            // swapped to match it on each tap.
            if (binding.layoutDepositDetails.getVisibility() == View.VISIBLE) {
                binding.layoutDepositDetails.setVisibility(View.GONE);
                binding.ivToggleDropdown.setImageResource(R.drawable.ic_arrow_down_circle);
            } else {
                binding.layoutDepositDetails.setVisibility(View.VISIBLE);
                binding.ivToggleDropdown.setImageResource(R.drawable.ic_arrow_up_circle);
            }

        });

        binding.btnShareStatement.setOnClickListener(v -> {
            Intent intent = new Intent(this, FetchBankStatementActivity.class);
            // The amount is put as a String extra, not a double, so the receiving screen must read
            // it as text.
            intent.putExtra("transferAmt", transferAmt);
            startActivity(intent);
        });
    }

    /**
     * Each call passes its path both as the endpoint and as the key onResponse uses to tell the
     * replies apart, so the strings must match there.
     */
    private void callInitSdkApi() {
        JsonObject requestObject = new JsonObject();
        requestObject.addProperty(APIReqKey.getURefNumKey(), userRefNum);
        repository.initSDK("/v1/bff/init_sdk/", this, accessToken, partnerKey, requestObject);
    }

    /**
     * Sends deviceToken, so it is called only from onResultOk after the token was checked to be
     * non-empty.
     */
    private void casaBalanceAPICall() {
        JsonObject requestObject = new JsonObject();
        requestObject.addProperty(APIReqKey.getURefNumKey(), userRefNum);
        requestObject.addProperty(APIReqKey.getDeviceTokenKey(), deviceToken);
        repository.getCasaBalance("/v1/bff/check_casa_balance/", this, accessToken, partnerKey, requestObject);
    }

    /**
     * Called from onResultOk once the balance is shown, so an exception here lands in that
     * method's catch.
     */
    private void callLRSCalculatorAPI() {
        JsonObject requestObject = new JsonObject();
        // transferAmt holds the String.valueOf form, such as "1500.0"; "Share statement" hands the
        // same form on, which the statement review parses again.
        requestObject.addProperty(APIReqKey.getDepositAmtKey(), Double.parseDouble(transferAmt));
        requestObject.addProperty(APIReqKey.getURefNumKey(), userRefNum);
        repository.lrsCalculator("/v1/oms/lrs_calculator/", this, accessToken, partnerKey, requestObject);
    }
    /**
     * Needs only the user reference to learn whether a statement is already on file.
     */
    private void callBankCheckStatementApi() {
        JsonObject requestObject = new JsonObject();
        requestObject.addProperty(APIReqKey.getURefNumKey(), userRefNum);
        repository.checkBankStatement("/v1/oms/check_bank_account_statement/", this, accessToken, partnerKey, requestObject);
    }
    /**
     * Launches the token SDK screen with the bank credentials from initSDKResponse. Its result
     * arrives later through onActivityResult, not here. A missing piece of initSDKResponse throws
     * inside the try and leads to the error page.
     */
    private void getDeviceToken() {
        try {
            Intent intent = new Intent();
            intent.putExtra("key", initSDKResponse.getData().getYesBankDetails().getOauthKey());
            intent.putExtra("encryptionkey", initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            // A fresh reference built from the current time in milliseconds, so each launch sends
            // a new value.
            intent.putExtra("PartnerReferenceNumber", "" + System.currentTimeMillis());
            intent.putExtra("mobileNumber", initSDKResponse.getData().getYesBankDetails().getMobileNumber());
            intent.putExtra("servicename", "TPT_BANKING_SERVICES");
            intent.putExtra("showProgressDialog", "true");
            sdkUtils.launchTokenActivity(intent);
            // The log record is filled after the launch; the result callback later adds the
            // response and sends the record.
            sdkLogReqModel.setSdkFunction("GetTokenActivity");
            sdkLogReqModel.setRequest(convertExtrasToLogJson(intent.getExtras()));

        } catch (Exception e) {
            ExceptionMessageRecorder.recordExceptionMessage(e, new StringBuilder(" catch- getDeviceToken  "), sdkLogReqModel);
            ExceptionLogger.logException(e, new StringBuilder(" catch- getDeviceToken  "), System.err)
                    .callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Failed to get device token", "Something went wrong\n" + e);
            finish();
        }
    }

    /**
     * Second SDK launch. It sends the same credentials plus deviceToken and the encrypted balance
     * payload, wrapped as {"encrypted_payload": ...} under OAUTH_ENCRYPTED_INFORMATION. The
     * readable balance comes back in onResultOk.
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
            intent.putExtra("showProgressDialog", "true");
            JSONObject jsonObject = new JSONObject();
            // Requires casaBalanceResponse from the balance reply; a null data object throws and
            // is caught below.
            jsonObject.put("encrypted_payload", casaBalanceResponse.getData().getPayload());
            intent.putExtra(Constants.OAUTH_ENCRYPTED_INFORMATION, jsonObject.toString());
            sdkUtils.launchGetDecipherInfoLiteActivity(intent);
            sdkLogReqModel.setSdkFunction("DecipherInfoLiteActivity");
            sdkLogReqModel.setRequest(convertExtrasToLogJson(intent.getExtras()));
        } catch (Exception e) {
            ExceptionMessageRecorder.recordExceptionMessage(e, new StringBuilder(" catch- decipherInfoLite  "), sdkLogReqModel);
            ExceptionLogger.logException(e, new StringBuilder(" catch- decipherInfoLite  "), System.err)
                    .callSDKLogAPI(sdkLogReqModel);
            System.err.println(e.getMessage());
            hideCircularOverlayLoader();
            navigateToErrorPage("Something went wrong", "");
            finish();
        }
    }
    /**
     * Copies every extra into a flat JSON object as text. A null value becomes the empty string
     * and a null bundle gives an empty object, so callers always get an object back.
     */
    private JsonObject convertExtrasToJson(Bundle extras) {
        JsonObject json = new JsonObject();
        if (extras != null) {
            for (String key : extras.keySet()) {
                String value = extras.get(key) != null ? Objects.requireNonNull(extras.get(key)).toString() : "";
                json.addProperty(key, value);
            }
        }
        return json;
    }

    /**
     * The same copy without the credential entries. Both spellings of the token key are dropped:
     * deviceToken as sent in the launch request and device_token as returned in the token result.
     */
    private JsonObject convertExtrasToLogJson(Bundle extras) {
        JsonObject json = convertExtrasToJson(extras);
        json.remove("key");
        json.remove("encryptionkey");
        json.remove("deviceToken");
        json.remove("device_token");
        return json;
    }

    /**
     * Fills the summary from the calculator reply. The TCS row shows only when the first fee entry
     * is a user-visible fee of type tcs, matched case-insensitively; any other first entry hides
     * it. An empty fee list throws, and onResponse's catch turns that into the error page.
     */
    private void updateLarsCalculatorAPIResToUI() {
        binding.tvOrderProcessed.setText("Your order will be processed by " + lrsCalculatorResponse.getData().getEstimatedDepositDate());
        // Adds the rupee sign and always prints two decimals, e.g. 1500 becomes ₹1,500.00.
        DecimalFormat format =new DecimalFormat("\u20B9##,##,##0.00");
        binding.transferAmountValue.setText(format.format(lrsCalculatorResponse.getData().getTotalTransferAmount()));
        if ( lrsCalculatorResponse.getData().getFeesDetails().get(0).getFeeType().equalsIgnoreCase("tcs")
        && lrsCalculatorResponse.getData().getFeesDetails().get(0).isUserVisible()) {
            binding.layoutTcsSection.setVisibility(View.VISIBLE);
            binding.tcsAmountValue.setText("");
            binding.tcsNote.setText(lrsCalculatorResponse.getData().getFeesDetails().get(0).getNote());
            lrsCalculatorResponse.getData().getFeesDetails().get(0).getFeeType();
        }else {
            binding.layoutTcsSection.setVisibility(View.GONE);
        }
        binding.depositAmountValue.setText(format.format(lrsCalculatorResponse.getData().getTotalDepositAmount()));
        // Shows the rate for one dollar: a card rate of 83.456 prints ₹83.46 next to the $1 set
        // just below.
        binding.tvInrText.setText("₹" + String.format("%.2f", lrsCalculatorResponse.getData().getCardRate()));
        binding.tvUsdValue.setText(String.format("$%.2f", lrsCalculatorResponse.getData().getAmountInUsd()));
        binding.tvUsdText.setText("$1");
        if (orderDate==null || orderDate.isEmpty()) orderDate ="--";
        if ( lrsCalculatorResponse.getData().getFeesDetails().get(0).getFeeType().equalsIgnoreCase("tcs")
                && lrsCalculatorResponse.getData().getFeesDetails().get(0).isUserVisible()) {
            binding.layoutTcsSection.setVisibility(View.VISIBLE);
            // The TCS charge is shown as a deduction with a leading minus, e.g. 1400 gives "-
            // ₹1,400.00".
            binding.tcsAmountValue.setText("- "+format.format(lrsCalculatorResponse.getData().getInrCharges()));
        String fullText = "As per regulation a TCS of 20% is charged when individuals exceed ₹7 lakhs limit for the financial year read more";
        SpannableString spannableString = new SpannableString(fullText);
        // start and end cover the trailing "read more". The sentence is 113 characters long, that
        // phrase sits at indices 104 to 112, and end is exclusive. If the sentence is edited, both
        // must be recomputed, or the styling lands on other words or setSpan throws for an
        // out-of-range index.
        int start = 104;
        int end = 113;
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0461E5")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Only this span reacts to taps, and a tap opens the TCS sheet. updateDrawState overrides
        // the default link look with the same blue in bold, with no underline and no background.
        ClickableSpan readMoreClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                showTcsInfoBottomSheet();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#0461E5"));
                ds.setUnderlineText(false);
                ds.bgColor = Color.TRANSPARENT;
                ds.setFakeBoldText(true);
            }
        };
        spannableString.setSpan(readMoreClick, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tcsNote.setText(spannableString);
        // LinkMovementMethod is what passes taps to the ClickableSpan; without it the text is only
        // styled.
        binding.tcsNote.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tcsNote.setHighlightColor(Color.TRANSPARENT); // Prevent highlight on click
        binding.tcsNote.setVisibility(View.VISIBLE);
        } else {
            binding.layoutTcsSection.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new sheet on each call, showing fixed HTML in a transparent WebView. The okay
     * button and the cross both only dismiss it.
     */
    private void showTcsInfoBottomSheet() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.TransparentBottomSheetDialog);
        BottomSheetReadMoreBinding sheetBinding = BottomSheetReadMoreBinding.inflate(getLayoutInflater());
        bottomSheetDialog.setContentView(sheetBinding.getRoot());

// Load the HTML content into WebView
        String htmlData = "<html><body style='font-family: Manrope, sans-serif; background-color:transparent;'>"
                + "<p style='font-weight: 400; color:#55555A; font-size:14px;'>Indian banks are required to charge TCS if money transferred (remitted) abroad is more than ₹7,00,000.</p>"
                + "<ul style='font-weight:600; color:#181636; font-size:14px; padding-left: 18px;'>"
                + "<li style='margin-bottom:16px;'>YES Bank charges 20% of every transfer after the individual exceeds the ₹7,00,000 limit for the ongoing financial year.</li>"
                + "<li>If there is a TCS deduction, it will be reflected as tax credit in your Form 26AS, making it eligible for credit against tax payable while filing income tax returns.</li>"
                + "</ul>"
                + "</body></html>";
        sheetBinding.webView.setBackgroundColor(Color.TRANSPARENT);
        // The inline HTML is loaded as UTF-8 so the rupee sign renders, and the transparent
        // WebView background lets the sheet's own background show.
        sheetBinding.webView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);

// Close button for the okay text
        sheetBinding.btnOkayLayout.setOnClickListener(v -> bottomSheetDialog.dismiss());

// Close button for the cross icon
        sheetBinding.ivCloseSheet.setOnClickListener(v -> bottomSheetDialog.dismiss());

        bottomSheetDialog.show();
    }

    /**
     * Opens the shared error screen with a fixed btnAction tag. It does not close this screen, so
     * every caller follows it with finish().
     */
    private void navigateToErrorPage(String title, String description) {
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("btnAction", "ybl_lrs");
        startActivity(intent);
    }

    /**
     * The title and description are looked up by id inside the included loader layout, which needs
     * setContentView to have run first. bringToFront lifts the loader above its sibling views.
     */
    private void showCircularOverlayLoader() {
        TextView titleView = findViewById(R.id.titleLoadingView);
        TextView descView = findViewById(R.id.descriptionLoadingView);

        titleView.setText("Loading...");
        descView.setText("");


        binding.coiLoader.getRoot().bringToFront();
        binding.coiLoader.getRoot().setVisibility(View.VISIBLE);

    }

    private void hideCircularOverlayLoader() {
        binding.coiLoader.getRoot().setVisibility(View.GONE);

    }

    /**
     * The binding is inflated and set before initializeReviewTransfer, which writes to it and
     * starts the chain. The TCS section starts visible, and the calculator reply decides later
     * whether it stays.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        binding = ActivityReviewTransferBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initializeReviewTransfer();
        setupListeners();
        binding.layoutTcsSection.setVisibility(View.VISIBLE);
    }

    /**
     * Dispatches on the request path each call gave the repository, ignoring case. Any exception,
     * such as a missing field in a reply, lands in the catch, which logs it and opens the error
     * page.
     */
    @Override
    public void onResponse(Object responseObject, String serviceName) {
        try {
            if (serviceName.equalsIgnoreCase("/v1/oms/check_bank_account_statement/")) {
                // The statement reply is read as generic JSON first. A Type of failure skips
                // parsing and falls back to the chain, and a missing Type throws into the catch.
                JsonObject responseJson = new Gson().toJsonTree(responseObject).getAsJsonObject();
                String statusType = responseJson.get("Type").getAsString();

                if (statusType.equalsIgnoreCase("failure")) {
                    callInitSdkApi();
                } else {

                    // Round-trips through JSON to turn the untyped reply into
                    // CheckBankStatementResponse.
                    CheckBankStatementResponse checkBankStatementResponse = new Gson().fromJson(new Gson().toJson(responseObject), CheckBankStatementResponse.class);

                    // Without a usable statement on file, the token, balance and calculator chain runs as for a failure.
                    if (checkBankStatementResponse == null || !checkBankStatementResponse.getStatus() ||
                            checkBankStatementResponse.getData().getIsDocUploadNeeded()) { callInitSdkApi(); return; }
                    if (checkBankStatementResponse.getData().getFilePath() == null ||
                            checkBankStatementResponse.getData().getFilePath().isEmpty()) { callInitSdkApi(); return; }
                    // A statement with a file path is already on file, so this screen hands off to
                    // the statement review and closes without running the balance chain.
                    Intent intent = new Intent(this, ReviewTransferBankStatementActivity.class);
                    intent.putExtra("transferAmt", transferAmt);
                    startActivity(intent);
                    finish();

                }
            }


            else if (serviceName.equalsIgnoreCase("/v1/bff/init_sdk/")) {
                 // The cast expects the reply to be an InitSDKResponse already; any other type
                 // throws into the catch.
                 initSDKResponse = (InitSDKResponse) responseObject;
                if (initSDKResponse == null || !initSDKResponse.isStatus()) {
                    hideCircularOverlayLoader();
                    navigateToErrorPage("Something went wrong", "");
                    finish();
                    return;
                }
                // With abstraction enabled, the chain ends at the error page; otherwise the token
                // screen is launched.
                if (initSDKResponse.isAbstractionEnabled()) {
                    navigateToErrorPage("Something went wrong", "Abstraction enabled");
                    finish();
                } else {
                    getDeviceToken();
                }

            }
            else if (serviceName.equalsIgnoreCase("/v1/bff/check_casa_balance/")) {
                 casaBalanceResponse = (CasaBalanceResponse) responseObject;
                if (casaBalanceResponse == null || !casaBalanceResponse.isStatus()) {
                    binding.yesBankBalance.setText("--");
                    hideCircularOverlayLoader();
                    navigateToErrorPage("Something went wrong", "");
                    finish();
                    return;
                }
                // The balance arrives encrypted, so it is shown only after the decipher screen
                // returns.
                decipherInfoLite();
            } else if (serviceName.equalsIgnoreCase("/v1/oms/lrs_calculator/")) {
                 // Converted through JSON like the statement reply. This is the last step: after
                 // it, the loader is hidden and the screen is usable.
                 lrsCalculatorResponse = new Gson().fromJson(new Gson().toJson(responseObject), LrsCalculatorResponse.class);
                if (lrsCalculatorResponse == null || !lrsCalculatorResponse.isStatus()) {
                    hideCircularOverlayLoader();
                    navigateToErrorPage("Something went wrong", "");
                    finish();
                    return;
                }
                updateLarsCalculatorAPIResToUI();
                hideCircularOverlayLoader();
            }
        } catch (Exception e) {
            hideCircularOverlayLoader();
            System.err.println(e.getMessage());
            sdkLogReqModel.setMessage("Catch from onResponse --> CASABALANCE ACTIVITY" + e);
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Something went wrong", e + "");
            finish();
        }
    }


    @Override
    public void onError(Object errorObject) {
        // Accepts the error body as a JSONObject or a JSON string. Its message becomes the title
        // and the first error status message becomes the description. Any other type, an empty
        // status list or a parse failure falls to a generic error page.
        hideCircularOverlayLoader();
        try {
            Gson gson = new Gson();
            CommonErrorRes errorRes;

            if (errorObject instanceof JSONObject) {
                errorRes = gson.fromJson(errorObject.toString(), CommonErrorRes.class);
            } else if (errorObject instanceof String) {
                errorRes = gson.fromJson((String) errorObject, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }

            navigateToErrorPage(
                    errorRes.getMessage(),
                    errorRes.getErrorStatus().get(0).getMessage()
            );
            finish();
        } catch (Exception e) {

            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Failed to review transfer details");
            finish();
        }
    }

    @Override
    public void onResultOk(int requestCode, int resultCode, Intent data) {
        try {
            // Handles results from both SDK screens, told apart by request code. The response
            // extras are logged without credentials, and the shared record is sent after either
            // branch or the catch.
            sdkLogReqModel.setResponse(convertExtrasToLogJson(data.getExtras()));
            if (requestCode == SDKUtils.REQUEST_CODE_GET_TOKEN) {
                String statusCode = data.getStringExtra("status_code");
                deviceToken = data.getStringExtra("device_token");
                // Only status code "00" with a non-empty token goes on to the balance call;
                // anything else shows the screen's error_msg.
                if (statusCode != null && statusCode.equalsIgnoreCase("00")
                        && deviceToken != null && !deviceToken.isEmpty()) {
                    casaBalanceAPICall();
                } else {
                    hideCircularOverlayLoader();
                    navigateToErrorPage("Something went wrong", data.getStringExtra("error_msg"));
                    finish();
                }
            } else if (requestCode == SDKUtils.REQUEST_CODE_DECIPHER_INFO_LITE) {
                String result = data.getStringExtra("result");
                // The decipher screen returns the plain balance data as JSON in result. It is
                // wrapped in a success response object, its account balance is shown, and the
                // calculator is called.
                Data response = new Gson().fromJson(result, Data.class);
                if (response != null) {
                    CasaBalanceResponseEncrypted responseEncrypted = new CasaBalanceResponseEncrypted();
                    responseEncrypted.setStatus(true);
                    responseEncrypted.setStatusMsg("Success!");
                    responseEncrypted.setType("Success");
                    responseEncrypted.setData(response);
                    binding.yesBankBalance.setText(responseEncrypted.getData().getAccountBalance());
                    callLRSCalculatorAPI();
                } else {
                    hideCircularOverlayLoader();
                    navigateToErrorPage("Something went wrong", data.getStringExtra("error_msg"));
                    finish();
                }
            }
        } catch (Exception e) {
            hideCircularOverlayLoader();
            System.err.println(e.getMessage());
            sdkLogReqModel.setMessage("catch On result OK " + e);
            navigateToErrorPage("Something went wrong", "");
            finish();
        }
        SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
    }

    @Override
    public void onResultCanceled(int requestCode, Intent data) {
        // Any cancelled SDK screen ends the review. The screen's error_msg becomes the title and
        // its status code goes into the description. A null data intent throws and takes the
        // fallback text instead.
        hideCircularOverlayLoader();
        try {
            sdkLogReqModel.setResponse(convertExtrasToLogJson(data.getExtras()));
            String stategus_code = data.getStringExtra("status_code");
            navigateToErrorPage(data.getStringExtra("error_msg"), "Sim binding not completed " + stategus_code);
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Aadhaar eKYC not completed");
            finish();
        }
        SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
    }

    // Handle activity results from SDK activities
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Pass the result to SDKUtils for handling
            sdkUtils.handleActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            hideCircularOverlayLoader();
            System.err.println(e.getMessage());
            sdkLogReqModel.setMessage("catch On result OK " + e);
            navigateToErrorPage("Something went wrong", "");
            finish();
        }
    }
}
