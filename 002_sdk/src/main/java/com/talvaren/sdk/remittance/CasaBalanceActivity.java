/*
 * Runs a balance check as a screen another app starts for a result. It reads an access token, a
 * reference number and a key from the launch intent, then calls the init endpoint. Depending on
 * the init reply, it either calls the balance endpoint directly or first gets a device token from
 * a separate token screen. A successful balance reply carries an encrypted payload that goes to a
 * decipher screen, and the deciphered data is returned wrapped in a success object with RESULT_OK.
 * Fields set in one step, such as sdkResponse and deviceToken, are read by later steps, so the
 * steps must run in this order; failures set RESULT_CANCELED with an error code and finish.
 */
package com.talvaren.sdk.remittance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.SDKUtils;
import com.talvaren.sdk.databinding.ActivityCasaBalanceBinding;
import com.talvaren.sdk.network.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.network.response.casa_balance.CasaBalanceResponse;
import com.talvaren.sdk.network.response.casa_balance.CasaBalanceResponseEncrypted;
import com.talvaren.sdk.network.response.casa_balance.Data;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.AuditLogsRequest;
import com.talvaren.sdk.rest_utility.request.CasaBalanceRequest;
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

/**
 * Acts as its own network callback (ApiCallBack) and child-screen callback (SDKCallBack), so every
 * reply lands on this instance and picks the next step from the URL or request code it carries.
 */
public class CasaBalanceActivity extends AppCompatActivity implements ApiCallBack, SDKUtils.SDKCallBack{

    /**
     * Inflated in onCreate; its progress overlay is shown before each network call or child screen
     * when showProgressDialog is set, and hidden again when a reply arrives.
     */
    ActivityCasaBalanceBinding binding;
    /**
     * Shared repository used for both the init and the balance calls; their replies come back to
     * onResponse or onError.
     */
    Repository repository;

    /**
     * Kept so the later token and decipher steps can read the OAuth key, encryption key and mobile
     * number from the details object in the init reply.
     */
    InitSDKResponse sdkResponse;
    /**
     * Kept so decipherInfoLite can forward this reply's encrypted payload.
     */
    CasaBalanceResponse casaBalanceResponse;
    /**
     * Created only after all three required extras pass the checks in initView.
     */
    SDKUtils sdkUtils;

    // State
    String u_ref_num, accessToken, key, deviceToken;
    /**
     * The boolean extras are read only when present, so the getBooleanExtra defaults apply only
     * when the extra exists with a non-boolean type; otherwise these field defaults of false
     * stand.
     */
    boolean isEncrypted = false, showProgressDialog = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityCasaBalanceBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            // Extras must be read before initView, which validates them and starts the flow.
            repository = Repository.getInstance();
            getDataExtras();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Fetch Data From Intent
    private void getDataExtras() {

        try {
            // Each extra is read only if present, so an absent one leaves its field null; initView
            // treats null and empty strings alike as missing.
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
            if (getIntent() != null && getIntent().hasExtra("isEncrypted")) {
                isEncrypted = getIntent().getBooleanExtra("isEncrypted", true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Init View
    private void initView() {

        try {

            // The overlay is shown first and hidden again in each failing branch below, so it
            // stays up only when the init call goes ahead.
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }

            // The checks run in a fixed order and the first missing value decides the code: with
            // both accessToken and key missing, only E22001 is returned.
            if (accessToken == null || accessToken.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Please provide accessToken").toString());
                setResult(RESULT_CANCELED, intent);
            } else if (u_ref_num == null || u_ref_num.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide u_ref_num").toString());
                setResult(RESULT_CANCELED, intent);
            } else if (key == null || key.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Please provide key").toString());
                setResult(RESULT_CANCELED, intent);
            } else {
                // All inputs are present here. The helper is built with this activity as both
                // context and callback, and the return skips finish so the screen waits for the
                // init reply.
                sdkUtils = new SDKUtils(this, this);
                callInitSdkApi();
                return;
            }
            // Reached only from the three error branches, after setResult, so the caller receives
            // the error payload.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Call Init API
    private void callInitSdkApi() {
        try {
            // This path string must match the one onResponse compares against, or the reply is not
            // routed.
            repository.initSDK("/v1/bff/init_sdk/", this, accessToken, key, getInitSdkObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Get Init API Object
    private JsonObject getInitSdkObject() {
        try {
            // Serializes the request bean into a JSON tree. If that fails, an empty object is sent
            // instead, so the call still goes out, but without the reference number.
            InitSdkRequest initSdkRequest = new InitSdkRequest();
            initSdkRequest.setKycReferenceNumber(u_ref_num);

            Gson gson = new Gson();
            return (JsonObject) gson.toJsonTree(initSdkRequest);
        } catch (Exception e) {
            e.printStackTrace();
            return new JsonObject();
        }
    }

    // Launch Device Token Screen
    private void deviceToken() {
        try {

            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }

            Intent intent = new Intent();
            // These lookups need the init reply to have data with a details object. A null
            // anywhere throws, and the RuntimeException below propagates to onResponse, whose
            // catch returns E22016.
            intent.putExtra(Constants.OAUTH_KEY, sdkResponse.getData().getYesBankDetails().getOauthKey());
            intent.putExtra(Constants.OAUTH_ENCRYPTION_KEY, sdkResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            // The partner reference is the current time in milliseconds as a decimal string, e.g.
            // 1234567890123 becomes "1234567890123", so each launch gets a new value.
            intent.putExtra(Constants.OAUTH_PARTNER_REF_NUMBER, "" + System.currentTimeMillis());
            intent.putExtra(Constants.OAUTH_MOBILE_NUMBER, sdkResponse.getData().getYesBankDetails().getMobileNumber());
            intent.putExtra(Constants.OAUTH_SERVICE_NAME, "TPT_BANKING_SERVICES");
            intent.putExtra(Constants.OAUTH_SHOW_PROGRESS_DIALOG, "false");
            sdkUtils.launchTokenActivity(intent);
            // The stage label and launch extras are recorded after launching, for the audit
            // fields. The reply is matched in onResultOk by REQUEST_CODE_GET_TOKEN.
            current_stage = "DEVICE_TOKEN";
            sdk_request = convertExtrasToJson(intent.getExtras());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Get Check Casa Balance API Object
    private JsonObject getCasaBalanceObject(String deviceToken) {
        try {

            // The reference number is sent as the customer id. The token is whatever the caller
            // passes: either the token screen's result or the fixed literal used on the
            // abstraction path.
            CasaBalanceRequest casaBalanceRequest = new CasaBalanceRequest();
            casaBalanceRequest.setCustomerId(u_ref_num);
            casaBalanceRequest.setDeviceToken(deviceToken);

            Gson gson = new Gson();
            return (JsonObject) gson.toJsonTree(casaBalanceRequest);
        } catch (Exception e) {
            e.printStackTrace();
            return new JsonObject();
        }
    }

    // Launch Decipher Info Lite Screen
    private void decipherInfoLite() {

        try {

            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }

            Intent intent = new Intent();
            intent.putExtra(Constants.OAUTH_KEY, sdkResponse.getData().getYesBankDetails().getOauthKey());
            intent.putExtra(Constants.OAUTH_ENCRYPTION_KEY, sdkResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            intent.putExtra(Constants.OAUTH_PARTNER_REF_NUMBER, "" + System.currentTimeMillis());
            intent.putExtra(Constants.OAUTH_MOBILE_NUMBER, sdkResponse.getData().getYesBankDetails().getMobileNumber());
            // This is the field filled from the token screen's result in onResultOk.
            intent.putExtra(Constants.OAUTH_DEVICE_TOKEN, deviceToken);
            intent.putExtra(Constants.OAUTH_PURPOSE, "TPT_BANKING_SERVICES");
            intent.putExtra(Constants.OAUTH_SHOW_PROGRESS_DIALOG, "false");
            // For Info Lite
            JSONObject jsonObject = new JSONObject();
            // The balance reply's payload is wrapped as {"encrypted_payload": ...} and passed as a
            // JSON string. A JSON failure here becomes the RuntimeException below.
            jsonObject.put("encrypted_payload", casaBalanceResponse.getData().getPayload());
            intent.putExtra(Constants.OAUTH_ENCRYPTED_INFORMATION, jsonObject.toString());

            sdkUtils.launchGetDecipherInfoLiteActivity(intent);
            // The reply to this launch is matched in onResultOk by
            // REQUEST_CODE_DECIPHER_INFO_LITE.
            current_stage = "DECIPHER_INFO_LITE";
            sdk_request = convertExtrasToJson(intent.getExtras());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Getting Values from Intent.Extra
    private JsonObject convertExtrasToJson(Bundle bundle) {
        // Flattens every extra into a string property: a boolean true becomes "true", a null value
        // becomes "", and a null bundle yields an empty object.
        JsonObject jsonObject = new JsonObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                String value = bundle.get(key) != null ? Objects.requireNonNull(bundle.get(key)).toString() : "";
                jsonObject.addProperty(key, value);
            }
        }
        return jsonObject;
    }

    // Audit Logs
    JsonObject sdk_request, sdk_response;
    String status;
    String current_stage, sdk_error, status_code;
    /**
     * Shared error payload. Each failure path puts its status code, message and status flag here,
     * overwriting earlier values, and returns it as a JSON string under INTENT_DATA.
     */
    JSONObject sdkData = new JSONObject();

    // Audit logging is currently a no-op
    private void callAPIAuditLogs(String error) {
    }

    // Get Audit Logs API Object
    private JsonObject getAPIObject(String error) {
        try {

            JsonObject additional_details = new JsonObject();
            // Builds an audit record from the stored request, response and stage. The response
            // object fills both the response and data fields, and the reference number fills both
            // customer id fields.
            AuditLogsRequest logsRequest = new AuditLogsRequest();
            logsRequest.setApi("");
            logsRequest.setRequest(sdk_request);
            logsRequest.setResponse(sdk_response);
            logsRequest.setData(sdk_response);
            logsRequest.setAdditional_details(additional_details);
            logsRequest.setMessage(error);
            logsRequest.setScreen("Casa Balnace Screen");
            logsRequest.setB2b_customer_id(u_ref_num);
            logsRequest.setSdk_function("sdk_function");
            logsRequest.setCustomer_ref_number("");
            logsRequest.setService("KYC Service");
            logsRequest.setVersion("");
            logsRequest.setStatus("");
            logsRequest.setKyc_reference_number(u_ref_num);
            logsRequest.setStage(current_stage);
            logsRequest.setService_type("FE-Android");

            Gson gson = new Gson();
            return (JsonObject) gson.toJsonTree(logsRequest);
        } catch (Exception e) {
            e.printStackTrace();
            return new JsonObject();
        }
    }

    // Result For Init And Check Casa Balance APIs
    @Override
    public void onResponse(Object response, String url) {
        try {

            // The overlay is hidden on every reply and shown again below only when another call
            // follows.
            binding.progressBar.progressOverlay.setVisibility(View.GONE);

            // Replies are routed by the path given to the repository, compared ignoring case. A
            // path matching neither branch leaves the screen open with no result.
            if (url.equalsIgnoreCase("/v1/bff/init_sdk/")) {

                    sdkResponse = (InitSDKResponse) response;
                    if (sdkResponse != null && sdkResponse.isStatus()) {
                        // With abstraction enabled, the token screen is skipped and the balance
                        // call goes out with a fixed token literal; otherwise the token screen is
                        // launched first.
                        if (sdkResponse.isAbstractionEnabled()) {
                            if (showProgressDialog) {
                                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
                            }
                            repository.getCasaBalance("/v1/bff/check_casa_balance/", this, accessToken, key, getCasaBalanceObject("kS1kr0hkkH7l3o4rzNOUacA2X4VgFbom"));
                        } else {
                            deviceToken();
                        }
                    } else {

                        Intent intent = new Intent();

                        // This path returns the code and message as separate extras rather than as
                        // JSON under INTENT_DATA. A null reply falls back to E22005 and the
                        // generic message.
                        if (sdkResponse != null && sdkResponse.getErrorStatus() != null && sdkResponse.getErrorStatus().getErrorCode() != null && !sdkResponse.getErrorStatus().getErrorCode().isEmpty()) {
                            intent.putExtra(Constants.INTENT_STATUS_CODE, sdkResponse.getErrorStatus().getErrorCode());
                        } else {
                            intent.putExtra(Constants.INTENT_STATUS_CODE, "E22005");
                        }

                        if (sdkResponse != null && sdkResponse.getMessage() != null && !sdkResponse.getMessage().isEmpty()) {
                            intent.putExtra(Constants.INTENT_ERROR_MESSAGE, sdkResponse.getMessage());
                        } else {
                            intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                        }

                        intent.putExtra("status", false);
                        setResult(RESULT_CANCELED, intent);
                        finish();
                    }

            } else if (url.equalsIgnoreCase("/v1/bff/check_casa_balance/")) {

                    casaBalanceResponse = (CasaBalanceResponse) response;
                    // A successful balance reply moves on to deciphering its payload, and the
                    // screen stays open for that result.
                    if(casaBalanceResponse != null && casaBalanceResponse.isStatus()) {
                        decipherInfoLite();
                    } else {

                        Intent intent = new Intent();

                        // Unlike the init failure above, this path returns the code and message
                        // inside the sdkData JSON; a missing code falls back to E22006.
                        if (casaBalanceResponse != null && casaBalanceResponse.getErrorStatus() != null && casaBalanceResponse.getErrorStatus().getErrorCode() != null && !casaBalanceResponse.getErrorStatus().getErrorCode().isEmpty()) {
                            sdkData.put(Constants.INTENT_STATUS_CODE, casaBalanceResponse.getErrorStatus().getErrorCode());
                        } else {
                            sdkData.put(Constants.INTENT_STATUS_CODE, "E22006");
                        }

                        if (casaBalanceResponse != null && casaBalanceResponse.getMessage() != null && !casaBalanceResponse.getMessage().isEmpty()) {
                            sdkData.put(Constants.INTENT_ERROR_MESSAGE, casaBalanceResponse.getMessage());
                        } else {
                            sdkData.put(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                        }

                        sdkData.put("status", false);
                        intent.putExtra(Constants.INTENT_DATA, sdkData.toString());
                        setResult(RESULT_CANCELED, intent);
                        finish();
                    }
                }
        } catch (Exception e) {
            // Any exception in either branch ends here with E22016, including the RuntimeException
            // thrown by deviceToken or decipherInfoLite.
            e.printStackTrace();
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22016", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    // Result For API Failure
    @Override
    public void onError(Object jsonObject) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            // The error object is passed through as-is, under INTENT_DATA, with RESULT_CANCELED.
            intent.putExtra(Constants.INTENT_DATA, jsonObject.toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            // A null error object makes toString throw, so the caller gets E22007 here instead.
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22007", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    // Response of Device Token Or Decipher Info Lite Screen
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Passes the child screen's result to the helper built in initView, which was given
            // this activity, with its onResultOk and onResultCanceled, as its callback.
            sdkUtils.handleActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // on Success
    @Override
    public void onResultOk(int requestCode, int resultCode, Intent data) {
        try {

            // The overlay is hidden first; the token success branch shows it again for the balance
            // call.
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            if(data != null) {
                if (requestCode == SDKUtils.REQUEST_CODE_GET_TOKEN) {

                    sdk_response = convertExtrasToJson(data.getExtras());
                    status_code = data.getStringExtra("status_code");
                    deviceToken = data.getStringExtra("device_token");

                    // Success needs status code "00" (any case) and a non-empty device token. For
                    // example, code "00" with an empty token still takes the failure branch.
                    if (status_code != null && !status_code.isEmpty() && status_code.equalsIgnoreCase("00") && deviceToken != null && !deviceToken.isEmpty()) {

                        if (showProgressDialog) {
                            binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
                        }

                        status = "Success";
                        callAPIAuditLogs("");
                        repository.getCasaBalance("/v1/bff/check_casa_balance/", this, accessToken, key, getCasaBalanceObject(deviceToken));
                        // Returning here skips the finish at the end, which keeps the screen open
                        // for the balance reply.
                        return;
                    } else {

                        status = "Failed";
                        callAPIAuditLogs("Something went wrong! please try again.");

                        Intent intent = new Intent();

                        if (status_code != null && !status_code.isEmpty()) {
                            // A non-empty code from the token screen is translated through
                            // ErrorCodeUtils, and an absent one becomes E22008. The shared finish
                            // at the end closes the screen.
                            sdkData.put(Constants.INTENT_STATUS_CODE, ErrorCodeUtils.getTokenActivityErrorCode(status_code));
                        } else {
                            sdkData.put(Constants.INTENT_STATUS_CODE, "E22008");
                        }

                        sdkData.put(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                        sdkData.put("status", false);
                        intent.putExtra(Constants.INTENT_DATA, sdkData.toString());
                        setResult(RESULT_CANCELED, intent);

                    }
                } else if (requestCode == SDKUtils.REQUEST_CODE_DECIPHER_INFO_LITE) {

                    sdk_response = convertExtrasToJson(data.getExtras());
                    String result = data.getStringExtra("result");

                    Gson gson = new Gson();
                    // Gson returns null for a null result string, which leads to the E22009
                    // branch. Malformed JSON instead throws and reaches the outer catch, which
                    // returns E22009 and finishes.
                    Data data1 = gson.fromJson(result, Data.class);

                    if (data1 != null) {

                        status = "Success";
                        callAPIAuditLogs("");

                        // The deciphered data is wrapped in a success envelope with status true.
                        CasaBalanceResponseEncrypted resultEncrypted = new CasaBalanceResponseEncrypted();
                        resultEncrypted.setStatus(true);
                        resultEncrypted.setStatusMsg("Success!");
                        resultEncrypted.setType("Success");
                        resultEncrypted.setData(data1);
                        Intent intent = new Intent();
                        intent.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(resultEncrypted));
                        setResult(RESULT_OK, intent);

                    } else {

                        status = "Failed";
                        callAPIAuditLogs("Something went wrong! please try again.");

                        Intent intent = new Intent();
                        // This failure returns separate extras, not JSON under INTENT_DATA.
                        intent.putExtra(Constants.INTENT_STATUS_CODE, "E22009");
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                        intent.putExtra("status", false);
                        setResult(RESULT_CANCELED, intent);
                    }
                } else {
                    // An unknown request code returns without setting a result or finishing.
                    return;
                }
            } else {

                // A null data intent, from either screen, gets E22009.
                status = "Failed";
                callAPIAuditLogs("Something went wrong! please try again.");

                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22009", "Something went wrong! please try again.").toString());
                setResult(RESULT_CANCELED, intent);
            }

            // Every path that reaches this line has already set a result.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            status = "Failed";
            callAPIAuditLogs(e.toString());
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22009", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    // on Failure
    @Override
    public void onResultCanceled(int requestCode, Intent data) {
        try {

            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // data is used without a null check; a null data throws, and the catch below returns
            // E22010 and finishes.
            status_code = data.getStringExtra("status_code");
            String error_msg = data.getStringExtra("error_msg");
            // Records both values for the audit fields, e.g. code DB009 with message x gives
            // "Status Code : DB009 Error Msg:x".
            sdk_error = "Status Code : " + status_code + " Error Msg:" + error_msg;

            status = "Failed";
            callAPIAuditLogs(error_msg);

            Intent intent = new Intent();

            if (status_code != null && !status_code.isEmpty()) {
                // The request code is not checked here, so the same ErrorCodeUtils mapping serves
                // both the token and the decipher screens.
                sdkData.put(Constants.INTENT_STATUS_CODE, ErrorCodeUtils.getTokenActivityErrorCode(status_code));
            } else {
                sdkData.put(Constants.INTENT_STATUS_CODE, "E22010");
            }

            if (error_msg != null && !error_msg.isEmpty()) {
                // For code DB009 with a non-empty message, the message is replaced by a
                // sim-binding prompt. With an empty message, the generic text is used even for
                // DB009.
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

            status = "Failed";
            callAPIAuditLogs(e.toString());
            Intent intent = new Intent();
            // Any exception above, including a null data intent, ends with E22010.
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22010", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

}
