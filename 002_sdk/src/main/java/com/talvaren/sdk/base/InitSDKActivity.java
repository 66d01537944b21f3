/*
 * Runs the init_sdk handshake for a caller and, when the server asks for it, a follow-up
 * device-token step, then finishes with a result Intent. onCreate reads the accessToken,
 * u_ref_num, key and showProgressDialog extras. initView rejects a missing value and otherwise
 * posts the reference number to init_sdk through the shared Repository. onResponse either ends the
 * activity or, when abstraction is off, has deviceToken hand a token request to SDKUtils, whose
 * outcome comes back through onActivityResult into onResultOk or onResultCanceled. Those two build
 * the JSON result in sdkData, send an audit log built from sdk_request, sdk_response and
 * stage_name, and finish, so sdkResponse must already hold the init_sdk reply.
 */
package com.talvaren.sdk.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.databinding.ActivityInitSdkBinding;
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

public class InitSDKActivity extends AppCompatActivity implements ApiCallBack, SDKUtils.SDKCallBack {
    /**
     * Launch extras; each stays null when the caller omits it, which initView turns into an error
     * result.
     */
    String accessToken, u_ref_num, key;
    ActivityInitSdkBinding binding;
    Repository repository;
    /**
     * Controls only whether the overlay is shown before network calls; the overlay is hidden in
     * every reply handler whatever this flag holds.
     */
    boolean showProgressDialog = false;
    SDKUtils sdkUtils;
    /**
     * Set by onResponse and read by deviceToken, getAPIObject, onResultOk and onResultCanceled, so
     * those steps depend on the init_sdk reply having arrived with data.
     */
    InitSDKResponse sdkResponse;
    /**
     * Result payload for the token step; onResultOk or onResultCanceled put their keys into this
     * one object, which is then serialised into Constants.INTENT_DATA.
     */
    JSONObject sdkData = new JSONObject();

    /**
     * Snapshots for the audit log: sdk_request holds the token-launch extras and sdk_response the
     * extras the token step returned, both as string-valued JSON.
     */
    JsonObject sdk_request, sdk_response;
    /**
     * status_code holds the code the token step returned, and stage_name labels the audit entry.
     */
    String status_code, stage_name, sdk_error, status;

    /**
     * Copies each extra only when it is present, so an absent key leaves its field at null or, for
     * showProgressDialog, at false.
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

    /**
     * Checks the three required values in a fixed order and reports only the first missing one:
     * with accessToken set but u_ref_num empty, the result carries E22002 and key is never
     * checked. Each failure sets RESULT_CANCELED and falls through to finish(); only the valid
     * branch returns early and keeps the activity open for the network reply.
     */
    private void initView() {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }

            if (accessToken == null || accessToken.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Please provide accessToken").toString());
                setResult(RESULT_CANCELED, intent);
            } else if (u_ref_num == null || u_ref_num.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002", "Please provide u_ref_num").toString());
                setResult(RESULT_CANCELED, intent);
            } else if (key == null || key.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide key").toString());
                setResult(RESULT_CANCELED, intent);
            } else {
                // SDKUtils is created only here, so onActivityResult relies on validation having
                // passed; otherwise its call fails and the exception is caught.
                sdkUtils = new SDKUtils(this, this);
                callInitSdkApi();
                return;
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callInitSdkApi() {
        try {
            // The reply or failure arrives in onResponse or onError, which this activity
            // implements as the ApiCallBack passed here.
            repository.initSDK("/v1/bff/init_sdk/", this, accessToken, key, getInitSdkObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Serialises an InitSdkRequest carrying u_ref_num; if Gson fails, an empty JSON object is sent
     * instead.
     */
    private JsonObject getInitSdkObject() {
        JsonObject jsonObject;
        try {
            InitSdkRequest request = new InitSdkRequest();
            request.setKycReferenceNumber(u_ref_num);
            Gson gson = new Gson();
            jsonObject = (JsonObject) gson.toJsonTree(request);
        } catch (Exception e) {
            e.printStackTrace();
            jsonObject = new JsonObject();
        }
        return jsonObject;
    }

    /**
     * Launches the token step with values taken from the init_sdk reply. If sdkResponse carries no
     * data, the exception is caught, no token step starts and the activity finishes with E22005.
     */
    private void deviceToken() {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            Intent intent = new Intent();
            intent.putExtra(Constants.OAUTH_KEY, sdkResponse.getData().getYesBankDetails().getOauthKey());
            intent.putExtra(Constants.OAUTH_ENCRYPTION_KEY, sdkResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            // The current epoch time in milliseconds, as a decimal string, gives each launch a
            // fresh partner reference.
            intent.putExtra(Constants.OAUTH_PARTNER_REF_NUMBER, "" + System.currentTimeMillis());
            intent.putExtra(Constants.OAUTH_MOBILE_NUMBER, sdkResponse.getData().getYesBankDetails().getMobileNumber());
            intent.putExtra(Constants.OAUTH_SERVICE_NAME, "TPT_BANKING_SERVICES");
            // Passed as the string "false", not as a boolean extra.
            intent.putExtra(Constants.OAUTH_SHOW_PROGRESS_DIALOG, "false");
            sdkUtils.launchTokenActivity(intent);

            // Recorded right after the launch call so the later audit log names this stage and
            // carries the exact extras that were sent.
            stage_name = "DEVICE_TOKEN";
            sdk_request = convertExtrasToJson(intent.getExtras());
        } catch (Exception e) {
            e.printStackTrace();
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Flattens a Bundle into a JSON object of strings: each value's toString() is stored, so a
     * boolean true becomes "true", a null value becomes "", and a null bundle yields {}.
     */
    private JsonObject convertExtrasToJson(Bundle extras) {
        JsonObject jsonObject = new JsonObject();
        if (extras != null) {
            for (String key : extras.keySet()) {
                String value = extras.get(key) != null ? Objects.requireNonNull(extras.get(key)).toString() : "";
                jsonObject.addProperty(key, value);
            }
        }
        return jsonObject;
    }

    /**
     * Shows the overlay when requested and posts the audit entry; every caller sets its result and
     * calls finish() right after this call.
     */
    private void callAPIAuditLogs(String message) {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            repository.sendAuditLogs("/v2/bff/audit_logs/", this, accessToken, key, getAPIObject(message));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the audit body from the shared fields: sdk_response fills both the response and the
     * data slots, stage_name the stage, and u_ref_num the reference number.
     */
    private JsonObject getAPIObject(String message) {
        JsonObject jsonObject;
        try {
            JsonObject jsonObjectAdditional = new JsonObject();
            AuditLogsRequest logsRequest = new AuditLogsRequest();
            logsRequest.setApi("");
            logsRequest.setRequest(sdk_request);
            logsRequest.setResponse(sdk_response);
            logsRequest.setData(sdk_response);
            logsRequest.setAdditional_details(jsonObjectAdditional);
            logsRequest.setMessage(message);
            logsRequest.setScreen("Init sdk Screen");
            // Needs sdkResponse with data; if it is missing, the exception drops the whole body to
            // an empty JSON object.
            logsRequest.setB2b_customer_id(sdkResponse.getData().getYesBankDetails().getCustomerId());
            logsRequest.setSdk_function("sdk_function");
            logsRequest.setCustomer_ref_number("");
            logsRequest.setService("KYC Service");
            logsRequest.setVersion("");
            logsRequest.setStatus("");
            logsRequest.setKyc_reference_number(u_ref_num);
            logsRequest.setStage(stage_name);
            logsRequest.setService_type("FE-Android");

            Gson gson = new Gson();
            jsonObject = (JsonObject) gson.toJsonTree(logsRequest);
        } catch (Exception e) {
            e.printStackTrace();
            jsonObject = new JsonObject();
        }
        return jsonObject;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityInitSdkBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            repository = Repository.getInstance();
            getDataExtras();
            initView();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only the init_sdk url is handled here. A success with abstraction enabled returns RESULT_OK
     * whose extras are the plain statusCode, StatusMsg and status keys, not Constants.INTENT_DATA;
     * a failed or null reply is returned as Gson JSON of the raw data. A failed cast or any other
     * exception gives E22005.
     */
    @Override
    public void onResponse(Object data, String url) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);

            if (url.equalsIgnoreCase("/v1/bff/init_sdk/")) {
                sdkResponse = (InitSDKResponse) data;
                if (sdkResponse != null && sdkResponse.isStatus()) {
                    if (!sdkResponse.isAbstractionEnabled()) {
                        // the result is delivered once the token activity returns
                        deviceToken();
                        return;
                    } else {
                        Intent intent = new Intent();

                        // The server's error code is used when it is present and non-empty;
                        // otherwise E00000 marks success.
                        if (sdkResponse.getErrorStatus() != null && sdkResponse.getErrorStatus().getErrorCode() != null && !sdkResponse.getErrorStatus().getErrorCode().isEmpty()) {
                            intent.putExtra("statusCode", sdkResponse.getErrorStatus().getErrorCode());
                        } else {
                            intent.putExtra("statusCode", "E00000");
                        }
                        intent.putExtra("StatusMsg", "Success!, please initiate the Customer Consent");
                        intent.putExtra("status", true);
                        setResult(RESULT_OK, intent);
                    }
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(data));
                    setResult(RESULT_CANCELED, intent);
                }
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Passes the error's toString() as the result data; if that throws, for example on a null
     * error, E22006 is returned instead.
     */
    @Override
    public void onError(Object error) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, error.toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Forwards every activity result to SDKUtils, which reports through the SDKCallBack methods
     * below; if validation failed, sdkUtils is null and the exception is caught.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            sdkUtils.handleActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Success needs both a status_code equal to "00", ignoring case, and a non-empty device_token.
     * A reply with "00" but no token, or with "05" and a token, takes the failure branch.
     */
    @Override
    public void onResultOk(int requestCode, int resultCode, Intent data) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            String deviceToken;
            if (data != null) {
                Bundle extras = data.getExtras();
                sdk_response = convertExtrasToJson(extras);

                status_code = data.getStringExtra("status_code");
                deviceToken = data.getStringExtra("device_token");

                if (status_code == null || status_code.isEmpty() || !status_code.equalsIgnoreCase("00") || deviceToken == null || deviceToken.isEmpty()) {
                    status = "Failed";
                    callAPIAuditLogs("Something went wrong! please try again.");

                    // A returned code is mapped through ErrorCodeUtils, and a missing one becomes
                    // E22007.
                    if (status_code != null && !status_code.isEmpty()) {
                        sdkData.put("statusCode", ErrorCodeUtils.getTokenActivityErrorCode(status_code));
                    } else {
                        sdkData.put("statusCode", "E22007");
                    }
                    sdkData.put("statusMsg", "Something went wrong! please try again.");
                    sdkData.put("status", false);

                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, sdkData.toString());
                    setResult(RESULT_CANCELED, intent);
                } else {
                    status = "Success";
                    // The audit log is sent before the result is set and reads the sdk_response
                    // captured above.
                    callAPIAuditLogs("Success!, please initiate the Customer Consent");

                    sdkData.put("statusMsg", "Success!, please initiate the Customer Consent");
                    // Reads sdkResponse again; if its data is missing, the exception path replaces
                    // this result with E22008.
                    sdkData.put("isConsentExpired", sdkResponse.getData().getYesBankDetails().isUserConsentExpired());
                    sdkData.put("statusCode", "E00000");
                    sdkData.put("status", true);

                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, sdkData.toString());
                    setResult(RESULT_OK, intent);
                }
            } else {
                // With no Intent at all, nothing new is captured into sdk_response before the
                // audit log is sent, and the result is E22008.
                status = "Failed";
                callAPIAuditLogs("Something went wrong! please try again.");
                sdkData.put("statusCode", "E22008");
                sdkData.put("statusMsg", "Something went wrong! please try again.");
                sdkData.put("status", false);

                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, sdkData.toString());
                setResult(RESULT_CANCELED, intent);
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            // The audit message is the exception text, and the result is rebuilt with
            // createErrorResponse, discarding anything already put into sdkData.
            status = "Failed";
            callAPIAuditLogs(e.toString());
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22008", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Failure outcome of the token step: the returned status_code and error_msg are captured for
     * the audit log and turned into a RESULT_CANCELED payload.
     */
    @Override
    public void onResultCanceled(int requestCode, Intent data) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);

            // Assumes data is non-null; otherwise the exception is caught and E22009 is
            // returned.
            Bundle extras = data.getExtras();
            sdk_response = convertExtrasToJson(extras);

            status_code = data.getStringExtra("status_code");
            String errorMsg = data.getStringExtra("error_msg");

            sdk_error = "Status Code : " + status_code + " Error Msg:" + errorMsg;

            status = "Failed";
            // errorMsg may be null here; it is logged as returned.
            callAPIAuditLogs(errorMsg);

            Intent intent = new Intent();
            if (status_code != null && !status_code.isEmpty()) {
                // ErrorCodeUtils maps the token step's code to this SDK's code, and E22009 covers
                // a missing one.
                sdkData.put("statusCode", ErrorCodeUtils.getTokenActivityErrorCode(status_code));

            } else {
                sdkData.put("statusCode", "E22009");
            }

            // With no error message, a generic text is used. With one, DB009 asks for SIM binding
            // and any other code passes the message on; isConsentExpired is added from sdkResponse.
            if (errorMsg == null || errorMsg.isEmpty()) {
                sdkData.put("statusMsg", "Something went wrong! please try again.");
            } else if (status_code != null && status_code.equalsIgnoreCase("DB009")) {
                sdkData.put("statusMsg", "Please initiate Sim Binding");
                // If sdkResponse has no data, this throws and the catch returns a bare E22009
                // response instead.
                sdkData.put("isConsentExpired", sdkResponse.getData().getYesBankDetails().isUserConsentExpired());
            } else {
                sdkData.put("statusMsg", errorMsg);
                sdkData.put("isConsentExpired", sdkResponse.getData().getYesBankDetails().isUserConsentExpired());
            }

            sdkData.put("status", false);
            intent.putExtra(Constants.INTENT_DATA, sdkData.toString());
            setResult(RESULT_CANCELED, intent);

            finish();
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22009", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }
}
