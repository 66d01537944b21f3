/*
 * Activity that initialises the SDK session and returns a status to its caller. It reads
 * accessToken, u_ref_num and key from the launching intent, rejects any that are missing, and
 * posts an init request through Repository. When the init response reports success, it either
 * returns at once or launches the token screen through SDKUtils. It then waits for that result to
 * come back through onActivityResult to onResultOk or onResultCanceled. Those paths send an audit
 * log and finish with RESULT_OK or RESULT_CANCELED, carrying a JSON string under
 * Constants.INTENT_DATA. Fields filled earlier in the flow, sdkResponse, sdk_request, sdk_response
 * and stage_name, are read by the later steps.
 */
package com.talvaren.sdk.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.databinding.ActivityInitSdkBinding;
import com.talvaren.sdk.request.AuditLogsRequest;
import com.talvaren.sdk.request.InitSdkRequest;
import com.talvaren.sdk.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.ErrorCodeUtils;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

public class InitSDKActivity extends BaseSDKActivity implements ApiCallBack, SDKUtils.SDKCallBack {

    Repository repository;
    ActivityInitSdkBinding binding;
    String accessToken;
    String u_ref_num;
    String key;
    InitSDKResponse sdkResponse;
    SDKUtils sdkUtils;
    /**
     * sdk_request holds the extras sent to the token screen and sdk_response holds the extras it
     * returned. Both feed the audit log in getAPIObject.
     */
    JsonObject sdk_request, sdk_response;
    /**
     * Collects the result keys for this activity's single result. Its string form is returned
     * under Constants.INTENT_DATA.
     */
    JSONObject sdkData = new JSONObject();
    String stage_name, sdk_error, status_code, status;
    /**
     * Defaults to false, so the loader is only made visible when the caller asks for it. The hide
     * calls run whatever the flag is.
     */
    boolean showProgressDialog = false;

    private void getDataExtras() {
        // Each extra is read only when present. A missing string stays null, which initView then
        // rejects.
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
        // Checks run in a fixed order, and the first failure wins. For example, a valid
        // accessToken and u_ref_num with an empty key finishes with RESULT_CANCELED and E22003.
        try {
            if (showProgressDialog) {
                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.VISIBLE);
            }
            if (accessToken == null || accessToken.isEmpty()) {
                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Please provide accessToken").toString());
                setResult(RESULT_CANCELED, intent);
                finish();
                return;
            }
            if (u_ref_num == null || u_ref_num.isEmpty()) {
                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002", "Please provide u_ref_num").toString());
                setResult(RESULT_CANCELED, intent);
                finish();
                return;
            }
            if (key == null || key.isEmpty()) {
                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide key").toString());
                setResult(RESULT_CANCELED, intent);
                finish();
                return;
            }

            // Created only after validation passes. onActivityResult depends on it to route the
            // token screen's result back to this activity.
            sdkUtils = new SDKUtils(this, this);
            callInitSdkApi();

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private void callInitSdkApi() {
        try {
            // The reply comes back to onResponse together with this endpoint string, which
            // onResponse matches, so the two strings must stay the same.
            repository.initSDK("/v1/bff/init_sdk/", this, accessToken, key, getInitSdkObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private JsonObject getInitSdkObject() {
        try {
            InitSdkRequest request = new InitSdkRequest();
            request.setKycReferenceNumber(u_ref_num);
            // Gson serialises the request object as a JSON object tree, so the cast holds. If
            // anything fails, an empty object is sent instead.
            return (JsonObject) new Gson().toJsonTree(request);
        } catch (Exception e) {
            e.printStackTrace();
            return new JsonObject();
        }
    }

    private void deviceToken() {
        // Builds the token screen's extras from the stored init response, so sdkResponse must
        // already hold its data. Any missing part throws and ends in the E22005 cancel below.
        try {
            if (showProgressDialog) {
                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.VISIBLE);
            }
            Intent intent = new Intent();
            intent.putExtra(Constants.OAUTH_KEY, sdkResponse.getData().getYesBankDetails().getOauthKey());
            intent.putExtra(Constants.OAUTH_ENCRYPTION_KEY, sdkResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            // The partner reference is the current time in milliseconds as a string, so a clock
            // reading of 1234 ms gives "1234".
            intent.putExtra(Constants.OAUTH_PARTNER_REF_NUMBER, "" + System.currentTimeMillis());
            intent.putExtra(Constants.OAUTH_MOBILE_NUMBER, sdkResponse.getData().getYesBankDetails().getMobileNumber());
            intent.putExtra(Constants.OAUTH_SERVICE_NAME, "TPT_BANKING_SERVICES");
            intent.putExtra(Constants.OAUTH_SHOW_PROGRESS_DIALOG, "false");
            sdkUtils.launchTokenActivity(intent);
            // Set after the launch call. This is still in time, because the launched screen's
            // result is delivered on this main thread only after this method returns.
            stage_name = "DEVICE_TOKEN";
            sdk_request = convertExtrasToJson(intent.getExtras());

        } catch (Exception e) {
            e.printStackTrace();
            binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }

    }

    /**
     * Flattens a bundle into string properties for the audit log. A null value becomes "". Other
     * values use toString, so true becomes "true".
     */
    private JsonObject convertExtrasToJson(Bundle extras) {
        JsonObject jsonObject = new JsonObject();
        // Reset on every key, so a null value never reuses the previous key's text.
        String value = "";
        if (extras != null) {
            Set<String> keys = extras.keySet();
            for (String key : keys) {
                if (extras.get(key) != null) {
                    value = Objects.requireNonNull(extras.get(key)).toString();
                } else {
                    value = "";
                }
                jsonObject.addProperty(key, value);
            }
        }
        return jsonObject;
    }

    private void callAPIAuditLogs(String message) {
        // The log reply also reaches onResponse, which hides the loader but takes no other action
        // for this endpoint.
        try {
            if (showProgressDialog) {
                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.VISIBLE);
            }
            repository.sdkLog("/v1/bff/sdk_logs/", this, accessToken, key, getAPIObject(message));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private JsonObject getAPIObject( String message) {
        // Assembles the log from the shared fields set earlier in the flow. Both response and data
        // carry sdk_response. A null sdkResponse throws here, and an empty object is then sent in
        // its place.
        try {
            JsonObject sdk_function = new JsonObject();
            AuditLogsRequest auditLogs = new AuditLogsRequest();
            auditLogs.setApi("");
            auditLogs.setRequest(sdk_request);
            auditLogs.setResponse(sdk_response);
            auditLogs.setData(sdk_response);
            auditLogs.setAdditional_details(sdk_function);
            auditLogs.setMessage(message);
            auditLogs.setScreen("Init sdk Screen");
            auditLogs.setB2b_customer_id(sdkResponse.getData().getYesBankDetails().getCustomerId());
            auditLogs.setSdk_function("sdk_function");
            auditLogs.setCustomer_ref_number("");
            auditLogs.setService("KYC Service");
            auditLogs.setVersion("");
            auditLogs.setStatus("");
            auditLogs.setKyc_reference_number(u_ref_num);
            auditLogs.setStage(stage_name);
            auditLogs.setService_type("FE-Android");
            return (JsonObject) new Gson().toJsonTree(auditLogs);
        } catch (Exception e) {
            e.printStackTrace();
            return new JsonObject();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // binding must be inflated before initView uses it, and the repository set before the API
        // call. getDataExtras has to run before initView so the checks see the extras.
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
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

    @Override
    public void onResponse(Object responseBody, String endPoint) {
        try {
            // The loader is hidden for any endpoint, including the audit-log reply.
            binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
            if (endPoint.equalsIgnoreCase("/v1/bff/init_sdk/")) {
                sdkResponse = (InitSDKResponse) responseBody;
                if (sdkResponse != null && sdkResponse.isStatus()) {
                    // When abstraction is enabled, no token screen is launched and the result is
                    // sent as separate extras instead of one JSON string. A non-empty error code
                    // from the response becomes statusCode, and otherwise statusCode is E00000.
                    if (sdkResponse.isAbstractionEnabled()) {
                        Intent resultIntent = new Intent();
                        if (sdkResponse.getErrorStatus() != null && (sdkResponse.getErrorStatus().getErrorCode() != null && !sdkResponse.getErrorStatus().getErrorCode().isEmpty())) {
                            resultIntent.putExtra("statusCode", sdkResponse.getErrorStatus().getErrorCode());
                        } else {
                            resultIntent.putExtra("statusCode", "E00000");
                        }
                        resultIntent.putExtra("StatusMsg", "Success!, please initiate the Customer Consent");
                        resultIntent.putExtra("status", true);
                        setResult(RESULT_OK, resultIntent);
                        finish();

                    } else {
                        deviceToken();
                    }
                } else {
                    Intent intent = new Intent();
                    // Disabling HTML escaping keeps characters such as < and = literal in the
                    // failure payload returned to the caller.
                    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                    String dataRes = gson.toJson(responseBody);
                    intent.putExtra(Constants.INTENT_DATA, dataRes);
                    setResult(RESULT_CANCELED, intent);
                    finish();
                }
            }
        } catch (Exception e) {
            // Reached, for example, when responseBody is not an InitSDKResponse and the cast
            // throws.
            e.printStackTrace();
            Intent intent = new Intent();
            IntentErrorUtils.putErrorResponse("E22005", "Something went wrong! please try again.", intent, Constants.INTENT_DATA);
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onError(Object error) {
        try {
            binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
            Intent intent = new Intent();
            // A null error makes toString throw, which leads to the E22006 result below instead.
            intent.putExtra(Constants.INTENT_DATA, error.toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            IntentErrorUtils.putErrorResponse("E22006", "Something went wrong! please try again.", intent, Constants.INTENT_DATA);
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // If validation failed earlier, sdkUtils is null. The resulting exception is caught and
        // printed, and no callback runs.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            sdkUtils.handleActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResultOk(int requestCode, int resultCode, Intent data) {
        // Success needs status_code equal to "00", ignoring case, and a non-empty device_token.
        // For example, "00" with token "abc" returns RESULT_OK with statusCode E00000 and the
        // consent-expiry flag.
        try {
            binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
            if (data != null) {
                sdk_response = convertExtrasToJson(data.getExtras());
                status_code = data.getStringExtra("status_code");
                String device_token = data.getStringExtra("device_token");
                if (status_code != null && !status_code.isEmpty() && status_code.equalsIgnoreCase("00") && device_token != null && !device_token.isEmpty()) {
                    status = "Success";
                    callAPIAuditLogs("Success!, please initiate the Customer Consent");
                    sdkData.put("statusMsg", "Success!, please initiate the Customer Consent");
                    sdkData.put("isConsentExpired", sdkResponse.getData().getYesBankDetails().isUserConsentExpired());
                    sdkData.put("statusCode", "E00000");
                    sdkData.put("status", true);
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra(Constants.INTENT_DATA, sdkData.toString());
                    setResult(RESULT_OK, resultIntent);
                    finish();
                } else {
                    status = "Failed";
                    callAPIAuditLogs("Something went wrong! please try again.");
                    if (status_code != null && !status_code.isEmpty()) {
                        sdkData.put("statusCode", ErrorCodeUtils.getTokenActivityErrorCode(status_code));
                    } else {
                        sdkData.put("statusCode", "E22007");
                    }
                    sdkData.put("statusMsg", "Something went wrong! please try again.");
                    sdkData.put("status", false);
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra(Constants.INTENT_DATA, sdkData.toString());
                    setResult(RESULT_CANCELED, resultIntent);
                    finish();
                }
            } else {
                status = "Failed";
                callAPIAuditLogs("Something went wrong! please try again.");
                sdkData.put("statusCode", "E22008");
                sdkData.put("statusMsg", "Something went wrong! please try again.");
                sdkData.put("status", false);
                Intent resultIntent = new Intent();
                resultIntent.putExtra(Constants.INTENT_DATA, sdkData.toString());
                setResult(RESULT_CANCELED, resultIntent);
                finish();
            }

        } catch (Exception e) {
            // Any failure while building the result, for example sdkResponse lacking data, is
            // logged with the exception's text and finishes with RESULT_CANCELED and E22008.
            e.printStackTrace();
            status = "Failed";
            callAPIAuditLogs(e.toString());
            Intent resultIntent = new Intent();
            resultIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22008", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, resultIntent);
            finish();
        }
    }

    @Override
    public void onResultCanceled(int requestCode, Intent data) {
        try {
            binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
            // A null data intent is allowed here. The extras then become an empty object and both
            // the status code and the message become null.
            sdk_response = convertExtrasToJson(data != null ? data.getExtras() : null);
            status_code = data != null ? data.getStringExtra("status_code") : null;
            String error_msg = data != null ? data.getStringExtra("error_msg") : null;
            sdk_error = "Status Code : " + status_code + " Error Msg:" + error_msg;
            status = "Failed";
            callAPIAuditLogs(error_msg);
            Intent resultIntent = new Intent();
            // A non-empty code is translated the same way as in onResultOk, and otherwise E22009
            // is used.
            if (status_code != null && !status_code.isEmpty()) {
                sdkData.put("statusCode", ErrorCodeUtils.getTokenActivityErrorCode(status_code));
            } else {
                sdkData.put("statusCode", "E22009");
            }
            // A non-empty error message is passed on (DB009 asks for SIM binding instead), plus the
            // consent-expiry flag. Otherwise the generic retry message is sent without that flag.
            if (error_msg != null && !error_msg.isEmpty()) {
                if (status_code != null && status_code.equalsIgnoreCase("DB009")) {
                    sdkData.put("statusMsg", "Please initiate Sim Binding");
                    sdkData.put("isConsentExpired", sdkResponse.getData().getYesBankDetails().isUserConsentExpired());
                } else {
                    sdkData.put("statusMsg", error_msg);
                    sdkData.put("isConsentExpired", sdkResponse.getData().getYesBankDetails().isUserConsentExpired());
                }
            } else {
                sdkData.put("statusMsg", "Something went wrong! please try again.");
            }
            sdkData.put("status", false);
            resultIntent.putExtra(Constants.INTENT_DATA, sdkData.toString());
            setResult(RESULT_CANCELED, resultIntent);
            finish();

        } catch (Exception e) {
            // For example, reading the consent-expiry flag throws if sdkResponse has no data, and
            // the generic E22009 response is returned instead.
            e.printStackTrace();
            Intent resultIntent = new Intent();
            resultIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22009", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, resultIntent);
            finish();
        }
    }

}
