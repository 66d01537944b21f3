/*
 * Runs the OTP-verification step of an onboarding flow. It checks the caller's extras and calls
 * the init_sdk endpoint. It then hands the OTP and the keys from that response to a second
 * activity launched through SDKUtils, and posts the fields that activity returns to the
 * verify_aadhaar_otp endpoint. Repository answers in onResponse or onError, keyed by the endpoint
 * path, and the launched activity's result is passed to SDKUtils from onActivityResult, with
 * onResultOk and onResultCanceled handling the success and cancel outcomes. Each path ends by
 * setting a result and finishing, except where it waits for the next callback.
 */
package com.talvaren.sdk.onboarding_api;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.SDKUtils;
import com.talvaren.sdk.base.ErrorJsonFactory;
import com.talvaren.sdk.base.ErrorIntentFactory;
import com.talvaren.sdk.databinding.ActivityAadhaarVerifyOtpactivityBinding;
import com.talvaren.sdk.network.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.rest_utility.models.response.aadhaar_otp_sdk.AadhaarOTPSDKResponse;
import com.talvaren.sdk.rest_utility.models.response.aadhaar_verification.AadhaarVerificationResponse;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.AadhaarVerficationRequest;
import com.talvaren.sdk.rest_utility.request.AuditLogsRequest;
import com.talvaren.sdk.rest_utility.request.InitSdkRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.ErrorCodeUtils;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Objects;

/**
 * Outcomes reach the caller as RESULT_OK with status code, message and data, or as RESULT_CANCELED
 * carrying either a status code and message or a JSON error string under INTENT_DATA, so a caller
 * has to check both shapes.
 */
public class AadhaarVerifyOTPActivity extends AppCompatActivity implements SDKUtils.SDKCallBack, ApiCallBack {
    /**
     * Set only from the caller's extra; when false the progress overlay is never shown, though
     * every callback still hides it.
     */
    boolean showProgressDialog = false;
    InitSDKResponse initSDKResponse;
    /**
     * Request inputs copied from the launching intent; initView requires each to be non-null and
     * non-empty before any network call is made.
     */
    String accessToken, key, u_ref_num, otpTransactionID, attempts, otp;
    Repository repository;
    SDKUtils sdkUtils;
    ActivityAadhaarVerifyOtpactivityBinding binding;
    /**
     * Set to ONBOARDING_AADHAAR_PID once the second activity has been launched.
     */
    String stage_name;
    /**
     * Marked Success or Failed while the launched activity's result is handled.
     */
    String status;
    /**
     * Snapshot of the extras sent to the launched activity, with each value stringified by
     * convertExtrasToJson.
     */
    JsonObject sdk_request;
    /**
     * Snapshot of the extras the launched activity returned on success.
     */
    JsonObject sdk_response;
    /**
     * Raw status code returned by the launched activity on cancel, kept before it is mapped for
     * the caller.
     */
    String status_code;
    String sdk_error;


    /**
     * Copies each extra only when present, so an absent key leaves the field at null, or false for
     * showProgressDialog, which initView then rejects or treats as no overlay.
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
            if (getIntent() != null && getIntent().hasExtra("otpTransactionID")) {
                otpTransactionID = getIntent().getStringExtra("otpTransactionID");
            }
            if (getIntent() != null && getIntent().hasExtra("attempts")) {
                attempts = getIntent().getStringExtra("attempts");
            }
            if (getIntent() != null && getIntent().hasExtra("otp")) {
                otp = getIntent().getStringExtra("otp");
            }
            if (getIntent() != null && getIntent().hasExtra("showProgressDialog")) {
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the inputs in a fixed order and reports only the first missing one; for example, with
     * key and otp both absent the caller gets E22002 alone. Every failing branch falls through to
     * finish(), while the success branch returns early so the activity stays alive waiting for the
     * init_sdk callback.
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
            } else if (otpTransactionID == null || otpTransactionID.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Please provide otpTransactionID").toString());
                setResult(RESULT_CANCELED, intent);
            } else if (attempts == null || attempts.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Please provide attempts").toString());
                setResult(RESULT_CANCELED, intent);
            } else if (otp == null || otp.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22007", "Please provide otp").toString());
                setResult(RESULT_CANCELED, intent);
            } else {
                // SDKUtils gets this activity as both context and callback; onActivityResult
                // dereferences it, so it has to exist before the second activity is launched.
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
            // The path string doubles as the apiType that onResponse compares against, so it must
            // match the literal used there.
            repository.initSDK("/v1/bff/init_sdk/", this, accessToken, key, getInitSdkObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the init_sdk body carrying only the reference number. If serialisation throws, the
     * JSON built by ErrorJsonFactory is returned instead and sent as the body.
     */
    private JsonObject getInitSdkObject() {
        try {
            InitSdkRequest initSdkRequest = new InitSdkRequest();
            initSdkRequest.setKycReferenceNumber(u_ref_num);
            Gson gson = new Gson();
            return gson.toJsonTree(initSdkRequest).getAsJsonObject();
        } catch (Exception e) {
            return ErrorJsonFactory.fromException(e);
        }
    }

    /**
     * Shows the overlay again because onResponse hid it for the init_sdk reply, then posts to the
     * verify endpoint; this path also has to match the branch in onResponse.
     */
    private void callVerifyAadhaarOTP(AadhaarOTPSDKResponse aadhaarOTPSDKResponse) {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            repository.getAadhaarVerification("/v2/bff/verify_aadhaar_otp/", this, accessToken, key, verifyAadhaarOTPAPIObject(aadhaarOTPSDKResponse));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the fields returned by the launched activity onto the verification request: pid goes in
     * as data alongside hmac, timestamp and sessionKey, together with the caller's reference
     * number and OTP transaction ID, and isMock is always false.
     */
    private JsonObject verifyAadhaarOTPAPIObject(AadhaarOTPSDKResponse aadhaarOTPSDKResponse) {
        try {
            AadhaarVerficationRequest aadhaarVerficationRequest = new AadhaarVerficationRequest();
            aadhaarVerficationRequest.setCustomerId(u_ref_num);
            aadhaarVerficationRequest.setHmac(aadhaarOTPSDKResponse.getHmac());
            aadhaarVerficationRequest.setData(aadhaarOTPSDKResponse.getPid());
            aadhaarVerficationRequest.setTimeStamp(aadhaarOTPSDKResponse.getTimestamp());
            aadhaarVerficationRequest.setSessionKey(aadhaarOTPSDKResponse.getSessionKey());
            aadhaarVerficationRequest.setOtpTransactionId(otpTransactionID);
            aadhaarVerficationRequest.setIsMock(false);
            Gson gson = new Gson();
            return gson.toJsonTree(aadhaarVerficationRequest).getAsJsonObject();
        } catch (Exception e) {
            return ErrorJsonFactory.fromException(e);
        }
    }

    /**
     * Flattens a Bundle into a JSON object of strings: each value becomes its toString form, a
     * null value becomes an empty string, and a null Bundle gives an empty object. For example,
     * extras {count: 3, note: null} become {"count":"3","note":""}.
     */
    private JsonObject convertExtrasToJson(Bundle extras) {
        JsonObject resultData = new JsonObject();

        if (extras != null) {
            for (String key : extras.keySet()) {
                String v = "";
                if (extras.get(key) != null) {
                    v = Objects.requireNonNull(extras.get(key)).toString();
                }
                resultData.addProperty(key, v);
            }
        }

        return resultData;

    }

    private void callAPIAuditLogs(String error_msg) {
    }

    private JsonObject getAPIObject(String msg) {
        try {

            JsonObject additional_details = new JsonObject();
            AuditLogsRequest auditLogsRequest = new AuditLogsRequest();
            auditLogsRequest.setApi("");
            auditLogsRequest.setRequest(sdk_request);
            auditLogsRequest.setResponse(sdk_response);
            auditLogsRequest.setData(sdk_response);
            auditLogsRequest.setAdditional_details(additional_details);
            auditLogsRequest.setMessage(msg);
            auditLogsRequest.setScreen("AadhaarGenerateOTP Screen");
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
            return gson.toJsonTree(auditLogsRequest).getAsJsonObject();
        } catch (Exception e) {
            return ErrorJsonFactory.fromException(e);
        }
    }

    /**
     * The binding must be inflated first because initView and every callback use its progress
     * overlay, and the extras must be read before initView validates them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityAadhaarVerifyOtpactivityBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            repository = Repository.getInstance();
            getDataExtras();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response, String apiType) {
        try {
            // The overlay is hidden for every reply, including the intermediate init_sdk one.
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // The path passed to Repository identifies which request answered, compared
            // case-insensitively.
            if (apiType.equalsIgnoreCase("/v1/bff/init_sdk/")) {
                this.initSDKResponse = (InitSDKResponse) response;
                if (initSDKResponse != null && initSDKResponse.isStatus()) {
                    // Returns without finishing, because the flow continues in the launched
                    // activity.
                    getEncryptedDetailsForAadhaarVerification();
                    return;
                } else {
                    Intent intent = new Intent();
                    // Falls back to E22008 when the response or its error status is missing.
                    if (initSDKResponse != null && initSDKResponse.getErrorStatus() != null && initSDKResponse.getErrorStatus().getErrorCode() != null) {
                        intent.putExtra(Constants.INTENT_STATUS_CODE, initSDKResponse.getErrorStatus().getErrorCode());
                    } else {
                        intent.putExtra(Constants.INTENT_STATUS_CODE, "E22008");
                    }
                    if (initSDKResponse != null && initSDKResponse.getMessage() != null && !initSDKResponse.getMessage().isEmpty()) {
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, initSDKResponse.getMessage());
                    } else {
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                    }
                    setResult(RESULT_CANCELED, intent);
                }
            } else if (apiType.equalsIgnoreCase("/v2/bff/verify_aadhaar_otp/")) {
                AadhaarVerificationResponse aadhaarVerificationResponse = (AadhaarVerificationResponse) response;
                // Success needs both the status flag and an error code equal to E00000; a true
                // status with any other code, or a null response, takes the failure branch.
                if (aadhaarVerificationResponse != null && aadhaarVerificationResponse.isStatus() && aadhaarVerificationResponse.getErrorStatus() != null && aadhaarVerificationResponse.getErrorStatus().getErrorCode() != null && aadhaarVerificationResponse.getErrorStatus().getErrorCode().equalsIgnoreCase("E00000")) {
                    Intent intent = new Intent();
                    if (aadhaarVerificationResponse.getErrorStatus() != null && aadhaarVerificationResponse.getErrorStatus().getErrorCode() != null && !aadhaarVerificationResponse.getErrorStatus().getErrorCode().isEmpty()) {
                        intent.putExtra(Constants.INTENT_STATUS_CODE, aadhaarVerificationResponse.getErrorStatus().getErrorCode());
                    } else {
                        intent.putExtra(Constants.INTENT_STATUS_CODE, "E00000");
                    }
                    if (aadhaarVerificationResponse.getMessage() != null) {
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, aadhaarVerificationResponse.getMessage());
                    } else {
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Success!");
                    }
                    // The response's data object is serialised to a JSON string; Gson turns a null
                    // data object into the string null.
                    intent.putExtra(Constants.INTENT_DATA, new Gson().toJson(aadhaarVerificationResponse.getData()));
                    setResult(RESULT_OK, intent);
                } else {
                    Intent intent = new Intent();
                    if (aadhaarVerificationResponse != null && aadhaarVerificationResponse.getErrorStatus() != null && aadhaarVerificationResponse.getErrorStatus().getErrorCode() != null) {
                        intent.putExtra(Constants.INTENT_STATUS_CODE, aadhaarVerificationResponse.getErrorStatus().getErrorCode());
                    } else {
                        intent.putExtra(Constants.INTENT_STATUS_CODE, "E22009");
                    }
                    // The failure message comes from the error status, whereas the success branch
                    // reads the top-level message.
                    if (aadhaarVerificationResponse != null && aadhaarVerificationResponse.getErrorStatus() != null && aadhaarVerificationResponse.getErrorStatus().getMessage() != null) {
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, aadhaarVerificationResponse.getErrorStatus().getMessage());
                    } else {
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                    }
                    setResult(RESULT_CANCELED, intent);
                }
            } else {
                // An unrecognised apiType is ignored and the activity keeps running.
                return;
            }
            finish();
        } catch (Exception e) {
            // A ClassCastException from a response of an unexpected type, or any other throw,
            // lands here and ends the flow with E22010.
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22010", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Ends the flow on any error reported by Repository. A null error makes toString throw, which
     * the catch reports as E22011.
     */
    @Override
    public void onError(Object error) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            // The error object is passed through as its toString form with RESULT_CANCELED, like
            // the other failure paths.
            intent.putExtra(Constants.INTENT_DATA, error.toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22011", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Called once init_sdk succeeds. It reads the keys and mobile number from the init response's
     * data and uses the current time in milliseconds, as a decimal string, for the partner
     * reference. It passes the user's OTP as the OAUTH_AADHAAR_DATA extra and launches the second
     * activity through SDKUtils. If the data or its nested details are null, the resulting
     * exception is caught and the flow ends with E22012.
     */
    public void getEncryptedDetailsForAadhaarVerification() {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            Intent intent = new Intent();
            intent.putExtra(Constants.OAUTH_KEY, initSDKResponse.getData().getYesBankDetails().getOauthKey());
            intent.putExtra(Constants.OAUTH_ENCRYPTION_KEY, initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            intent.putExtra(Constants.OAUTH_PARTNER_REF_NUMBER, "" + System.currentTimeMillis());
            intent.putExtra(Constants.OAUTH_MOBILE_NUMBER, initSDKResponse.getData().getYesBankDetails().getMobileNumber());
            intent.putExtra(Constants.OAUTH_PURPOSE, "MS_ON_BOARDING");
            intent.putExtra(Constants.OAUTH_AADHAAR_DATA, otp);
            intent.putExtra(Constants.OAUTH_SHOW_PROGRESS_DIALOG, "");
            sdkUtils.launchGetAadhaarPIDActivity(intent);
            stage_name = "ONBOARDING_AADHAAR_PID";
            // The request snapshot is taken from the same intent after launch, so it records
            // exactly the extras that were sent.
            sdk_request = convertExtrasToJson(intent.getExtras());
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22012", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Parses the launched activity's result extra as JSON. The verify call runs only when
     * timestamp, hmac, pid and sessionKey are all non-empty; otherwise the flow ends with E22013.
     * A malformed JSON string or a null data intent throws and is reported as E22014.
     */
    @Override
    public void onResultOk(int requestCode, int resultCode, Intent data) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // The returned extras are captured before parsing, so they are kept even if parsing
            // fails.
            sdk_response = convertExtrasToJson(data.getExtras());
            String result = Utils.checkKeyNotNull(data, "result");
            Gson gson = new Gson();
            AadhaarOTPSDKResponse aadhaarOTPSDKResponse = gson.fromJson(result, AadhaarOTPSDKResponse.class);
            if (aadhaarOTPSDKResponse != null && aadhaarOTPSDKResponse.getTimestamp() != null && !aadhaarOTPSDKResponse.getTimestamp().isEmpty() && aadhaarOTPSDKResponse.getHmac() != null && !aadhaarOTPSDKResponse.getHmac().isEmpty() && aadhaarOTPSDKResponse.getPid() != null && !aadhaarOTPSDKResponse.getPid().isEmpty() && aadhaarOTPSDKResponse.getSessionKey() != null && !aadhaarOTPSDKResponse.getSessionKey().isEmpty()) {
                status = "Success";
                callAPIAuditLogs("");
                callVerifyAadhaarOTP(aadhaarOTPSDKResponse);
            } else {
                status = "Failed";
                callAPIAuditLogs("Something went wrong! please try again.");
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_STATUS_CODE, "E22013");
                intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        } catch (Exception e) {
            status = "Failed";
            e.printStackTrace();
            callAPIAuditLogs(e.toString());
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22014", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Ends the flow when the launched activity cancels. A returned status code is translated by
     * ErrorCodeUtils.getPIDBlockAadhaar before it reaches the caller. With no code the caller gets
     * E22015, and with no message it gets the generic text.
     */
    @Override
    public void onResultCanceled(int resultCode, Intent data) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            String error_msg = Utils.checkKeyNotNull(data, "error_msg");
            status_code = Utils.checkKeyNotNull(data, "status_code");
            status = "Failed";
            callAPIAuditLogs(error_msg);
            Intent intent = new Intent();
            if (status_code != null && !status_code.isEmpty()) {
                intent.putExtra(Constants.INTENT_STATUS_CODE, ErrorCodeUtils.getPIDBlockAadhaar(status_code));
            } else {
                intent.putExtra(Constants.INTENT_STATUS_CODE, "E22015");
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
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22016", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Forwards every result to SDKUtils without checking requestCode or resultCode here; if
     * sdkUtils is null, the exception is caught and only printed.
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
}
