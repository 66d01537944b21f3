/*
 * Runs a multi-step MPIN setup flow and returns one result to the calling activity through
 * setResult and finish. onCreate validates stored credentials and calls the init_sdk endpoint. Its
 * reply either hands off to a mock eKYC screen or starts a chain: device token activity, encrypted
 * Aadhaar activity, Aadhaar OTP API, a PIN bottom sheet, then the set_mpin API. Each step is
 * started from the callback of the step before it, so the OAuth details, device token and partner
 * reference number fields are filled in that order. Launch steps set stage_name and sdk_request,
 * results set sdk_response, and callAPIAuditLogs posts them to a log endpoint; most failures
 * finish with RESULT_CANCELED and an E22xxx code.
 */
package com.talvaren.sdk.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.talvaren.sdk.databinding.ActivitySetMpinBinding;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.presentation.user_onboarding.aadhhar_ekyc.AadhaarEKYCMockActivity;
import com.talvaren.sdk.request.AadharOtpRequest;
import com.talvaren.sdk.request.AuditLogsRequest;
import com.talvaren.sdk.request.InitSdkRequest;
import com.talvaren.sdk.request.SetMpinRequest;
import com.talvaren.sdk.network.response.aadhaar_otp.AadharOtpResponse;
import com.talvaren.sdk.network.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.ErrorCodeUtils;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ypp_tpt_sdk.Fragment.BottomSheetSetPin;
import com.ypp_tpt_sdk.interfaces.AuthenticationCallBack;
import com.ypp_tpt_sdk.interfaces.AuthenticationResendOtpCallBack;
import com.ypp_tpt_sdk.interfaces.BottomCancelCallBack;

import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

/**
 * Acts as its own callback target for SDKUtils activity results, the main API callback, and the
 * PIN bottom sheet's authentication and cancel events, so one instance routes every step of the
 * flow.
 */
public class SetMpinActivity extends BaseSDKActivity implements SDKUtils.SDKCallBack, ApiCallBack, AuthenticationCallBack, AuthenticationResendOtpCallBack, BottomCancelCallBack {
    SDKUtils sdkUtils;
    ActivitySetMpinBinding binding;
    Repository repository;
    /**
     * Starts as an empty string and is replaced in initView by the value held in SDKGlobal, which
     * may be null.
     */
    String accessToken = "";
    String key;
    String u_ref_num;
    String simSlot;
    String oauthKey;
    String oauthEncryptionKey;
    String oauthMobileNumber;
    String yblCustomerID;
    String deviceToken;
    String partnerReferenceNumber;
    BottomSheetSetPin bottomSheetSetPin;
    /**
     * Not assigned in this class; as a boolean field it starts false, and in that case every "show
     * loader" branch is skipped while the "hide loader" calls still run.
     */
    boolean showProgressDialog;
    String status;
    /**
     * Shared by several failure paths and the mock success path; values are put into the same
     * object, so one put overwrites an earlier value under the same key, and other keys already
     * present stay.
     */
    JSONObject sdkData = new JSONObject();
    String sdk_error;
    /**
     * Holds the request of the latest launched step, with the OAuth key and encryption key removed
     * by the token and encrypted-Aadhaar steps, so the audit log describes whichever step ran
     * last.
     */
    JsonObject sdk_request;
    /**
     * Filled from the extras of each returned result so the following audit log call can send it
     * as both response and data.
     */
    JsonObject sdk_response;
    String status_code;
    String stage_name;

    /**
     * Reads credentials from SDKGlobal and checks them in a fixed nesting order: access token,
     * user reference number, SIM slot, then partner key. The first missing one wins, so an empty
     * token and an empty key together report E22001, not E22005. Only when all four pass is
     * SDKUtils built and the init_sdk call started.
     */
    private void initView() {
        accessToken = SDKGlobal.getAccessToken();
        u_ref_num = SDKGlobal.getUserRefNum();
        key = SDKGlobal.getPartnerKey();
        // The SIM slot is fixed to "0" here, so the sim_slot check below always passes when
        // reached from this method.
        simSlot = "0";
        try {
            if (showProgressDialog) {
                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.VISIBLE);
            }
            if (accessToken != null && !accessToken.isEmpty()) {
                if (u_ref_num != null && !u_ref_num.isEmpty()) {
                    if (simSlot != null && !simSlot.isEmpty()) {
                        if (key != null && !key.isEmpty()) {
                            // SDKUtils is created only on the success path, and later steps such
                            // as onActivityResult and deviceToken call into it.
                            sdkUtils = new SDKUtils(this, this);
                            callInitSdkApi();
                        } else {
                            binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
                            Intent data = new Intent();
                            data.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Please provide key").toString());
                            setResult(RESULT_CANCELED, data);
                            finish();
                        }
                    } else {
                        binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
                        Intent data = new Intent();
                        data.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Please provide sim_slot").toString());
                        setResult(RESULT_CANCELED, data);
                        finish();
                    }
                } else {
                    binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
                    Intent data = new Intent();
                    data.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide u_ref_num").toString());
                    setResult(RESULT_CANCELED, data);
                    finish();
                }
            } else {
                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
                Intent data = new Intent();
                data.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Please provide accessToken").toString());
                setResult(RESULT_CANCELED, data);
                finish();
            }

        } catch (Exception e) {
            // An exception here is only printed; the activity stays open with no result set.
            e.printStackTrace();
        }
    }


    /*---------------- Call init sdk api  -----------------*/
    private void callInitSdkApi() {
        try {
            // The reply arrives in this activity's onResponse with apiType equal to this same path
            // string, which is how onResponse recognises it.
            repository.initSDK("/v1/bff/init_sdk/", this, accessToken, key, getInitSdkObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*--------------- Get Init SDK request object -------------------*/
    private JsonObject getInitSdkObject() {
        // Wraps the user reference number in an InitSdkRequest and converts it to a Gson tree; a
        // failure yields an empty JsonObject, so the API call still goes out with an empty body.
        try {
            InitSdkRequest request = new InitSdkRequest();
            request.setKycReferenceNumber(u_ref_num);
            Gson gson = new Gson();
            return (JsonObject) gson.toJsonTree(request);
        } catch (Exception e) {
            e.printStackTrace();
            return new JsonObject();
        }
    }


    /*---------------- Call device token activity  -----------------*/
    private void deviceToken() {
        // First step of the bank-side chain: launches the device-token activity through SDKUtils
        // with the OAuth details from init_sdk, and its result comes back as
        // REQUEST_CODE_GET_TOKEN in onResultOk or onResultCanceled.
        try {
            if (showProgressDialog) {
                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.VISIBLE);
            }

            // The current time in milliseconds becomes the partner reference number, e.g. a clock
            // reading of 1234567890123 gives "1234567890123". It is set only here and reused by
            // the encrypted-Aadhaar, OTP and set_mpin requests, so those must follow this method.
            partnerReferenceNumber = "" + System.currentTimeMillis();

            Intent intent = new Intent();
            intent.putExtra(Constants.OAUTH_KEY, oauthKey);
            intent.putExtra(Constants.OAUTH_ENCRYPTION_KEY, oauthEncryptionKey);
            intent.putExtra(Constants.OAUTH_PARTNER_REF_NUMBER, partnerReferenceNumber);
            intent.putExtra(Constants.OAUTH_MOBILE_NUMBER, oauthMobileNumber);
            intent.putExtra(Constants.OAUTH_SERVICE_NAME, "TPT_BANKING_SERVICES");
            intent.putExtra(Constants.OAUTH_SHOW_PROGRESS_DIALOG, "false");

            // Launching happens before the audit fields are set below; the result is delivered
            // later, after this method returns, so the fields are in place when the result handler
            // logs.
            sdkUtils.launchTokenActivity(intent);


            /*---------------- Add audit log object ---------------------*/
            JsonObject request = convertExtrasToJson(intent.getExtras());
            // The OAuth key and encryption key are dropped from the logged copy only; the launched
            // intent still carries them.
            request.remove(Constants.OAUTH_KEY);
            request.remove(Constants.OAUTH_ENCRYPTION_KEY);
            stage_name = "DEVICE_TOKEN";
            sdk_request = request;


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*--------------- Convert bundle object to json object ---------------*/
    private JsonObject convertExtrasToJson(Bundle extras) {
        // Turns every bundle entry into a string property using toString, so non-string values
        // become their text form and a key mapped to null becomes an empty string. A null bundle
        // yields an empty object.
        JsonObject jsonObject = new JsonObject();
        if (extras != null) {
            Set<String> keys = extras.keySet();
            for (String key : keys) {
                String value = extras.get(key) != null ? Objects.requireNonNull(extras.get(key)).toString() : "";
                jsonObject.addProperty(key, value);
            }
        }
        return jsonObject;
    }

    /*----------- Call Api audit log ---------------*/
    private void callAPIAuditLogs(String message) {
        // Posts the current stage, request and response to the sdk_logs endpoint. It uses
        // auditLogsCallBack rather than this, so log replies never enter the main onResponse
        // routing, and they do not decide whether the flow continues.
        try {
            if (showProgressDialog) {
                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.VISIBLE);
            }
            repository.sdkLog("/v1/bff/sdk_logs/", auditLogsCallBack, accessToken, key, getAPIObject(message));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only hides the loader on either outcome; audit log results are otherwise ignored.
     */
    private final ApiCallBack auditLogsCallBack = new ApiCallBack() {
        @Override
        public void onResponse(Object response, String apiType) {
            binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
        }

        @Override
        public void onError(Object error) {
            binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
        }
    };

    /*------------- Audit Log Object --------------------*/
    private JsonObject getAPIObject(String message) {
        // Builds the audit payload from shared state: sdk_request, sdk_response and stage_name
        // come from the latest step, while screen, service and service type are constants. The
        // user reference number fills both the customer id and KYC reference fields. Conversion
        // failure yields an empty JsonObject rather than an exception.
        try {
            JsonObject additionalDetails = new JsonObject();
            AuditLogsRequest auditLogsRequest = new AuditLogsRequest();
            auditLogsRequest.setApi("");
            auditLogsRequest.setRequest(sdk_request);
            auditLogsRequest.setResponse(sdk_response);
            // The same response object is sent as both response and data.
            auditLogsRequest.setData(sdk_response);
            auditLogsRequest.setAdditional_details(additionalDetails);
            auditLogsRequest.setMessage(message);
            auditLogsRequest.setScreen("Set Mpin Screen");
            auditLogsRequest.setB2b_customer_id(u_ref_num);
            auditLogsRequest.setSdk_function("sdk_function");
            auditLogsRequest.setCustomer_ref_number("");
            auditLogsRequest.setService("KYC Service");
            auditLogsRequest.setVersion("");
            auditLogsRequest.setStatus("");
            auditLogsRequest.setKyc_reference_number(u_ref_num);
            auditLogsRequest.setStage(stage_name);
            auditLogsRequest.setService_type("FE-Android");
            Gson gson = new Gson();
            return (JsonObject) gson.toJsonTree(auditLogsRequest);
        } catch (Exception e) {
            e.printStackTrace();
            return new JsonObject();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The action bar is hidden before inflating so the layout fills the screen.
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        try {
            binding = ActivitySetMpinBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            // The repository must be set before initView, because initView may immediately call
            // initSDK on it.
            repository = Repository.getInstance();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Delegates to SDKUtils, which calls back onResultOk or onResultCanceled on this
            // activity with the request code.
            sdkUtils.handleActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onResultOk(int requestCode, int resultCode, Intent data) {
        // Handles the three launched activities by request code. For the token step a status code
        // of "00", compared ignoring case, continues to the encrypted-Aadhaar step. The Aadhaar
        // and MPIN steps continue only when resultCode is RESULT_OK. Each failure logs and
        // finishes with its own code: E22006 to E22009, or E22010 for any exception.
        try {
            binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);

            if (requestCode == SDKUtils.REQUEST_CODE_GET_TOKEN) {
                if (data != null) {
                    JsonObject response = convertExtrasToJson(data.getExtras());
                    sdk_response = response;

                    String errorCode = data.getStringExtra("status_code");
                    deviceToken = data.getStringExtra("device_token");
                    // Only "00" counts as success; any other non-empty code is mapped through
                    // ErrorCodeUtils, and a missing or empty code gives E22006.
                    if (errorCode != null && !errorCode.isEmpty() && errorCode.equalsIgnoreCase("00")) {
                        status = "Success";
                        callAPIAuditLogs("");
                        // The audit call and the next launch both run; the audit request is sent
                        // before getEncryptedAadhaarInfo overwrites stage_name and sdk_request.
                        getEncryptedAadhaarInfo();
                    } else {
                        status = "Failed";
                        callAPIAuditLogs("Something went wrong! please try again.");
                        Intent intent = new Intent();
                        if (errorCode != null && !errorCode.isEmpty()) {
                            sdkData.put(Constants.INTENT_STATUS_CODE, ErrorCodeUtils.getTokenActivityErrorCode(errorCode));
                        } else {
                            sdkData.put(Constants.INTENT_STATUS_CODE, "E22006");
                        }
                        sdkData.put(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                        sdkData.put("status", false);
                        intent.putExtra(Constants.INTENT_DATA, sdkData.toString());
                        setResult(RESULT_CANCELED, intent);
                        finish();
                    }

                } else {
                    // A token result with no intent at all gives E22007.
                    status = "Failed";
                    callAPIAuditLogs("Something went wrong! please try again.");
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22007", "Something went wrong! please try again.").toString());
                    setResult(RESULT_CANCELED, intent);
                    finish();
                }
            } else if (requestCode == SDKUtils.REQUEST_CODE_GET_ENCRYPTED_AADHAAR) {
                JsonObject response = convertExtrasToJson(data.getExtras());
                sdk_response = response;

                // The "result" extra holds the encrypted Aadhaar value, which is passed unchanged
                // as the Aadhaar number in the OTP request.
                String encryptedAadhaar = data.getStringExtra("result");
                if (resultCode == RESULT_OK) {
                    status = "Success";
                    callAPIAuditLogs("");
                    if (showProgressDialog) {
                        binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.VISIBLE);
                    }

                    AadharOtpRequest aadharOtpRequest = new AadharOtpRequest();
                    aadharOtpRequest.setPartnerReferenceNumber(partnerReferenceNumber);
                    aadharOtpRequest.setDeviceToken(deviceToken);
                    aadharOtpRequest.setAadharNumber(encryptedAadhaar);
                    aadharOtpRequest.setCustomerId(u_ref_num);
                    // The OTP reply comes back to onResponse under this path, where a true status
                    // moves on to setMpin.
                    repository.oauthAadharOtp("/v3/bff/get_aadhaar_otp/", this, accessToken, key, aadharOtpRequest);
                } else {
                    status = "Failed";
                    callAPIAuditLogs("Something went wrong! please try again.");
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22008", "Something went wrong! please try again.").toString());
                    setResult(RESULT_CANCELED, intent);
                    finish();
                }
            } else if (requestCode == SDKUtils.REQUEST_CODE_SET_MPIN) {
                JsonObject response = convertExtrasToJson(data.getExtras());
                sdk_response = response;

                // The "result" extra must be a JSON object string; anything else makes the parse
                // below throw and ends in the catch with E22010.
                String metaData = data.getStringExtra("result");
                if (resultCode == RESULT_OK) {
                    status = "Success";
                    callAPIAuditLogs("");
                    if (showProgressDialog) {
                        binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.VISIBLE);
                    }
                    JsonObject meta_data = new JsonParser().parse(metaData).getAsJsonObject();

                    SetMpinRequest setMpinRequest = new SetMpinRequest();
                    setMpinRequest.setPartnerReferenceNumber(partnerReferenceNumber);
                    setMpinRequest.setDeviceToken(deviceToken);
                    setMpinRequest.setMetaData(meta_data);
                    setMpinRequest.setCustomerId(u_ref_num);
                    // Same set_mpin request as the bottom-sheet success path in
                    // getAuthenticationCallBack, so both routes finish through the set_mpin branch
                    // of onResponse.
                    repository.setMpin("/v1/bff/set_mpin/", this, accessToken, key, setMpinRequest);
                } else {
                    status = "Failed";
                    callAPIAuditLogs("Something went wrong! please try again.");
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22009", "Something went wrong! please try again.").toString());
                    setResult(RESULT_CANCELED, intent);
                    finish();
                }
            }
        } catch (Exception e) {
            // The exception text becomes the audit message, while the caller only gets the generic
            // E22010 response.
            e.printStackTrace();
            status = "Failed";
            callAPIAuditLogs(e.toString());
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22010", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }

    }

    @Override
    public void onResultCanceled(int requestCode, Intent data) {
        try {
            binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);

            // The raw status code and message are combined into sdk_error, while the audit log
            // receives just the message.
            status_code = data.getStringExtra("status_code");
            sdk_response = convertExtrasToJson(data.getExtras());
            String error_msg = data.getStringExtra("error_msg");
            sdk_error = "Status Code : " + status_code + " Error Msg:" + error_msg;
            status = "Failed";
            callAPIAuditLogs(error_msg);

            Intent intent = new Intent();
            // The status code is translated with the mapper that matches the step. An unknown
            // request code with a non-empty status code adds no status code entry, and a missing
            // code gives E22011.
            if (status_code != null && !status_code.isEmpty()) {
                if (requestCode == SDKUtils.REQUEST_CODE_GET_TOKEN) {
                    sdkData.put(Constants.INTENT_STATUS_CODE, ErrorCodeUtils.getTokenActivityErrorCode(status_code));
                } else if (requestCode == SDKUtils.REQUEST_CODE_GET_ENCRYPTED_AADHAAR) {
                    sdkData.put(Constants.INTENT_STATUS_CODE, ErrorCodeUtils.getEncryptedAadhaarErrorCode(status_code));
                } else if (requestCode == SDKUtils.REQUEST_CODE_SET_MPIN) {
                    sdkData.put(Constants.INTENT_STATUS_CODE, ErrorCodeUtils.setMPINErrorCode(status_code));
                }
            } else {
                sdkData.put(Constants.INTENT_STATUS_CODE, "E22011");
            }

            if (error_msg != null && !error_msg.isEmpty()) {
                // The DB009 code replaces the returned message with a fixed prompt, but only when
                // some message was present; an empty message always gives the generic text.
                if (status_code != null && status_code.equalsIgnoreCase("DB009")) {
                    sdkData.put(Constants.INTENT_ERROR_MESSAGE, "Please initiate Sim Binding");
                } else {
                    sdkData.put(Constants.INTENT_ERROR_MESSAGE, error_msg);
                }
            } else {
                sdkData.put(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
            }

            sdkData.put("status", false);
            intent.putExtra(Constants.INTENT_DATA, sdkData.toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22012", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }


    @Override
    public void onResponse(Object response, String apiType) {
        try {
            binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);

            if (apiType.equalsIgnoreCase("/v1/bff/init_sdk/")) {
                InitSDKResponse initSDKResponse = (InitSDKResponse) response;
                // All four OAuth values must be non-null; a null nested details object makes these
                // calls throw and ends in the catch with E22015.
                if (initSDKResponse != null && initSDKResponse.isStatus() && initSDKResponse.getData() != null && initSDKResponse.getData().getYesBankDetails().getOauthKey() != null
                        && initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey() != null && initSDKResponse.getData().getYesBankDetails().getMobileNumber() != null
                        && initSDKResponse.getData().getYesBankDetails().getYblCustomerKey() != null) {
                    oauthKey = initSDKResponse.getData().getYesBankDetails().getOauthKey();
                    oauthEncryptionKey = initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey();
                    oauthMobileNumber = initSDKResponse.getData().getYesBankDetails().getMobileNumber();
                    yblCustomerID = initSDKResponse.getData().getYesBankDetails().getYblCustomerKey();
                    // With abstraction enabled the whole bank-side chain is skipped and the mock
                    // eKYC screen decides the result through mockLauncher.
                    if (initSDKResponse.isAbstractionEnabled()) {
                        Intent intent = new Intent(SetMpinActivity.this, AadhaarEKYCMockActivity.class);
                        mockLauncher.launch(intent);
                    } else {
                        deviceToken();
                    }

                } else {
                    Intent intent = new Intent();
                    // On failure the whole init_sdk reply is returned as JSON. HTML escaping is
                    // turned off, so characters such as < and = appear as written rather than as
                    // unicode escapes.
                    intent.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(response));
                    setResult(RESULT_CANCELED, intent);
                    finish();
                }
            } else if (apiType.equalsIgnoreCase("/v3/bff/get_aadhaar_otp/")) {
                AadharOtpResponse aadharOtpResponse = (AadharOtpResponse) response;
                // A true status shows the PIN bottom sheet; otherwise the result is E22014 with
                // the server message when one is present.
                if (aadharOtpResponse != null && aadharOtpResponse.isStatus()) {
                    setMpin();
                } else {
                    Intent intent = new Intent();
                    sdkData.put(Constants.INTENT_STATUS_CODE, "E22014");
                    if (aadharOtpResponse != null && aadharOtpResponse.getMessage() != null && !aadharOtpResponse.getMessage().isEmpty()) {
                        sdkData.put(Constants.INTENT_ERROR_MESSAGE, aadharOtpResponse.getMessage());
                    } else {
                        sdkData.put(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                    }

                    sdkData.put("status", false);
                    intent.putExtra(Constants.INTENT_DATA, sdkData.toString());
                    setResult(RESULT_CANCELED, intent);
                    finish();
                }
            }
            // This is a plain if, not an else-if. A set_mpin apiType still reaches it because the
            // branches above match other apiTypes only.
            if (apiType.equalsIgnoreCase("/v1/bff/set_mpin/")) {
                // Any set_mpin reply is serialised and returned with RESULT_OK; no status field in
                // the reply is checked here.
                if (response != null) {
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(response));
                    setResult(RESULT_OK, intent);
                    finish();
                    return;
                }
                Intent intent1 = new Intent();
                intent1.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(response));
                setResult(RESULT_OK, intent1);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22015", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }

    }

    @Override
    public void onError(Object t) {
        try {
            binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, t.toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22016", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }


    /*:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
     *                                                                                                                        *
     *                                               For Encrypted Aadhaar Info                                            *
     *                                                                                                                        *
     *::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::*/

    ActivityResultLauncher<Intent> mockLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        // Registered as a field initialiser, so registration happens while the activity is being
        // constructed, before it reaches STARTED, as the Activity Result API requires.
        @Override
        public void onActivityResult(ActivityResult result) {
            // Success uses the literal keys "statusCode" and "StatusMsg" with code E00000 rather
            // than the Constants keys used on failure paths; any non-OK result gives E22022.
            if (result.getResultCode() == Activity.RESULT_OK) {
                try {
                    Intent intent = new Intent();
                    sdkData.put("statusCode", "E00000");
                    sdkData.put("StatusMsg", "Success!");
                    sdkData.put("status", true);
                    intent.putExtra(Constants.INTENT_DATA, sdkData.toString());
                    setResult(RESULT_OK, intent);
                    finish();

                } catch (Exception e) {
                    // A JSONException from the puts above also reports E22022, the same code as a
                    // non-OK result.
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22022", "Something went wrong! please try again.").toString());
                    setResult(RESULT_CANCELED, intent);
                    finish();
                }
            } else {
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22022", "Something went wrong! please try again.").toString());
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        }
    });

    /**
     * Second step of the chain, called after a successful token result. It reads deviceToken and
     * partnerReferenceNumber, so deviceToken() must have run and returned first. The launched
     * activity answers under REQUEST_CODE_GET_ENCRYPTED_AADHAAR.
     */
    public void getEncryptedAadhaarInfo() {
        try {
            if (showProgressDialog) {
                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.VISIBLE);
            }


            Intent intent = new Intent();
            intent.putExtra(Constants.OAUTH_KEY, oauthKey);
            intent.putExtra(Constants.OAUTH_ENCRYPTION_KEY, oauthEncryptionKey);
            intent.putExtra(Constants.OAUTH_PARTNER_REF_NUMBER, partnerReferenceNumber);
            intent.putExtra(Constants.OAUTH_MOBILE_NUMBER, oauthMobileNumber);
            // The purpose value "SET_MPIN" is passed with the customer id from init_sdk, so the
            // encrypted-Aadhaar step has both the purpose and the customer.
            intent.putExtra(Constants.OAUTH_PURPOSE, "SET_MPIN");
            intent.putExtra(Constants.OAUTH_DEVICE_TOKEN, deviceToken);
            intent.putExtra(Constants.OAUTH_CUSTOMER_ID, yblCustomerID);
            sdkUtils.launchGetEncryptedAadhaarInfoActivity(intent);


            /*---------------- Add audit log object ---------------------*/
            JsonObject request = convertExtrasToJson(intent.getExtras());
            request.remove(Constants.OAUTH_KEY);
            request.remove(Constants.OAUTH_ENCRYPTION_KEY);
            stage_name = "ON_BOARDING_ENCRYPTED_AADHAAR";
            sdk_request = request;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
     *                                                                                                                        *
     *                                                         Set Mpin                                                       *
     *                                                                                                                        *
     *::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::*/

    public void setMpin() {
        // Shows the PIN bottom sheet, whose results arrive in getAuthenticationCallBack or
        // getBottomCallBack. A failure while showing finishes with E22017.
        try {
            if (showProgressDialog) {
                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.VISIBLE);
            }

            Bundle data = new Bundle();
            data.putString(Constants.OAUTH_KEY, oauthKey);
            data.putString(Constants.OAUTH_ENCRYPTION_KEY, oauthEncryptionKey);
            data.putString(Constants.OAUTH_PARTNER_REF_NUMBER, partnerReferenceNumber);
            data.putString(Constants.OAUTH_MOBILE_NUMBER, oauthMobileNumber);
            data.putString(Constants.OAUTH_DEVICE_TOKEN, deviceToken);
            data.putString(Constants.OAUTH_CUSTOMER_ID, yblCustomerID);

            // Looks up a sheet already attached under the same tag, so calling this again reuses
            // that sheet instead of stacking a second one; arguments are only set on a newly built
            // sheet.
            bottomSheetSetPin = (BottomSheetSetPin) getSupportFragmentManager().findFragmentByTag("addBottomDialogFragment");
            if (bottomSheetSetPin == null) {
                bottomSheetSetPin = new BottomSheetSetPin(this, SetMpinActivity.this, SetMpinActivity.this);
                bottomSheetSetPin.setArguments(data);
            }
            // show is skipped when the sheet is already added, which avoids adding the same
            // fragment twice.
            if (!bottomSheetSetPin.isAdded()) {
                bottomSheetSetPin.show(getSupportFragmentManager(), "addBottomDialogFragment");
            }

            /*---------------- Add audit log object ---------------------*/
            stage_name = "SET_MPIN_ACTIVITY";
            // The audit request is taken from the sheet's argument bundle, and the stage becomes
            // SET_MPIN_ACTIVITY.
            sdk_request = convertExtrasToJson(data);

        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22017", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void getAuthenticationCallBack(String eventStatus, Intent data, String logMessage) {
        try {

            JsonObject response = convertExtrasToJson(data.getExtras());
            sdk_response = response;

            String metaData = data.getStringExtra("result");
            if (eventStatus.equalsIgnoreCase("Success")) {
                status = "Success";
                // Unlike the activity route in onResultOk, the event status text is what gets
                // logged as the audit message here.
                callAPIAuditLogs(eventStatus);
                if (showProgressDialog) {
                    binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.VISIBLE);
                }
                JsonObject meta_data = new JsonParser().parse(metaData).getAsJsonObject();

                SetMpinRequest setMpinRequest = new SetMpinRequest();
                setMpinRequest.setPartnerReferenceNumber(partnerReferenceNumber);
                setMpinRequest.setDeviceToken(deviceToken);
                setMpinRequest.setMetaData(meta_data);
                setMpinRequest.setCustomerId(u_ref_num);
                repository.setMpin("/v1/bff/set_mpin/", this, accessToken, key, setMpinRequest);
            } else {
                status = "Failed";
                callAPIAuditLogs("Something went wrong! please try again.");
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22018", "Something went wrong! please try again.").toString());
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = "Failed";
            callAPIAuditLogs(e.toString());
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22019", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }

    }

    /*---------------- Call Back Functions -------------------------*/

    @Override
    public void getAuthenticationResendOtpCallBack(String resendOtpUrl) {

    }

    /**
     * Called when the bottom sheet is dismissed or fails. When both a message and a code are
     * supplied they are returned to the caller as separate extras, with status false, rather than
     * inside the INTENT_DATA JSON. Otherwise the result is E22020, or E22021 on an exception.
     */
    @Override
    public void getBottomCallBack(String eventCode, String errorMessage, String errorCode) {
        try {

            // Both strings must be non-empty; a code with no message, or the reverse, falls to the
            // generic E22020 response.
            if (errorMessage != null && !errorMessage.isEmpty() && errorCode != null && !errorCode.isEmpty()) {
                // This path records "Success" as the audit status even though the caller receives
                // RESULT_CANCELED.
                status = "Success";
                callAPIAuditLogs(eventCode);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_STATUS_CODE, errorCode);
                intent.putExtra(Constants.INTENT_ERROR_MESSAGE, errorMessage);
                intent.putExtra("status", false);
                setResult(RESULT_CANCELED, intent);
                finish();
            } else {
                status = "Failed";
                callAPIAuditLogs("Something went wrong! please try again.");
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22020", "Something went wrong! please try again.").toString());
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = "Failed";
            callAPIAuditLogs(e.toString());
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22021", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

}
