/*
 * Runs one remittance request as a chain of asynchronous steps, each started from the callback of
 * the step before. The steps are: check session values and intent extras, call init_sdk, call the
 * LRS calculator, fetch a device token through SDKUtils, check LRS eligibility, authenticate in a
 * bottom sheet, then create the LRS request. Every network reply arrives in onResponse, which
 * picks the next step by the path string, and transport errors arrive in onError. Fields carry
 * state between the steps, and sdkLogReqModel collects audit-log data along the way. Most failures
 * show the error page through navigateToErrorPage and then finish the activity.
 */
package com.talvaren.sdk.presentation.ybl_lrs;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.constants.Constants;
import com.talvaren.sdk.databinding.ActivitySdkCreateSrBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKUtils;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobalGF;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogHelper;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogReqModel;
import com.talvaren.sdk.network.APIReqKey;
import com.talvaren.sdk.network.api.ApiCallBack;
import com.talvaren.sdk.network.api.Repository;
import com.talvaren.sdk.network.request.InitSdkRequest;
import com.talvaren.sdk.network.request.LRSCreateCaseRequest;
import com.talvaren.sdk.network.request.LRSEligibilityRequest;
import com.talvaren.sdk.network.response.create_case.LRSCreateCaseResponse;
import com.talvaren.sdk.network.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.network.response.lrs_calculator.LrsCalculatorResponse;
import com.talvaren.sdk.network.response.lrs_eligibility.LRSEligibilityResponse;
import com.talvaren.sdk.network.response.lrs_eligibility.TransferInfo;
import com.talvaren.sdk.onboarding.SuccessActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ypp_tpt_sdk.Fragment.BottomSheetAuthentication;
import com.ypp_tpt_sdk.interfaces.AuthenticationCallBack;
import com.ypp_tpt_sdk.interfaces.BottomCancelCallBack;

import java.util.Objects;

import org.json.JSONObject;

/**
 * All network replies, token-activity results and bottom-sheet results come back to this one
 * instance through the four implemented callback interfaces, so the steps can share the fields
 * below.
 */
public class SdkCreateSrActivity extends BaseSDKActivity implements ApiCallBack, SDKUtils.SDKCallBack, AuthenticationCallBack, BottomCancelCallBack {

    ActivitySdkCreateSrBinding binding;
    Repository repository;

    String accessToken; // use this variable for api call, this is used as parameter
    String partnerKey; // use this variable for api call, this is used as parameter
    String userRefNumber; // use this variable for api call, this is used as parameter

    SDKUtils sdkUtils;
    /**
     * Kept from the init_sdk reply; deviceToken and callYBLBottomSheet read the OAuth keys, mobile
     * number and customer key from its data.
     */
    InitSDKResponse initSdkResponse;
    /**
     * Kept from the calculator reply; both request builders copy its card rate and INR charges
     * when its data is present.
     */
    LrsCalculatorResponse lrsCalculatorResponse;
    /**
     * Kept from the eligibility reply; the bottom sheet and the create-case builder read the
     * partner reference, account key and transaction details from it.
     */
    LRSEligibilityResponse lrsEligibilityResponse;

    /**
     * True only while a device token is being fetched again after an E12301 reply; onResultOk
     * reads it to send the new token straight to create-case instead of to eligibility.
     */
    boolean isDeviceTokenRetry = false;
    /**
     * Set when the first E12301 retry starts and never cleared, which limits the retry to one per
     * activity instance.
     */
    private boolean deviceTokenRetried = false;

    /**
     * Holds the result string from a successful authentication callback; lrsCreateCaseRequest
     * parses it into the request metadata.
     */
    String lrsMetaData = "";
    /**
     * Exactly one of consentId and NewgenCaseId must be non-empty, which initView enforces before
     * any network call.
     */
    String consentId;
    String aAFlow;
    private String totalDepositAmount; // use this variable for api call, this is used as parameter
    /**
     * Required by initView, but sent only in the create-case request and not in the eligibility
     * request.
     */
    private String EstimatedDepositDate;
    private String NewgenCaseId; // use this variable for api call, this is used as parameter
    private String DeviceToken; // use this variable for api call, this is used as parameter
    /**
     * Required by initView; both request builders send it as the TCS amount.
     */
    private String tcsAmount;

    /**
     * Audit-log payload shared across steps. deviceToken fills in the function and request,
     * onResultOk adds the response and sends it, and several catch blocks reuse it for error
     * messages.
     */
    private SDKLogReqModel sdkLogReqModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hide Title bar
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // Inflation and the start of the setup chain run inside this try, so an exception thrown
        // before the first network call ends on the generic error page.
        try {
            binding = ActivitySdkCreateSrBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            initializeCreateSdk();     // Initialize SDK
        } catch (Exception ex) {
            System.err.println(ex.getMessage());
            navigateToErrorPage("Something went wrong! please try again.", "", null);
            finish();
        }

    }

    /**
     * Initialize SDK
     */
    private void initializeCreateSdk() {
        // The loader is shown before validation so it covers the screen until a reply arrives;
        // each failure branch below hides it again.
        showCoiLoader();
        try {
            accessToken = SDKGlobal.getAccessToken();
            userRefNumber = SDKGlobal.getUserRefNum();
            partnerKey = SDKGlobal.getPartnerKey();

            repository = Repository.getInstance();
            sdkLogReqModel = new SDKLogReqModel();

            // All three session values from SDKGlobal must be non-null and non-empty; if any one
            // is missing, the flow ends before any network call.
            if (accessToken== null
                    || accessToken.isEmpty()
                    || userRefNumber== null
                    || userRefNumber.isEmpty()
                    || partnerKey== null
                    || partnerKey.isEmpty()) {
                hideCoiLoader();
                navigateToErrorPage("Failed to validate details", "Something went wrong", null);
                finish();
            } else {
                getDataExtras();

            }
        } catch (Exception ex) {
            hideCoiLoader();
            // The exception text is written into the shared audit model and sent before the error
            // page opens.
            sdkLogReqModel.setMessage(" catch- initializeCreateSdk  "+  ex.getMessage());
            System.err.println(ex.getMessage());
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Remittence initialization failed", "Failed to process request", null);
            finish();
        }
    }



    /**
     * Get all data extras from intent
     */
    private void getDataExtras() {
        // Each extra is read only when its key is present, so an absent key leaves the field null;
        // initView then decides which nulls end the flow.
        try {
            // ************  Extras Data Getting From Intent - START ************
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
            // ************  Extras Data Getting From Intent - END *****************

            if (getIntent() != null && getIntent().hasExtra("EstimatedDepositDate")) {
                EstimatedDepositDate = getIntent().getStringExtra("EstimatedDepositDate");
            }

            initView();
        } catch (Exception ex) {
            hideCoiLoader();
            System.err.println(ex.getMessage());
            navigateToErrorPage("Something went wrong", "Failed to initialize createSR", null);
            finish();
        }
    }

    /**
     * Init View
     */
    private void initView() {
        // The checks run in a fixed order and only the first failure is reported, each one ending
        // the activity.
        try {
            if (accessToken== null || accessToken.isEmpty()) {
                hideCoiLoader();
                navigateToErrorPage("Access token missing", "", null);
                finish();
            } else if (partnerKey== null || partnerKey.isEmpty()) {
                hideCoiLoader();
                navigateToErrorPage("Partner key not found", "", null);
                finish();
            } else if (totalDepositAmount== null || totalDepositAmount.isEmpty()) {
                hideCoiLoader();
                navigateToErrorPage("Please Enter totalDepositAmount", "", null);
                finish();
            } else if (userRefNumber== null || userRefNumber.isEmpty()) {
                hideCoiLoader();
                navigateToErrorPage("User reference number not found", "", null);
                finish();
            } else if ((consentId == null || consentId.isEmpty()) && (NewgenCaseId== null || NewgenCaseId.isEmpty())) {
                hideCoiLoader();
                navigateToErrorPage("Consent or new gen case invalid", "", null);
                finish();
            } else if (consentId != null && !consentId.isEmpty() &&
                    NewgenCaseId != null && !NewgenCaseId.isEmpty()) {
                hideCoiLoader();
                navigateToErrorPage("Consent or new gen case invalid", "", null);
                finish();
            } else if (tcsAmount== null || tcsAmount.isEmpty()) {
                hideCoiLoader();
                navigateToErrorPage("TcsAmount is missing", "", null);
                finish();
            } else if (EstimatedDepositDate== null || EstimatedDepositDate.isEmpty()) {
                hideCoiLoader();
                navigateToErrorPage("Please provide Estimated deposit date", "", null);
                finish();
            } else {
                // SDKUtils is created only after validation passes; deviceToken and
                // onActivityResult both use this instance.
                sdkUtils = new SDKUtils(SdkCreateSrActivity.this, SdkCreateSrActivity.this);
                callInitSdkApi();
            }
        } catch (Exception ex) {
            hideCoiLoader();
            System.err.println(ex.getMessage());
            navigateToErrorPage("Something went wrong! please try again.", "", null);
            finish();
        }
    }


    /**
     * API for  INIT SDK
     */
    private void callInitSdkApi() {
        try {
            // The same path string passed here is what onResponse compares to route the reply.
            repository.initSDK("/v1/bff/init_sdk/", SdkCreateSrActivity.this, accessToken, partnerKey, getInitSdkObject());
        } catch (Exception ex) {
            hideCoiLoader();
            System.err.println(ex.getMessage());
            navigateToErrorPage("Something went wrong! please try again.", "", null);
            finish();
        }
    }

    /**
     * INIT SDK  API Object
     *
     * @return Object
     */
    private JsonObject getInitSdkObject() {
        try {
            InitSdkRequest initSdkRequest = new InitSdkRequest();
            initSdkRequest.setKycReferenceNumber(userRefNumber);

            // Gson turns the request bean into a JSON tree; only the KYC reference number is set
            // on it.
            JsonElement json = (new Gson()).toJsonTree(initSdkRequest);

            return (JsonObject) json;


        } catch (Exception ex) {
            System.err.println(ex.getMessage());
            // If serialisation fails, an empty object is returned and init_sdk is still called
            // with it.
            return new JsonObject();
        }

    }

    /**
     * API for LRS CALCULATOR
     */
    private void callLRSCalculatorAPI() {
        // This runs from onResponse, so a totalDepositAmount that Double.parseDouble cannot read
        // throws into that method's catch and opens the generic error page; for example "1500.50"
        // is sent as the number 1500.5.
        JsonObject lrsCalculatorObj = new JsonObject();
        lrsCalculatorObj.addProperty(APIReqKey.getDepositAmtKey(), Double.parseDouble(totalDepositAmount));
        lrsCalculatorObj.addProperty(APIReqKey.getURefNumKey(), userRefNumber);

        repository.getLrsCalculatorForCreateSr("/v1/oms/lrs_calculator/", SdkCreateSrActivity.this, accessToken, partnerKey, lrsCalculatorObj);
    }

    /**
     * API for LRS ELIGIBILITY
     */
    private void callLRSEligibilityApi() {
        try {
            // The body is built at call time, so it includes the DeviceToken stored by the latest
            // onResultOk.
            repository.lrsEligibility("/v1/oms/check_lrs_eligibility/", SdkCreateSrActivity.this, accessToken, partnerKey, lrsEligibilityRequest());
        } catch (Exception ex) {
            hideCoiLoader();
            System.err.println(ex.getMessage());
            navigateToErrorPage("Something went wrong! please try again.", "", null);
            finish();
        }
    }

    /**
     * LRS ELIGIBILITY API Object
     *
     * @return LRSEligibilityRequest Object
     */
    private LRSEligibilityRequest lrsEligibilityRequest() {
        // Optional fields are set only when non-empty. A failure while copying is printed and the
        // partly filled request is still returned, so the eligibility call goes ahead.
        LRSEligibilityRequest lrsEligibilityRequest = new LRSEligibilityRequest();
        try {
            lrsEligibilityRequest.setUserId(userRefNumber);
            lrsEligibilityRequest.setRemittanceAmount(totalDepositAmount);

            if (lrsCalculatorResponse != null && lrsCalculatorResponse.getData() != null) {
                // String.valueOf turns the calculator's numeric values into text for the request.
                lrsEligibilityRequest.setCardRate(String.valueOf(lrsCalculatorResponse.getData().getCardRate()));
                lrsEligibilityRequest.setINRCharges(String.valueOf(lrsCalculatorResponse.getData().getInrCharges()));
            }
            if (DeviceToken != null && !DeviceToken.isEmpty()) {
                lrsEligibilityRequest.setDeviceToken(DeviceToken);
            }
            // Both ids are guarded here, but initView has already ensured that only one of them is
            // set.
            if (NewgenCaseId != null && !NewgenCaseId.isEmpty()) {
                lrsEligibilityRequest.setNewgenCaseId(NewgenCaseId);
            }
            if (consentId != null && !consentId.isEmpty()) {
                lrsEligibilityRequest.setConsentId(consentId);
            }
            if (aAFlow != null && !aAFlow.isEmpty()) {
                lrsEligibilityRequest.setaAFlow(aAFlow);
            }
            if (tcsAmount != null && !tcsAmount.isEmpty()) {
                lrsEligibilityRequest.setTCSAmount(tcsAmount);
            }


        } catch (Exception ex) {
            System.err.println(ex.getMessage());
        }

        return lrsEligibilityRequest;
    }


    /**
     * OK Response from all API Success Do their Actions
     *
     * @param response API Sent Response Object
     * @param apiType  API Sent apiType
     */
    @Override
    public void onResponse(Object response, String apiType) {
        try {
            // Replies are told apart by the same path strings passed to the Repository calls; an
            // apiType that matches none of them does nothing.
            if (apiType.equalsIgnoreCase("/v1/bff/init_sdk/")) {
                initSdkResponse = (InitSDKResponse) response;

                // A successful init_sdk reply with abstraction enabled stops the flow; otherwise
                // the calculator step starts.
                if (initSdkResponse != null && initSdkResponse.isStatus()) {
                    if (initSdkResponse.isAbstractionEnabled()) {
                        hideCoiLoader();
                        navigateToErrorPage("Abstraction enabled", "", null);
                        finish();
                    } else {
                        callLRSCalculatorAPI();
                    }
                } else {
                    assert initSdkResponse != null;
                    hideCoiLoader();
                    // The error code may be null, in which case navigateToErrorPage falls back to
                    // the Retry button.
                    String errorCode = (initSdkResponse.getErrorStatus() != null) ? initSdkResponse.getErrorStatus().getErrorCode() : null;
                    navigateToErrorPage(initSdkResponse.getMessage(), "", errorCode);
                    finish();
                }
            } else if (apiType.equalsIgnoreCase("/v1/oms/lrs_calculator/")) {
                lrsCalculatorResponse = (LrsCalculatorResponse) response;

                // A successful calculator reply leads to the device-token step, and the loader
                // stays visible while the token activity runs.
                if (lrsCalculatorResponse != null && lrsCalculatorResponse.isStatus()) {
                    deviceToken();         // Generate Device Token
                } else {
                    assert lrsCalculatorResponse != null;
                    hideCoiLoader();
                    String errorCode = (lrsCalculatorResponse.getErrorStatus() != null) ? lrsCalculatorResponse.getErrorStatus().getErrorCode() : null;
                    navigateToErrorPage(lrsCalculatorResponse.getMessage(), "", errorCode);
                    finish();
                }
            } else if (apiType.equalsIgnoreCase("/v1/oms/check_lrs_eligibility/")) {
                lrsEligibilityResponse = (LRSEligibilityResponse) response;

                // Eligibility needs both status true and error code E00000; a true status with any
                // other code still goes to the error page.
                if (lrsEligibilityResponse != null && lrsEligibilityResponse.isStatus() && lrsEligibilityResponse.getErrorStatus() != null
                        && lrsEligibilityResponse.getErrorStatus().getErrorCode() != null && lrsEligibilityResponse.getErrorStatus().getErrorCode().equalsIgnoreCase("E00000")) {
                    callYBLBottomSheet();
                } else {
                    assert lrsEligibilityResponse != null;
                    hideCoiLoader();
                    String errorCode = (lrsEligibilityResponse.getErrorStatus() != null) ? lrsEligibilityResponse.getErrorStatus().getErrorCode() : null;
                    navigateToErrorPage(lrsEligibilityResponse.getMessage(), "", errorCode);
                    finish();
                }
            } else if (apiType.equalsIgnoreCase("/v1/oms/create_lrs_request/")) {
                LRSCreateCaseResponse lrsCreateCaseResponse = (LRSCreateCaseResponse) response;
                // The loader is hidden for every create-case outcome, including the retry branch,
                // where deviceToken starts a new token fetch.
                hideCoiLoader();

                if (lrsCreateCaseResponse != null && lrsCreateCaseResponse.isStatus() && lrsCreateCaseResponse.getErrorStatus() != null &&
                        lrsCreateCaseResponse.getErrorStatus().getErrorCode() != null && lrsCreateCaseResponse.getErrorStatus().getErrorCode().equalsIgnoreCase("E00000")) {   // Go To Success Page
                    // Navigate to Success Page
                    Intent intent;
                    // With an order id, the user goes to the transaction success screen with the
                    // session values it needs. Without one, the user goes to the generic success
                    // screen with no extras.
                    if(lrsCreateCaseResponse.getData() != null &&  lrsCreateCaseResponse.getData().getOrderId() != null){
                        intent= new Intent(SdkCreateSrActivity.this, TransactionSubmitSuccessActivity.class);
                        intent.putExtra("orderId",lrsCreateCaseResponse.getData().getOrderId());
                        intent.putExtra("accessToken", accessToken);
                        intent.putExtra("key",partnerKey);
                        intent.putExtra("u_ref_num", userRefNumber);
                    }else{
                        intent = new Intent(SdkCreateSrActivity.this, SuccessActivity.class);
                    }
                    startActivity(intent);
                    finish();
                } else if (!deviceTokenRetried && lrsCreateCaseResponse != null && lrsCreateCaseResponse.getErrorStatus() != null
                        && lrsCreateCaseResponse.getErrorStatus().getErrorCode() != null && lrsCreateCaseResponse.getErrorStatus().getErrorCode().equalsIgnoreCase("E12301")) {
                    deviceTokenRetried = true;
                    isDeviceTokenRetry = true;
                    deviceToken();
                } else {
                    assert lrsCreateCaseResponse != null;
                    String errorCode = (lrsCreateCaseResponse.getErrorStatus() != null) ? lrsCreateCaseResponse.getErrorStatus().getErrorCode() : null;
                    navigateToErrorPage(lrsCreateCaseResponse.getMessage(), "", errorCode);
                    finish();
                }
            }
        } catch (Exception ex) {
            hideCoiLoader();
            System.err.println(ex.getMessage());
            // ex is concatenated directly, so the log carries the exception's toString text, class
            // name included.
            sdkLogReqModel.setMessage("Catch from onResponse --> Create SDK ACTIVITY"+ex);
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Something went wrong! please try again.", ex.toString(), null);
            finish();
        }
    }

    /**
     * Error Response from all API Success Do their Actions
     *
     * @param errorObj API Sent Error Response Object
     */
    @Override
    public void onError(Object errorObj) {
        hideCoiLoader();
        try {
            Gson gson = new Gson();
            CommonErrorRes errorRes;
            // A JSONObject or a String body is parsed with Gson into CommonErrorRes; any other
            // type throws and shows the generic message from the catch.
            if (errorObj instanceof JSONObject) {
                errorRes = gson.fromJson(errorObj.toString(), CommonErrorRes.class);
            } else if (errorObj instanceof String) {
                errorRes = gson.fromJson((String) errorObj, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }
            // The first errorStatus entry supplies the description and the code; a null or empty
            // list throws, and the catch shows the generic message.
            navigateToErrorPage(errorRes.getMessage(), errorRes.getErrorStatus().get(0).getMessage(), errorRes.getErrorStatus().get(0).getErrorCode());
            finish();
        } catch (Exception ex) {
            System.err.println(ex.getMessage());
            navigateToErrorPage("Unable to proceed", "An unexpected error occurred while processing your request. Please try again.", null);
            finish();
        }
    }

    /**
     * Forwards activity results to SDKUtils
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Results of the token activity launched in deviceToken go to SDKUtils, which was
            // given this activity as its SDKCallBack. If validation never passed, sdkUtils is null
            // and the catch shows the error page.
            sdkUtils.handleActivityResult(requestCode, resultCode, data);
        } catch (Exception ex) {
            System.err.println(ex.getMessage());
            navigateToErrorPage("Something went wrong! please try again.", "", null);
            finish();
        }
    }


    /**
     * generating the device token
     */
    private void deviceToken() {
        try {

            // The extras come from the init_sdk reply; a null data or details object throws here
            // and ends on the error page.
            Intent secondIntent = new Intent();
            secondIntent.putExtra(Constants.OAUTH_KEY, initSdkResponse.getData().getYesBankDetails().getOauthKey());
            secondIntent.putExtra(Constants.OAUTH_ENCRYPTION_KEY, initSdkResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            // The partner reference number is the current time in milliseconds as text, so each
            // launch, including a retry, sends a new value.
            secondIntent.putExtra(Constants.OAUTH_PARTNER_REF_NUMBER, "" + System.currentTimeMillis());
            secondIntent.putExtra(Constants.OAUTH_MOBILE_NUMBER, initSdkResponse.getData().getYesBankDetails().getAadhaarLinkedMobile());
            secondIntent.putExtra(Constants.OAUTH_SERVICE_NAME, "TPT_BANKING_SERVICES");
            // The flag is passed as the string "false", not as a boolean extra.
            secondIntent.putExtra(Constants.OAUTH_SHOW_PROGRESS_DIALOG, "false");

            sdkUtils.launchTokenActivity(secondIntent);

            // The log request is built from the same extras after the launch call, and onResultOk
            // later sends it together with the response.
            sdkLogReqModel.setSdkFunction("GetTokenActivity");
            JsonObject requestLog = convertExtrasToJson(secondIntent.getExtras());
            // OAuth keys are masked before being sent to the audit log
            requestLog.addProperty(Constants.OAUTH_KEY, "****");
            requestLog.addProperty(Constants.OAUTH_ENCRYPTION_KEY, "****");
            sdkLogReqModel.setRequest(requestLog);
        } catch (Exception ex) {
            hideCoiLoader();
            sdkLogReqModel.setMessage(" catch- getDeviceToken  "+ ex.getMessage());
            System.err.println(" catch- getDeviceToken  "+ ex.getMessage());
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Device authentication failed. Please retry", "", null);
            finish();
        }
    }

    @Override
    public void onResultOk(int requestCode, int resultCode, Intent data) {
        // The response is logged before the status is checked, so the audit log receives every OK
        // result, failed ones included.
        JsonObject responseLog = convertExtrasToJson(data.getExtras());
        // the device token is masked before being sent to the audit log
        if (responseLog.has("device_token")) {
            responseLog.addProperty("device_token", "****");
        }
        sdkLogReqModel.setResponse(responseLog);
        SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
        try {
            String status_code = data.getStringExtra("status_code"); //Status code if its success or error 00 is success
            DeviceToken = data.getStringExtra("device_token");  // Device token used for the further API calls

            // Success needs status_code 00 and a non-empty token; the token then stays in
            // DeviceToken for both request builders and the bottom sheet.
            if (status_code != null && status_code.equalsIgnoreCase("00") && DeviceToken != null && !DeviceToken.isEmpty()) {
                if (isDeviceTokenRetry) {
                    // The flag is cleared before resubmitting, so the next token result goes back
                    // to the eligibility path; a second E12301 ends on the error page.
                    isDeviceTokenRetry = false;
                    callLRSCreateCaseApi();
                } else {
                    callLRSEligibilityApi();
                }
            } else {
                navigateToErrorPage("Device authentication failed. Please retry", "", null);
                finish();
            }
        } catch (Exception ex) {
            hideCoiLoader();
            System.err.println(ex.getMessage());
            sdkLogReqModel.setMessage("catch On result OK "+ex);
            navigateToErrorPage("Device authentication failed. Please retry", "", null);
            finish();
        }
    }

    @Override
    public void onResultCanceled(int requestCode, Intent data) {
        // A cancelled token activity ends the flow without the error page, after logging any
        // extras it returned.
        hideCoiLoader();
        try {
            if (data != null && data.getExtras() != null) {
                sdkLogReqModel.setResponse(convertExtrasToJson(data.getExtras()));
            }
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
        } catch (Exception ex) {
            System.err.println(ex.getMessage());
        }
        finish();
    }

    /**
     * Calling ybl new bottom-sheet
     */
    private void callYBLBottomSheet() {
        try {
            hideCoiLoader();
            Bundle bundle = new Bundle();
            // The sheet receives the keys and customer key from init_sdk, values from the
            // eligibility reply and the current DeviceToken, with purpose CREATE_LRS and mode
            // MPIN.
            bundle.putString("key", initSdkResponse.getData().getYesBankDetails().getOauthKey());
            bundle.putString("encryptionkey", initSdkResponse.getData().getYesBankDetails().getOauthEncryptionKey());

            bundle.putString("PartnerReferenceNumber", lrsEligibilityResponse.getData().getPartnerReferenceNumber());
            bundle.putString("mobileNumber", lrsEligibilityResponse.getData().getMobileNumber());
            bundle.putString("TransactionDetails", new Gson().toJson(lrsEligibilityResponse.getData().getTransactionDetails()));
            bundle.putString("authenticationPurpose", "CREATE_LRS");
            bundle.putString("deviceToken", DeviceToken);
            bundle.putString("customerId", initSdkResponse.getData().getYesBankDetails().getYblCustomerKey());
            bundle.putString("accountKey", lrsEligibilityResponse.getData().getAccountKey());
            bundle.putString("authenticationMode", "MPIN");

            // All three constructor arguments are this same activity.
            BottomSheetAuthentication bottomSheetAuthentication = new BottomSheetAuthentication(this, this, SdkCreateSrActivity.this);
            bottomSheetAuthentication.setArguments(bundle);
            bottomSheetAuthentication.show(getSupportFragmentManager(), "addBottomDialogFragment");
        } catch (Exception ex) {
            hideCoiLoader();
            System.err.println(ex.getMessage());
            navigateToErrorPage("An error occurred while processing the remittance.", "", null);
            finish();
        }
    }

    @Override
    public void getAuthenticationCallBack(String status, Intent data, String value) {
        try {
            // Only "Success" with a non-empty result moves on, and "Fail" ends on the error page.
            // Any other status leaves the screen unchanged, and a null status or data throws into
            // the catch.
            if (status.equals("Success")) {
                String result = data.getStringExtra("result");
                if (result != null && !result.isEmpty()) {
                    // The result is kept in a field so it can be parsed when the request is built,
                    // and reused if an E12301 retry resubmits without authenticating again.
                    lrsMetaData = result;
                    callLRSCreateCaseApi();
                } else {
                    hideCoiLoader();
                    navigateToErrorPage("Authentication Failed", "Unable to verify your authentication details. Please try again.", null);
                    finish();
                }
            } else if (status.equals("Fail")) {
                hideCoiLoader();
                navigateToErrorPage("Authentication Unsuccessful", "We couldn't complete the authentication process. Please try again.", null);
                finish();
            }
        } catch (Exception ex) {
            hideCoiLoader();
            System.err.println(ex.getMessage());
            navigateToErrorPage("Unable to Continue", "An unexpected error occurred while processing your authentication. Please try again.", null);
            finish();
        }
    }

    @Override
    public void getBottomCallBack(String status, String message, String custId) {
        // Closing the sheet logs the status through the shared audit model and finishes without
        // showing the error page.
        hideCoiLoader();
        sdkLogReqModel.setMessage(status);
        SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
        finish();
    }

    /**
     * calling lrs create case api
     */
    private void callLRSCreateCaseApi() {
        try {
            // The loader is shown again here because callYBLBottomSheet and each create-case reply
            // hide it.
            showCoiLoader();
            LRSCreateCaseRequest createCaseRequest = lrsCreateCaseRequest();
            // A null request means lrsCreateCaseRequest has already shown the error page and
            // finished the activity.
            if (createCaseRequest == null) {
                return;
            }
            repository.lrsCreateCase("/v1/oms/create_lrs_request/", SdkCreateSrActivity.this, accessToken, partnerKey, createCaseRequest);
        } catch (Exception ex) {
            System.err.println(ex.getMessage());
            navigateToErrorPage("Something went wrong! please try again.", "", null);
            finish();
        }
    }

    /**
     * LRS Create Case API Object
     *
     * @return LRSCreateCaseRequest
     */
    private LRSCreateCaseRequest lrsCreateCaseRequest() {
        // Builds the create-case body from the extras and every earlier reply. Unlike the
        // eligibility builder, any exception here stops the submission.
        LRSCreateCaseRequest lrsCreateCaseRequest = new LRSCreateCaseRequest();
        try {
            lrsCreateCaseRequest.setUserId(userRefNumber);
            lrsCreateCaseRequest.setRemittanceAmount(totalDepositAmount);

            if (lrsCalculatorResponse != null && lrsCalculatorResponse.getData() != null) {
                lrsCreateCaseRequest.setCardRate(String.valueOf(lrsCalculatorResponse.getData().getCardRate()));
                lrsCreateCaseRequest.setINRCharges(String.valueOf(lrsCalculatorResponse.getData().getInrCharges()));
            }
            if (lrsEligibilityResponse != null && lrsEligibilityResponse.getData() != null) {
                lrsCreateCaseRequest.setPartnerReferenceNumber(lrsEligibilityResponse.getData().getPartnerReferenceNumber());
                // The reply's TransferInfo is copied field by field into the request type of the
                // same name; a null transaction-details object throws into the catch.
                TransferInfo transferInfo = lrsEligibilityResponse.getData().getTransactionDetails().getTransferInfo();
                if (transferInfo != null) {
                    com.talvaren.sdk.network.request.TransferInfo info = new com.talvaren.sdk.network.request.TransferInfo();
                    info.setInrCharges(transferInfo.getInrCharges());
                    info.setAcctCurrency(transferInfo.getAcctCurrency());
                    info.setFcyDebitAmt(transferInfo.getFcyDebitAmt());
                    info.setInrDebitAmt(transferInfo.getInrDebitAmt());
                    info.setTransCurrency(transferInfo.getTransCurrency());
                    lrsCreateCaseRequest.setTransferInfo(info);

                }
            }
            if (DeviceToken != null && !DeviceToken.isEmpty()) {
                lrsCreateCaseRequest.setDeviceToken(DeviceToken);
            }
            if (NewgenCaseId != null && !NewgenCaseId.isEmpty()) {
                lrsCreateCaseRequest.setNewgenCaseId(NewgenCaseId);
            }
            if (consentId != null && !consentId.isEmpty()) {
                lrsCreateCaseRequest.setConsentId(consentId);
            }
            if (aAFlow != null && !aAFlow.isEmpty()) {
                lrsCreateCaseRequest.setaAFlow(aAFlow);
            }
            if (tcsAmount != null && !tcsAmount.isEmpty()) {
                lrsCreateCaseRequest.setTCSAmount(tcsAmount);
            }
            if (EstimatedDepositDate != null && !EstimatedDepositDate.isEmpty()) {
                lrsCreateCaseRequest.setEstimatedDepositDate(EstimatedDepositDate);
            }

            // The product code comes from SDKGlobal. For example, "gf" matches GF
            // case-insensitively and adds fund id, fund name and order id from SDKGlobalGF, plus
            // currency INR.
            String productCode = SDKGlobal.getProductCode();
            lrsCreateCaseRequest.setProductCode(productCode);
            if ("GF".equalsIgnoreCase(productCode)) {
                lrsCreateCaseRequest.setFundId(SDKGlobalGF.getFundId());
                lrsCreateCaseRequest.setFundName(SDKGlobalGF.getFundName());
                lrsCreateCaseRequest.setOrderId(SDKGlobalGF.getOrderId());
                lrsCreateCaseRequest.setCurrency("INR");
            }

            // lrsMetaData must parse as a JSON object; anything else throws. The catch then shows
            // the error page, and no request is returned.
            lrsCreateCaseRequest.setMetadata(JsonParser.parseString(lrsMetaData).getAsJsonObject());

        } catch (Exception exception) {
            System.err.println(exception.getMessage());
            navigateToErrorPage("Failed to create LRS case request.", "", null);
            finish();
            return null;
        }

        return lrsCreateCaseRequest;
    }

    /**
     * @param bundle This is the SDK Intent Extras
     * @return JsonObject Convert Bundle to JsonObject
     */
    private JsonObject convertExtrasToJson(Bundle bundle) {
        // Each value is stored as its toString text and a null value as an empty string, so the
        // JSON holds only string properties; a null bundle gives an empty object.
        JsonObject json = new JsonObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                json.addProperty(key, bundle.get(key) != null ? Objects.requireNonNull(bundle.get(key)).toString() : "");
            }
        }
        return json;
    }


    /**
     * Navigate To Error Page With Required Extras
     *
     * @param errorTitle explain error title
     * @param errorDesc  explain error description
     */
    private void navigateToErrorPage(String errorTitle, String errorDesc, String errorCode) {
        // Example: errorCode "80004" gives the button Okay with click type GO_TO_DASHBOARD, while
        // null or any other code gives Retry with review_transfer_bank_statement.
        String btnText = "Retry";
        if ("80004".equals(errorCode)) {
            btnText = "Okay";
        }
        String buttonClickType = btnText.equalsIgnoreCase("Retry") ? "review_transfer_bank_statement"
                : "GO_TO_DASHBOARD";

        // The caller's title and description are passed along with a fixed heading and message for
        // a failed remittance.
        SDKUtils.showError(this,
                errorCode,
                errorTitle,
                errorDesc,
                "Remittance Failed",
                "We could not process your remittance request. Please try again.",
                btnText,
                buttonClickType);
    }

    @SuppressLint("SetTextI18n")
    private void showCoiLoader() {


        // The loader text is set each time the loader is shown, then the coiLoader layout from the
        // binding is made visible.
        TextView loadingTitle = findViewById(R.id.titleLoadingView);
        TextView loadingDesc = findViewById(R.id.descriptionLoadingView);

        loadingTitle.setText("Remittance in progress");
        loadingDesc.setText("Please do not close the app or press back");

        binding.coiLoader.getRoot().setVisibility(View.VISIBLE );

    }

    private void hideCoiLoader(){
        // GONE also removes the loader from layout; calling this when the loader is already hidden
        // changes nothing.
        binding.coiLoader.getRoot().setVisibility(View.GONE);
    }

}
