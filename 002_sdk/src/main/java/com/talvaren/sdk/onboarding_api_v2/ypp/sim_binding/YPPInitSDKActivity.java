/*
 * Checks the launch extras, calls the init_sdk endpoint and, depending on the reply, either
 * answers at once or runs a device-token step through SDKUtils before reporting back to its
 * caller. Control runs from onCreate through getDataExtras and initView to callInitSdkApi. The
 * reply then comes back through the ApiCallBack methods, and when a token is needed, deviceToken
 * launches it and the outcome returns through onActivityResult to onResultOk or onResultCanceled.
 * sdkResponse is stored in onResponse and read again by deviceToken and onResultOk, so the token
 * step depends on it having been set first. Every branch that answers the caller puts a JSON
 * string under Constants.INTENT_DATA or adds status extras, then calls finish.
 */
package com.talvaren.sdk.onboarding_api_v2.ypp.sim_binding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.SDKUtils;
import com.talvaren.sdk.base.ErrorJsonFactory;
import com.talvaren.sdk.base.ErrorIntentFactory;
import com.talvaren.sdk.databinding.ActivityYppinitSdkactivityBinding;
import com.talvaren.sdk.network.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.AuditLogsRequest;
import com.talvaren.sdk.rest_utility.request.InitSdkRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.ErrorCodeUtils;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.Objects;

import org.json.JSONObject;

public class YPPInitSDKActivity extends AppCompatActivity implements ApiCallBack, SDKUtils.SDKCallBack {
    ActivityYppinitSdkactivityBinding binding;
    Repository repository;
    /**
     * This stays false unless the launch intent carries the "showProgressDialog" extra.
     */
    boolean showProgressDialog = false;
    String accessToken,u_ref_num,key;
    SDKUtils sdkUtils;
    JsonObject sdk_request,sdk_response;
    /**
     * Collects the keys of the final success or failure JSON built in onResultOk.
     */
    JSONObject sdkData = new JSONObject();
    String stage_name,status,sdk_error,status_code;
    /**
     * Held from onResponse until the token result arrives, because onResultOk reads the
     * consent-expiry flag from it.
     */
    InitSDKResponse sdkResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            binding = ActivityYppinitSdkactivityBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            repository = Repository.getInstance();
            getDataExtras();
            initView();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Each extra is read only when present, so a missing one leaves its field null, and initView
     * reports it.
     */
    private void getDataExtras() {
        try {
            if (getIntent() != null && getIntent().hasExtra("accessToken")) {
                accessToken = getIntent().getStringExtra("accessToken");
            }
            if (getIntent() != null && getIntent().hasExtra("u_ref_num")) {
                u_ref_num = getIntent().getStringExtra("u_ref_num");
            }
            if (getIntent() != null && getIntent().hasExtra("key")) {
                key = getIntent().getStringExtra("key");
            }
            if (getIntent() != null && getIntent().hasExtra("showProgressDialog")) {
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            // The checks run in the order accessToken, u_ref_num, key, and only the first missing
            // or empty one is reported. For example, with both the token and the key absent, the
            // caller gets only E22001. Every failed check falls through to finish().
            if (accessToken == null || accessToken.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent data = new Intent();
                data.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Please provide accessToken").toString());
                setResult(Activity.RESULT_CANCELED, data);
            } else if (u_ref_num == null || u_ref_num.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent data = new Intent();
                data.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002", "Please provide u_ref_num").toString());
                setResult(Activity.RESULT_CANCELED, data);
            } else if (key == null || key.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent data = new Intent();
                data.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide key").toString());
                setResult(Activity.RESULT_CANCELED, data);
            }
            else{
                // sdkUtils is created only on this path, and deviceToken and onActivityResult both
                // use it.
                sdkUtils = new SDKUtils(this,this);
                //API Call
                callInitSdkApi();
                // The return skips finish() so the activity stays open until the API reply
                // arrives.
                return;
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callInitSdkApi() {
        try{
            // onResponse compares its apiType with this same path string, so the two must stay
            // identical.
            repository.initSDK("/v1/bff/init_sdk/", this, accessToken, key, getInitSdkObject());
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    private JsonObject getInitSdkObject() {
        try {
            InitSdkRequest initSdkRequest = new InitSdkRequest();
            initSdkRequest.setKycReferenceNumber(u_ref_num);
            // The request body carries only the KYC reference number. If building it throws, the
            // JSON from ErrorJsonFactory is sent as the body instead.
            return (JsonObject) new Gson().toJsonTree(initSdkRequest);
        } catch (Exception e) {
            return ErrorJsonFactory.fromException(e);
        }
    }

    @Override
    public void onResponse(Object responseObject, String apiType) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // A response with any other apiType is ignored and the activity stays open.
            if(apiType.equalsIgnoreCase("/v1/bff/init_sdk/")) {
                // A reply of another type makes this cast throw, and the catch below answers with
                // E22005.
                sdkResponse = (InitSDKResponse)responseObject;
                if (sdkResponse != null && sdkResponse.isStatus()) {
                    // With abstraction disabled, the flow goes on to the token step, and the
                    // return keeps the activity open. With it enabled, the caller gets RESULT_OK
                    // straight away.
                    if(sdkResponse.isAbstractionEnabled() == false){
                        deviceToken();
                        return;
                    }
                    else {
                        Intent data = new Intent();
                        // The status code is the reply's error code when it is non-empty, so an
                        // error code of "" gives "E00000".
                        if(sdkResponse.getErrorStatus()!=null && (sdkResponse.getErrorStatus().getErrorCode()!=null && !sdkResponse.getErrorStatus().getErrorCode().isEmpty())) data.putExtra("statusCode", sdkResponse.getErrorStatus().getErrorCode());
                        else data.putExtra("statusCode","E00000");
                        data.putExtra("StatusMsg", "Success!, please initiate the Customer Consent");
                        data.putExtra("status",true);
                        setResult(Activity.RESULT_OK, data);
                    }
                } else {
                    Intent data = new Intent();
                    // A null reply or a false status returns the whole reply serialized to JSON (a
                    // null reply gives "null"). Disabling HTML escaping leaves characters such as
                    // < and = as they are.
                    data.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(responseObject));
                    setResult(Activity.RESULT_CANCELED, data);
                }
                finish();
            }
        }catch (Exception e){
            // This also catches a RuntimeException thrown by deviceToken, since deviceToken is
            // called inside this try.
            Intent data = ErrorIntentFactory.fromException(e);
            data.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, data);
            finish();
        }
    }

    @Override
    public void onError(Object errorObject) {
        try{
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent data = new Intent();
            // A null errorObject throws here, and the catch answers with E22006.
            data.putExtra(Constants.INTENT_DATA, errorObject.toString());
            setResult(RESULT_CANCELED, data);
            finish();
        }catch(Exception e){
            Intent data = ErrorIntentFactory.fromException(e);
            data.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, data);
            finish();
        }
    }

    private void callAPIAuditLogs(String message) {
    }

    private JsonObject getAPIObject(String message) {
        try {
            JsonObject additional_details = new JsonObject();
            AuditLogsRequest auditLogsRequest = new AuditLogsRequest();
            auditLogsRequest.setApi("");
            auditLogsRequest.setRequest(sdk_request);
            auditLogsRequest.setResponse(sdk_response);
            auditLogsRequest.setData(sdk_response);
            auditLogsRequest.setAdditional_details(additional_details);
            auditLogsRequest.setMessage(message);
            auditLogsRequest.setScreen("Init sdk Screen");
            auditLogsRequest.setB2b_customer_id(sdkResponse.getData().getYesBankDetails().getCustomerId());
            auditLogsRequest.setSdk_function("sdk_function");
            auditLogsRequest.setCustomer_ref_number("");
            auditLogsRequest.setService("KYC Service");
            auditLogsRequest.setVersion("");
            auditLogsRequest.setStatus("");
            auditLogsRequest.setKyc_reference_number(u_ref_num);
            auditLogsRequest.setStage(stage_name);
            auditLogsRequest.setService_type("FE-Android");
            return (JsonObject) new Gson().toJsonTree(auditLogsRequest);
        } catch (Exception e) {
            return ErrorJsonFactory.fromException(e);
        }
    }

    /**
     * Builds the token request from the init_sdk reply, so sdkResponse must hold data with bank
     * details, or the exception surfaces through onResponse as E22005.
     */
    private void deviceToken() {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            Intent intent = new Intent();
            intent.putExtra(Constants.OAUTH_KEY, sdkResponse.getData().getYesBankDetails().getOauthKey());
            intent.putExtra(Constants.OAUTH_ENCRYPTION_KEY, sdkResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            // The partner reference is the current time in milliseconds, so it differs between
            // calls made at least a millisecond apart.
            intent.putExtra(Constants.OAUTH_PARTNER_REF_NUMBER, new StringBuilder("").append(System.currentTimeMillis()).toString());
            intent.putExtra(Constants.OAUTH_MOBILE_NUMBER, sdkResponse.getData().getYesBankDetails().getMobileNumber());
            intent.putExtra(Constants.OAUTH_SERVICE_NAME, "CREATE_YPP_CUSTOMER_LITE");
            // This flag is passed as the string "false", not as a boolean.
            intent.putExtra(Constants.OAUTH_SHOW_PROGRESS_DIALOG, "false");
            sdkUtils.launchTokenActivity(intent);
            stage_name = "DEVICE_TOKEN";
            // The request extras are kept as a JSON snapshot of string values.
            sdk_request = convertExtrasToJson(intent.getExtras());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // The result goes to sdkUtils, which was created in initView before the token activity
            // was launched.
            sdkUtils.handleActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResultOk(int requestCode, int resultCode, Intent data) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            if (data != null) {
                sdk_response = convertExtrasToJson(data.getExtras());
                status_code = data.getStringExtra("status_code");
                String deviceToken = data.getStringExtra("device_token");
                // Success needs status_code "00" (case ignored) and a non-empty device_token. A
                // "00" with an empty token goes to the failure branch, where "00" is passed to
                // ErrorCodeUtils.
                if (status_code != null && !status_code.isEmpty() && status_code.equalsIgnoreCase("00") && (deviceToken != null && !deviceToken.isEmpty())) {
                    status = "Success";
                    callAPIAuditLogs("Success!, please initiate the Customer Consent" );
                    sdkData.put("statusMsg", "Success!, please initiate the Customer Consent");
                    // Assumes init_sdk data is still held. If it is null, the exception is caught
                    // below and E22008 is returned.
                    sdkData.put("isConsentExpired",sdkResponse.getData().getYesBankDetails().isUserConsentExpired());
                    sdkData.put("statusCode","E00000");
                    sdkData.put("status",true);
                    sdkData.put("deviceToken",deviceToken);
                    Intent responseIntent = new Intent();
                    responseIntent.putExtra(Constants.INTENT_DATA, sdkData.toString());
                    setResult(Activity.RESULT_OK, responseIntent);
                } else {
                    status = "Failed";
                    callAPIAuditLogs("Something went wrong! please try again.");
                    // A present status code is turned into an SDK error code by ErrorCodeUtils; an
                    // empty or missing one gives E22007.
                    sdkData.put("statusCode",(status_code != null && !status_code.isEmpty()) ? ErrorCodeUtils.getTokenActivityErrorCode(status_code) : "E22007");
                    sdkData.put("statusMsg","Something went wrong! please try again.");
                    sdkData.put("status",false);
                    Intent responseIntent = new Intent();
                    responseIntent.putExtra(Constants.INTENT_DATA, sdkData.toString());
                    setResult(Activity.RESULT_CANCELED, responseIntent);
                }
            } else {
                status = "Failed";
                callAPIAuditLogs("Something went wrong! please try again.");
                // Null result data gives E22008.
                sdkData.put("statusCode","E22008");
                sdkData.put("statusMsg","Something went wrong! please try again.");
                sdkData.put("status",false);
                Intent responseIntent = new Intent();
                responseIntent.putExtra(Constants.INTENT_DATA, sdkData.toString());
                setResult(Activity.RESULT_CANCELED, responseIntent);
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            status = "Failed";
            callAPIAuditLogs(e.toString());
            Intent responseIntent = new Intent();
            // E22008 also covers exceptions here, such as a missing sdkResponse, so that code
            // alone does not show which of the two happened.
            responseIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22008", "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, responseIntent);
            finish();
        }
    }

    @Override
    public void onResultCanceled(int requestCode, Intent data) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // With null data, the snapshot is empty and both the code and the message are null, so
            // sdk_error reads "Status Code : null Error Msg:null" and createErrorResponse receives
            // nulls.
            sdk_response = convertExtrasToJson(data != null ? data.getExtras() : null);
            status_code = data != null ? data.getStringExtra("status_code") : null;
            String error_msg = data != null ? data.getStringExtra("error_msg") : null;
            sdk_error ="Status Code : "+ status_code+" Error Msg:"+error_msg;
            status = "Failed";
            callAPIAuditLogs(error_msg);
            Intent responseIntent = new Intent();
            responseIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse(status_code, error_msg).toString());
            setResult(Activity.RESULT_CANCELED, responseIntent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private JsonObject convertExtrasToJson(Bundle extras) {
        JsonObject jsonObject = new JsonObject();
        if (extras != null) {
            for (String key : extras.keySet()) {
                // Every value is stored as its toString, and null values become "", so types are
                // lost; for example, a boolean true is stored as "true".
                String value = (extras.get(key) != null) ? Objects.requireNonNull(extras.get(key)).toString() : "";
                jsonObject.addProperty(key, value);
            }
        }
        return jsonObject;
    }
}
