/*
 * Runs the review step of an outward money transfer: on open it shows a loader and drives a chain
 * of requests, each started from the result of the one before. The bank-statement check starts SDK
 * initialisation. Its bank details launch an external token activity, and the returned device
 * token fetches an encrypted account balance. A second external activity decrypts that balance,
 * and the decrypted result starts the calculator request whose figures fill the screen. Network
 * replies reach onResponse, keyed by request path, and launched-activity results go from
 * onActivityResult to sdkUtils, which holds this activity as its callback and whose results are
 * handled in onResultOk and onResultCanceled by request code. Any failure opens the shared error
 * page and closes this screen, while the fields filled along the way are read later by the
 * transfer button.
 */
package com.talvaren.sdk.presentation.ybl_lrs;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.constants.Constants;
import com.talvaren.sdk.databinding.ActivityReviewTransferBankStatementBinding;
import com.talvaren.sdk.databinding.BottomSheetReadMoreBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKUtils;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogHelper;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogReqModel;
import com.talvaren.sdk.network.APIReqKey;
import com.talvaren.sdk.network.api.ApiCallBack;
import com.talvaren.sdk.network.api.Repository;
import com.talvaren.sdk.network.response.casa_balance.CasaBalanceResponse;
import com.talvaren.sdk.network.response.casa_balance.CasaBalanceResponseEncrypted;
import com.talvaren.sdk.network.response.casa_balance.Data;
import com.talvaren.sdk.network.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.network.response.lrs_calculator.FeesDetailsItem;
import com.talvaren.sdk.network.response.lrs_calculator.LrsCalculatorResponse;
import com.talvaren.sdk.onboarding.ToastUtils;
import com.talvaren.sdk.presentation.ybl_lrs.models.CheckBankStatementResponse;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.util.Objects;

import org.json.JSONObject;

public class ReviewTransferBankStatementActivity extends BaseSDKActivity implements ApiCallBack, SDKUtils.SDKCallBack {
    private ActivityReviewTransferBankStatementBinding binding;
    private Repository repository;
    private SDKLogReqModel sdkLogReqModel;
    private String accessToken;
    private String partnerKey;
    /**
     * Holds the init reply whose bank details (oauth key, encryption key, linked mobile) are read
     * by both getDeviceToken and decipherInfoLite, so it must be set before either runs.
     */
    private InitSDKResponse initSDKResponse;
    private String userRefNum;
    private SDKUtils sdkUtils;
    private String deviceToken;
    /**
     * Keeps the balance reply so decipherInfoLite can read its encrypted payload after this
     * response handler returns.
     */
    private CasaBalanceResponse casaBalanceResponse;
    /**
     * Starts as the intent amount with the rupee sign stripped, which callLRSCalculatorAPI parses
     * as a number; updateLarsCalculatorAPIResToUI later replaces it with a formatted,
     * rupee-prefixed string.
     */
    private String transferAmt;
    private String orderDate;
    private LrsCalculatorResponse lrsCalculatorResponse;
    /**
     * Starts true to match onCreate, which makes the deposit details layout visible; each toggle
     * click flips it after changing the view.
     */
    private boolean  isDropdownOpen= true;
    /**
     * Empty until a successful statement check supplies a file path; the view-statements click
     * refuses to open anything while it is empty.
     */
    private String bankStatementUrl;
    /**
     * Set whenever the statement check reply is not typed "failure", even if the upload-needed
     * flag is on, and read by the transfer button for case and consent values.
     */
    private CheckBankStatementResponse checkBankStatementResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // The binding must exist before initializeReviewTransfer, because that method shows the
        // loader and writes the amount through it.
        binding = ActivityReviewTransferBankStatementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initializeReviewTransfer();
        setupListeners();
        // The TCS section stays hidden until the calculator reply shows the first fee to be a
        // user-visible TCS fee.
        binding.layoutTcsSection.setVisibility(View.GONE);
        binding.layoutDepositDetails.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the session values from SDKGlobal, shows the intent amount, and starts the first
     * request of the chain; if any of the access token, reference number or partner key is null or
     * empty, it opens the error page instead and no request is sent.
     */
    private void initializeReviewTransfer() {
        try{
            // The loader stays up from here until the calculator reply is shown or an error path
            // hides it.
            showCircularOverlayLoader();
            this.repository = Repository.getInstance();
            this.sdkLogReqModel = new SDKLogReqModel();
            this.accessToken = SDKGlobal.getAccessToken();
            this.userRefNum = SDKGlobal.getUserRefNum();
            this.partnerKey = SDKGlobal.getPartnerKey();
            this.bankStatementUrl = "";
            this.sdkLogReqModel.setScreen("ReviewTransferBankStatement Activity");
            this.sdkLogReqModel.setUserReferenceNumber(this.userRefNum);
            String getTAmtFromIntent = getIntent().getStringExtra("transferAmt");
            assert getTAmtFromIntent != null;
            // For example, an extra of "₹5000" becomes "5000", which Double.parseDouble can later
            // read when the calculator request is built.
            transferAmt = getTAmtFromIntent.replace("₹", "").trim();
            if (accessToken != null && !accessToken.isEmpty() &&
                    userRefNum != null && !userRefNum.isEmpty() &&
                    partnerKey != null && !partnerKey.isEmpty()) {
                // SDKUtils gets this activity as its callback, so the results of the token and
                // decrypt activities it launches come back to onResultOk and onResultCanceled
                // here.
                this.sdkUtils = new SDKUtils(this, this);
                binding.transferAmountValue.setText(this.transferAmt);
                callBankCheckStatementApi();

            } else {
                hideCircularOverlayLoader();
                navigateToErrorPage("Failed to validate details", "Something went wrong");
                finish();
            }
        } catch (Exception e) {
            hideCircularOverlayLoader();
            this.sdkLogReqModel.setMessage(" catch- review transfer bank statement  " + e.getMessage());
            System.err.println(" catch- initializeLRS  " + e.getMessage());
            SDKLogHelper.getInstance().callSDKLogAPI(this.sdkLogReqModel);
            navigateToErrorPage("Something went wrong", e.toString());
            finish();
        }
    }

    @Override
    public void onResponse(Object response, String apiType) {
        try {


            if (apiType.equalsIgnoreCase("/v1/oms/check_bank_account_statement/")) {
                // Reads only the "Type" field from a generic tree first, so a reply typed
                // "failure" is never mapped onto CheckBankStatementResponse.
                JsonObject jsonObject = new Gson().toJsonTree(response).getAsJsonObject();
                String type = jsonObject.get("Type").getAsString();
                // Initialisation is started before the type is checked, so the chain goes on even
                // when no statement is on file; the transfer button then blocks on the missing
                // response.
                callInitSdkApi();
                if (type.equalsIgnoreCase("failure")) {
                    //Show toast asking to share bank statement pdf
                    ToastUtils.showErrorToast(this, "Please share bank statement");
                } else {
                    checkBankStatementResponse = new Gson().fromJson(new Gson().toJson(response), CheckBankStatementResponse.class);
                    if (checkBankStatementResponse != null) {
                        if (checkBankStatementResponse.getStatus()) {
                            // A toast is shown if the server asks for an upload or gives a null or
                            // empty path; only a present path becomes bankStatementUrl.
                            if (checkBankStatementResponse.getData().getIsDocUploadNeeded() || checkBankStatementResponse.getData().getFilePath() == null || checkBankStatementResponse.getData().getFilePath().isEmpty()) {
                                ToastUtils.showErrorToast(this, "Please share bank statement");
                            } else {
                                bankStatementUrl = checkBankStatementResponse.getData().getFilePath();
                            }
                        }
                    }
                }
            } else if (apiType.equalsIgnoreCase("/v1/bff/init_sdk/")) {
                initSDKResponse = (InitSDKResponse) response;
                if (initSDKResponse != null && initSDKResponse.isStatus()) {
                    // The token flow continues only when abstraction is off; when it is on, the
                    // error page opens with the loader still showing, and finish closes the
                    // screen.
                    if (!initSDKResponse.isAbstractionEnabled()) {
                        getDeviceToken();
                    } else {
                        navigateToErrorPage("Something went wrong", "Abstraction enabled");
                        finish();
                    }
                } else {
                    hideCircularOverlayLoader();
                    navigateToErrorPage("Something went wrong", "Failed to initialize SDK");
                    finish();
                }
            } else if (apiType.equalsIgnoreCase("/v1/bff/check_casa_balance/")) {
                casaBalanceResponse = (CasaBalanceResponse) response;
                if (casaBalanceResponse != null && casaBalanceResponse.isStatus()) {
                    decipherInfoLite();
                } else {
                    // On a failed balance check "--" is shown and the error page opens; the
                    // decrypt and calculator steps are not reached.
                    binding.yesBankBalance.setText("--");
                    hideCircularOverlayLoader();
                    navigateToErrorPage("Something went wrong", "Failed to check balance");
                    finish();
                }
            } else if (apiType.equalsIgnoreCase("/v1/oms/lrs_calculator/")) {
                // The reply is round-tripped through JSON into the typed model rather than cast,
                // as in the bank-statement branch.
                lrsCalculatorResponse = new Gson().fromJson(new Gson().toJson(response), LrsCalculatorResponse.class);
                if (lrsCalculatorResponse != null && lrsCalculatorResponse.isStatus()) {
                    // An empty fee list or missing data makes this call throw, which lands in the
                    // catch below and opens the error page instead of the loader being hidden.
                    updateLarsCalculatorAPIResToUI();
                    hideCircularOverlayLoader();
                } else {
                    assert lrsCalculatorResponse != null;
                    navigateToErrorPage(lrsCalculatorResponse.getMessage(), lrsCalculatorResponse.getErrorStatus().getMessage());
                    finish();
                }
            }

        }catch (Exception e){
            hideCircularOverlayLoader();
            System.err.println(e.getMessage());
            this.sdkLogReqModel.setMessage("Catch from onResponse --> CASABALANCE ACTIVITY" + e);
            SDKLogHelper.getInstance().callSDKLogAPI(this.sdkLogReqModel);
            navigateToErrorPage("Something went wrong", e.toString());
            finish();
        }
    }

    @Override
    public void onError(Object jsonObject) {
        // The loader is hidden up front because every path below leaves the screen.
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

            navigateToErrorPage(
                    commonErrorRes.getMessage(),
                    commonErrorRes.getErrorStatus().get(0).getMessage()
            );
            finish();

        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Failed to review transfer statement details");
            finish();
        }
    }

    @Override
    public void onResultOk(int requestCode, int resultCode, Intent data) {
        showCircularOverlayLoader();
        try {
            JsonObject logResponse = convertExtrasToJson(data.getExtras());
            // The device token is taken out of the logged copy of the result extras before it is
            // attached to the log model.
            logResponse.remove("device_token");
            this.sdkLogReqModel.setResponse(logResponse);
            if (requestCode == SDKUtils.REQUEST_CODE_GET_TOKEN) {
                String status_code = data.getStringExtra("status_code");
               // Stored in the field because casaBalanceAPICall and decipherInfoLite both send it
               // later.
               deviceToken = data.getStringExtra("device_token");
                // Only a status code of "00" together with a non-empty token counts as success;
                // anything else shows the returned error message.
                if (status_code != null && status_code.equalsIgnoreCase("00") && deviceToken != null && !deviceToken.isEmpty()) {
                    casaBalanceAPICall();
                } else {
                    hideCircularOverlayLoader();
                    String errorMsg =  data.getStringExtra("error_msg");
                    navigateToErrorPage("Something went wrong", errorMsg);
                    finish();
                }
            } else if (requestCode == SDKUtils.REQUEST_CODE_DECIPHER_INFO_LITE) {
                String result =  data.getStringExtra("result");
                // Gson returns null for a null result string, which sends a missing decrypt result
                // to the error branch below.
                Data data1 = new Gson().fromJson(result, Data.class);
                if(data1 != null){
                    // Wraps the decrypted Data in a success-shaped response; only its account
                    // balance is read from it.
                    CasaBalanceResponseEncrypted casaBalanceResponseEncrypted = new CasaBalanceResponseEncrypted();
                    casaBalanceResponseEncrypted.setStatus(true);
                    casaBalanceResponseEncrypted.setStatusMsg("Success!");
                    casaBalanceResponseEncrypted.setType("Success");
                    casaBalanceResponseEncrypted.setData(data1);
                    DecimalFormat moneyFmt = new DecimalFormat("₹##,##,##0.00");
                    // DecimalFormat uses the last grouping interval of the pattern, three digits,
                    // so a balance of "123456.7" shows as ₹123,456.70; a non-numeric balance
                    // throws into the catch.
                    binding.yesBankBalance.setText(moneyFmt.format(Double.parseDouble(casaBalanceResponseEncrypted.getData().getAccountBalance())));
                    callLRSCalculatorAPI();
                }else {
                    hideCircularOverlayLoader();
                    String errorMsg =  data.getStringExtra("error_msg");
                    navigateToErrorPage("Something went wrong", errorMsg);
                    finish();
                }
            }
        } catch (Exception e) {
            hideCircularOverlayLoader();
            System.err.println(e.getMessage());
            this.sdkLogReqModel.setMessage("catch On result OK "+e);
            navigateToErrorPage("Something went wrong", e.toString());
            finish();
        }
        // Runs after either branch or the catch, so each launched-activity result is sent to the
        // audit log once.
        SDKLogHelper.getInstance().callSDKLogAPI(this.sdkLogReqModel);
    }

    @Override
    public void onResultCanceled(int requestCode, Intent data) {
        hideCircularOverlayLoader();
        try {
            // A null data intent throws here, which shows the fallback message in the catch.
            this.sdkLogReqModel.setResponse(convertExtrasToJson(data.getExtras()));
            String status_code = data.getStringExtra("status_code");
            String error_msg =  data.getStringExtra("error_msg");
            navigateToErrorPage(error_msg, "Sim binding not completed "+ status_code);
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Aadhaar eKYC not completed");
            finish();
        }
        // As in onResultOk, the log call runs after the try, whether or not it threw.
        SDKLogHelper.getInstance().callSDKLogAPI(this.sdkLogReqModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            this.sdkUtils.handleActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            hideCircularOverlayLoader();
            System.err.println(e.getMessage());
            this.sdkLogReqModel.setMessage("catch On result OK "+e);
            navigateToErrorPage("Something went wrong", e.toString());
            finish();
        }
    }

    /**
     * Sends only the user reference number; the reply returns to onResponse under the
     * "/v1/bff/init_sdk/" path.
     */
    private void callInitSdkApi() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(APIReqKey.getURefNumKey(), userRefNum);
        repository.initSDK("/v1/bff/init_sdk/", this, accessToken, partnerKey, jsonObject);
    }

    /**
     * Needs deviceToken from a successful token result; the balance comes back encrypted and goes
     * to decipherInfoLite.
     */
    private void casaBalanceAPICall() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(APIReqKey.getURefNumKey(), userRefNum);
        jsonObject.addProperty(APIReqKey.getDeviceTokenKey(), deviceToken);
        repository.getCasaBalance("/v1/bff/check_casa_balance/", this, accessToken, partnerKey, jsonObject);
    }

    /**
     * Must run before updateLarsCalculatorAPIResToUI, because that method replaces transferAmt
     * with a rupee-prefixed string that parseDouble would reject.
     */
    private void callLRSCalculatorAPI() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(APIReqKey.getDepositAmtKey(), Double.parseDouble(transferAmt));
        jsonObject.addProperty(APIReqKey.getURefNumKey(),userRefNum);
        repository.lrsCalculator("/v1/oms/lrs_calculator/",this, accessToken, partnerKey,jsonObject);
    }

    /**
     * First request of the chain, sent from initializeReviewTransfer; its reply starts SDK
     * initialisation.
     */
    private void  callBankCheckStatementApi() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(APIReqKey.getURefNumKey(), userRefNum);
        repository.checkBankStatement("/v1/oms/check_bank_account_statement/", this, accessToken, partnerKey, jsonObject);
    }

    /**
     * Launches the external token activity with the bank details from initSDKResponse. A null part
     * of those details throws into the catch, which logs the failure and opens the error page.
     */
    private void  getDeviceToken() {
        try {
            Intent intent = new Intent();
            intent.putExtra("key", initSDKResponse.getData().getYesBankDetails().getOauthKey());
            intent.putExtra("encryptionkey", initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            // The current time in milliseconds serves as a per-launch reference number, so two
            // launches made in different milliseconds get different values.
            intent.putExtra("PartnerReferenceNumber", System.currentTimeMillis() + "");
            intent.putExtra("mobileNumber", initSDKResponse.getData().getYesBankDetails().getAadhaarLinkedMobile());
            intent.putExtra("servicename", "TPT_BANKING_SERVICES");
            intent.putExtra("showProgressDialog", "false");
            sdkUtils.launchTokenActivity(intent);
            this.sdkLogReqModel.setSdkFunction("GetTokenActivity");
            // The logged request is built from the same extras with the two key values removed
            // before it is stored.
            JsonObject logRequest = convertExtrasToJson(intent.getExtras());
            logRequest.remove("key");
            logRequest.remove("encryptionkey");
            this.sdkLogReqModel.setRequest(logRequest);
        } catch (Exception e) {
            this.sdkLogReqModel.setMessage(" catch- getDeviceToken  " + e.getMessage());
            System.err.println( " catch- getDeviceToken  " + e.getMessage());
            SDKLogHelper.getInstance().callSDKLogAPI(this.sdkLogReqModel);
            navigateToErrorPage("Failed to get device token", "Something went wrong\n"+e);
            finish();
        }
    }



    /**
     * Failures are logged, then the error page opens and this screen closes.
     */
    private void decipherInfoLite() {
        // The intent is built outside the try block but used only inside it; the catch needs
        // nothing from it.
        Intent intent = new Intent();
        try {
            intent.putExtra("key", initSDKResponse.getData().getYesBankDetails().getOauthKey());
            intent.putExtra("encryptionkey", initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            intent.putExtra("PartnerReferenceNumber", System.currentTimeMillis() + "");
            intent.putExtra("mobileNumber", initSDKResponse.getData().getYesBankDetails().getAadhaarLinkedMobile());
            intent.putExtra("deviceToken", deviceToken);
            intent.putExtra("purpose", "TPT_BANKING_SERVICES");
            intent.putExtra("showProgressDialog", "false");

            // The encrypted balance payload is wrapped as {"encrypted_payload": ...} and passed as
            // a JSON string under Constants.OAUTH_ENCRYPTED_INFORMATION.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("encrypted_payload", casaBalanceResponse.getData().getPayload());
            intent.putExtra(Constants.OAUTH_ENCRYPTED_INFORMATION,jsonObject.toString());

            sdkUtils.launchGetDecipherInfoLiteActivity(intent);
            this.sdkLogReqModel.setSdkFunction("DecipherInfoLiteActivity");
            // The key, encryption key and device token are dropped from the logged copy of the
            // extras.
            JsonObject logRequest = convertExtrasToJson(intent.getExtras());
            logRequest.remove("key");
            logRequest.remove("encryptionkey");
            logRequest.remove("deviceToken");
            this.sdkLogReqModel.setRequest(logRequest);

        } catch (Exception e) {
            this.sdkLogReqModel.setMessage(" catch- decipherInfoLite  " + e.getMessage());
            System.err.println(" catch- decipherInfoLite  " + e.getMessage());
            SDKLogHelper.getInstance().callSDKLogAPI(this.sdkLogReqModel);
            System.err.println(e.getMessage());
            hideCircularOverlayLoader();
            navigateToErrorPage("Something went wrong", "");
            finish();
        }
    }

    /**
     * Turns bundle extras into a flat JSON object for logging: each value is stored through
     * toString, a null value becomes "", and a null bundle gives an empty object.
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

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    private void updateLarsCalculatorAPIResToUI() {
        String estimateDepositTime = lrsCalculatorResponse.getData().getEstimatedDepositDate();
        binding.tvOrderProcessed.setText("Your order will be processed by "+estimateDepositTime);
        // With this pattern a total of 250000 formats as ₹250,000.00, because DecimalFormat groups
        // by the last interval in the pattern.
        DecimalFormat moneyFmt = new DecimalFormat("₹##,##,##0.00");
        double totalTransferAmountVALUE = lrsCalculatorResponse.getData().getTotalTransferAmount();
                this.transferAmt = moneyFmt.format(totalTransferAmountVALUE);
        if (transferAmt.isEmpty()) {
            transferAmt = "--";
        }
        binding.transferAmountValue.setText(moneyFmt.format(totalTransferAmountVALUE));
        binding.btnTransferAmt.setText("Transfer  " + moneyFmt.format(totalTransferAmountVALUE));
        // This first check sets the server's note text; the identical check further down, when it
        // holds, replaces that note with the fixed spannable text.
        if (lrsCalculatorResponse.getData().getFeesDetails().get(0).getFeeType().equalsIgnoreCase("tcs")
                && lrsCalculatorResponse.getData().getFeesDetails().get(0).isUserVisible()) {
            binding.layoutTcsSection.setVisibility(View.VISIBLE);
            binding.tcsAmountValue.setText("");
            binding.tcsNote.setText(lrsCalculatorResponse.getData().getFeesDetails().get(0).getNote());
        } else {
            binding.layoutTcsSection.setVisibility(View.GONE);
        }
        // Use this amount to set in the deposit amount box
        double totalDepositAmount = lrsCalculatorResponse.getData().getTotalDepositAmount();
        binding.depositAmountValue.setText(moneyFmt.format(totalDepositAmount));

        double cardRate = lrsCalculatorResponse.getData().getCardRate();
        // "%.2f" rounds to two places in the default locale, so a card rate of 83.456 shows as
        // ₹83.46.
        binding.tvInrText.setText("₹" +String. format("%.2f",cardRate));

        double amountInUsd = lrsCalculatorResponse.getData().getAmountInUsd();
        binding.tvUsdValue.setText(String.format("$%.2f", amountInUsd));
        binding.tvUsdText.setText("$1");

        if (orderDate == null || orderDate.isEmpty()) {
            orderDate = "--";
        }

        // Repeats the first fee check so the TCS amount and the clickable note are set under the
        // same condition.
        if (lrsCalculatorResponse.getData().getFeesDetails().get(0).getFeeType().equalsIgnoreCase("tcs")
                && lrsCalculatorResponse.getData().getFeesDetails().get(0).isUserVisible()) {
            binding.layoutTcsSection.setVisibility(View.VISIBLE);
            binding.tcsAmountValue.setText("- " + moneyFmt.format(lrsCalculatorResponse.getData().getInrCharges()));

            String note = "As per regulation a TCS of 20% is charged when individuals exceed ₹7 lakhs limit for the financial year ";
            String readMore = "read more";

            SpannableString spannable = new SpannableString(note + readMore);

            // The span runs over exactly the "read more" suffix: start is the note length and end
            // adds its 9 characters.
            int start = note.length();
            int end = start + readMore.length();

// Blue bold color
            int blueColor = Color.parseColor("#0461E5");

            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the styled
            // range.
            spannable.setSpan(
                    new ForegroundColorSpan(blueColor), start, end,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(
                    new StyleSpan(android.graphics.Typeface.BOLD), start, end,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

// Clickable for bottom sheet
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    showTcsInfoBottomSheet();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(blueColor);
                    ds.setUnderlineText(false); // no underline
                    ds.bgColor = Color.TRANSPARENT; // <-- prevents blue background
                    ds.setFakeBoldText(true); // keep bold in clicked state
                }

            };

            spannable.setSpan(
                    clickableSpan, start, end,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.tcsNote.setText(spannable);
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, and
            // the bottom sheet would never open.
            binding.tcsNote.setMovementMethod(LinkMovementMethod.getInstance());
            // A transparent highlight stops the tapped link from flashing a coloured background.
            binding.tcsNote.setHighlightColor(Color.TRANSPARENT);
            binding.tcsNote.setVisibility(View.VISIBLE);


        } else {
            binding.layoutTcsSection.setVisibility(View.GONE);
        }

    }

    private void setupListeners() {
        // The orange bold span below covers indexes 0 to 5, exactly the "Note:" prefix.
        String noteText = "Note: The actual amount in $ may vary with the exchange rate at the time of processing.";
        SpannableString noteSpan = new SpannableString(noteText);
        noteSpan.setSpan(
                new ForegroundColorSpan(Color.parseColor("#F5A623")), // Orange
                0, 5,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        noteSpan.setSpan(
                new StyleSpan(android.graphics.Typeface.BOLD),
                0, 5,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        binding.tvExchangeNote.setText(noteSpan);
        binding.ivBack.setOnClickListener(view -> finish());

        // Collapses or expands the deposit details and switches the arrow; the flag is flipped
        // only after the view changes, so it always matches the state just shown.
        binding.ivToggleDropdown.setOnClickListener(view -> {
            if (isDropdownOpen) {
                binding.layoutDepositDetails.setVisibility(View.GONE);
                binding.ivToggleDropdown.setImageResource(R.drawable.ic_arrow_down_circle); // Down arrow
            } else {
                binding.layoutDepositDetails.setVisibility(View.VISIBLE);
                binding.ivToggleDropdown.setImageResource(R.drawable.ic_arrow_up_circle); // Up arrow
            }
            isDropdownOpen = !isDropdownOpen;
        });


        // Opens the statement only after the check reply has given a path; before that, or when no
        // statement is on file, a toast is shown instead.
        binding.layoutViewStatements.setOnClickListener(v -> {
            if (bankStatementUrl != null && !bankStatementUrl.isEmpty()) {
                openPdf(bankStatementUrl);
            } else {
                ToastUtils.showErrorToast(this, "Failed to open bank statement");
            }
        });

        binding.tvTermsAndConditions.setOnClickListener(view -> {
            Intent intent = new Intent(this, LrsTermsAndConditions.class);
            startActivity(intent);
        });

        // Needs the terms box ticked and a statement on file (a "failure" statement check leaves
        // checkBankStatementResponse null). It reads the calculator response, which the loader
        // covers the screen until.
        binding.btnTransferAmt.setOnClickListener(view -> {
            if (!binding.cbAgreeTerms.isChecked()) {
                ToastUtils.showErrorToast(this, "Please agree to the remittance terms and conditions.");
                return;
            }
            if (checkBankStatementResponse == null) {
                ToastUtils.showErrorToast(this, "Please share bank statement");
                return;
            }

            // Reads lrsCalculatorResponse, its temporary hold and checkBankStatementResponse,
            // passing the deposit total, TCS amount, deposit date, case id, consent id and aAFlow
            // as string or boolean extras.
            Intent intent = new Intent(this, SdkCreateSrActivity.class);
            intent.putExtra("accessToken", accessToken);
            intent.putExtra("key", partnerKey);
            intent.putExtra("u_ref_num", userRefNum);
            intent.putExtra("totalDepositAmount", String.valueOf(lrsCalculatorResponse.getData().getTotalDepositAmount()));
            intent.putExtra("tcsAmount",String.valueOf(lrsCalculatorResponse.getData().getTempHold().getTenPercentTCS()));
            intent.putExtra("EstimatedDepositDate",lrsCalculatorResponse.getData().getEstimatedDepositDate());
            intent.putExtra("NewgenCaseId",checkBankStatementResponse.getData().getNewgenCaseId());
            intent.putExtra("consentId",checkBankStatementResponse.getData().getConsentID());
            intent.putExtra("aAFlow",checkBankStatementResponse.getData().getaAFlow());
            startActivity(intent);
            });

    }

    /**
     * Opens the shared error page with a fixed "ybl_lrs" button action; this method does not close
     * the screen, so each caller calls finish itself.
     */
    private void navigateToErrorPage(String title, String description) {
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("btnAction","ybl_lrs");
        startActivity(intent);
    }

    /**
     * Shows the PDF in the in-app web view activity; if starting it throws, a toast is shown and
     * the URL goes to any app that handles ACTION_VIEW.
     */
    private void openPdf(String pdfUrl) {
        try {
                Intent intent = new Intent(this, PdfWebViewActivity.class);
                intent.putExtra("pdf_url", pdfUrl);
                startActivity(intent);
        } catch (Exception e) {
                ToastUtils.showErrorToast(this, "No PDF viewer found. Opening in browser...");
                Intent browserIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(pdfUrl));
                startActivity(browserIntent);
            }

    }

    /**
     * Builds a new bottom sheet on each tap and fills its web view from an inline HTML string
     * loaded with a null base URL.
     */
    private void showTcsInfoBottomSheet() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.TransparentBottomSheetDialog);
        BottomSheetReadMoreBinding sheetBinding = BottomSheetReadMoreBinding.inflate(getLayoutInflater());
        bottomSheetDialog.setContentView(sheetBinding.getRoot());

        String htmlContent = "<html><body style='font-family: Manrope, sans-serif; background-color:transparent;'>" +
                "<p style='font-weight: 400; color:#55555A; font-size:14px;'>" +
                "Indian banks are required to charge TCS if money transferred (remitted) abroad exceeds ₹7,00,000 in a financial year.</p>" +
                "<ul style='font-weight:600; color:#181636; font-size:14px;'>" +
                "<li>Yes Bank charges 20% on every transfer after you exceed the ₹7,00,000 limit for the ongoing financial year.</li>" +
                "<li>If there is a TCS deduction, it will be shown as tax credit in your Form 26AS, making it eligible for adjustment against tax payable while filing your income tax returns.</li>" +
                "</ul></body></html>";

        // The web view background is made transparent so the sheet's own transparent dialog style
        // shows through behind the HTML.
        sheetBinding.webView.setBackgroundColor(Color.TRANSPARENT);
        sheetBinding.webView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);

        sheetBinding.btnOkay.setOnClickListener(v -> bottomSheetDialog.dismiss());
        sheetBinding.ivCloseSheet.setOnClickListener(v -> bottomSheetDialog.dismiss());

        bottomSheetDialog.show();
    }

// Show loader
    private void showCircularOverlayLoader() {
        // Toggles the root of the included loader layout, which overlays the screen while requests
        // are in flight.
        binding.circularLoader.getRoot().setVisibility(View.VISIBLE);
    }
// Hide loader
    private void hideCircularOverlayLoader() {
        // Called on every error path before the error page opens and once when the calculator
        // reply has been shown.
        binding.circularLoader.getRoot().setVisibility(View.GONE);
    }

}
