/*
 * Runs a multi-step flow that sets an MPIN and returns a JSON result to the activity that started
 * it. onCreate reads the intent extras, checks them and calls the init_sdk endpoint. That reply
 * supplies OAuth values and picks one of two paths: a single AadhaarNumberActivity screen, or the
 * chain of device token, encrypted Aadhaar, Aadhaar OTP, PIN bottom sheet and set_mpin calls.
 * Sub-activity results come through sdkUtils, network replies through onResponse or onError, and
 * PIN entry through the bottom-sheet callbacks. Fields carry state between the steps, and each
 * step stores stage_name, sdk_request and sdk_response for an audit-log call.
 */
package com.talvaren.sdk.base;

import static com.talvaren.sdk.rest_utility.util.Constants.INTENT_DATA;
import static com.talvaren.sdk.rest_utility.util.Constants.INTENT_ERROR_MESSAGE;
import static com.talvaren.sdk.rest_utility.util.Constants.INTENT_STATUS_CODE;
import static com.talvaren.sdk.rest_utility.util.Constants.OAUTH_CUSTOMER_ID;
import static com.talvaren.sdk.rest_utility.util.Constants.OAUTH_DEVICE_TOKEN;
import static com.talvaren.sdk.rest_utility.util.Constants.OAUTH_ENCRYPTION_KEY;
import static com.talvaren.sdk.rest_utility.util.Constants.OAUTH_KEY;
import static com.talvaren.sdk.rest_utility.util.Constants.OAUTH_MOBILE_NUMBER;
import static com.talvaren.sdk.rest_utility.util.Constants.OAUTH_PARTNER_REF_NUMBER;
import static com.talvaren.sdk.rest_utility.util.Constants.OAUTH_PURPOSE;
import static com.talvaren.sdk.rest_utility.util.Constants.OAUTH_SERVICE_NAME;
import static com.talvaren.sdk.rest_utility.util.Constants.OAUTH_SHOW_PROGRESS_DIALOG;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.mock.AadhaarNumberActivity;
import com.talvaren.sdk.databinding.ActivitySetMpinBinding;
import com.talvaren.sdk.rest_utility.models.response.InitSDKResponse;
import com.talvaren.sdk.rest_utility.models.response.aadhaar_otp.AadharOtpResponse;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.AadharOtpRequest;
import com.talvaren.sdk.rest_utility.request.AuditLogsRequest;
import com.talvaren.sdk.rest_utility.request.InitSdkRequest;
import com.talvaren.sdk.rest_utility.request.SetMpinRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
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

import org.json.JSONObject;

/**
 * Serves as its own listener for every asynchronous step: SDK sub-activity results, Repository
 * replies and the three bottom-sheet callback interfaces. Every step that ends the flow calls
 * setResult and then finish. Success is RESULT_OK and every failure is RESULT_CANCELED.
 */
public class SetMpinActivity extends AppCompatActivity implements SDKUtils.SDKCallBack, ApiCallBack
        , AuthenticationCallBack, AuthenticationResendOtpCallBack, BottomCancelCallBack {


    /**
     * accessToken starts as "" rather than null. If the extra is missing, initView still rejects
     * it as empty with E22001.
     */
    String accessToken ="", simSlot, key, u_ref_num;
    /**
     * Stays false unless the caller passes the extra. When false, the progress overlay is never
     * made visible, but calls that hide it still run.
     */
    boolean showProgressDialog ;
    Repository repository;
    /**
     * oauthKey, oauthEncryptionKey, oauthMobileNumber and yblCustomerID are filled only by a
     * successful init_sdk reply. The later launches read them, so those launches depend on
     * init_sdk having finished first.
     */
    String oauthKey;
    String oauthEncryptionKey;
    String oauthMobileNumber;
    /**
     * Set once in deviceToken() and reused by the encrypted-Aadhaar launch, the Aadhaar OTP
     * request, the PIN sheet and the set_mpin request, so every step sends the same reference.
     */
    String partnerReferenceNumber;
    SDKUtils sdkUtils;
    String deviceToken;
    String yblCustomerID;
    BottomSheetSetPin bottomSheetSetPin;
    /**
     * Written as "Success" or "Failed" before each audit call. getAPIObject does not read it; it
     * sends an empty status.
     */
    String status;
    /**
     * One shared object for the whole activity. Keys put by one failure path stay in place unless
     * a later put overwrites them.
     */
    JSONObject sdkData = new JSONObject();
    /**
     * sdk_request is taken when a step is launched and sdk_response when its result arrives.
     * callAPIAuditLogs sends whichever pair is current, labelled with stage_name.
     */
    JsonObject sdk_request, sdk_response;
    String stage_name;
    ActivitySetMpinBinding binding;
    String sdk_error, status_code;


    /**
     * Each field is overwritten only when its extra is present, so missing extras keep their
     * defaults (accessToken "", the others null, showProgressDialog false) for initView to reject.
     */
    private void getDataExtras() {
        try {
            if (getIntent() != null && getIntent().hasExtra("accessToken")) {
                accessToken = getIntent().getStringExtra("accessToken");
            }
            if (getIntent() != null && getIntent().hasExtra("sim_slot")) {
                simSlot = getIntent().getStringExtra("sim_slot");
            }
            if (getIntent() != null && getIntent().hasExtra("u_ref_num")) {
                u_ref_num = getIntent().getStringExtra("u_ref_num");
            }
            if (getIntent() != null && getIntent().hasExtra("key")) {
                key = getIntent().getStringExtra("key");
            }
            if (getIntent() != null && getIntent().hasExtra("showProgressDialog")) {
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog", false) ;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the required values in a fixed order and reports only the first one that is missing.
     * For example, with accessToken set but u_ref_num empty, the result is E22003 and sim_slot and
     * key are never checked.
     */
    private void initView() {
        try {
            if (showProgressDialog) binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            if ( accessToken ==null || accessToken.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(INTENT_DATA, Utils.createErrorResponse("E22001", "Please provide accessToken").toString());
                setResult(RESULT_CANCELED, intent);
            } else if (u_ref_num ==null ||u_ref_num.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide u_ref_num").toString());
                setResult(RESULT_CANCELED, intent);
            } else if (simSlot ==null || simSlot.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(INTENT_DATA, Utils.createErrorResponse("E22004", "Please provide sim_slot").toString());
                setResult(RESULT_CANCELED, intent);
            } else if (key==null || key.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(INTENT_DATA, Utils.createErrorResponse("E22005", "Please provide key").toString());
                setResult(RESULT_CANCELED, intent);
            } else {
                sdkUtils = new SDKUtils(SetMpinActivity.this, this);
                callInitSdkApi();
                return;
            }
            // Reached only from the error branches above. Each has already set RESULT_CANCELED
            // with a createErrorResponse payload.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Repository replies to this activity's onResponse or onError. The path string passed here is
     * the apiType that onResponse matches on.
     */
    private void callInitSdkApi() {
        try {
            repository.initSDK("/v1/bff/init_sdk/", this, accessToken, key, getInitSdkObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only the KYC reference number (u_ref_num). If serialization throws, the empty object
     * created first is sent instead.
     */
    private JsonObject getInitSdkObject() {
        JsonObject jsonObject = new JsonObject();
        try {
            InitSdkRequest initSdkRequest = new InitSdkRequest();
            initSdkRequest.setKycReferenceNumber(u_ref_num);
            Gson gson = new Gson();
            jsonObject = gson.toJsonTree(initSdkRequest).getAsJsonObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Starts the device-token sub-activity. Its result comes back through onActivityResult and
     * sdkUtils; the onResultOk branch for request code 1000 reads device_token from it.
     */
    private void deviceToken() {
        try {
            if (showProgressDialog) binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            // Current time in milliseconds as a decimal string. It becomes the shared partner
            // reference for every later step.
            partnerReferenceNumber = "" + System.currentTimeMillis();
            Intent intent = new Intent();
            intent.putExtra(OAUTH_KEY, oauthKey);
            intent.putExtra(OAUTH_ENCRYPTION_KEY, oauthEncryptionKey);
            intent.putExtra(OAUTH_PARTNER_REF_NUMBER, partnerReferenceNumber);
            intent.putExtra(OAUTH_MOBILE_NUMBER, oauthMobileNumber);
            intent.putExtra(OAUTH_SERVICE_NAME, "TPT_BANKING_SERVICES");
            // Passed as the string "false", not a boolean extra.
            intent.putExtra(OAUTH_SHOW_PROGRESS_DIALOG, "false");
            sdkUtils.launchTokenActivity(intent);
            // stage_name and sdk_request are set after the launch call. The result is delivered
            // later, so they are in place before the matching audit call reads them.
            stage_name="DEVICE_TOKEN";
            sdk_request=convertExtrasToJson(intent.getExtras());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Copies every extra as a string property; null values become "".
    private JsonObject convertExtrasToJson(Bundle bundle) {
        JsonObject jsonObject = new JsonObject();
        if (bundle != null) {
            // Values that are not strings are stored through toString, so a boolean extra true
            // becomes the string "true".
            for (String extraKey : bundle.keySet()) {
                if (bundle.get(extraKey) != null) {
                    jsonObject.addProperty(extraKey, Objects.requireNonNull(bundle.get(extraKey)).toString());
                } else {
                    jsonObject.addProperty(extraKey, "");
                }
            }
        }
        return jsonObject;
    }

    /**
     * The message s is the only per-call input; everything else comes from the current stage
     * fields. The audit reply never changes the flow's outcome.
     */
    private void callAPIAuditLogs(String s) {
        try {
            if (showProgressDialog) binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            // This reply goes to auditLogsCallBack, whose only effect is hiding the progress
            // overlay.
            repository.sendAuditLogs("/v2/bff/audit_logs/", auditLogsCallBack, accessToken, key, getAPIObject(s));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private final ApiCallBack auditLogsCallBack = new ApiCallBack() {
        @Override
        public void onResponse(Object response, String apiType) {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
        }

        @Override
        public void onError(Object error) {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
        }
    };

    /**
     * Builds the audit payload from the current stage fields. The same sdk_response goes into both
     * response and data. Both u_ref_num fields carry the KYC reference.
     */
    private JsonObject getAPIObject(String s) {
        JsonObject jsonObject = new JsonObject();
        try {
            AuditLogsRequest auditLogsRequest = new AuditLogsRequest();
            auditLogsRequest.setApi("");
            auditLogsRequest.setRequest(sdk_request);
            auditLogsRequest.setResponse(sdk_response);
            auditLogsRequest.setData(sdk_response);
            // jsonObject is still the new empty object at this point, so additional_details is
            // always sent as {}.
            auditLogsRequest.setAdditional_details(jsonObject);
            auditLogsRequest.setMessage(s);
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
            jsonObject = gson.toJsonTree(auditLogsRequest).getAsJsonObject();
        } catch (Exception ignore) {
        }
        return jsonObject;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding must be inflated and repository set before initView, because initView uses
        // the overlay and callInitSdkApi uses repository.
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        try {
            binding = ActivitySetMpinBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            repository = Repository.getInstance();
            getDataExtras();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            sdkUtils.handleActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResultOk(int requestCode, int resultCode, Intent data) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            if (requestCode == 1000) {
                if (data != null) {
                    sdk_response=convertExtrasToJson(data.getExtras());
                    String statusCode=data.getStringExtra("status_code");
                    deviceToken = data.getStringExtra("device_token");
                    // Only a status_code of "00" (compared case-insensitively) counts as success.
                    // Any other non-empty code, such as "01", is converted by
                    // ErrorCodeUtils.getTokenActivityErrorCode. A missing or empty code gives
                    // E22006.
                    if (statusCode != null && !statusCode.isEmpty() && statusCode.equalsIgnoreCase("00")) {
                        status="Success";
                        callAPIAuditLogs("");
                        // The device token stored above must be set before this launch, which
                        // forwards it.
                        getEncryptedAadhaarInfo();
                        return;
                    } else {
                        status="Failed";
                        callAPIAuditLogs("Something went wrong! please try again.");
                        Intent intent = new Intent();
                        if (statusCode != null && !statusCode.isEmpty()) {
                            sdkData.put(INTENT_STATUS_CODE, ErrorCodeUtils.getTokenActivityErrorCode(statusCode));
                        } else {
                            sdkData.put(INTENT_STATUS_CODE, "E22006");
                        }
                        sdkData.put(INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                        sdkData.put("status", false);
                        intent.putExtra(INTENT_DATA, sdkData.toString());
                        setResult(RESULT_CANCELED, intent);
                    }
                } else {
                    status="Failed";
                    callAPIAuditLogs("Something went wrong! please try again.");
                    Intent intent = new Intent();
                    intent.putExtra(INTENT_DATA, Utils.createErrorResponse("E22007", "Something went wrong! please try again.").toString());
                    setResult(RESULT_CANCELED, intent);
                }
            } else if (requestCode == 1005) {
                // data is read before resultCode is checked. A null data throws here and is
                // reported by the catch below as E22010.
                sdk_response=convertExtrasToJson(data.getExtras());
                String encryptedAadhaarString = data.getStringExtra("result");
                if (resultCode == RESULT_OK) {
                    status="Success";
                    callAPIAuditLogs("");
                    if (showProgressDialog) binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
                    AadharOtpRequest aadharOtpRequest = new AadharOtpRequest();
                    aadharOtpRequest.setPartnerReferenceNumber(partnerReferenceNumber);
                    aadharOtpRequest.setDeviceToken(deviceToken);
                    // The encrypted string returned by the sub-activity is sent as the Aadhaar
                    // number. The OTP reply arrives in onResponse under the get_aadhaar_otp path.
                    aadharOtpRequest.setAadharNumber(encryptedAadhaarString);
                    aadharOtpRequest.setCustomerId(u_ref_num);
                    repository.oauthAadharOtp("/v3/bff/get_aadhaar_otp/", this, accessToken, key, aadharOtpRequest);
                    return;
                } else {
                    status="Failed";
                    callAPIAuditLogs("Something went wrong! please try again.");
                    Intent intent = new Intent();
                    intent.putExtra(INTENT_DATA, Utils.createErrorResponse("E22008", "Something went wrong! please try again.").toString());
                    setResult(RESULT_CANCELED, intent);
                }
            } else if (requestCode == 1006) {
                sdk_response=convertExtrasToJson(data.getExtras());
                String MpinInfo = data.getStringExtra("result");
                if (resultCode == RESULT_OK) {
                    status="Success";
                    callAPIAuditLogs("");
                    if (showProgressDialog) binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
                    JsonParser parser = new JsonParser();
                    // The "result" extra must be a JSON object. A missing value or any other JSON
                    // shape throws and ends in the E22010 branch.
                    JsonObject metaDataObject = parser.parse(MpinInfo).getAsJsonObject();
                    SetMpinRequest setMpinRequest = new SetMpinRequest();
                    setMpinRequest.setPartnerReferenceNumber(partnerReferenceNumber);
                    setMpinRequest.setDeviceToken(deviceToken);
                    setMpinRequest.setMetaData(metaDataObject);
                    setMpinRequest.setCustomerId(u_ref_num);
                    // Same request as the one built in getAuthenticationCallBack. Its reply is
                    // handled by the set_mpin branch of onResponse.
                    repository.setMpin("/v1/bff/set_mpin/", this, accessToken, key, setMpinRequest);
                    return;
                } else {
                    status="Failed";
                    callAPIAuditLogs("Something went wrong! please try again.");
                    Intent intent = new Intent();
                    intent.putExtra(INTENT_DATA, Utils.createErrorResponse("E22009", "Something went wrong! please try again.").toString());
                    setResult(RESULT_CANCELED, intent);
                }
            } else {
                // Unknown request codes are ignored, and the activity stays open.
                return;
            }

            finish();
        } catch (Exception e) {
            e.printStackTrace();
            status="Failed";
            callAPIAuditLogs(e.toString());
            Intent intent = new Intent();
            intent.putExtra(INTENT_DATA, Utils.createErrorResponse("E22010", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }



    @Override
    public void onResultCanceled(int requestCode, Intent data) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // data is used without a null check. A null data goes straight to the catch, which
            // returns E22012 without an audit call.
            status_code=data.getStringExtra("status_code");
            sdk_response=convertExtrasToJson(data.getExtras());
            String errorMsg=data.getStringExtra("error_msg");
            // sdk_error is assembled here, but nothing in this class reads it.
            sdk_error="Status Code : "+status_code+" Error Msg:"+errorMsg;
            status="Failed";
            callAPIAuditLogs(errorMsg);
            Intent intent = new Intent();
            if (status_code != null && !status_code.isEmpty()) {
                switch (requestCode) {
                    case 1000:
                        sdkData.put(INTENT_STATUS_CODE, ErrorCodeUtils.getTokenActivityErrorCode(status_code));
                        break;

                    case 1005:
                        sdkData.put(INTENT_STATUS_CODE, ErrorCodeUtils.getEncryptedAadhaarErrorCode(status_code));
                        break;

                    case 1006:
                        sdkData.put(INTENT_STATUS_CODE, ErrorCodeUtils.setMPINErrorCode(status_code));
                        break;
                }
            } else {
                // Used when the sub-activity gave no status code.
                sdkData.put(INTENT_STATUS_CODE, "E22011");
            }
            if (errorMsg != null && !errorMsg.isEmpty()) {
                // Example: status_code "DB009" with error_msg "x" gives the message "Please
                // initiate Sim Binding". This replacement happens only when error_msg is
                // non-empty; an empty one gets the generic text below.
                if (status_code != null && status_code.equalsIgnoreCase("DB009")) {
                    sdkData.put(INTENT_ERROR_MESSAGE,"Please initiate Sim Binding");
                }else {
                    sdkData.put(INTENT_ERROR_MESSAGE, errorMsg);
                }

            } else {
                sdkData.put(INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
            }
            sdkData.put("status", false);
            intent.putExtra(INTENT_DATA, sdkData.toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            Intent intent = new Intent();
            intent.putExtra(INTENT_DATA, Utils.createErrorResponse("E22012", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onResponse(Object response, String apiType) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            if (apiType.equalsIgnoreCase("/v1/bff/init_sdk/")) {
                InitSDKResponse initSDKResponse = (InitSDKResponse) response;
                // All four values in the nested details object must be non-null to go on. If
                // getData() returns details that are themselves null, the chained getter throws
                // and the catch returns E22015.
                if (initSDKResponse != null && initSDKResponse.isStatus()
                        && initSDKResponse.getData() != null
                        && initSDKResponse.getData().getYesBankDetails().getOauthKey() != null
                        && initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey() != null
                        && initSDKResponse.getData().getYesBankDetails().getMobileNumber() != null
                        && initSDKResponse.getData().getYesBankDetails().getYblCustomerKey() != null) {
                    oauthKey = initSDKResponse.getData().getYesBankDetails().getOauthKey();
                    oauthEncryptionKey = initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey();
                    oauthMobileNumber = initSDKResponse.getData().getYesBankDetails().getMobileNumber();
                    yblCustomerID = initSDKResponse.getData().getYesBankDetails().getYblCustomerKey();
                    // When abstraction is enabled, the whole device-token, Aadhaar and PIN chain
                    // is skipped. Only AadhaarNumberActivity runs, and mockLauncher ends the flow.
                    if(initSDKResponse.isAbstractionEnabled()){
                        Intent intent = new Intent(this, AadhaarNumberActivity.class);
                        mockLauncher.launch(intent);
                    }else {
                        deviceToken();
                    }
                } else {
                    Intent intent = new Intent();
                    // The failed init reply is returned as-is. Disabling HTML escaping keeps
                    // characters such as < and = literal in the JSON.
                    intent.putExtra(INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(response));
                    setResult(RESULT_CANCELED, intent);
                    finish();
                }
            } else if (apiType.equalsIgnoreCase("/v3/bff/get_aadhaar_otp/")) {
                AadharOtpResponse aadharOtpResponse = (AadharOtpResponse) response;
                if (aadharOtpResponse != null && aadharOtpResponse.isStatus()) {
                    // A successful OTP reply opens the PIN bottom sheet. The flow then continues
                    // in getAuthenticationCallBack or getBottomCallBack.
                    setMpin();
                } else {
                    Intent intent = new Intent();
                    // Every unsuccessful OTP reply, including a null one, is reported as E22014.
                    // The server message is used when it is present.
                    sdkData.put(INTENT_STATUS_CODE, "E22014");
                    if (aadharOtpResponse != null && aadharOtpResponse.getMessage() != null && !aadharOtpResponse.getMessage().isEmpty()) {
                        sdkData.put(INTENT_ERROR_MESSAGE, aadharOtpResponse.getMessage());
                    } else {
                        sdkData.put(INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                    }
                    sdkData.put("status", false);
                    intent.putExtra(INTENT_DATA, sdkData.toString());
                    setResult(RESULT_CANCELED, intent);
                    finish();
                }
            }
            if (apiType.equalsIgnoreCase("/v1/bff/set_mpin/")) {
                Intent intent;
                // The set_mpin reply is returned with RESULT_OK whatever its content. A null
                // response serializes to the string "null".
                if (response != null) {
                    intent = new Intent();
                    intent.putExtra(INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(response));
                } else {
                    intent = new Intent();
                    intent.putExtra(INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(response));
                }
                setResult(RESULT_OK, intent);
                finish();
            }
        } catch (Exception e) {
            Intent intent = new Intent();
            intent.putExtra(INTENT_DATA, Utils.createErrorResponse("E22015", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onError(Object error) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra(INTENT_DATA, error.toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            Intent intent = new Intent();
            intent.putExtra(INTENT_DATA, Utils.createErrorResponse("E22016", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Forwards the init_sdk OAuth values, the device token and the shared partner reference with
     * purpose SET_MPIN. The result comes back to onResultOk under request code 1005 or to
     * onResultCanceled.
     */
    public void getEncryptedAadhaarInfo() {
        try {
            if (showProgressDialog) binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            Intent intent = new Intent();
            intent.putExtra(OAUTH_KEY, oauthKey);
            intent.putExtra(OAUTH_ENCRYPTION_KEY, oauthEncryptionKey);
            intent.putExtra(OAUTH_PARTNER_REF_NUMBER, partnerReferenceNumber);
            intent.putExtra(OAUTH_MOBILE_NUMBER, oauthMobileNumber);
            intent.putExtra(OAUTH_PURPOSE, "SET_MPIN");
            intent.putExtra(OAUTH_DEVICE_TOKEN, deviceToken);
            intent.putExtra(OAUTH_CUSTOMER_ID, yblCustomerID);
            sdkUtils.launchGetEncryptedAadhaarInfoActivity(intent);
            stage_name="ON_BOARDING_ENCRYPTED_AADHAAR";
            sdk_request=convertExtrasToJson(intent.getExtras());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the PIN bottom sheet, handing it the same OAuth values, device token and partner
     * reference in a Bundle.
     */
    public void setMpin() {
        try {
            if (showProgressDialog) binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            Bundle bundle = new Bundle();
            bundle.putString(OAUTH_KEY, oauthKey);
            bundle.putString(OAUTH_ENCRYPTION_KEY, oauthEncryptionKey);
            bundle.putString(OAUTH_PARTNER_REF_NUMBER, partnerReferenceNumber);
            bundle.putString(OAUTH_MOBILE_NUMBER, oauthMobileNumber);
            bundle.putString(OAUTH_DEVICE_TOKEN, deviceToken);
            bundle.putString(OAUTH_CUSTOMER_ID, yblCustomerID);
            // Looks up the sheet by tag first, so a second call reuses the existing fragment
            // instead of stacking another one. Arguments are set only on a newly created instance.
            bottomSheetSetPin = (BottomSheetSetPin) getSupportFragmentManager().findFragmentByTag("addBottomDialogFragment");
            if (bottomSheetSetPin == null) {
                // This activity is passed for all three constructor parameters.
                bottomSheetSetPin = new BottomSheetSetPin(SetMpinActivity.this, SetMpinActivity.this, SetMpinActivity.this);
                bottomSheetSetPin.setArguments(bundle);
            }
            // The isAdded check stops show() from adding a fragment that is already attached,
            // which the fragment manager would reject.
            if (!bottomSheetSetPin.isAdded()) {
                bottomSheetSetPin.show(getSupportFragmentManager(), "addBottomDialogFragment");
            }
            stage_name="SET_MPIN_ACTIVITY";
            sdk_request=convertExtrasToJson(bundle);
        } catch (Exception e) {
            Intent intent = new Intent();
            intent.putExtra(INTENT_DATA, Utils.createErrorResponse("E22017", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void getAuthenticationCallBack(String s, Intent intent, String s1) {
        try {
            sdk_response=convertExtrasToJson(intent.getExtras());
            String MpinInfo = intent.getStringExtra("result");
            if (s.equalsIgnoreCase("Success")) {
                status="Success";
                callAPIAuditLogs(s);
                if (showProgressDialog) binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
                JsonParser parser = new JsonParser();
                JsonObject metaDataObject = parser.parse(MpinInfo).getAsJsonObject();
                SetMpinRequest setMpinRequest = new SetMpinRequest();
                setMpinRequest.setPartnerReferenceNumber(partnerReferenceNumber);
                setMpinRequest.setDeviceToken(deviceToken);
                setMpinRequest.setMetaData(metaDataObject);
                setMpinRequest.setCustomerId(u_ref_num);
                repository.setMpin("/v1/bff/set_mpin/", this, accessToken, key, setMpinRequest);
            } else {
                status="Failed";
                callAPIAuditLogs("Something went wrong! please try again.");
                Intent intent1 = new Intent();
                intent1.putExtra(INTENT_DATA, Utils.createErrorResponse("E22018", "Something went wrong! please try again.").toString());
                setResult(RESULT_CANCELED, intent1);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            status="Failed";
            callAPIAuditLogs(e.toString());
            Intent intent1 = new Intent();
            intent1.putExtra(INTENT_DATA, Utils.createErrorResponse("E22019", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent1);
            finish();
        }
    }

    @Override
    public void getAuthenticationResendOtpCallBack(String s) {

    }

    @Override
    public void getBottomCallBack(String s,String errorMessage,String statusCode) {
        try {
            // Only when both errorMessage and statusCode are non-empty are they returned as
            // separate extras on the result intent. In that case there is no INTENT_DATA JSON
            // string.
            if (errorMessage != null && statusCode != null && !errorMessage.isEmpty() && !statusCode.isEmpty()) {
                status="Success";
                callAPIAuditLogs(s);
                Intent intent = new Intent();
                intent.putExtra(INTENT_STATUS_CODE, statusCode);
                intent.putExtra(INTENT_ERROR_MESSAGE, errorMessage);
                intent.putExtra("status", false);
                setResult(RESULT_CANCELED, intent);
            } else {
                status="Failed";
                callAPIAuditLogs("Something went wrong! please try again.");
                Intent intent = new Intent();
                intent.putExtra(INTENT_DATA, Utils.createErrorResponse("E22020", "Something went wrong! please try again.").toString());
                setResult(RESULT_CANCELED, intent);
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            status="Failed";
            callAPIAuditLogs(e.toString());
            Intent intent = new Intent();
            intent.putExtra(INTENT_DATA, Utils.createErrorResponse("E22021", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }


    /**
     * Registered in a field initializer so registration happens before the activity is started,
     * which the Activity Result API requires.
     */
    ActivityResultLauncher<Intent> mockLauncher =registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // RESULT_OK from AadhaarNumberActivity finishes the whole flow as a success
                    // with statusCode E00000. Any other result code, and a JSON failure while
                    // building that reply, both return E22022.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // Handle mock flow directly
                        try {
                            Intent intent = new Intent();
                            sdkData.put("statusCode", "E00000");
                            sdkData.put("StatusMsg", "Success!");
                            sdkData.put("status", true);
                            intent.putExtra(INTENT_DATA, sdkData.toString());
                            setResult(RESULT_OK, intent);
                            finish();
                        } catch (Exception e) {
                            Intent intent = new Intent();
                            intent.putExtra(INTENT_DATA, Utils.createErrorResponse("E22022", "Something went wrong! please try again.").toString());
                            setResult(RESULT_CANCELED, intent);
                            finish();
                        }
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra(INTENT_DATA, Utils.createErrorResponse("E22022", "Something went wrong! please try again.").toString());
                        setResult(RESULT_CANCELED, intent);
                        finish();
                    }
                }
            });

}
