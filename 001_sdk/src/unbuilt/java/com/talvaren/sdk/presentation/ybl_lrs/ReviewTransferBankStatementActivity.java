package com.talvaren.sdk.presentation.ybl_lrs;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvaren.sdk.R;
import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.base.SDKUtils;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivityReviewTransferBankStatementBinding;
import com.talvaren.sdk.databinding.BottomSheetReadMoreBinding;
import com.talvaren.sdk.helper.SDKGlobal;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogHelper;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogReqModel;
import com.talvaren.sdk.network.APIReqKey;
import com.talvaren.sdk.onboarding.ToastUtils;
import com.talvaren.sdk.presentation.user_onboarding.sim_binding.ExceptionLogger;
import com.talvaren.sdk.presentation.user_onboarding.sim_binding.ExceptionMessageRecorder;
import com.talvaren.sdk.presentation.ybl_lrs.models.CheckBankStatementResponse;
import com.talvaren.sdk.response.casa_balance.CasaBalanceResponse;
import com.talvaren.sdk.response.casa_balance.CasaBalanceResponseEncrypted;
import com.talvaren.sdk.response.casa_balance.Data;
import com.talvaren.sdk.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.response.lrs_calculator.LrsCalculatorResponse;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.util.Objects;

import org.json.JSONObject;

/**
 * This screen drives a chained flow in which each step starts from the previous callback: bank
 * statement check, init_sdk, device token activity, CASA balance call, balance deciphering, and
 * finally the LRS calculator. The overlay loader shown at the start stays up until the calculator
 * result is drawn or an error page opens. ApiCallBack receives the Repository results, and
 * SDKUtils.SDKCallBack receives the results of activities launched through SDKUtils.
 */
public class ReviewTransferBankStatementActivity extends BaseSDKActivity implements ApiCallBack, SDKUtils.SDKCallBack {

    private ActivityReviewTransferBankStatementBinding binding;
    private Repository repository;
    private SDKUtils sdkUtils;
    private SDKLogReqModel sdkLogReqModel;

    private String accessToken;
    private String userRefNum;
    private String partnerKey;
    private InitSDKResponse initSDKResponse;

    private CasaBalanceResponse casaBalanceResponse;
    private String deviceToken;
    private LrsCalculatorResponse lrsCalculatorResponse;

    private String bankStatementUrl;
    private String transferAmt;
    private String orderDate;
    private CheckBankStatementResponse checkBankStatementResponse;


    // --- Lifecycle Methods ---

    /// This method initializes the activity by inflating the binding, setting up the content view,
    /// initializing the review transfer process, setting up event listeners, and configuring the initial
    /// visibility of certain UI elements. It serves as the entry point for the activity.
    ///
    /// ### Parameters:
    /// - `savedInstanceState`: A Bundle containing the activity's previously saved state, if any.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) getSupportActionBar().hide();

        binding = ActivityReviewTransferBankStatementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initializeReviewTransfer();
        setupListeners();

        // The TCS section stays hidden until the calculator response decides. Deposit details
        // start open to match isDropdownOpen being true.
        binding.layoutTcsSection.setVisibility(View.GONE);
        binding.layoutDepositDetails.setVisibility(View.VISIBLE);
    }


    // --- Initialization Methods ---

    /// This method initializes the review transfer process by setting up the necessary variables and retrieving data from the intent. It includes showing a circular overlay loader, initializing the repository and `SDKLogReqModel`, retrieving access token, user reference number, and partner key from `SDKGlobal`, initializing `bankStatementUrl` to empty, and logging the activity. It also retrieves the `transferAmt` from the intent extra "transferAmt", removing the "₹" symbol and trimming whitespace. It then checks if the `accessToken`, `userRefNum`, and `partnerKey` are valid and not empty. If they are valid, it initializes the `SDKUtils` class, sets the transfer amount in the UI and calls the bank statement check API. If any of the required values are invalid, it hides the circular overlay loader, navigates to an error page ("Failed to validate details", "Something went wrong"), and finishes the activity.
    /// The method also handles exceptions that may occur during the initialization process. If an exception is caught, it hides the loader, logs the exception using `ExceptionLogger` and `ExceptionMessageRecorder`, navigates to an error page ("Something went wrong", e.toString()), and finishes the activity.
    /// This method ensures that the necessary data is valid and available before proceeding with the review transfer process.
    private void initializeReviewTransfer() {
        // Any exception thrown during setup, including the ones from the intent read and the API
        // call start, lands in the catch. The catch hides the loader, logs the error and closes
        // the screen.
        try {
            showCircularOverlayLoader();
            repository = Repository.getInstance();
            sdkLogReqModel = new SDKLogReqModel();

            accessToken = SDKGlobal.getAccessToken();
            userRefNum = SDKGlobal.getUserRefNum();
            partnerKey = SDKGlobal.getPartnerKey();

            bankStatementUrl = "";

            sdkLogReqModel.setScreen("ReviewTransferBankStatement Activity");
            sdkLogReqModel.setUserReferenceNumber(userRefNum);

            transferAmt = getIntent().getStringExtra("transferAmt");
            // With assertions off, a missing extra makes replace throw NullPointerException, and
            // the catch below turns that into the error page.
            assert transferAmt != null;
            // Only the rupee sign and the outer whitespace are removed. Any other non-numeric
            // character reaches Double.parseDouble in callLRSCalculatorAPI and makes it throw
            // NumberFormatException.
            transferAmt = transferAmt.replace("₹", "").trim();

            // The credentials are checked after the intent is read, so a missing transfer amount
            // fails in the catch before this check runs.
            if (accessToken == null || accessToken.isEmpty() ||
                    userRefNum == null || userRefNum.isEmpty() ||
                    partnerKey == null || partnerKey.isEmpty()) {
                hideCircularOverlayLoader();
                navigateToErrorPage("Failed to validate details", "Something went wrong");
                finish();
                return;
            }

            // SDKUtils is created only once all three credentials are present. This activity is
            // passed to it both as the context and as the callback.
            sdkUtils = new SDKUtils(this, this);
            binding.transferAmountValue.setText(transferAmt);
            callBankCheckStatementApi();

        } catch (Exception e) {
            hideCircularOverlayLoader();
            ExceptionMessageRecorder.recordExceptionMessage(e, new StringBuilder(" catch- review transfer bank statement  "), sdkLogReqModel);
            ExceptionLogger.logException(e, new StringBuilder(" catch- initializeLRS  "), System.err).callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Something went wrong", e.toString());
            finish();
        }
    }


    // --- API Methods ---

    /// This method initiates an API call to the "init_sdk" endpoint to initialize the SDK.
    /// It creates a `JsonObject` containing the user reference number (`userRefNum`)
    /// and makes the API call using the `Repository` to the specified endpoint
    /// (`/v1/bff/init_sdk/`) with appropriate access token and partner key.
    private void callInitSdkApi() {
        // init_sdk needs only the user reference number. Its result supplies the OAuth keys and
        // mobile number used by both SDK activity launches.
        JsonObject data = new JsonObject();
        data.addProperty(APIReqKey.getURefNumKey(), userRefNum);
        repository.initSDK("/v1/bff/init_sdk/", this, accessToken, partnerKey, data);
    }

    /// This method initiates an API call to check the casa balance.
    /// It constructs a JsonObject containing the user reference number and device token,
    /// then uses the repository to perform the API call, passing in the necessary access token
    /// and partner key.
    private void casaBalanceAPICall() {

        JsonObject data = new JsonObject();
        data.addProperty(APIReqKey.getURefNumKey(), userRefNum);
        // deviceToken comes from the token activity result. This call is made only after that
        // result has arrived with status "00".
        data.addProperty(APIReqKey.getDeviceTokenKey(), deviceToken);

        repository.getCasaBalance("/v1/bff/check_casa_balance/", this, accessToken, partnerKey, data);
    }

    /// This method initiates an API call to the "lrs_calculator" endpoint to retrieve detailed information related to the foreign exchange (forex) currency rate and amounts.
    /// This method prepares a JsonObject containing the transfer amount and user reference number and calls the Repository to make the network request. The API response will be handled in onResponse.
    private void callLRSCalculatorAPI() {
        JsonObject data = new JsonObject();
        // The amount is sent as a JSON number, which requires transferAmt to still be the plain
        // number prepared in initializeReviewTransfer.
        data.addProperty(APIReqKey.getDepositAmtKey(), Double.parseDouble(transferAmt));
        data.addProperty(APIReqKey.getURefNumKey(), userRefNum);
        repository.lrsCalculator("/v1/oms/lrs_calculator/", this, accessToken, partnerKey, data);
    }

    /// This method initiates an API call to check the bank account statement.
    /// It creates a JSON object with the user reference number and then calls
    /// the repository to perform the API request to the specified endpoint.
    private void callBankCheckStatementApi() {
        JsonObject data = new JsonObject();
        // This is the first API call of the chain; its response starts init_sdk.
        data.addProperty(APIReqKey.getURefNumKey(), userRefNum);
        repository.checkBankStatement("/v1/oms/check_bank_account_statement/", this, accessToken, partnerKey, data);
    }


    // --- Sdk utils  Methods ---

    /// This method launches the token activity to obtain a device token.
    /// It puts the OAuth key, encryption key, partner reference number, mobile number and service name into the intent.
    /// Then, it launches the token activity and records the request in the SDK log.
    /// If an exception occurs, it logs the error and displays an error message.
    private void getDeviceToken() {
        try {
            Intent data = new Intent();
            data.putExtra("key", initSDKResponse.getData().getYesBankDetails().getOauthKey());
            data.putExtra("encryptionkey", initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            // Each launch gets a fresh reference taken from the current time in milliseconds.
            data.putExtra("PartnerReferenceNumber", "" + System.currentTimeMillis());
            data.putExtra("mobileNumber", initSDKResponse.getData().getYesBankDetails().getMobileNumber());
            data.putExtra("servicename", "TPT_BANKING_SERVICES");
            data.putExtra("showProgressDialog", "true");
            sdkUtils.launchTokenActivity(data);
            sdkLogReqModel.setSdkFunction("GetTokenActivity");
            // The log copy is built from the same extras, so the masking lines below must stay
            // after this conversion. addProperty replaces the real values that sit under the same
            // keys.
            JsonObject requestData = convertExtrasToJson(data.getExtras());
            // Keep the OAuth credentials out of the audit log
            requestData.addProperty("key", "***");
            requestData.addProperty("encryptionkey", "***");
            sdkLogReqModel.setRequest(requestData);
        } catch (Exception e) {
            ExceptionMessageRecorder.recordExceptionMessage(e, new StringBuilder(" catch- getDeviceToken  "), sdkLogReqModel);
            ExceptionLogger.logException(e, new StringBuilder(" catch- getDeviceToken  "), System.err).callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Failed to get device token", "Something went wrong\n" + e);
            finish();
        }
    }

    /// This method deciphers the encrypted casa balance payload.
    /// It retrieves the necessary data to start the decipher info lite activity.
    /// It includes the OAuth key, encryption key, partner reference number, mobile number, device token and the encrypted payload.
    /// Any exception is caught and logged, and the screen ends on the error page.
    private void decipherInfoLite() {
        Intent data = new Intent();
        try {
            data.putExtra("key", initSDKResponse.getData().getYesBankDetails().getOauthKey());
            data.putExtra("encryptionkey", initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            data.putExtra("PartnerReferenceNumber", "" + System.currentTimeMillis());
            data.putExtra("mobileNumber", initSDKResponse.getData().getYesBankDetails().getMobileNumber());
            data.putExtra("deviceToken", deviceToken);
            data.putExtra("purpose", "TPT_BANKING_SERVICES");
            data.putExtra("showProgressDialog", "true");
            JSONObject responsedata = new JSONObject();
            // The encrypted payload from check_casa_balance is wrapped as {"encrypted_payload":
            // ...}. It is passed as a JSON string under the OAUTH_ENCRYPTED_INFORMATION key.
            responsedata.put("encrypted_payload", casaBalanceResponse.getData().getPayload());
            data.putExtra(com.talvaren.sdk.rest_utility.util.Constants.OAUTH_ENCRYPTED_INFORMATION, responsedata.toString());
            sdkUtils.launchGetDecipherInfoLiteActivity(data);
            sdkLogReqModel.setSdkFunction("DecipherInfoLiteActivity");
            // As in getDeviceToken, the masking must follow this conversion to overwrite the
            // copied keys.
            JsonObject requestData = convertExtrasToJson(data.getExtras());
            // Keep the OAuth credentials out of the audit log
            requestData.addProperty("key", "***");
            requestData.addProperty("encryptionkey", "***");
            sdkLogReqModel.setRequest(requestData);
        } catch (Exception e) {
            // On failure this method logs, hides the loader, opens an error page and finishes the
            // activity.
            ExceptionMessageRecorder.recordExceptionMessage(e, new StringBuilder(" catch- decipherInfoLite  "), sdkLogReqModel);
            ExceptionLogger.logException(e, new StringBuilder(" catch- decipherInfoLite  "), System.err).callSDKLogAPI(sdkLogReqModel);
            System.err.println(e.getMessage());
            hideCircularOverlayLoader();
            navigateToErrorPage("Something went wrong", e.toString());
            finish();
        }
    }

    /// This method is responsible for converting extras from a Bundle into a JsonObject.
    /// It iterates through the keys in the Bundle, retrieves the corresponding values,
    /// and adds them as properties to a new JsonObject. If a value is null, it's
    /// represented as an empty string.
    private JsonObject convertExtrasToJson(Bundle extras) {
        JsonObject json = new JsonObject();
        if (extras != null) {
            for (String key : extras.keySet()) {
                // Every value is stored as its toString text, so booleans and numbers become JSON
                // strings, and a null value becomes "".
                String value = extras.get(key) != null ? Objects.requireNonNull(extras.get(key)).toString() : "";
                json.addProperty(key, value);
            }
        }
        return json;
    }


    // --- UI Update Methods ---

    /// The `updateLarsCalculatorAPIResToUI` method updates the UI elements with data received from the LRS Calculator API response.
    /// It populates the "Your order will be processed by" text with the estimated deposit date,
    /// sets the transfer amount and displays the deposit amount with currency formatting.
    /// It formats and displays the card rate and the amount in USD along with a fixed rate of $1.
    /// It also handles the TCS section, making it visible only when the first fee is a user-visible "TCS" fee.

    @SuppressLint("SetTextI18n")
    private void updateLarsCalculatorAPIResToUI() {
        String estimatedDepositDate = lrsCalculatorResponse.getData().getEstimatedDepositDate();
        binding.tvOrderProcessed.setText("Your order will be processed by " + estimatedDepositDate);

        // Java DecimalFormat uses only the interval between the last grouping separator and the
        // decimal point, so this pattern groups by three. For example, 1234567.5 becomes
        // "₹1,234,567.50". onResultOk uses the same pattern for the balance.
        DecimalFormat formatter = new DecimalFormat("₹##,##,##0.00");

        // From here on, transferAmt holds formatted text with the rupee sign and separators.
        // callLRSCalculatorAPI parses this field with Double.parseDouble, so it must not run after
        // this point.
        transferAmt = formatter.format(lrsCalculatorResponse.getData().getTotalTransferAmount());
        if (transferAmt.isEmpty()) transferAmt = "--";

        binding.transferAmountValue.setText(formatter.format(lrsCalculatorResponse.getData().getTotalTransferAmount()));
        ((TextView) binding.btnTransferAmt).setText("Transfer  " + formatter.format(lrsCalculatorResponse.getData().getTotalTransferAmount()));
        // Only the first fee entry decides whether the TCS section shows. An empty fee list throws
        // IndexOutOfBoundsException, and the catch in onResponse turns that into the error page.
        if (lrsCalculatorResponse.getData().getFeesDetails().get(0).getFeeType().equalsIgnoreCase("tcs")
                && lrsCalculatorResponse.getData().getFeesDetails().get(0).isUserVisible()) {
            binding.layoutTcsSection.setVisibility(View.VISIBLE);
            binding.tcsAmountValue.setText("");
            binding.tcsNote.setText(lrsCalculatorResponse.getData().getFeesDetails().get(0).getNote());
            lrsCalculatorResponse.getData().getFeesDetails().get(0).getFeeType();
        } else {
            binding.layoutTcsSection.setVisibility(View.GONE);
        }

        double totalDepositAmount = lrsCalculatorResponse.getData().getTotalDepositAmount();
        binding.depositAmountValue.setText(formatter.format(totalDepositAmount));


        // The value sits next to the fixed "$1" label, so cardRate is the rupee price of one
        // dollar; for example, 83.254 shows as "₹83.25". String.format without a Locale uses the
        // device default for the decimal separator.
        double cardRate = lrsCalculatorResponse.getData().getCardRate();
        binding.tvInrText.setText("₹" + String.format("%.2f", cardRate));

        double amountInUsd = lrsCalculatorResponse.getData().getAmountInUsd();
        binding.tvUsdValue.setText(String.format("$%.2f", amountInUsd));
        binding.tvUsdText.setText("$1");

        getIntent();
        if (orderDate == null || orderDate.isEmpty()) orderDate = "--";

        // This repeats the first-fee TCS test. When it holds, the amount and note set above are
        // replaced by the charge amount and the linked regulation text.
        if (lrsCalculatorResponse.getData().getFeesDetails().get(0).getFeeType().equalsIgnoreCase("tcs")
                && lrsCalculatorResponse.getData().getFeesDetails().get(0).isUserVisible()) {
            binding.layoutTcsSection.setVisibility(View.VISIBLE);
            binding.tcsAmountValue.setText("- " + formatter.format(lrsCalculatorResponse.getData().getInrCharges()));
            // The span offsets below depend on this exact text. It is 113 characters long, and
            // "read more" fills 104..113. If the sentence is edited, the offsets must be
            // recomputed, because an end past the text length makes setSpan throw.
            String text = "As per regulation a TCS of 20% is charged when individuals exceed ₹7 lakhs limit for the financial year read more";
            SpannableString spannable = new SpannableString(text);

            // Characters 104..113 are the trailing "read more" link
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#0461E5")), 104, 113, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 104, 113, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    showTcsInfoBottomSheet();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#0461E5"));
                    ds.setUnderlineText(false);
                    ds.bgColor = 0;
                    ds.setFakeBoldText(true);
                }
            }, 104, 113, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.tcsNote.setText(spannable);
            binding.tcsNote.setMovementMethod(LinkMovementMethod.getInstance());
            binding.tcsNote.setHighlightColor(Color.TRANSPARENT);
            binding.tcsNote.setVisibility(View.VISIBLE);
        } else {
            binding.layoutTcsSection.setVisibility(View.GONE);
        }
    }


    // --- Listener Setup Methods ---

    private boolean isDropdownOpen = true;
    private boolean isExpanded = false;

    /// This method sets up the click listeners for various UI elements within the activity.
    /// These listeners handle user interactions such as navigating back, toggling the
    /// visibility of the deposit details section, viewing bank statements, opening the
    /// terms and conditions, and proceeding with the transfer. Each listener performs
    /// specific actions based on user clicks, such as launching new activities, updating
    /// the UI, or displaying toasts.
    private void setupListeners() {
        // Click listeners
        binding.ivBack.setOnClickListener(v -> finish());

        // isDropdownOpen starts true to match the open state set in onCreate. Each tap swaps
        // visibility and icon, then flips the flag.
        binding.ivToggleDropdown.setOnClickListener(v -> {
            if (isDropdownOpen) {
                binding.layoutDepositDetails.setVisibility(View.GONE);
                binding.ivToggleDropdown.setImageResource(R.drawable.ic_arrow_down_circle); // arrow down
            } else {
                binding.layoutDepositDetails.setVisibility(View.VISIBLE);
                binding.ivToggleDropdown.setImageResource(R.drawable.ic_arrow_up_circle); // arrow up
            }
            isDropdownOpen = !isDropdownOpen;
        });


        // bankStatementUrl stays empty until a statement response with a file path arrives, so
        // tapping before then only shows the toast.
        binding.layoutViewStatements.setOnClickListener(v -> {
            if (bankStatementUrl != null && !bankStatementUrl.isEmpty()) {
                openPdf(bankStatementUrl);
            } else {
                ToastUtils.showErrorToast(this, "Failed to open bank statement");
            }
        });

        binding.tvTermsAndConditions.setOnClickListener(v -> {
            Intent intent = new Intent(this, LrsTermsAndConditions.class);
            startActivity(intent);
        });

        binding.btnTransferAmt.setOnClickListener(v -> {
            if (!binding.cbAgreeTerms.isChecked()) {
                ToastUtils.showErrorToast(this, "Please agree to the remittance terms and conditions.");
                return;
            }

            if (checkBankStatementResponse == null) {
                ToastUtils.showErrorToast(this, "Please share bank statement");
                return;
            }

            // This reads both the calculator and the statement responses, so it relies on both
            // callbacks having completed. Amounts are passed as String.valueOf of a double; for
            // example, 100000.0 gives "100000.0".
            Intent intent = new Intent(this, SdkCreateSrActivity.class);
            intent.putExtra("accessToken", accessToken);
            intent.putExtra("key", partnerKey);
            intent.putExtra("u_ref_num", userRefNum);
            intent.putExtra("totalDepositAmount", String.valueOf(lrsCalculatorResponse.getData().getTotalDepositAmount()));
            intent.putExtra("tcsAmount", String.valueOf(lrsCalculatorResponse.getData().getTempHold().getTenPercentTCS()));
            intent.putExtra("EstimatedDepositDate", lrsCalculatorResponse.getData().getEstimatedDepositDate());

            intent.putExtra("NewgenCaseId", checkBankStatementResponse.getData().getNewgenCaseId());
            intent.putExtra("consentId", checkBankStatementResponse.getData().getConsentID());
            intent.putExtra("aAFlow", checkBankStatementResponse.getData().getaAFlow());

            startActivity(intent);
        });

    }


    // ---Error handling Methods ---

    /// This method is used to navigate to the CommonErrorActivity to display error messages.
    /// It initializes a new Intent with the title and description of the error, and sets the
    /// button action to "ybl_lrs". Finally, it starts the CommonErrorActivity.

    private void navigateToErrorPage(String title, String description) {
        // This does not close the current screen; every caller calls finish itself afterwards.
        Intent errorIntent = new Intent(this, CommonErrorActivity.class);
        errorIntent.putExtra("title", title);
        errorIntent.putExtra("description", description);
        errorIntent.putExtra("btnAction", "ybl_lrs");
        startActivity(errorIntent);
    }


    // --- Pdf view  Methods ---

    /// ## Summary
    /// This method takes a PDF URL as input and attempts to open it in the PdfWebViewActivity. If that fails, it falls back to opening the URL in a web browser.
    ///
    /// ## Parameters
    /// - `pdfUrl`: The URL of the PDF file to display.
    ///
    /// ## Returns
    /// - `void`: This method does not return a value.
    private void openPdf(String pdfUrl) {
        // This is an explicit intent to an activity of this SDK. If it cannot be started, the
        // catch hands the URL to whichever app handles ACTION_VIEW.
        try {
            Intent intent = new Intent(this, PdfWebViewActivity.class);
            intent.putExtra("pdf_url", pdfUrl);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showErrorToast(this, "No PDF viewer found. Opening in browser...");
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(pdfUrl));
            startActivity(browserIntent);
        }
    }


    // --- Bottom sheet Methods ---

    /// ## Summary
    /// This method displays a BottomSheetDialog providing information about TCS (Tax Collected at Source) charges.
    /// It is triggered from a TextView's ClickableSpan in the `updateLarsCalculatorAPIResToUI` method.
    ///
    /// ## Parameters
    /// - `None`
    ///
    /// ## Returns
    /// - `None`: This method does not return any value.
    private void showTcsInfoBottomSheet() {
        // The sheet is built anew on each tap of "read more". Both the okay button and the close
        // icon only dismiss it.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.TransparentBottomSheetDialog);
        BottomSheetReadMoreBinding sheetBinding = BottomSheetReadMoreBinding.inflate(getLayoutInflater());
        bottomSheetDialog.setContentView(sheetBinding.getRoot());

        String html = "<html><body style='font-family: Manrope, sans-serif; background-color:transparent;'>" +
                "<p style='font-weight: 400; color:#55555A; font-size:14px;'>" +
                "Indian banks are required to charge TCS if money transferred (remitted) abroad exceeds ₹7,00,000 in a financial year." +
                "</p>" +
                "<ul style='font-weight:600; color:#181636; font-size:14px;'>" +
                "<li>Yes Bank charges 20% on every transfer after you exceed the ₹7,00,000 limit for the ongoing financial year.</li>" +
                "<li>If there is a TCS deduction, it will be shown as tax credit in your Form 26AS, making it eligible for adjustment against tax payable while filing your income tax returns.</li>" +
                "</ul>" +
                "</body></html>";


        WebView webView = sheetBinding.webView;
        // Colour 0 is fully transparent, so the sheet's own background shows through the HTML
        // body, which is also transparent.
        webView.setBackgroundColor(0);
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

        sheetBinding.btnOkay.setOnClickListener(view -> bottomSheetDialog.dismiss());

        sheetBinding.ivCloseSheet.setOnClickListener(view -> bottomSheetDialog.dismiss());

        bottomSheetDialog.show();
    }


    // --- Loader  methods ---

    /// This method displays the circular overlay loader.
    /// It makes the loader visible by setting its visibility to `View.VISIBLE`.
    private void showCircularOverlayLoader() {
        binding.circularLoader.getRoot().setVisibility(View.VISIBLE);
    }

    /// This method hides the circular overlay loader.
    /// It makes the loader invisible by setting its visibility to `View.GONE`.
    private void hideCircularOverlayLoader() {
        binding.circularLoader.getRoot().setVisibility(View.GONE);
    }


    // --- Response Handling Methods ---

    /// This method processes the response from API calls, including "check_bank_account_statement", "init_sdk", "check_casa_balance", and "lrs_calculator".
    /// It handles both successful responses and error scenarios, updating the UI accordingly.
    /// The method also handles exceptions during response processing and navigates to error pages when necessary.

    @Override
    public void onResponse(Object response, String apiPath) {
        try {
            if (apiPath.equalsIgnoreCase("/v1/oms/check_bank_account_statement/")) {
                JsonObject asJsonObject = new Gson().toJsonTree(response).getAsJsonObject();
                String type = asJsonObject.get("Type").getAsString();
                // The SDK initialisation starts here for every statement response, before the
                // "Type" check. The token, balance and calculator chain therefore runs even when
                // the statement is missing and only a toast is shown. A response without a "Type"
                // field throws here, and the catch below handles it.
                callInitSdkApi();

                if (type.equalsIgnoreCase("failure")) {
                    ToastUtils.showErrorToast(this, "Please share bank statement");
                    return;
                }

                checkBankStatementResponse = new Gson().fromJson(
                        new Gson().toJson(response), CheckBankStatementResponse.class);

                // bankStatementUrl is set only when the statement exists and no upload is needed.
                // Otherwise it stays empty.
                if (checkBankStatementResponse != null && checkBankStatementResponse.getStatus()) {
                    boolean isDocumentNeeded = checkBankStatementResponse.getData().getIsDocUploadNeeded();

                    if (isDocumentNeeded || checkBankStatementResponse.getData().getFilePath() == null || checkBankStatementResponse.getData().getFilePath().isEmpty()) {
                        ToastUtils.showErrorToast(this, "Please share bank statement");
                        return;
                    }

                    ToastUtils.showSuccessToast(this, "Bank statement fetched successfully");
                    bankStatementUrl = checkBankStatementResponse.getData().getFilePath();
                }
            } else if (apiPath.equalsIgnoreCase("/v1/bff/init_sdk/")) {
                initSDKResponse = (InitSDKResponse) response;
                if (initSDKResponse != null && initSDKResponse.isStatus()) {
                    // The device token flow runs only when abstraction is off; otherwise the
                    // screen closes on an error page. A response with a false status ends the
                    // chain on an error page.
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
            } else if (apiPath.equalsIgnoreCase("/v1/bff/check_casa_balance/")) {
                casaBalanceResponse = (CasaBalanceResponse) response;

                if (casaBalanceResponse != null && casaBalanceResponse.isStatus()) {
                    // Deciphering is the only route to the calculator call. A failed balance check
                    // shows "--" and the error page; the calculator is never requested.
                    decipherInfoLite();
                } else {
                    binding.yesBankBalance.setText("--");
                    hideCircularOverlayLoader();
                    navigateToErrorPage("Something went wrong", "Failed to check balance");
                    finish();
                }

            } else if (apiPath.equalsIgnoreCase("/v1/oms/lrs_calculator/")) {
                lrsCalculatorResponse = new Gson().fromJson(new Gson().toJson(response), LrsCalculatorResponse.class);
                // The loader is hidden only here, after the UI is filled, so it covers the whole
                // chain started in initializeReviewTransfer.
                if (lrsCalculatorResponse != null && lrsCalculatorResponse.isStatus()) {
                    updateLarsCalculatorAPIResToUI();
                    hideCircularOverlayLoader();
                } else {
                    assert lrsCalculatorResponse != null;
                    navigateToErrorPage(lrsCalculatorResponse.getMessage(), lrsCalculatorResponse.getErrorStatus().getMessage());
                    finish();
                }
            }
        } catch (Exception e) {
            hideCircularOverlayLoader();
            System.err.println(e.getMessage());
            sdkLogReqModel.setMessage("Catch from onResponse --> CASABALANCE ACTIVITY" + e);
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Something went wrong", e.toString());
            finish();
        }
    }

    /// This method handles error responses from the API calls. It hides the circular overlay loader and then attempts to parse the error response.
    /// It can handle both JSONObject and String error responses, and uses Gson to parse them into a CommonErrorRes object.
    /// If the parsing is successful, it navigates to an error page with the error message and status message.
    /// If an exception occurs during parsing, it logs the error and navigates to a generic error page.
    @Override
    public void onError(Object errorResponse) {
        hideCircularOverlayLoader();

        try {
            // One Gson instance serves both branches, which parse the same CommonErrorRes shape.
            Gson gson = new Gson();
            CommonErrorRes errorRes;

            // Repository errors are expected as a JSONObject or a JSON string. Any other type is
            // thrown into the catch and shown with the generic message.
            if (errorResponse instanceof JSONObject) {
                errorRes = gson.fromJson(errorResponse.toString(), CommonErrorRes.class);
            } else if (errorResponse instanceof String) {
                errorRes = gson.fromJson((String) errorResponse, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }

            // getErrorStatus must hold at least one entry. An empty list or a missing field also
            // ends on the generic page.
            navigateToErrorPage(
                    errorRes.getMessage(),
                    errorRes.getErrorStatus().get(0).getMessage()
            );
            finish();

        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Failed to review transfer statement details");
            finish();
        }
    }


    // --- Result handling Methods ---

    /// ## Summary
    /// This method handles the successful result of an SDK activity. It processes data based on the request code.
    ///
    /// ## Parameters
    /// - `requestCode`: The request code of the launched SDK activity.
    /// - `resultCode`: The integer result code returned by the child activity.
    /// - `data`: An Intent that carries the result data.
    ///
    /// ## Returns
    /// - `void`: This method does not return a value.
    @Override
    public void onResultOk(int requestCode, int resultCode, Intent data) {
        // The loader goes back up because another API call follows. Each failing branch hides it
        // again before leaving.
        showCircularOverlayLoader();
        try {
            sdkLogReqModel.setResponse(convertExtrasToJson(data.getExtras()));
            // Request code 1000 carries the device token result. Success needs status code "00"
            // and a non-empty token, and only then is the balance fetched.
            if (requestCode == 1000) {
                String statusCode = data.getStringExtra("status_code");
                deviceToken = data.getStringExtra("device_token");
                if (statusCode != null && statusCode.equalsIgnoreCase("00") && deviceToken != null && !deviceToken.isEmpty()) {
                    casaBalanceAPICall();
                } else {
                    hideCircularOverlayLoader();
                    navigateToErrorPage("Something went wrong", data.getStringExtra("error_msg"));
                    finish();
                }
            } else if (requestCode == 1009) {
                String msg = data.getStringExtra("result");
                Data sdkGetDecipherInfoLite = new Gson().fromJson(msg, Data.class);
                if (sdkGetDecipherInfoLite != null) {
                    CasaBalanceResponseEncrypted casaBalanceResponseEncrypted = new CasaBalanceResponseEncrypted();
                    casaBalanceResponseEncrypted.setStatus(true);
                    casaBalanceResponseEncrypted.setStatusMsg("Success!");
                    casaBalanceResponseEncrypted.setType("Success");
                    casaBalanceResponseEncrypted.setData(sdkGetDecipherInfoLite);
                    DecimalFormat formatter = new DecimalFormat("₹##,##,##0.00");
                    binding.yesBankBalance.setText(formatter.format(Double.parseDouble(casaBalanceResponseEncrypted.getData().getAccountBalance())));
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
            navigateToErrorPage("Something went wrong", e.toString());
            finish();
        }
        // This runs on every path through the method, including after the catch, so the log holds
        // the returned extras and any error message.
        SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
    }

    /// ## Summary
    /// This method is called when a launched SDK activity is canceled.
    ///
    /// ## Parameters
    /// - `requestCode`: The request code of the launched SDK activity.
    /// - `data`: An `Intent` that can return the result data back to the calling activity.
    ///
    /// ## Returns
    /// - `void`: This method does not return a value.
    @Override
    public void onResultCanceled(int requestCode, Intent data) {
        hideCircularOverlayLoader();

        // Any cancelled launch, whether token or decipher, ends the screen with the returned error
        // message. A null Intent goes to the catch.
        try {
            sdkLogReqModel.setResponse(convertExtrasToJson(data.getExtras()));
            String errorCode = data.getStringExtra("status_code");
            navigateToErrorPage(data.getStringExtra("error_msg"), "Sim binding not completed " + errorCode);
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Aadhaar eKYC not completed");
            finish();
        }
        SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
    }

    /// ## Summary
    /// This method receives the result from an activity launched with `startActivityForResult()`.
    /// It passes the result to `SDKUtils` and navigates to a common error page in case of failure.
    ///
    /// ## Parameters
    /// - `requestCode`:  The request code originally supplied to `startActivityForResult()`, allowing you to identify who this result came from.
    /// - `resultCode`:  An integer result code returned by the child activity.
    /// - `data`:  An Intent object, which can hold the returned result data.
    ///
    /// ## Returns
    /// - `void`:  This method does not return a value.
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Results of activities launched through SDKUtils arrive here and are handed back to
            // it. sdkUtils exists only after the credential check in initializeReviewTransfer has
            // passed.
            sdkUtils.handleActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            hideCircularOverlayLoader();
            System.err.println(e.getMessage());
            sdkLogReqModel.setMessage("catch On result OK " + e);
            navigateToErrorPage("Something went wrong", e.toString());
            finish();
        }
    }
}
