/*
 * Verifies an Aadhaar OTP for a caller that starts this activity with accessToken, key, u_ref_num
 * and otp extras, and reports back only through setResult and finish. onCreate inflates the layout
 * and gets the Repository before reading extras, because initActivity uses binding. initActivity
 * checks the four extras in order and either finishes with an error code or posts u_ref_num and
 * otp to the verify endpoint. onResponse dispatches each Repository reply on its endpoint path; an
 * init_sdk reply instead launches a PID capture screen through sdkUtils, and a complete PID result
 * posts the verify call again. Failures reach the caller in two shapes: an error-response string
 * under INTENT_DATA, or INTENT_STATUS_CODE with INTENT_ERROR_MESSAGE.
 */
package com.talvaren.sdk.onboarding_api_v2.ypp.aadhaar_ekyc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.SDKUtils;
import com.talvaren.sdk.databinding.ActivityYppaadhaarEkycverifyOtpactivityBinding;
import com.talvaren.sdk.network.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.rest_utility.models.response.aadhaar_otp_sdk.AadhaarOTPSDKResponse;
import com.talvaren.sdk.rest_utility.models.response.aadhaar_verification.AadhaarVerificationResponse;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.AuditLogsRequest;
import com.talvaren.sdk.rest_utility.request.InitSdkRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.ErrorCodeUtils;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Objects;

public class YPPAadhaarEKYCVerifyOTPActivity extends AppCompatActivity implements ApiCallBack, SDKUtils.SDKCallBack {

    /**
     * Filled from intent extras in getDataExtras; each stays null when its extra is absent, which
     * initActivity treats the same as an empty string.
     */
    String accessToken, key, u_ref_num, otp;
    /**
     * Defaults to false when the extra is missing; when true, the overlay is shown before each
     * network or SDK step and hidden again in each callback.
     */
    boolean showProgressDialog = false;
    ActivityYppaadhaarEkycverifyOtpactivityBinding binding;
    Repository repository;
    SDKUtils sdkUtils;
    /**
     * status and status_code are set by the PID callbacks; stage_name is set once the PID screen
     * has been launched and is read by getAPIObject.
     */
    String status,status_code,stage_name;
    /**
     * Snapshots of the extras sent to and received from the PID screen, each built by
     * convertExtrasToJson.
     */
    JsonObject yblSDKRequest, yblSDKResponse;
    /**
     * Kept from the init_sdk reply so getEncryptedDetailsForAadhaarVerification can read the keys
     * and mobile number from it.
     */
    InitSDKResponse initSDKResponse;

    /**
     * getDataExtras method is used for get the Intent value
     */
    private void getDataExtras() {
        try {
            // Each extra is read only if present, so a missing one leaves its field at the
            // default; an exception here skips initActivity and leaves the activity open with no
            // result.
            if (getIntent() != null && getIntent().hasExtra("accessToken")) {
                accessToken = getIntent().getStringExtra("accessToken");
            }
            if (getIntent() != null && getIntent().hasExtra("key")) {
                key = getIntent().getStringExtra("key");
            }
            if (getIntent() != null && getIntent().hasExtra("u_ref_num")) {
                u_ref_num = getIntent().getStringExtra("u_ref_num");
            }
            if (getIntent() != null && getIntent().hasExtra("otp")) {
                otp = getIntent().getStringExtra("otp");
            }
            if (getIntent() != null && getIntent().hasExtra("showProgressDialog")) {
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog", false);
            }
            initActivity();
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    /**
     * initActivity method checks that the required data came from the intent and starts the OTP verification
     */
    private void initActivity() {
        try {
            // The overlay is shown before validation and hidden again by each rejection branch
            // before the activity finishes.
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            // Checks run in a fixed order and the first failure wins: with both accessToken and
            // otp missing, only E22001 is returned.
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
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Please provide u_ref_num").toString());
                setResult(RESULT_CANCELED, intent);
            } else if (otp == null || otp.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22007", "Please provide otp").toString());
                setResult(RESULT_CANCELED, intent);
            } else {
                // sdkUtils is assigned only here, so the PID launch and onActivityResult rely on
                // validation having passed.
                sdkUtils = new SDKUtils(this, this);
                callVerifyAadhaarOTP();
                // Returning skips finish so the activity stays open until onResponse or onError
                // delivers a result.
                return;
            }
            // Reached only from a rejection branch; the caller gets RESULT_CANCELED with the error
            // string under INTENT_DATA.
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    private void callInitSdkApi() {
        try {
            // onResponse matches apiType against this same path string, so the two literals must
            // stay identical.
            repository.initSDK("/v1/bff/init_sdk/", this, accessToken, key, getInitSdkObject());
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }
    private JsonObject getInitSdkObject() {
        JsonObject jsonObject;
        try {
            InitSdkRequest data = new InitSdkRequest();
            // Only the KYC reference number is set on the request; if serialisation fails, an
            // empty JSON object is sent instead.
            data.setKycReferenceNumber(u_ref_num);
            jsonObject = new Gson().toJsonTree(data).getAsJsonObject();
        } catch (Exception e) {
            jsonObject = new JsonObject();
            System.err.println(e.getMessage());
        }
        return jsonObject;
    }
    private void callVerifyAadhaarOTP() {
        try {
            // Called from initActivity and again from onResultOk after a complete PID result, with
            // the same u_ref_num and otp body each time.
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            // As with init_sdk, this path string is what onResponse compares apiType against.
            repository.getAadhaarVerification("/v3/bff/verify_aadhaar_otp/", this, accessToken, key, verifyAadhaarOTPAPIObject());
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    private JsonObject verifyAadhaarOTPAPIObject() {
        JsonObject jsonObject;
        try {
            jsonObject = new JsonObject();
            // Produces a body such as {"u_ref_num":"R1","aadhaar_otp":"123456"}; initActivity has
            // already rejected null or empty values for both.
            jsonObject.addProperty("u_ref_num", u_ref_num);
            jsonObject.addProperty("aadhaar_otp", otp);
        } catch (Exception e) {
            jsonObject = new JsonObject();
            System.err.println(e.getMessage());
        }
        return jsonObject;
    }

    private JsonObject convertExtrasToJson(Bundle extras) {
        JsonObject jsonObject = new JsonObject();
        // A null bundle yields an empty object rather than null.
        if (extras != null) {
            for (String key : extras.keySet()) {
                // Every value is stored as its toString form and a null value as an empty string,
                // so an int extra 5 becomes "5"; the loop variable shadows the key field only
                // inside this loop.
                String value = extras.get(key) != null ? Objects.requireNonNull(extras.get(key)).toString() : "";
                jsonObject.addProperty(key, value);
            }
        }
        return jsonObject;
    }

    private void callAPIAuditLogs(String error_msg) {
    }

    /**
     * Builds an audit-log body that copies u_ref_num into both the KYC reference and B2B customer
     * id, stage_name into stage, the PID request and response snapshots, and error_msg as the
     * message; if serialisation fails it returns an empty object.
     */
    private JsonObject getAPIObject(String error_msg) {
        JsonObject jsonObject;
        try {
            jsonObject = new JsonObject();
            AuditLogsRequest auditLogsRequest = new AuditLogsRequest();
            auditLogsRequest.setApi("");
            auditLogsRequest.setService("KYC Service");
            auditLogsRequest.setService_type("FE-Android");
            auditLogsRequest.setSdk_function("sdk_function");
            auditLogsRequest.setKyc_reference_number(u_ref_num);
            auditLogsRequest.setCustomer_ref_number("");
            auditLogsRequest.setStatus("");
            auditLogsRequest.setStage(stage_name);
            auditLogsRequest.setB2b_customer_id(u_ref_num);
            auditLogsRequest.setScreen("AadhaarGenerateOTP Screen");
            auditLogsRequest.setVersion("");
            auditLogsRequest.setAdditional_details(jsonObject);
            auditLogsRequest.setData(yblSDKResponse);
            auditLogsRequest.setResponse(yblSDKResponse);
            auditLogsRequest.setRequest(yblSDKRequest);
            auditLogsRequest.setMessage(error_msg);
            jsonObject = new Gson().toJsonTree(auditLogsRequest).getAsJsonObject();
        } catch (Exception e) {
            jsonObject = new JsonObject();
            System.err.println(e.getMessage());
        }
        return jsonObject;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The binding must exist before getDataExtras runs, because initActivity and every
            // callback show or hide the overlay through it.
            binding = ActivityYppaadhaarEkycverifyOtpactivityBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            repository = Repository.getInstance();
            getDataExtras();
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    @Override
    public void onResponse(Object response, String apiType) {
        try {
            // The overlay is hidden before dispatch so it clears for recognised and unrecognised
            // replies alike.
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent;
            // apiType selects the cast; a reply of the wrong type or a null apiType throws and
            // falls to the catch, which returns E22010.
            if (apiType.equalsIgnoreCase("/v1/bff/init_sdk/")) {
                InitSDKResponse initSDKResponse = (InitSDKResponse) response;
                this.initSDKResponse = initSDKResponse;
                // A successful init continues to PID capture and returns without finishing; any
                // other outcome finishes with the server's error code or E22008, and its message
                // or a generic one.
                if (initSDKResponse != null && initSDKResponse.isStatus()) {
                    getEncryptedDetailsForAadhaarVerification();
                    return;
                } else {
                    intent = new Intent();
                    if (this.initSDKResponse != null && (this.initSDKResponse.getErrorStatus() != null && this.initSDKResponse.getErrorStatus().getErrorCode() != null)) {
                        intent.putExtra(Constants.INTENT_STATUS_CODE, this.initSDKResponse.getErrorStatus().getErrorCode());
                    } else {
                        intent.putExtra(Constants.INTENT_STATUS_CODE, "E22008");
                    }
                    if (this.initSDKResponse != null && (this.initSDKResponse.getMessage() != null && !this.initSDKResponse.getMessage().isEmpty())) {
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, this.initSDKResponse.getMessage());
                    } else {
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                    }
                    setResult(RESULT_CANCELED, intent);
                }
            } else if (apiType.equalsIgnoreCase("/v3/bff/verify_aadhaar_otp/")) {
                AadhaarVerificationResponse aadhaarVerificationResponse = (AadhaarVerificationResponse) response;
                // Success needs status true and an error code equal to E00000 ignoring case; a
                // reply with status true but code E12345 takes the failure branch and passes
                // E12345 on.
                if (aadhaarVerificationResponse != null && aadhaarVerificationResponse.isStatus() && aadhaarVerificationResponse.getErrorStatus() != null && aadhaarVerificationResponse.getErrorStatus().getErrorCode() != null && aadhaarVerificationResponse.getErrorStatus().getErrorCode().equalsIgnoreCase("E00000")) {
                    Intent intent1 = new Intent();
                    if (aadhaarVerificationResponse.getErrorStatus() != null && (aadhaarVerificationResponse.getErrorStatus().getErrorCode() != null && !aadhaarVerificationResponse.getErrorStatus().getErrorCode().isEmpty())) {
                        // The code is copied as received, so a server code of e00000 reaches the
                        // caller in lower case.
                        intent1.putExtra(Constants.INTENT_STATUS_CODE, aadhaarVerificationResponse.getErrorStatus().getErrorCode());
                    } else {
                        intent1.putExtra(Constants.INTENT_STATUS_CODE, "E00000");
                    }
                    if (aadhaarVerificationResponse.getMessage() != null) {
                        intent1.putExtra(Constants.INTENT_ERROR_MESSAGE, aadhaarVerificationResponse.getMessage());
                    } else {
                        intent1.putExtra(Constants.INTENT_ERROR_MESSAGE, "Success!");
                    }
                    // The data payload is serialised with Gson and returned under INTENT_DATA
                    // together with RESULT_OK.
                    intent1.putExtra(Constants.INTENT_DATA, new Gson().toJson(aadhaarVerificationResponse.getData()));
                    setResult(RESULT_OK, intent1);
                } else {
                    intent = new Intent();
                    // Falls back to E22009 when there is no error code, and reads the message from
                    // the error status rather than the top-level message used on success.
                    if (aadhaarVerificationResponse != null && (aadhaarVerificationResponse.getErrorStatus()!= null && aadhaarVerificationResponse.getErrorStatus().getErrorCode() != null)) {
                        intent.putExtra(Constants.INTENT_STATUS_CODE, aadhaarVerificationResponse.getErrorStatus().getErrorCode());
                    } else {
                        intent.putExtra(Constants.INTENT_STATUS_CODE, "E22009");
                    }
                    if (aadhaarVerificationResponse != null && (aadhaarVerificationResponse.getErrorStatus()!= null && aadhaarVerificationResponse.getErrorStatus().getMessage() != null)) {
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, aadhaarVerificationResponse.getErrorStatus().getMessage());
                    } else {
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                    }
                    setResult(RESULT_CANCELED, intent);
                }
            } else {
                // An unrecognised apiType leaves the activity open with no result.
                return;
            }
            // Both recognised branches that did not return end here, after their setResult.
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22010", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onError(Object error) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            // The caller receives RESULT_CANCELED here, with the error's string form in INTENT_DATA.
            intent.putExtra(Constants.INTENT_DATA, error.toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            // Reached when error is null, since toString then throws, giving E22011.
            System.err.println(e.getMessage());
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22011", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    public void getEncryptedDetailsForAadhaarVerification() {
        String clientCode = "";

        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            // Appending the millisecond clock to an empty string gives a numeric partner
            // reference, so 12345 ms becomes "12345".
            clientCode = clientCode + System.currentTimeMillis();
            Intent intent = new Intent();
            // Any null in the initSDKResponse chain throws here and ends the activity with E22012.
            intent.putExtra(Constants.OAUTH_KEY, initSDKResponse.getData().getYesBankDetails().getOauthKey());
            intent.putExtra(Constants.OAUTH_ENCRYPTION_KEY, initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            intent.putExtra(Constants.OAUTH_PARTNER_REF_NUMBER,  clientCode);
            intent.putExtra(Constants.OAUTH_MOBILE_NUMBER, initSDKResponse.getData().getYesBankDetails().getMobileNumber());
            intent.putExtra(Constants.OAUTH_PURPOSE, "MS_ON_BOARDING");
            // The user's OTP is passed as the Aadhaar data with a fixed purpose, so the PID screen
            // works on the same OTP the verify call later sends.
            intent.putExtra(Constants.OAUTH_AADHAAR_DATA, otp);
            intent.putExtra(Constants.OAUTH_SHOW_PROGRESS_DIALOG, "");
            sdkUtils.launchGetAadhaarPIDActivity(intent);
            stage_name =  "ONBOARDING_AADHAAR_PID";
            // The request snapshot is taken after launch from the same intent, so it records
            // exactly the extras the PID screen received.
            yblSDKRequest = convertExtrasToJson(intent.getExtras());
        } catch (Exception e) {
            System.err.println(e.getMessage());
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22012", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }
    @Override
    public void onResultOk(int requestCode, int resultCode, Intent data) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // The whole result bundle is kept as yblSDKResponse before parsing, so it is recorded
            // even when parsing fails.
            yblSDKResponse = convertExtrasToJson(data.getExtras());
            String result = Utils.checkKeyNotNull(data, "result");
            AadhaarOTPSDKResponse aadhaarOTPSDKResponse = new Gson().fromJson(result, AadhaarOTPSDKResponse.class);
            // All four of timestamp, hmac, pid and sessionKey must be non-empty; one missing field
            // fails with E22013.
            if (aadhaarOTPSDKResponse == null || aadhaarOTPSDKResponse.getTimestamp() == null || aadhaarOTPSDKResponse.getTimestamp().isEmpty() || aadhaarOTPSDKResponse.getHmac() == null || aadhaarOTPSDKResponse.getHmac().isEmpty() || aadhaarOTPSDKResponse.getPid() == null || aadhaarOTPSDKResponse.getPid().isEmpty() || aadhaarOTPSDKResponse.getSessionKey() == null || aadhaarOTPSDKResponse.getSessionKey().isEmpty()) {
                status =  "Failed";
                callAPIAuditLogs("Something went wrong! please try again.");
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_STATUS_CODE, "E22013");
                intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                setResult(RESULT_CANCELED, intent);
                finish();
            } else {
                status =  "Success";
                callAPIAuditLogs("");
                // A complete PID result sends the verify request, and the activity stays open for
                // onResponse.
                callVerifyAadhaarOTP();
            }
        } catch (Exception e) {
            System.err.println(e.getMessage());
            status =  "Failed";
            // Parse or other errors finish with E22014 under INTENT_DATA instead of the
            // status-code extras.
            callAPIAuditLogs(e.toString());
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22014", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }
    @Override
    public void onResultCanceled(int requestCode, Intent data) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            String error_msg = Utils.checkKeyNotNull(data, "error_msg");
            status_code = Utils.checkKeyNotNull(data, "status_code");
            status =  "Failed";
            callAPIAuditLogs(error_msg);
            Intent intent = new Intent();
            if (status_code != null && !status_code.isEmpty()) {
                // A PID status code is translated by ErrorCodeUtils.getPIDBlockAadhaar; with none,
                // E22015 is used.
                intent.putExtra(Constants.INTENT_STATUS_CODE, ErrorCodeUtils.getPIDBlockAadhaar(status_code));
            } else {
                intent.putExtra(Constants.INTENT_STATUS_CODE, "E22015");
            }
            // An empty error message is replaced by the generic one; any exception in this method
            // ends with E22016.
            if (!error_msg.isEmpty())
                intent.putExtra(Constants.INTENT_ERROR_MESSAGE, error_msg);
            else
                intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
            setResult(RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            status =  "Failed";
            callAPIAuditLogs(e.toString());
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22016", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Results are handed to sdkUtils, which was created with this activity as its
            // SDKCallBack; an exception here is only logged and sets no result.
            sdkUtils.handleActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }
}
