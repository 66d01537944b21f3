/*
 * Runs a remittance case-creation flow as a chain of asynchronous steps. onCreate validates
 * credentials from SDKGlobal and the launch intent extras, then calls init_sdk, the LRS
 * calculator, a device-token activity, the eligibility check, an MPIN bottom sheet and finally
 * create_lrs_request. Each network reply comes back to onResponse, which tells the steps apart by
 * request path and starts the next one; onError, the token callbacks and getAuthenticationCallBack
 * handle the other returns. Responses and the device token are kept in fields so later request
 * builders can read them. A failed check or caught exception opens CommonErrorActivity and
 * finishes; success opens one of two success screens.
 */
package com.talvaren.sdk.presentation.ybl_lrs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import com.talvaren.sdk.R;
import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.base.SDKUtils;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.databinding.ActivitySdkCreateSrBinding;
import com.talvaren.sdk.helper.SDKGlobal;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogHelper;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogReqModel;
import com.talvaren.sdk.network.APIReqKey;
import com.talvaren.sdk.onboarding.SuccessActivity;
import com.talvaren.sdk.presentation.user_onboarding.sim_binding.ExceptionLogger;
import com.talvaren.sdk.presentation.user_onboarding.sim_binding.ExceptionMessageRecorder;
import com.talvaren.sdk.request.InitSdkRequest;
import com.talvaren.sdk.request.LRSCreateCaseRequest;
import com.talvaren.sdk.request.LRSEligibilityRequest;
import com.talvaren.sdk.response.create_case.LRSCreateCaseResponse;
import com.talvaren.sdk.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.response.lrs_calculator.LrsCalculatorResponse;
import com.talvaren.sdk.response.lrs_eligibility.LRSEligibilityResponse;
import com.talvaren.sdk.response.lrs_eligibility.TransferInfo;
import com.talvaren.sdk.rest_utility.pref_utils.PrefConstant;
import com.talvaren.sdk.rest_utility.pref_utils.PrefUtils;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ypp_tpt_sdk.Fragment.BottomSheetAuthentication;
import com.ypp_tpt_sdk.interfaces.AuthenticationCallBack;

import java.util.Objects;

import org.json.JSONObject;

/**
 * Activity handling the Partner SDK LRS case creation flow.
 *
 * <p><b>Responsibilities:</b></p>
 * <ul>
 *   <li>Calls init_sdk to retrieve YBL and partner configuration.</li>
 *   <li>Fetches LRS calculator data via lrs_calculator API.</li>
 *   <li>Shows an error page if abstraction is enabled.</li>
 *   <li>Launches YBL device token activity, checks LRS eligibility and opens MPIN authentication.</li>
 *   <li>Creates LRS case via create_lrs_request API upon successful authentication.</li>
 *   <li>Redirects to success or error pages based on API response codes.</li>
 * </ul>
 *
 * <p><b>Notes:</b></p>
 * <ul>
 *   <li>Handles device token retry logic.</li>
 *   <li>Sends SDK audit log entries for the device token flow and failures.</li>
 *   <li>Displays a loader during long-running processes.</li>
 * </ul>
 */
public class SdkCreateSrActivity extends BaseSDKActivity implements ApiCallBack, SDKUtils.SDKCallBack, AuthenticationCallBack {

    /**
     * Inflated in onCreate before anything else runs, because the loader helpers read views
     * through it.
     */
    ActivitySdkCreateSrBinding binding;
    Repository repository;
    SDKUtils sdkUtils;
    /**
     * Copied from SDKGlobal at start-up and sent with every repository call; an empty or null
     * value stops the flow before any request is made.
     */
    String accessToken, partnerKey, userRefNumber;
    /**
     * Starts empty and holds the MPIN callback result once authentication succeeds, so it is only
     * meaningful by the time case creation is built.
     */
    String lrsMetaData = "";
    /**
     * Set only for the single device-token refetch after an E12301 case-creation failure, so that
     * the next good token result goes straight back to case creation instead of to the eligibility
     * check.
     */
    boolean isDeviceTokenRetry = false;
    /**
     * Once true it stays true, which caps the E12301 token refetch at one attempt per activity
     * instance.
     */
    private boolean deviceTokenRetried = false;
    /**
     * Stored when each step's response arrives; later request builders read the calculator and
     * eligibility data from these fields and the token and bottom-sheet code reads the init_sdk
     * data.
     */
    LrsCalculatorResponse lrsCalculatorResponse;
    LRSEligibilityResponse lrsEligibilityResponse;
    InitSDKResponse initSdkResponse;
    /**
     * Filled from the launch intent by getDataExtras; the amount is kept as text and only parsed
     * as a number when the calculator request is built.
     */
    private String totalDepositAmount;
    private String NewgenCaseId;
    String consentId;
    String aAFlow;
    boolean isConsent;
    private String tcsAmount;
    private String EstimatedDepositDate;
    /**
     * Defaults to true and is overridden only when the caller passes the extra; it only controls
     * whether the loader is shown again before case creation.
     */
    boolean showProgressDialog = true;
    /**
     * One audit-log entry shared across the token step: deviceToken fills its function name and
     * request, and the token callbacks add the response and send it.
     */
    private SDKLogReqModel sdkLogReqModel;
    /**
     * Written by onResultOk from the token activity's result and then sent in both the eligibility
     * and the case-creation requests.
     */
    private String DeviceToken;

    /**
     * Relays a successful result from a launched activity back to the caller.
     * Shows an error page otherwise.
     */
    ActivityResultLauncher<Intent> mockLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        try {
            // A non-OK result gives no success intent; the error page is opened and this activity
            // finishes.
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent intent = new Intent();
                intent.putExtra("statusCode", "E00000");
                intent.putExtra("StatusMsg", "Success!");
                // The OrderId extra is copied only when the result carries one; otherwise an empty
                // string is sent so callers always find the key.
                if (result.getData() != null && result.getData().hasExtra("OrderId")) {
                    intent.putExtra("OrderId", result.getData().getStringExtra("OrderId"));
                } else {
                    intent.putExtra("OrderId", "");
                }
                intent.putExtra("status", true);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                navigateToErrorPage("Something went wrong! please try again.", "");
                finish();
            }
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    });

    /**
     * Initializes the SDK by preparing access tokens, partner key, and reading the intent extras.
     * Displays a loader during initialization and handles unexpected errors safely.
     */
    private void initializeCreateSdk() {
        // The loader goes up first, so every early exit below has to hide it again before leaving.
        showCoiLoader();
        try {
            accessToken = SDKGlobal.getAccessToken();
            userRefNumber = SDKGlobal.getUserRefNum();
            partnerKey = SDKGlobal.getPartnerKey();
            repository = Repository.getInstance();
            sdkLogReqModel = new SDKLogReqModel();
            // Reads the consent flag from preferences, using false when nothing is stored.
            isConsent = (Boolean) PrefUtils.getFromPrefs(this, PrefConstant.IS_CONSENT, Boolean.FALSE);
            // Each of the three SDKGlobal values must be present and non-empty; otherwise the flow
            // ends here with the error page and no request is sent.
            if (accessToken == null || accessToken.isEmpty() || userRefNumber == null || userRefNumber.isEmpty() || partnerKey == null || partnerKey.isEmpty()) {
                hideCoiLoader();
                navigateToErrorPage("Failed to validate details", "Something went wrong");
                finish();
                return;
            }
            // Continues the synchronous chain extras, initView, init_sdk call; after that, control
            // returns only through the repository callbacks.
            getDataExtras();
        } catch (Exception e) {
            hideCoiLoader();
            ExceptionMessageRecorder.recordExceptionMessage(e, new StringBuilder(" catch- initializeCreateSdk  "), sdkLogReqModel);
            System.err.println(e.getMessage());
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Something went wrong", "Failed to process request");
            finish();
        }
    }

    /**
     * Safely extracts and stores all required intent parameters passed from the partner application.
     */
    private void getDataExtras() {
        try {
            // Each extra is read only when present, so a missing key leaves its field null and
            // initView reports it.
            if (getIntent() != null && getIntent().hasExtra("totalDepositAmount")) {
                totalDepositAmount = getIntent().getStringExtra("totalDepositAmount");
            }
            if (getIntent() != null && getIntent().hasExtra("NewgenCaseId")) {
                NewgenCaseId = getIntent().getStringExtra("NewgenCaseId");
            }
            if (getIntent() != null && getIntent().hasExtra("consentId")) {
                consentId = getIntent().getStringExtra("consentId");
            }
            if (getIntent() != null && getIntent().hasExtra("aAFlow")) {
                aAFlow = getIntent().getStringExtra("aAFlow");
            }
            if (getIntent() != null && getIntent().hasExtra("tcsAmount")) {
                tcsAmount = getIntent().getStringExtra("tcsAmount");
            }
            if (getIntent() != null && getIntent().hasExtra("EstimatedDepositDate")) {
                EstimatedDepositDate = getIntent().getStringExtra("EstimatedDepositDate");
            }
            if (getIntent() != null && getIntent().hasExtra("showProgressDialog")) {
                // Because of the hasExtra guard, the default of true is used only when the extra
                // exists but cannot be read as a boolean.
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog", true);
            }
            // Validation and the first network call run only after every extra has been copied
            // into its field.
            initView();
        } catch (Exception e) {
            hideCoiLoader();
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Failed to initialize createSR");
        }
    }

    /**
     * Validates all required input fields and credentials before making the init_sdk call.
     */
    private void initView() {
        try {
            if (accessToken == null || accessToken.isEmpty()) {
                hideCoiLoader();
                navigateToErrorPage("Access token missing", "");
                finish();
                return;
            }
            if (partnerKey == null || partnerKey.isEmpty()) {
                hideCoiLoader();
                navigateToErrorPage("Partner key not found", "");
                finish();
                return;
            }
            // Only presence is checked here; a non-numeric amount fails later when
            // callLRSCalculatorAPI parses it.
            if (totalDepositAmount == null || totalDepositAmount.isEmpty()) {
                hideCoiLoader();
                navigateToErrorPage("Please Enter totalDepositAmount", "");
                finish();
                return;
            }
            if (userRefNumber == null || userRefNumber.isEmpty()) {
                hideCoiLoader();
                navigateToErrorPage("User reference number not found", "");
                finish();
                return;
            }
            // Exactly one of consentId and NewgenCaseId must be non-empty.
            if ((consentId == null || consentId.isEmpty()) && (NewgenCaseId == null || NewgenCaseId.isEmpty())) {
                hideCoiLoader();
                navigateToErrorPage("Consent or new gen case invalid", "");
                finish();
                return;
            }

            // Supplying both identifiers is rejected just like supplying neither.
            if (consentId != null && !consentId.isEmpty() && NewgenCaseId != null && !NewgenCaseId.isEmpty()) {
                hideCoiLoader();
                navigateToErrorPage("Consent or new gen case invalid", "");
                finish();
                return;
            }
            // The TCS amount and the estimated deposit date are both required, because case
            // creation sends them.
            if (tcsAmount == null || tcsAmount.isEmpty()) {
                hideCoiLoader();
                navigateToErrorPage("TcsAmount is missing", "");
                finish();
                return;
            }
            if (EstimatedDepositDate == null || EstimatedDepositDate.isEmpty()) {
                hideCoiLoader();
                navigateToErrorPage("Please provide Estimated deposit date", "");
                finish();
                return;
            }
            // SDKUtils is created only after all checks pass; deviceToken and onActivityResult
            // both use it, and this activity acts as its SDKCallBack.
            sdkUtils = new SDKUtils(this, this);
            callInitSdkApi();
        } catch (Exception e) {
            hideCoiLoader();
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong! please try again.", "");
            finish();
        }
    }

    /**
     * Sends the initial init_sdk request to retrieve SDK and partner configuration details.
     */
    private void callInitSdkApi() {
        try {
            // The reply arrives later in onResponse or onError; this path string must match the
            // one onResponse compares against, ignoring case, or the reply is dropped.
            repository.initSDK("/v1/bff/init_sdk/", this, accessToken, partnerKey, getInitSdkObject());
        } catch (Exception e) {
            hideCoiLoader();
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong! please try again.", "");
            finish();
        }
    }

    /**
     * Builds and returns the request payload for the init_sdk API call.
     */
    private JsonObject getInitSdkObject() {
        try {
            InitSdkRequest request = new InitSdkRequest();
            request.setKycReferenceNumber(userRefNumber);
            // Serialises the request object into a Gson tree, so the JSON keys come from
            // InitSdkRequest's field mappings.
            return (JsonObject) new Gson().toJsonTree(request);
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
        // Reached only after an exception, so init_sdk is then sent with an empty JSON body.
        return new JsonObject();
    }

    /**
     * Calls the lrs_calculator API to retrieve LRS calculation details.
     */
    private void callLRSCalculatorAPI() {
        JsonObject jsonObject = new JsonObject();
        // The amount is sent as a number: "2500" becomes 2500.0. A value such as "2,500" throws
        // NumberFormatException, which reaches the catch in onResponse and ends on the error page.
        jsonObject.addProperty(APIReqKey.getDepositAmtKey(), Double.parseDouble(totalDepositAmount));
        jsonObject.addProperty(APIReqKey.getURefNumKey(), userRefNumber);
        // Its reply comes back to onResponse under the lrs_calculator path, which then starts the
        // device-token step.
        repository.getLrsCalculatorForCreateSr("/v1/oms/lrs_calculator/", this, accessToken, partnerKey, jsonObject);
    }

    /**
     * Prepares and sends the request that checks LRS eligibility.
     */
    private void callLRSEligibilityApi() {
        try {
            // This runs from onResultOk once a fresh device token has been stored, so the request
            // includes that token.
            repository.lrsEligibility("/v1/oms/check_lrs_eligibility/", this, accessToken, partnerKey, lrsEligibilityRequest());
        } catch (Exception e) {
            hideCoiLoader();
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong! please try again.", "");
            finish();
        }
    }

    /**
     * Constructs the LRS eligibility request with data from calculator and stored identifiers.
     */
    private LRSEligibilityRequest lrsEligibilityRequest() {
        LRSEligibilityRequest request = new LRSEligibilityRequest();
        try {
            request.setUserId(userRefNumber);
            request.setRemittanceAmount(totalDepositAmount);
            // Card rate and INR charges come from the calculator reply and are sent as text
            // through String.valueOf.
            if (lrsCalculatorResponse != null && lrsCalculatorResponse.getData() != null) {
                request.setCardRate(String.valueOf(lrsCalculatorResponse.getData().getCardRate()));
                request.setINRCharges(String.valueOf(lrsCalculatorResponse.getData().getInrCharges()));
            }
            // The token is added only when onResultOk stored a non-empty value, which onResultOk
            // requires before calling here.
            if (DeviceToken != null && !DeviceToken.isEmpty()) {
                request.setDeviceToken(DeviceToken);
            }
            // Only the identifiers actually supplied are set; initView has already ensured exactly
            // one of consentId and NewgenCaseId is present.
            if (NewgenCaseId != null && !NewgenCaseId.isEmpty()) request.setNewgenCaseId(NewgenCaseId);
            if (consentId != null && !consentId.isEmpty()) request.setConsentId(consentId);
            if (aAFlow != null && !aAFlow.isEmpty()) request.setaAFlow(aAFlow);
            if (tcsAmount != null && !tcsAmount.isEmpty()) request.setTCSAmount(tcsAmount);
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
        return request;
    }

    /**
     * Launches YBL device token activity to fetch a unique device token.
     */
    private void deviceToken() {
        try {
            Intent intent = new Intent();
            // Reads the OAuth values from the stored init_sdk response; if any part of that chain
            // is null, the exception is logged and ends on the error page.
            intent.putExtra(Constants.OAUTH_KEY, initSdkResponse.getData().getYesBankDetails().getOauthKey());
            intent.putExtra(Constants.OAUTH_ENCRYPTION_KEY, initSdkResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            // The current time in milliseconds serves as the partner reference, so each launch,
            // including the E12301 refetch, sends a new value.
            intent.putExtra(Constants.OAUTH_PARTNER_REF_NUMBER, "" + System.currentTimeMillis());
            intent.putExtra(Constants.OAUTH_MOBILE_NUMBER, initSdkResponse.getData().getYesBankDetails().getMobileNumber());
            intent.putExtra(Constants.OAUTH_SERVICE_NAME, "TPT_BANKING_SERVICES");
            // The progress-dialog flag is passed as the string "false", not as a boolean extra.
            intent.putExtra(Constants.OAUTH_SHOW_PROGRESS_DIALOG, "false");
            // The token activity's result comes back later through onActivityResult to SDKUtils,
            // and the outcome reaches onResultOk or onResultCanceled.
            sdkUtils.launchTokenActivity(intent);

            // The log entry is filled after launching because it is sent only once the token
            // result arrives.
            sdkLogReqModel.setSdkFunction("GetTokenActivity");
            JsonObject logRequest = convertExtrasToJson(intent.getExtras());
            // The two OAuth key values are removed from the logged copy of the extras, so the
            // audit entry holds only the other launch parameters.
            logRequest.remove(Constants.OAUTH_KEY);
            logRequest.remove(Constants.OAUTH_ENCRYPTION_KEY);
            sdkLogReqModel.setRequest(logRequest);
        } catch (Exception e) {
            hideCoiLoader();
            ExceptionMessageRecorder.recordExceptionMessage(e, new StringBuilder(" catch- getDeviceToken  "), sdkLogReqModel);
            ExceptionLogger.logException(e, new StringBuilder(" catch- getDeviceToken  "), System.err).callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Something went wrong! please try again.", "");
            finish();
        }
    }

    /**
     * Opens the YBL MPIN authentication bottom sheet for the LRS request.
     */
    private void callYBLBottomSheet() {
        try {
            Bundle bundle = new Bundle();
            // Bank keys and the customer key come from the init_sdk reply, while the reference
            // number, mobile number, account key and transaction details come from the eligibility
            // reply, so both must already be stored.
            bundle.putString("key", initSdkResponse.getData().getYesBankDetails().getOauthKey());
            bundle.putString("encryptionkey", initSdkResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            bundle.putString("PartnerReferenceNumber", lrsEligibilityResponse.getData().getPartnerReferenceNumber());
            bundle.putString("mobileNumber", lrsEligibilityResponse.getData().getMobileNumber());
            // Transaction details are passed to the sheet as a Gson JSON string rather than as an
            // object.
            bundle.putString("TransactionDetails", new Gson().toJson(lrsEligibilityResponse.getData().getTransactionDetails()));
            bundle.putString("authenticationPurpose", "CREATE_LRS");
            // Uses the token from the most recent successful token result.
            bundle.putString("deviceToken", DeviceToken);
            bundle.putString("customerId", initSdkResponse.getData().getYesBankDetails().getYblCustomerKey());
            bundle.putString("accountKey", lrsEligibilityResponse.getData().getAccountKey());
            bundle.putString("authenticationMode", "MPIN");

            // Passing this as the callback routes the sheet's outcome to
            // getAuthenticationCallBack.
            BottomSheetAuthentication bottomSheetAuthentication = new BottomSheetAuthentication(this, this);
            bottomSheetAuthentication.setArguments(bundle);
            bottomSheetAuthentication.show(getSupportFragmentManager(), "addBottomDialogFragment");
        } catch (Exception e) {
            hideCoiLoader();
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong! please try again.", "");
            finish();
        }
    }

    /**
     * Triggers the final LRS case creation API.
     * Displays loader unless explicitly disabled by partner.
     */
    private void callLRSCreateCaseApi() {
        try {
            // When the partner turned the dialog off, case creation runs with no loader shown.
            if (showProgressDialog) showCoiLoader();
            LRSCreateCaseRequest request = lrsCreateCaseRequest();
            // A null request means lrsCreateCaseRequest has already opened the error page and
            // finished, so this only clears the loader.
            if (request == null) {
                hideCoiLoader();
                return;
            }
            // The reply reaches the create_lrs_request branch of onResponse, which either retries
            // after E12301 or routes to a result page.
            repository.lrsCreateCase("/v1/oms/create_lrs_request/", this, accessToken, partnerKey, request);
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong! please try again.", "");
            finish();
        }
    }

    /**
     * Builds the LRS case creation request payload using all collected data.
     */
    private LRSCreateCaseRequest lrsCreateCaseRequest() {
        LRSCreateCaseRequest request = new LRSCreateCaseRequest();
        try {
            request.setUserId(userRefNumber);
            request.setRemittanceAmount(totalDepositAmount);
            // Carries over the same calculator values sent in the eligibility request.
            if (lrsCalculatorResponse != null && lrsCalculatorResponse.getData() != null) {
                request.setCardRate(String.valueOf(lrsCalculatorResponse.getData().getCardRate()));
                request.setINRCharges(String.valueOf(lrsCalculatorResponse.getData().getInrCharges()));
            }
            if (lrsEligibilityResponse != null && lrsEligibilityResponse.getData() != null) {
                request.setPartnerReferenceNumber(lrsEligibilityResponse.getData().getPartnerReferenceNumber());
                // If the eligibility data has no transaction details, this call throws; the catch
                // then opens the error page and returns null.
                TransferInfo transferInfo = lrsEligibilityResponse.getData().getTransactionDetails().getTransferInfo();
                if (transferInfo != null) {
                    // Response and request each have their own TransferInfo type, so the fields
                    // are copied one by one into the request model, which is named in full because
                    // the response type holds the short import.
                    com.talvaren.sdk.request.TransferInfo info = new com.talvaren.sdk.request.TransferInfo();
                    info.setInrCharges(transferInfo.getInrCharges());
                    info.setAcctCurrency(transferInfo.getAcctCurrency());
                    info.setFcyDebitAmt(transferInfo.getFcyDebitAmt());
                    info.setInrDebitAmt(transferInfo.getInrDebitAmt());
                    info.setTransCurrency(transferInfo.getTransCurrency());
                    request.setTransferInfo(info);
                }
            }
            if (DeviceToken != null && !DeviceToken.isEmpty()) {
                request.setDeviceToken(DeviceToken);
            }
            if (NewgenCaseId != null && !NewgenCaseId.isEmpty()) request.setNewgenCaseId(NewgenCaseId);
            if (consentId != null && !consentId.isEmpty()) request.setConsentId(consentId);
            if (aAFlow != null && !aAFlow.isEmpty()) request.setaAFlow(aAFlow);
            if (tcsAmount != null && !tcsAmount.isEmpty()) request.setTCSAmount(tcsAmount);
            if (EstimatedDepositDate != null && !EstimatedDepositDate.isEmpty())
                request.setEstimatedDepositDate(EstimatedDepositDate);

            // lrsMetaData holds the "result" string from a successful MPIN callback and must parse
            // as a JSON object. A parse error is caught below, which opens the error page and
            // returns null, so no request is sent.
            request.setMetadata(new JsonParser().parse(lrsMetaData).getAsJsonObject());
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Failed to create LRS case request.", "");
            finish();
            // Null tells callLRSCreateCaseApi not to send anything.
            return null;
        }
        return request;
    }

    /**
     * Converts Intent bundle to JsonObject for SDK logging.
     */
    private JsonObject convertExtrasToJson(Bundle bundle) {
        JsonObject json = new JsonObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                // A null value is logged as an empty string; any other value uses its toString, so
                // a boolean false becomes "false".
                String value = bundle.get(key) != null ? Objects.requireNonNull(bundle.get(key)).toString() : "";
                json.addProperty(key, value);
            }
        }
        return json;
    }

    /**
     * Redirects user to a standardized error screen with custom title and description.
     */
    private void navigateToErrorPage(String title, String description) {
        // Only starts the error screen; every caller calls finish itself when the flow should end.
        Intent intent = new Intent(SdkCreateSrActivity.this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        // Sends the fixed action key "ybl_lrs" to the error screen along with the title and
        // description.
        intent.putExtra("btnAction", "ybl_lrs");
        startActivity(intent);
    }

    /**
     * Shows a loading UI displaying title and description.
     */
    private void showCoiLoader() {
        // The loader text views are looked up by id, so this works only after setContentView has
        // run in onCreate.
        TextView title = findViewById(R.id.titleLoadingView);
        TextView desc = findViewById(R.id.descriptionLoadingView);
        title.setText("Remittance in progress");
        desc.setText("Please do not close the app or press back");
        // Showing the loader only toggles the included layout's root visibility; hideCoiLoader
        // reverses it.
        binding.coiLoader.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Hides the loading overlay.
     */
    private void hideCoiLoader() {
        binding.coiLoader.getRoot().setVisibility(View.GONE);
    }

    /**
     * Initializes the activity layout and starts the create-SR initialization.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The action bar is hidden so only the inflated layout and its loader show.
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        try {
            // Inflation must come before initializeCreateSdk, since its first step shows the
            // loader through the binding.
            binding = ActivitySdkCreateSrBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            initializeCreateSdk();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong! please try again.", "");
            finish();
        }
    }

    /**
     * Handles successful responses from APIs and redirects accordingly.
     *
     * @param response The parsed API response object.
     * @param url      The endpoint of the call.
     */
    @Override
    public void onResponse(Object response, String url) {
        try {
            // Each branch matches one request path, ignoring case, and casts the reply to that
            // path's response type.
            if (url.equalsIgnoreCase("/v1/bff/init_sdk/")) {
                initSdkResponse = (InitSDKResponse) response;
                // init_sdk counts as successful only with a non-null response whose status is
                // true.
                if (initSdkResponse == null || !initSdkResponse.isStatus()) {
                    hideCoiLoader();
                    navigateToErrorPage(initSdkResponse.getMessage(), "");
                    finish();
                    return;
                }

                // When abstraction is enabled the flow stops on the error page and this activity
                // finishes.
                if (initSdkResponse.isAbstractionEnabled()) {
                    hideCoiLoader();
                    navigateToErrorPage("Abstraction enabled", "");
                    finish();
                    return;
                }
                // Only a successful, non-abstracted init_sdk moves on to the calculator.
                callLRSCalculatorAPI();
                return;
            }
            if (url.equalsIgnoreCase("/v1/oms/lrs_calculator/")) {
                // The stored calculator reply is read later by both request builders.
                lrsCalculatorResponse = (LrsCalculatorResponse) response;
                if (lrsCalculatorResponse == null || !lrsCalculatorResponse.isStatus()) {
                    hideCoiLoader();
                    navigateToErrorPage(lrsCalculatorResponse.getMessage(), "");
                    finish();
                    return;
                }
                // A good calculator reply starts the device-token activity; eligibility is checked
                // only after a token comes back.
                deviceToken();
                return;
            }
            if (url.equalsIgnoreCase("/v1/oms/check_lrs_eligibility/")) {
                lrsEligibilityResponse = (LRSEligibilityResponse) response;
                // Eligibility passes only when status is true and the error code equals "E00000",
                // ignoring case; anything else, including a missing error status, ends on the
                // error page.
                if (lrsEligibilityResponse == null || !lrsEligibilityResponse.isStatus() || lrsEligibilityResponse.getErrorStatus() == null || lrsEligibilityResponse.getErrorStatus().getErrorCode() == null || !lrsEligibilityResponse.getErrorStatus().getErrorCode().equalsIgnoreCase("E00000")) {
                    hideCoiLoader();
                    navigateToErrorPage(lrsEligibilityResponse.getMessage(), "");
                    finish();
                    return;
                }
                // Passing eligibility opens the MPIN sheet; case creation waits for its callback.
                callYBLBottomSheet();
                return;
            }
            if (url.equalsIgnoreCase("/v1/oms/create_lrs_request/")) {
                // The loader is hidden first, so neither the success nor the failure path leaves
                // it visible.
                hideCoiLoader();
                LRSCreateCaseResponse lrsCreateCaseResponse = (LRSCreateCaseResponse) response;
                // The same success test as eligibility: status true and error code "E00000".
                if (lrsCreateCaseResponse == null || !lrsCreateCaseResponse.isStatus() || lrsCreateCaseResponse.getErrorStatus() == null || lrsCreateCaseResponse.getErrorStatus().getErrorCode() == null || !lrsCreateCaseResponse.getErrorStatus().getErrorCode().equalsIgnoreCase("E00000")) {
                    // Device token rejected: fetch a new one and retry the case creation
                    if (!deviceTokenRetried && lrsCreateCaseResponse != null && lrsCreateCaseResponse.getErrorStatus() != null && lrsCreateCaseResponse.getErrorStatus().getErrorCode() != null && lrsCreateCaseResponse.getErrorStatus().getErrorCode().equalsIgnoreCase("E12301")) {
                        // E12301 is the only failure code that fetches a new device token and
                        // retries case creation, once. Every other failure, and a repeated
                        // E12301, ends on the error page.
                        deviceTokenRetried = true;
                        // Example: the first create call returns E12301, so both flags are set and
                        // a new token is requested; onResultOk then clears isDeviceTokenRetry and
                        // calls create again with the same stored MPIN metadata.
                        isDeviceTokenRetry = true;
                        deviceToken();
                        return;
                    }
                    navigateToErrorPage(lrsCreateCaseResponse.getMessage(), "");
                    finish();
                    return;
                }
                Intent intent;
                // With an order id, the order-detail screen receives the id and the session
                // credentials; without one, the plain success screen opens with no extras.
                if (lrsCreateCaseResponse.getData() != null && lrsCreateCaseResponse.getData().getOrderId() != null) {
                    intent = new Intent(this, TransactionSubmitSuccessActivity.class);
                    intent.putExtra("orderId", lrsCreateCaseResponse.getData().getOrderId());
                    intent.putExtra("accessToken", accessToken);
                    intent.putExtra("key", partnerKey);
                    intent.putExtra("u_ref_num", userRefNumber);
                } else {
                    intent = new Intent(this, SuccessActivity.class);
                }
                startActivity(intent);
                finish();
            }
        } catch (Exception e) {
            hideCoiLoader();
            System.err.println(e.getMessage());
            sdkLogReqModel.setMessage("Catch from onResponse --> Create SDK ACTIVITY" + e);
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Something went wrong! please try again.", e.toString());
            finish();
        }
    }

    /**
     * Handles API error responses and navigates to the error screen.
     */
    @Override
    public void onError(Object error) {
        // The loader is cleared before parsing, so every branch below leaves it hidden.
        hideCoiLoader();
        try {
            Gson gson = new Gson();
            CommonErrorRes errorResponse;
            // Only a JSONObject or a String can be parsed; any other type throws and lands on the
            // generic error page.
            if (error instanceof JSONObject) {
                errorResponse = gson.fromJson(error.toString(), CommonErrorRes.class);
            } else if (error instanceof String) {
                errorResponse = gson.fromJson((String) error, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }
            // The title comes from the top-level message and the description from the first
            // errorStatus entry; an empty list throws and falls back to the generic page.
            navigateToErrorPage(errorResponse.getMessage(), errorResponse.getErrorStatus().get(0).getMessage());
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Failed to process request");
            finish();
        }
    }

    /**
     * Handles result from other activities and passes to SDKUtils for processing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Hands the result to SDKUtils, which reports token outcomes back through onResultOk
            // or onResultCanceled.
            sdkUtils.handleActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong! please try again.", "");
            finish();
        }
    }

    /**
     * Handles success result from YBL token activity.
     */
    @Override
    public void onResultOk(int requestCode, int resultCode, Intent data) {
        // The response is logged before it is checked, so failed token results are sent to the
        // audit log too.
        sdkLogReqModel.setResponse(convertExtrasToJson(data.getExtras()));
        SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
        try {
            String status = data.getStringExtra("status_code");
            DeviceToken = data.getStringExtra("device_token");
            // A token counts only when status_code equals "00", ignoring case, and device_token is
            // non-empty.
            if (status == null || !status.equalsIgnoreCase("00") || DeviceToken == null || DeviceToken.isEmpty()) {
                navigateToErrorPage("Something went wrong! please try again.", "");
                finish();
                return;
            }
            // The flag is cleared before retrying, so a later token result would go to the
            // eligibility step again.
            if (isDeviceTokenRetry) {
                isDeviceTokenRetry = false;
                callLRSCreateCaseApi();
                return;
            }
            // The first successful token result continues to the eligibility check.
            callLRSEligibilityApi();
        } catch (Exception e) {
            hideCoiLoader();
            System.err.println(e.getMessage());
            sdkLogReqModel.setMessage("catch On result OK " + e);
            navigateToErrorPage("Something went wrong! please try again.", "");
            finish();
        }
    }

    /**
     * Handles failed or cancelled token fetch process.
     */
    @Override
    public void onResultCanceled(int resultCode, Intent data) {
        hideCoiLoader();
        try {
            // The cancelled result is logged the same way as a successful one before the error
            // page opens.
            sdkLogReqModel.setResponse(convertExtrasToJson(data.getExtras()));
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            String statusCode = data.getStringExtra("status_code");
            // Shows the activity's error_msg as the title and adds its status_code to the
            // description.
            navigateToErrorPage(data.getStringExtra("error_msg"), "Please initiate Sim Binding " + statusCode);
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong! please try again.", "");
            finish();
        }
    }

    /**
     * Handles results from YBL bottom sheet authentication (MPIN).
     */
    @Override
    public void getAuthenticationCallBack(String status, Intent intent, String authenticationPurpose) {
        try {
            // Status strings are compared case-sensitively; any value other than "Success" or
            // "Fail" does nothing and the activity stays open.
            if (status.equals("Success")) {
                String result = intent.getStringExtra("result");
                if (result != null && !result.isEmpty()) {
                    // A non-empty result is kept as case-creation metadata and must parse as a
                    // JSON object when the request is built.
                    lrsMetaData = result;
                    callLRSCreateCaseApi();
                } else {
                    navigateToErrorPage("Something went wrong! please try again.", "");
                    finish();
                }
            } else if (status.equals("Fail")) {
                navigateToErrorPage("Something went wrong! please try again.", "");
                finish();
            }
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong! please try again.", "");
            finish();
        }
    }
}
