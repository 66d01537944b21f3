/*
 * Runs a SIM binding flow for a calling app and reports the outcome through setResult. onCreate
 * reads four required string extras and an optional progress flag, and initView rejects the first
 * missing one with a fixed error code; otherwise it sends an init request through Repository,
 * whose reply arrives at onResponse or onError. When that reply has abstraction turned off, the
 * activity launches the outward SMS screen and then the device token screen through SDKUtils, and
 * their results return through onActivityResult to onResultOk or onResultCanceled. The fields
 * sdkResponse, stage_name and sdk_request carry state between these steps, and each path that ends
 * the flow sets a result before it finishes.
 */
package com.talvaren.sdk.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.databinding.ActivitySimBindingBinding;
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
import java.util.Set;

import org.json.JSONObject;

/**
 * Implements SDKCallBack to receive the results of screens launched through sdkUtils, and
 * ApiCallBack to receive the init API reply.
 */
public class SimBindingActivity extends AppCompatActivity implements SDKUtils.SDKCallBack, ApiCallBack {


    ActivitySimBindingBinding binding;
    Repository repository;
    /**
     * Set in onResponse from the init reply; both launch helpers read keys and the mobile number
     * from its data, so they can only run after a successful init.
     */
    InitSDKResponse sdkResponse;

    String accessToken;
    String simSlot;
    String u_ref_num;

    String key;
    SDKUtils sdkUtils;
    /**
     * False keeps the overlay hidden; true shows it at init and before each launched screen, and
     * every callback hides it again.
     */
    boolean showProgressDialog = false;

    /**
     * stage_name records the last launched screen; status is set to Success or Failed by each
     * result handler; sdk_error joins the returned code and message as text.
     */
    String status, stage_name, status_code, sdk_error;
    /**
     * sdk_request holds the extras sent to the last launched screen as JSON, and sdk_response
     * holds the extras that came back.
     */
    JsonObject sdk_request, sdk_response;

    /**
     * Result payload shared across callbacks: the token success path and onResultCanceled write
     * keys into it and send it serialized under INTENT_DATA.
     */
    JSONObject sdkData = new JSONObject();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A failure while inflating or reading extras is only printed, so the activity stays open
        // with no result set.
        try {
            binding = ActivitySimBindingBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            repository = Repository.getInstance();

            getDataExtras();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getDataExtras() {
        try {
            // Each extra is read only when present, so an absent one leaves its field null;
            // initView treats null and empty the same way.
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
            if (getIntent() != null && getIntent().hasExtra("showProgressDialog"))
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog", false);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initView() {
        try {
            if (showProgressDialog)
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            // Checks run in this order and stop at the first failure; for example, with both
            // accessToken and key missing, only E22001 is returned.
            if (accessToken == null || accessToken.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Please provide accessToken").toString());
                // The error travels as a JSON string under INTENT_DATA with RESULT_CANCELED, and
                // the shared finish() below closes the screen.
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
                // Created only after every input passes, because both launch helpers and
                // onActivityResult route through it.
                sdkUtils = new SDKUtils(this, this);
                callInitSdkApi();
                // Returns before finish() so the activity stays open until onResponse or onError
                // arrives.
                return;
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callInitSdkApi() {
        try {
            // This path string must match the one onResponse compares against; otherwise the reply
            // is ignored and the activity never finishes.
            repository.initSDK("/v1/bff/init_sdk/", this, accessToken, key, getInitSdkObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second launched step, run only after the outward SMS screen returns status 00; it starts the
     * token screen under REQUEST_CODE_GET_TOKEN and sends no sim slot.
     */
    private void deviceToken() {
        try {
            if (showProgressDialog)
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            Intent intent = new Intent();
            intent.putExtra(Constants.OAUTH_KEY, sdkResponse.getData().getYesBankDetails().getOauthKey());
            intent.putExtra(Constants.OAUTH_ENCRYPTION_KEY, sdkResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            // The reference is read from the clock at each launch, so it differs from the one sent
            // in the SMS step unless both launches fall in the same millisecond.
            intent.putExtra(Constants.OAUTH_PARTNER_REF_NUMBER, "" + System.currentTimeMillis());
            intent.putExtra(Constants.OAUTH_MOBILE_NUMBER, sdkResponse.getData().getYesBankDetails().getMobileNumber());


            intent.putExtra(Constants.OAUTH_SERVICE_NAME, "TPT_BANKING_SERVICES");
            // Passed as the string "false", not as a boolean extra.
            intent.putExtra(Constants.OAUTH_SHOW_PROGRESS_DIALOG, "false");
            sdkUtils.launchTokenActivity(intent);

            // Recorded after the launch call; startActivityForResult returns before the screen's
            // result arrives, so these values are in place when onResultOk runs.
            stage_name = "DEVICE_TOKEN";
            sdk_request = convertExtrasToJson(intent.getExtras());
        } catch (Exception e) {
            // Rethrown unchecked so the caller's catch handles it; when called from onResultOk,
            // this ends the flow with E22006.
            throw new RuntimeException(e);
        }
    }

    /**
     * First launched step, run from onResponse when abstraction is off; it adds the sim slot and
     * uses REQUEST_CODE_SEND_OUTWARD_SMS.
     */
    private void generateOutWardSMS() {
        try {
            if (showProgressDialog)
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            Intent intent = new Intent();
            intent.putExtra(Constants.OAUTH_KEY, sdkResponse.getData().getYesBankDetails().getOauthKey());
            intent.putExtra(Constants.OAUTH_ENCRYPTION_KEY, sdkResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            intent.putExtra(Constants.OAUTH_SIM_SLOT, simSlot);
            intent.putExtra(Constants.OAUTH_PARTNER_REF_NUMBER, "" + System.currentTimeMillis());
            intent.putExtra(Constants.OAUTH_MOBILE_NUMBER, sdkResponse.getData().getYesBankDetails().getMobileNumber());

            intent.putExtra(Constants.OAUTH_SERVICE_NAME, "TPT_BANKING_SERVICES");
            intent.putExtra(Constants.OAUTH_SHOW_PROGRESS_DIALOG, "false");
            sdkUtils.launchSendOutWardSMS(intent);

            stage_name = "SEND_OUTWARD_SMS";
            sdk_request = convertExtrasToJson(intent.getExtras());
        } catch (Exception e) {
            // A failure here, such as a missing details object, propagates to onResponse, whose
            // catch returns E22010.
            throw new RuntimeException(e);
        }
    }

    // Null extra values are stored as empty strings
    private JsonObject convertExtrasToJson(Bundle extras) {
        // Each value is turned into text with toString, so every property is a JSON string; for
        // example, a boolean extra true is stored as "true".
        JsonObject extrasJsonObject = new JsonObject();
        if (extras != null) {
            Set<String> keys = extras.keySet();
            for (String key : keys) {
                String value;
                if (extras.get(key) != null)
                    value = Objects.requireNonNull(extras.get(key)).toString();
                else
                    value = "";
                extrasJsonObject.addProperty(key, value);
            }
        }
        return extrasJsonObject;
    }

    /**
     * Builds the init request body, which holds only the KYC reference taken from u_ref_num, and
     * converts it to a Gson tree.
     */
    private JsonObject getInitSdkObject() {
        try {
            InitSdkRequest object = new InitSdkRequest();
            object.setKycReferenceNumber(u_ref_num);

            Gson gson = new Gson();
            return (JsonObject) gson.toJsonTree(object);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure an empty object is returned, so the init call still goes out with an
            // empty body.
            return new JsonObject();
        }
    }

    private JsonObject getAPIObject(String message) {
        try {
            JsonObject additional_details = new JsonObject();

            AuditLogsRequest object = new AuditLogsRequest();
            object.setApi("");
            object.setRequest(sdk_request);
            object.setResponse(sdk_response);
            object.setData(sdk_response);
            object.setAdditional_details(additional_details);
            object.setMessage(message);
            object.setScreen("Sim Binding Screen");
            object.setB2b_customer_id(sdkResponse.getData().getYesBankDetails().getCustomerId());
            object.setSdk_function("sdk_function");
            object.setCustomer_ref_number("");
            object.setService("KYC Service");
            object.setVersion("");
            object.setStatus("");
            object.setKyc_reference_number(u_ref_num);
            object.setStage(stage_name);
            object.setService_type("FE-Android");

            Gson gson = new Gson();
            return (JsonObject) gson.toJsonTree(object);
        } catch (Exception e) {
            e.printStackTrace();
            return new JsonObject();
        }
    }

    private void callAPIAuditLogs(String message) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Every launched screen's result passes through SDKUtils, which forwards known request
            // codes to onResultOk or onResultCanceled.
            sdkUtils.handleActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResultOk(int requestCode, int resultCode, Intent data) {
        try {
            // Hidden first; the outward SMS success path shows it again inside deviceToken.
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // A token result succeeds only with status_code 00 (in any letter case) and a
            // non-empty device_token; for example, status 00 with an empty token still takes the
            // failure branch.
            if (requestCode == SDKUtils.REQUEST_CODE_GET_TOKEN) {
                if (data != null) {
                    sdk_response = convertExtrasToJson(data.getExtras());

                    status_code = data.getStringExtra("status_code");
                    String deviceToken = data.getStringExtra("device_token");

                    if (status_code != null && !status_code.isEmpty() && status_code.equalsIgnoreCase("00") && deviceToken != null && !deviceToken.isEmpty()) {
                        status = "Success";
                        callAPIAuditLogs("Success!, please initiate the Customer Consent");

                        Intent intent = new Intent();
                        // The success reply goes as JSON under INTENT_DATA, while the failure
                        // branch below puts the status code and message as separate extras.
                        sdkData.put("statusCode", "E00000");
                        sdkData.put("StatusMsg", "Success!, please initiate the Customer Consent");
                        sdkData.put("status", true);
                        intent.putExtra(Constants.INTENT_DATA, sdkData.toString());
                        setResult(RESULT_OK, intent);

                    } else {
                        status = "Failed";
                        callAPIAuditLogs("Something went wrong! please try again.");

                        Intent intent = new Intent();
                        // A non-empty code is mapped through ErrorCodeUtils; an absent or empty
                        // one falls back to E22005.
                        if (status_code != null && !status_code.isEmpty())
                            intent.putExtra(Constants.INTENT_STATUS_CODE, ErrorCodeUtils.getTokenActivityErrorCode(status_code));
                        else
                            intent.putExtra(Constants.INTENT_STATUS_CODE, "E22005");
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                        intent.putExtra("status", false);
                        setResult(RESULT_CANCELED, intent);
                    }

                } else {
                    // A token result with no intent at all gives E22006.
                    status = "Failed";
                    callAPIAuditLogs("Something went wrong! please try again.");

                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Something went wrong! please try again.").toString());
                    setResult(RESULT_CANCELED, intent);
                }
            } else if (requestCode == SDKUtils.REQUEST_CODE_SEND_OUTWARD_SMS) {
                // Null data is handled by these ternaries, so a missing intent leads to the
                // failure branch with E22007.
                sdk_response = data != null ? convertExtrasToJson(data.getExtras()) : null;

                String outwardStatusCode = data != null ? data.getStringExtra("status_code") : null;
                if (outwardStatusCode != null && !outwardStatusCode.isEmpty() && outwardStatusCode.equalsIgnoreCase("00")) {
                    status = "Success";
                    callAPIAuditLogs("Success!");
                    // Chains straight into the token step and returns so the activity stays open
                    // for that result.
                    deviceToken();
                    return;
                } else {
                    status = "Failed";
                    callAPIAuditLogs("Something went wrong! please try again.");

                    Intent intent = new Intent();
                    if (outwardStatusCode != null && !outwardStatusCode.isEmpty())
                        intent.putExtra(Constants.INTENT_STATUS_CODE, ErrorCodeUtils.sendOutwardsErrorCode(outwardStatusCode));
                    else
                        intent.putExtra(Constants.INTENT_STATUS_CODE, "E22007");
                    intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                    intent.putExtra("status", false);
                    setResult(RESULT_CANCELED, intent);
                }
            } else {
                // Any other request code changes no result and keeps the activity open.
                return;
            }
            finish();
        } catch (Exception e) {
            // Any exception in this handler, including one rethrown by deviceToken, ends the flow
            // with E22006.
            e.printStackTrace();
            status = "Failed";
            callAPIAuditLogs(e.toString());
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onResultCanceled(int requestCode, Intent data) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);

            // Either value may be null, in which case sdk_error contains the text null.
            status_code = data != null ? data.getStringExtra("status_code") : null;
            String error_message = data != null ? data.getStringExtra("error_msg") : null;
            sdk_error = "Status Code : " + status_code + " Error Msg:" + error_message;

            status = "Failed";
            callAPIAuditLogs(error_message);

            Intent intent = new Intent();
            // A non-empty code is mapped according to the request it belongs to; for any other
            // request code, no status code is written.
            if (status_code != null && !status_code.isEmpty()) {
                if (requestCode == SDKUtils.REQUEST_CODE_GET_TOKEN)
                    sdkData.put(Constants.INTENT_STATUS_CODE, ErrorCodeUtils.getTokenActivityErrorCode(status_code));
                else if (requestCode == SDKUtils.REQUEST_CODE_SEND_OUTWARD_SMS)
                    sdkData.put(Constants.INTENT_STATUS_CODE, ErrorCodeUtils.sendOutwardsErrorCode(status_code));
            } else {

                // A missing or empty status code gives E22008.
                sdkData.put(Constants.INTENT_STATUS_CODE, "E22008");
            }

            if (error_message != null && !error_message.isEmpty()) {
                // DB009 replaces the message only when a non-empty message came back; with an
                // empty message, the generic text is used instead.
                if (status_code != null && status_code.equalsIgnoreCase("DB009")) {
                    sdkData.put(Constants.INTENT_ERROR_MESSAGE, "Please initiate Sim Binding");
                } else
                    sdkData.put(Constants.INTENT_ERROR_MESSAGE, error_message);
            } else
                sdkData.put(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");

            sdkData.put("status", false);
            intent.putExtra(Constants.INTENT_DATA, sdkData.toString());
            setResult(RESULT_CANCELED, intent);

            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object object, String apiName) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // Compared case-insensitively with the path used in callInitSdkApi; a reply for any
            // other API name leaves the activity open.
            if (apiName.equalsIgnoreCase("/v1/bff/init_sdk/")) {
                // The cast throws for an unexpected type, and the catch turns that into E22010.
                sdkResponse = (InitSDKResponse) object;
                if (sdkResponse != null && sdkResponse.isStatus()) {
                    // With abstraction disabled, the SMS and token screens run; returning keeps
                    // the activity open for their results.
                    if (!sdkResponse.isAbstractionEnabled()) {
                        generateOutWardSMS();
                        return;
                    } else {

                        Intent resultInten = new Intent();

                        // A non-empty error code in the reply is passed back as statusCode even on
                        // this success path; otherwise E00000 is used.
                        if(sdkResponse.getErrorStatus() != null &&  sdkResponse.getErrorStatus().getErrorCode() != null && !sdkResponse.getErrorStatus().getErrorCode().isEmpty()){
                            resultInten.putExtra("statusCode", sdkResponse.getErrorStatus().getErrorCode());
                        }else{
                            resultInten.putExtra("statusCode", "E00000");
                        }

                        // These go as separate extras rather than as JSON under INTENT_DATA.
                        resultInten.putExtra("StatusMsg", "Success!, please initiate the Customer Consent");
                        resultInten.putExtra("status", true);
                        setResult(RESULT_OK, resultInten);

                    }
                } else {

                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(object));
                    setResult(RESULT_CANCELED, intent);

                }
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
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
            // A null object throws here, and the catch replaces it with E22011.
            intent.putExtra(Constants.INTENT_DATA, object.toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22011", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }

    }
}
