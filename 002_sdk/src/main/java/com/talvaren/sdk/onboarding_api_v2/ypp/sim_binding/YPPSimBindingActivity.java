/*
 * Runs one SIM-binding attempt as an activity that reports back to its caller only through
 * setResult and finish. onCreate inflates the layout and reads the launch extras. It then
 * validates them in initActivity and posts the init request through the shared Repository, with
 * this activity as the ApiCallBack. On a successful init response the activity either returns
 * success at once or launches the outward-SMS step through SDKUtils. That step's result comes back
 * through onActivityResult to the SDKUtils callbacks onResultOk and onResultCanceled, which build
 * the final result Intent. The fields carry the extras, the init response and the last request and
 * response snapshots between these callbacks, so init must finish before any step that reads
 * initSDKResponse.
 */
package com.talvaren.sdk.onboarding_api_v2.ypp.sim_binding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.SDKUtils;
import com.talvaren.sdk.databinding.ActivityYpppostSimBindingBinding;
import com.talvaren.sdk.network.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.network.response.YppYblDetailsRes;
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

@SuppressWarnings({"unused", "FieldCanBeLocal", "deprecation", "DanglingJavadoc", "RedundantSuppression"})
public class YPPSimBindingActivity extends AppCompatActivity implements SDKUtils.SDKCallBack, ApiCallBack {

    YppYblDetailsRes yppyblDetailsResponse;
    Repository repository;
    boolean showProgressDialog = false;
    // String state shared across callbacks: the first four hold the launch extras, stage_name
    // labels the step last launched, and status, status_code and sdk_error record how the last SDK
    // step ended.
    String accessToken, u_ref_num, simSlot, deviceToken, key, stage_name, status, status_code, sdk_error;
    InitSDKResponse initSDKResponse;
    SDKUtils sdkUtils;
    // JSON snapshots of the extras sent to the last SDKUtils step and of the extras it returned,
    // both flattened to string values by convertExtrasToJson.
    JsonObject yblSDKRequest, yblSDKResponse;
    // Error payload built up by onResultCanceled and serialized into the result Intent; it is a
    // field, so keys put on one call stay for the next.
    JSONObject sdkData = new JSONObject();
    ActivityYpppostSimBindingBinding binding;

    // Each extra is copied only when its key is present, so a missing key leaves the field at
    // null, or false for showProgressDialog; initActivity then turns a null value into an error
    // result.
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
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog", false);
            }
            initActivity();
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    // Checks the required extras in a fixed order, so only the first one missing is reported; for
    // example, a valid accessToken with an empty u_ref_num ends with E22002, and sim_slot and key
    // are never checked. Each failure hides the overlay, sets RESULT_CANCELED and falls through to
    // finish(). When all four are present, the method returns early instead, so the activity stays
    // open until the network callback arrives.
    private void initActivity() {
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
            } else if (simSlot == null || simSlot.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide sim_slot").toString());
                setResult(RESULT_CANCELED, intent);
            } else if (key == null || key.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Please provide key").toString());
                setResult(RESULT_CANCELED, intent);
            } else {
                // Passes this activity as both the context and the SDKCallBack, so results of the
                // launched steps reach onResultOk and onResultCanceled below.
                sdkUtils = new SDKUtils(this, this);
                callInitSdkApi();
                return;
            }
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    // Posts to the init endpoint; onResponse matches on this same path string, so the two must be
    // changed together.
    private void callInitSdkApi() {
        try {
            repository.initSDK("/v1/bff/init_sdk/", this, accessToken, key, getInitSdkObject());
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    // Builds the init body from the reference number alone by converting InitSdkRequest to a Gson
    // tree; on any exception it sends an empty JSON object instead.
    private JsonObject getInitSdkObject() {
        try {
            InitSdkRequest initSdkRequest = new InitSdkRequest();
            initSdkRequest.setKycReferenceNumber(u_ref_num);
            return (JsonObject) new Gson().toJsonTree(initSdkRequest);
        } catch (Exception e) {
            System.err.println(e.getMessage());
            return new JsonObject();
        }
    }

    private void deviceToken() {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            Intent intent = new Intent();
            intent.putExtra(Constants.OAUTH_KEY, initSDKResponse.getData().getYesBankDetails().getOauthKey());
            intent.putExtra(Constants.OAUTH_ENCRYPTION_KEY, initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            intent.putExtra(Constants.OAUTH_PARTNER_REF_NUMBER, "" + System.currentTimeMillis());
            intent.putExtra(Constants.OAUTH_MOBILE_NUMBER, initSDKResponse.getData().getYesBankDetails().getMobileNumber());
            intent.putExtra(Constants.OAUTH_SERVICE_NAME, "CREATE_YPP_CUSTOMER_LITE");
            intent.putExtra(Constants.OAUTH_SHOW_PROGRESS_DIALOG, "false");
            sdkUtils.launchTokenActivity(intent);
            stage_name = "DEVICE_TOKEN";
            yblSDKRequest = convertExtrasToJson(intent.getExtras());
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    // Launches the outward-SMS step with credentials and the mobile number taken from
    // initSDKResponse, so it may only run after a successful init response. The partner reference
    // is the current time in milliseconds as a decimal string, which makes it differ between
    // launches. The progress flag goes in as the string "false", not a boolean.
    private void generateOutWardSMS() {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            Intent intent = new Intent();
            intent.putExtra(Constants.OAUTH_KEY, initSDKResponse.getData().getYesBankDetails().getOauthKey());
            intent.putExtra(Constants.OAUTH_ENCRYPTION_KEY, initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            intent.putExtra(Constants.OAUTH_SIM_SLOT, simSlot);
            intent.putExtra(Constants.OAUTH_PARTNER_REF_NUMBER, "" + System.currentTimeMillis());
            intent.putExtra(Constants.OAUTH_MOBILE_NUMBER, initSDKResponse.getData().getYesBankDetails().getMobileNumber());
            intent.putExtra(Constants.OAUTH_SERVICE_NAME, "CREATE_YPP_CUSTOMER_LITE");
            intent.putExtra(Constants.OAUTH_SHOW_PROGRESS_DIALOG, "false");
            sdkUtils.launchSendOutWardSMS(intent);
            // The stage name and the request snapshot are recorded after the launch call; if
            // building the Intent or launching throws, both keep their earlier values.
            stage_name = "SEND_OUTWARD_SMS";
            yblSDKRequest = convertExtrasToJson(intent.getExtras());
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    private void callRegisterYPPTokenApi() {
        try {
            repository.yppYBLDetails("/v3/bff/get_ybl_details/", this, accessToken, key, getRegisterYPPObject());
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    private JsonObject getRegisterYPPObject() {
        try {
            JsonObject tokenObject = new JsonObject();
            tokenObject.addProperty("u_ref_num", u_ref_num);
            tokenObject.addProperty("device_token", deviceToken);
            return tokenObject;
        } catch (Exception e) {
            System.err.println(e.getMessage());
            return new JsonObject();
        }

    }

    // Every value is stored as its toString() form, so a Boolean true becomes "true" and a null
    // value becomes ""; a null Bundle gives an empty object.
    private JsonObject convertExtrasToJson(Bundle extras) {
        JsonObject json = new JsonObject();
        if (extras != null) {
            for (String key : extras.keySet()) {
                String value = extras.get(key) != null ? Objects.requireNonNull(extras.get(key)).toString() : "";
                json.addProperty(key, value);
            }
        }
        return json;
    }

    private void callAPIAuditLogs(String message) {
    }

    private JsonObject getAPIObject(String message) {
        try {
            JsonObject requestObject = new JsonObject();
            AuditLogsRequest auditLogsRequest = new AuditLogsRequest();
            auditLogsRequest.setApi("");
            auditLogsRequest.setRequest(yblSDKRequest);
            auditLogsRequest.setResponse(yblSDKResponse);
            auditLogsRequest.setData(yblSDKResponse);
            auditLogsRequest.setAdditional_details(requestObject);
            auditLogsRequest.setMessage(message);
            auditLogsRequest.setScreen("Sim Binding Screen");
            auditLogsRequest.setB2b_customer_id(initSDKResponse.getData().getYesBankDetails().getCustomerId());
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
            System.err.println(e.getMessage());
            return new JsonObject();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The binding must exist before getDataExtras runs, because initActivity touches the
            // progress overlay straight away.
            binding = ActivityYpppostSimBindingBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            // The repository is assigned before getDataExtras, since a valid launch calls
            // repository.initSDK within the same call chain.
            repository = Repository.getInstance();
            getDataExtras();
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    @Override
    public void onResponse(Object object, String uri) {
        try {
            // The overlay is hidden on every response, including one for the init call that goes
            // on to launch the SMS step; generateOutWardSMS shows it again if requested.
            binding.progressBar.progressOverlay.setVisibility(View.GONE);

            // Only the init path is handled; a response for any other uri changes nothing except
            // hiding the overlay, and the activity stays open.
            if (uri.equalsIgnoreCase("/v1/bff/init_sdk/")) {
                initSDKResponse = (InitSDKResponse) object;
                if (initSDKResponse != null && initSDKResponse.isStatus()) {
                    // With abstraction off, the SMS step is launched and the method returns
                    // without finish(), leaving the activity open for that step's result.
                    if (!initSDKResponse.isAbstractionEnabled()) {
                        generateOutWardSMS();
                        return;
                    } else {
                        Intent intent = new Intent();
                        // The status code reported on the success path is the server's error code
                        // when one is present and non-empty; otherwise it is "E00000".
                        if(initSDKResponse.getErrorStatus() != null && initSDKResponse.getErrorStatus().getErrorCode() != null && !initSDKResponse.getErrorStatus().getErrorCode().isEmpty()) {
                            intent.putExtra("statusCode",initSDKResponse.getErrorStatus().getErrorCode());
                        }else {
                            intent.putExtra("statusCode", "E00000");
                        }
                        intent.putExtra("StatusMsg", "Success!, Please initiate Aadhaar EKyc");
                        intent.putExtra("status", true);
                        setResult(RESULT_OK, intent);
                    }
                } else {
                    Intent intent = new Intent();
                    // A failed or null init response is returned to the caller as its own JSON,
                    // with HTML escaping disabled so characters such as < and = stay literal.
                    intent.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(object));
                    setResult(RESULT_CANCELED, intent);
                }
                finish();
            }
        } catch (Exception e) {
            // Any exception here, such as a ClassCastException if the object is not an
            // InitSDKResponse, becomes the fixed error E22010 and closes the activity.
            System.err.println(e.getMessage());
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22010", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onError(Object object) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, object.toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22011", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, and the result is then handed to sdkUtils, which was built in
        // initActivity; if validation failed, sdkUtils is still null and the exception is only
        // logged.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            sdkUtils.handleActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    // Only the outward-SMS result completes the activity; a token result is accepted without any
    // action, so the activity stays open.
    @Override
    public void onResultOk(int requestCode, int resultCode, Intent data) {

        try {
            switch (requestCode) {
                case SDKUtils.REQUEST_CODE_GET_TOKEN:
                    break;

                case SDKUtils.REQUEST_CODE_SEND_OUTWARD_SMS:

                    yblSDKResponse = convertExtrasToJson(data != null ? data.getExtras() : null);

                    String statusCode = data != null ? data.getStringExtra("status_code") : null;

                    // The match on "00" ignores case. Any other non-empty code is mapped through
                    // ErrorCodeUtils, and a missing or empty code becomes E22007. In every one of
                    // these outcomes the activity finishes.
                    if (statusCode != null && statusCode.equalsIgnoreCase("00")) {
                        status = "Success";
                        Intent intent = new Intent();
                        callAPIAuditLogs("Success!");
                        // Success reports the fixed message together with the reference number as
                        // its second argument, and it sets "status" to false, the same as the
                        // failure branch.
                        intent.putExtra(Constants.INTENT_DATA, Utils.createSuccessResponse("Sim binding successful.", u_ref_num).toString());
                        intent.putExtra("status", false);
                        setResult(RESULT_OK, intent);
                    } else {
                        status = "Failed";
                        callAPIAuditLogs("Something went wrong! please try again.");
                        Intent intent = new Intent();
                        if (statusCode != null && !statusCode.isEmpty()) {
                            intent.putExtra(Constants.INTENT_STATUS_CODE, ErrorCodeUtils.sendOutwardsErrorCode(statusCode));
                        } else {
                            intent.putExtra(Constants.INTENT_STATUS_CODE, "E22007");
                        }
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                        intent.putExtra("status", false);
                        setResult(RESULT_CANCELED, intent);
                    }
                    finish();
                    break;
            }
        } catch (Exception e) {
            // If building the result throws, finish() is not reached and the activity stays open
            // with no result set.
            System.err.println(e.getMessage());
            status = "Failed";
            callAPIAuditLogs(e.toString());
        }
    }

    @Override
    public void onResultCanceled(int requestCode, Intent data) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            status_code = data != null ? data.getStringExtra("status_code") : null;
            String YBLErrorMsg = data != null ? data.getStringExtra("error_msg") : null;
            sdk_error = "Status Code : " + status_code + " Error Msg:" + YBLErrorMsg;

            status = "Failed";
            callAPIAuditLogs(YBLErrorMsg);

            Intent intent = new Intent();
            if (status_code != null && !status_code.isEmpty()) {
                if (requestCode == SDKUtils.REQUEST_CODE_GET_TOKEN) {
                    sdkData.put(Constants.INTENT_STATUS_CODE, ErrorCodeUtils.getTokenActivityErrorCode(status_code));
                } else if (requestCode == SDKUtils.REQUEST_CODE_SEND_OUTWARD_SMS) {
                    sdkData.put(Constants.INTENT_STATUS_CODE, ErrorCodeUtils.sendOutwardsErrorCode(status_code));
                }
            } else {
                // A missing or empty status code always becomes E22008, whichever step was
                // canceled.
                sdkData.put(Constants.INTENT_STATUS_CODE, "E22008");
            }
            if (YBLErrorMsg != null && !YBLErrorMsg.isEmpty()) {
                // The message is replaced only when both are present: status code "DB009" with a
                // non-empty message yields "Please initiate Sim Binding". An empty message gives
                // the generic text even for DB009.
                if (status_code != null && status_code.equalsIgnoreCase("DB009")) {
                    sdkData.put(Constants.INTENT_ERROR_MESSAGE, "Please initiate Sim Binding");
                } else {
                    sdkData.put(Constants.INTENT_ERROR_MESSAGE, YBLErrorMsg);
                }
            } else {
                sdkData.put(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
            }
            sdkData.put("status", false);
            // The payload goes back as a JSON string under INTENT_DATA, unlike onResultOk, which
            // puts the status code and message directly as separate extras.
            intent.putExtra(Constants.INTENT_DATA, sdkData.toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }


}
