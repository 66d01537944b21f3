/*
 * Runs an Android activity that asks for an Aadhaar OTP and hands the outcome back to its caller
 * through setResult. onCreate reads the access token, key and reference number from the launching
 * intent, checks them, and calls the init SDK endpoint. The Repository replies through onResponse,
 * which branches on the URL string. Depending on the init reply, the activity either launches
 * AadhaarAbstractUI through AadhaarLauncher or starts the encrypted-Aadhaar activity through
 * SDKUtils, whose result returns via onActivityResult to onResultOk or onResultCanceled. A
 * successful encrypted value goes to the OTP endpoint, and that reply ends the activity; each
 * locally built failure carries its own E22xxx code.
 */
package com.talvaren.sdk.onboarding_api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.SDKUtils;
import com.talvaren.sdk.base.ErrorJsonFactory;
import com.talvaren.sdk.base.ErrorIntentFactory;
import com.talvaren.sdk.databinding.ActivityAadhaarGenerateOtpactivityBinding;
import com.talvaren.sdk.network.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.network.response.GenerateAadhaarOTPResponse;
import com.talvaren.sdk.rest_utility.models.response.get_ybl_details.GetYBLDetailsResponse;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.AuditLogsRequest;
import com.talvaren.sdk.rest_utility.request.GenerateAadhaarOTPRequest;
import com.talvaren.sdk.rest_utility.request.GetYBLDetailsRequest;
import com.talvaren.sdk.rest_utility.request.InitSdkRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.ErrorCodeUtils;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Objects;

/**
 * Acts as the ApiCallBack for Repository calls and as the SDKUtils.SDKCallBack for activities that
 * SDKUtils launches, so both network replies and child-activity results arrive here and most paths
 * end in setResult followed by finish.
 */
public class AadhaarGenerateOTPActivity extends AppCompatActivity implements ApiCallBack, SDKUtils.SDKCallBack {

    /**
     * Set in onCreate before initView runs, because initView's successful path calls
     * callInitSdkApi, which uses it straight away.
     */
    Repository repository;
    String accessToken;
    String key;
    String u_ref_num;
    /**
     * Stays false when the extra is absent; it decides only whether the overlay is shown before a
     * call, while every callback hides the overlay whatever its value.
     */
    boolean showProgressDialog = false;
    ActivityAadhaarGenerateOtpactivityBinding binding;
    /**
     * Filled by the init SDK reply; getEncryptedAadhaarInfo reads the OAuth keys and mobile number
     * from it, so the init call must succeed before that method runs.
     */
    InitSDKResponse sdkResponse;
    GetYBLDetailsResponse getYBLDetailsResponse;
    /**
     * Created only once all three required extras pass validation, so a rejected launch leaves it
     * null.
     */
    SDKUtils sdkUtils;
    /**
     * Written in onResultOk before the OTP call so the OTP reply can copy the same encrypted value
     * into the returned data under "aadhaar".
     */
    String aadhaarNumberEncrypted="";
    String status,status_code,stage_name,sdk_error;
    /**
     * sdk_request holds the flattened extras sent to the encrypted-Aadhaar activity, and
     * sdk_response holds the extras it returned on success.
     */
    JsonObject sdk_request,sdk_response;
    // Abstracted Aadhaar UI flow; on success returns a fixed mock OTP payload.
    ActivityResultLauncher<Intent> AadhaarLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // The launcher is registered in a field initializer, which runs before
                    // onCreate, because AndroidX requires registration before the activity is
                    // started; this callback runs when AadhaarAbstractUI finishes.
                    try {
                        binding.progressBar.progressOverlay.setVisibility(View.GONE);
                        // Success needs both RESULT_OK and a non-null data intent, so a cancel,
                        // any other code or a missing intent all become E22015.
                        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                            Intent intent = new Intent();
                            intent.putExtra("message", "OTP sent successfully");
                            intent.putExtra(Constants.INTENT_STATUS_CODE, "E00000");
                            JsonObject dataVal = new JsonObject();
                            dataVal.addProperty("otpTransactionId", "abc123");
                            dataVal.addProperty("attempts", "1");
                            dataVal.addProperty("aadhaar", "154676545676");
                            intent.putExtra("Data", dataVal.toString());
                            // The child's returned data is not read here; the payload is built in
                            // this method and serialised as a JSON string under the "Data" extra.
                            setResult(Activity.RESULT_OK, intent);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22015", "Operation was cancelled or failed").toString());
                            setResult(Activity.RESULT_CANCELED, intent);
                        }
                        finish();
                    } catch (Exception ex) {
                        // The intent from ErrorIntentFactory is used as the base, and the E22016
                        // error JSON is added to it before returning.
                        Intent intent = ErrorIntentFactory.fromException(ex);
                        intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22016", "Something went wrong! please try again.").toString());
                        setResult(Activity.RESULT_CANCELED, intent);
                        finish();
                    }
                }
            }
    );


    /**
     * Each extra is optional here: a missing one leaves its field null, or false for
     * showProgressDialog, and initView decides afterwards whether the launch can go on.
     */
    private void getDataExtras() {
        try {
            if (getIntent() != null && getIntent().hasExtra("accessToken")) {
                accessToken = getIntent().getStringExtra("accessToken");
            }
            if (getIntent() != null && getIntent().hasExtra("key")) {
                key = getIntent().getStringExtra("key");
            }
            if (getIntent() != null && getIntent().hasExtra("u_ref_num")) {
                u_ref_num = getIntent().getStringExtra("u_ref_num");
            }
            if (getIntent() != null && getIntent().hasExtra("showProgressDialog")) {
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the required extras in a fixed order, accessToken, then key, then u_ref_num, so only
     * the first missing one is reported (E22001, E22002 or E22003).
     */
    private void initView() {
        try {
            if (showProgressDialog) {
                // Shown first so the overlay covers the init call; each failure branch below hides
                // it again before finishing.
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            if (accessToken == null || accessToken.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Please provide accessToken").toString());
                setResult(RESULT_CANCELED, intent);
            } else if (key == null || key.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002", "Please provide key").toString());
                setResult(RESULT_CANCELED, intent);
            } else if (u_ref_num == null || u_ref_num.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide u_ref_num").toString());
                setResult(RESULT_CANCELED, intent);
            } else {
                // SDKUtils receives this activity both as its context and as its callback, which
                // is how onResultOk and onResultCanceled get called later.
                sdkUtils = new SDKUtils(this, this);
                callInitSdkApi();
                // Returning skips the finish below, so the activity stays open while the init call
                // is in flight.
                return;
            }
            // Reached only after a failed check, so the RESULT_CANCELED set above is delivered at
            // once.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callInitSdkApi() {
        try {
            // Passes this activity as the callback; the reply comes back in onResponse, matched by
            // this same URL literal, so the two strings must stay identical.
            repository.initSDK("/v1/bff/init_sdk/", AadhaarGenerateOTPActivity.this, accessToken, key, getInitSdkObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the init body by serialising an InitSdkRequest that carries u_ref_num as the KYC
     * reference number.
     */
    private JsonObject getInitSdkObject() {
        JsonObject jsonObject = new JsonObject();
        try {
            InitSdkRequest initSdkRequest = new InitSdkRequest();
            initSdkRequest.setKycReferenceNumber(u_ref_num);
            jsonObject = (JsonObject) new Gson().toJsonTree(initSdkRequest);
        } catch (Exception e) {
            // On failure the error JSON from ErrorJsonFactory replaces the body, and
            // callInitSdkApi still sends whatever object is returned here.
            jsonObject = ErrorJsonFactory.fromException(e);
        }
        return jsonObject;
    }

    private void callYblDetailsAPI() {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            repository.getYBLDetails("/v2/bff/get_ybl_details/", AadhaarGenerateOTPActivity.this, accessToken, key, getYBLDetailsAPIObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private JsonObject getYBLDetailsAPIObject() {
        JsonObject jsonObject = new JsonObject();
        try {
            GetYBLDetailsRequest getOtpRequest = new GetYBLDetailsRequest();
            getOtpRequest.setCustomerId(u_ref_num);
            jsonObject = (JsonObject) new Gson().toJsonTree(getOtpRequest);
        } catch (Exception e) {
            jsonObject = ErrorJsonFactory.fromException(e);
        }
        return jsonObject;
    }

    private void callGenerateOTPAPI(String aadhaarNumberEncrypted)
    {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            // The URL literal here must match the get_aadhaar_otp branch in onResponse, which
            // turns the reply into this activity's result.
            repository.generateAadhaarOTP("/v3/bff/get_aadhaar_otp/", AadhaarGenerateOTPActivity.this, accessToken, key, generateAadhaarOTPAPIObject(aadhaarNumberEncrypted));
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Sends u_ref_num as the customer id and the encrypted Aadhaar string from the child activity,
     * with the mock flag fixed to false.
     */
    private JsonObject generateAadhaarOTPAPIObject(String aadhaarNumberEncrypted)
    {
        JsonObject jsonObject = new JsonObject();
        try {
            GenerateAadhaarOTPRequest generateAadhaarOTPRequest = new GenerateAadhaarOTPRequest();
            generateAadhaarOTPRequest.setCustomerId(u_ref_num);
            generateAadhaarOTPRequest.setAadharNumber(aadhaarNumberEncrypted);
            generateAadhaarOTPRequest.setIsMock(false);
            jsonObject = (JsonObject) new Gson().toJsonTree(generateAadhaarOTPRequest);
        } catch (Exception e) {
            jsonObject = ErrorJsonFactory.fromException(e);
        }
        return jsonObject;
    }

    /**
     * Flattens a Bundle into a JSON object of strings: a null bundle gives {}, and a null value
     * becomes an empty string, so extras {a: 5, b: null} give {"a":"5","b":""}.
     */
    private JsonObject convertExtrasToJson(Bundle bundle) {
        JsonObject extrasJson = new JsonObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                String value = "";
                if (bundle.get(key) != null)
                    value = Objects.requireNonNull(bundle.get(key)).toString();
                extrasJson.addProperty(key, value);
            }
        }
        return extrasJson;
    }

    // Audit logging is currently disabled.
    private void callAPIAuditLogs(String message) {
    }


    private JsonObject getAPIObject(String message) {
        JsonObject auditLogs = new JsonObject();
        try {
            JsonObject additional_details = new JsonObject();
            AuditLogsRequest request = new AuditLogsRequest();
            request.setApi("");
            request.setRequest(sdk_request);
            request.setResponse(sdk_response);
            request.setData(sdk_response);
            request.setAdditional_details(additional_details);
            request.setMessage(message);
            request.setScreen("AadhaarGenerateOTP Screen");
            request.setB2b_customer_id(u_ref_num);
            request.setSdk_function("sdk_function");
            request.setCustomer_ref_number("");
            request.setService("KYC Service");
            request.setVersion("");
            request.setStatus("");
            request.setKyc_reference_number(u_ref_num);
            request.setStage(stage_name);
            request.setService_type("FE-Android");
            auditLogs = (JsonObject) new Gson().toJsonTree(request);
        } catch (Exception e) {
            auditLogs = ErrorJsonFactory.fromException(e);
        }
        return auditLogs;
    }

    /**
     * The order matters: the binding must exist before initView touches the progress overlay, and
     * getDataExtras must fill the fields before initView validates them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        try {
            binding = ActivityAadhaarGenerateOtpactivityBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            repository = Repository.getInstance();

            getDataExtras();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response, String url) {
        try {
            // The overlay is hidden before branching, so it is cleared even on an unknown URL or a
            // failed reply.
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            if (url.equalsIgnoreCase("/v2/bff/get_ybl_details/")) {
                getYBLDetailsResponse = (GetYBLDetailsResponse) response;
                // Success needs isStatus() true and an error code equal to E00000 ignoring case;
                // anything else, including a null reply, falls to the failure branch.
                if (getYBLDetailsResponse != null && getYBLDetailsResponse.isStatus() && getYBLDetailsResponse.getErrorStatus() != null && getYBLDetailsResponse.getErrorStatus().getErrorCode() != null && getYBLDetailsResponse.getErrorStatus().getErrorCode().equalsIgnoreCase("E00000")) {
                    // This path also reads sdkResponse, so it relies on the init reply having been
                    // stored first.
                    getEncryptedAadhaarInfo();
                    return;
                } else {
                    Intent intent = new Intent();
                    // The server's error code and message are passed through when present;
                    // otherwise E22005 and a generic message are used.
                    if (getYBLDetailsResponse != null && getYBLDetailsResponse.getErrorStatus() != null && getYBLDetailsResponse.getErrorStatus().getErrorCode() != null) {
                        intent.putExtra(Constants.INTENT_STATUS_CODE, getYBLDetailsResponse.getErrorStatus().getErrorCode());
                    } else {
                        intent.putExtra(Constants.INTENT_STATUS_CODE, "E22005");
                    }
                    if (getYBLDetailsResponse != null && getYBLDetailsResponse.getErrorStatus() != null && getYBLDetailsResponse.getErrorStatus().getMessage() != null) {
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, getYBLDetailsResponse.getErrorStatus().getMessage());
                    } else {
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                    }
                    setResult(RESULT_CANCELED, intent);
                }
            } else if (url.equalsIgnoreCase("/v3/bff/get_aadhaar_otp/")) {
                GenerateAadhaarOTPResponse generateAadhaarOTPResponse = (GenerateAadhaarOTPResponse) response;
                // Uses the same success test as the branch above: status true and error code
                // E00000.
                if (generateAadhaarOTPResponse != null && generateAadhaarOTPResponse.isStatus() && generateAadhaarOTPResponse.getErrorStatus() != null && generateAadhaarOTPResponse.getErrorStatus().getErrorCode() != null && generateAadhaarOTPResponse.getErrorStatus().getErrorCode().equalsIgnoreCase("E00000"))
                {
                    Intent intent = new Intent();
                    if (generateAadhaarOTPResponse.getErrorStatus() != null && generateAadhaarOTPResponse.getErrorStatus().getErrorCode() != null && !generateAadhaarOTPResponse.getErrorStatus().getErrorCode().isEmpty()) {
                        intent.putExtra(Constants.INTENT_STATUS_CODE, generateAadhaarOTPResponse.getErrorStatus().getErrorCode());
                    } else {
                        intent.putExtra(Constants.INTENT_STATUS_CODE, "E00000");
                    }
                    if (generateAadhaarOTPResponse.getMessage() != null) {
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, generateAadhaarOTPResponse.getMessage());
                    } else {
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Success!");
                    }
                    // A null data object would throw here, and the catch below would report E22008
                    // instead of success.
                    JsonObject dataVal=generateAadhaarOTPResponse.getData();
                    // Adds the encrypted value kept from onResultOk, so the caller receives the
                    // server data plus an "aadhaar" property.
                    dataVal.addProperty("aadhaar",aadhaarNumberEncrypted);
                    intent.putExtra(Constants.INTENT_DATA, dataVal.toString());
                    setResult(RESULT_OK, intent);
                }
                else
                {
                    Intent intent = new Intent();
                    if (generateAadhaarOTPResponse != null && generateAadhaarOTPResponse.getErrorStatus() != null && generateAadhaarOTPResponse.getErrorStatus().getErrorCode() != null) {
                        intent.putExtra(Constants.INTENT_STATUS_CODE, generateAadhaarOTPResponse.getErrorStatus().getErrorCode());
                    } else {
                        // E22006 is used only when the reply or its error status carries no code
                        // of its own.
                        intent.putExtra(Constants.INTENT_STATUS_CODE, "E22006");
                    }
                    if (generateAadhaarOTPResponse != null && generateAadhaarOTPResponse.getErrorStatus() != null && generateAadhaarOTPResponse.getErrorStatus().getMessage() != null) {
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, generateAadhaarOTPResponse.getErrorStatus().getMessage());
                    } else {
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                    }
                    setResult(RESULT_CANCELED, intent);
                }
            }
            else if (url.equalsIgnoreCase("/v1/bff/init_sdk/")) {
                sdkResponse = (InitSDKResponse) response;
                if (sdkResponse != null && sdkResponse.isStatus()) {
                         // The init reply chooses the path: abstraction sends the user to
                         // AadhaarAbstractUI, whose result lands in AadhaarLauncher; otherwise the
                         // encrypted-Aadhaar activity is started.
                         if(sdkResponse.isAbstractionEnabled()){
                             Intent intent = new Intent(AadhaarGenerateOTPActivity.this, AadhaarAbstractUI.class);
                             AadhaarLauncher.launch(intent);
                    } else {
                    getEncryptedAadhaarInfo();
                    }
                    // Returning skips finish, because the activity must stay alive until the child
                    // activity reports back.
                    return;
                } else {
                    Intent intent = new Intent();
                    // Init failures always report E22007, whatever the server sent, along with a
                    // status extra of false.
                    intent.putExtra(Constants.INTENT_STATUS_CODE, "E22007");
                    if (sdkResponse != null && sdkResponse.getMessage() != null && !sdkResponse.getMessage().isEmpty()) {
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, sdkResponse.getMessage());
                    } else {
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                    }
                    intent.putExtra("status", false);
                    setResult(RESULT_CANCELED, intent);
                }
            }
            else {
                // An unrecognised URL is ignored and the activity stays open.
                return;
            }
            // Shared exit for every branch that set a result without returning.
            finish();
        } catch (Exception e) {
            // Any exception while reading a reply, such as a failed cast, ends the activity with
            // E22008.
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22008", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onError(Object obj) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            // The error object's string form becomes the result data; a null object throws, and
            // the catch reports E22009.
            intent.putExtra(Constants.INTENT_DATA, obj.toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22009", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }


    /**
     * Builds the extras for the encrypted-Aadhaar activity from the init reply and launches it
     * through SDKUtils; its outcome comes back through onActivityResult to onResultOk or
     * onResultCanceled.
     */
    public void getEncryptedAadhaarInfo() {
        try {
            String partnerRefNum="";
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            Intent dataIntent = new Intent();
            // If the init reply has no data or no bank details block, this throws and the catch
            // ends the activity with E22010.
            dataIntent.putExtra(Constants.OAUTH_KEY, sdkResponse.getData().getYesBankDetails().getOauthKey());
            dataIntent.putExtra(Constants.OAUTH_ENCRYPTION_KEY, sdkResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            // The partner reference is the current time in milliseconds appended to an empty
            // prefix, so at 12345 ms it is "12345", which changes on each call.
            dataIntent.putExtra(Constants.OAUTH_PARTNER_REF_NUMBER, partnerRefNum+System.currentTimeMillis());
            dataIntent.putExtra(Constants.OAUTH_MOBILE_NUMBER, sdkResponse.getData().getYesBankDetails().getMobileNumber());
            dataIntent.putExtra(Constants.OAUTH_PURPOSE, "MS_ON_BOARDING");
            dataIntent.putExtra(Constants.OAUTH_SHOW_PROGRESS_DIALOG,"");
            sdkUtils.launchGetEncryptedAadhaarInfoActivity(dataIntent);
            // Set after the launch so later audit data names this stage.
            stage_name = "ON_BOARDING_ENCRYPTED_AADHAAR";
            // Records exactly what was sent, including the OAuth values, for sdk_response to pair
            // with later.
            sdk_request = convertExtrasToJson(dataIntent.getExtras());
            Log.d("-------------------------->", "Parm generate Adhar OTP");
            // Only the extra names are logged; values include OAuth keys.
            Log.d("----------PARAM", "" + dataIntent.getExtras().keySet());
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22010", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onResultOk(int requestCode, int resultCode, Intent data) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // The "result" extra holds the encrypted Aadhaar string; a null or empty value ends
            // the flow with E22011.
            String result = Utils.checkKeyNotNull(data, "result");
            Log.d("-------------------------->", "ResultOk generate Adhar OTP");
            Log.d("----------Result", result);
            if (result != null && !result.isEmpty()) {
                sdk_response = convertExtrasToJson(data.getExtras());
                status = "Success";
                callAPIAuditLogs("");
                // Stored before the call because the OTP reply handler reads this field to fill
                // the "aadhaar" property.
                aadhaarNumberEncrypted=result;
                // The activity stays open here; the OTP reply in onResponse sets the final result
                // and finishes.
                callGenerateOTPAPI(result);
            } else {
                status = "Failed";
                callAPIAuditLogs("Something went wrong! please try again.");
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22011", "Something went wrong! please try again.").toString());
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = "Failed";
            callAPIAuditLogs(e.toString());
            Intent intent = new Intent();
            // Any exception while reading the child's result ends the activity with E22012.
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22012", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onResultCanceled(int requestCode, Intent data) {
        try
        {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            String error_msg = Utils.checkKeyNotNull(data, "error_msg");
            Log.d("-------------------------->", "ResultCancel generate Adhar OTP");
            Log.d("----------Cancel", error_msg);
            // The child's status code and message are read from its extras; sdk_error only
            // combines them into one string.
            status_code = Utils.checkKeyNotNull(data, "status_code");
            sdk_error="Status Code : " + status_code+" Error Msg:" + error_msg;
            status = "Failed";
            callAPIAuditLogs(error_msg);
            Intent intent = new Intent();

            if (status_code != null && !status_code.isEmpty()) {
                // The child's status code is translated through ErrorCodeUtils before being
                // returned; E22013 is used when the child sent none.
                intent.putExtra(Constants.INTENT_STATUS_CODE, ErrorCodeUtils.getEncryptedAadhaarErrorCode(status_code));
            } else {
                intent.putExtra(Constants.INTENT_STATUS_CODE, "E22013");
            }

            if (error_msg != null && !error_msg.isEmpty()) {
                intent.putExtra(Constants.INTENT_ERROR_MESSAGE, error_msg);
            } else {
                intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
            }

            setResult(RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            status = "Failed";
            callAPIAuditLogs(e.toString());
            Intent intent = new Intent();
            // An exception while building the cancel result falls back to E22014 with a generic
            // message.
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22014", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Calling super first lets the framework handle its own results; the result is then handed
        // to sdkUtils, which passes it on to the SDKCallBack methods above.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // sdkUtils is null when initView rejected the extras, and the exception that follows
            // is only printed.
            sdkUtils.handleActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
