/*
 * Runs a headless Aadhaar OTP step that another screen starts and reads back through its result
 * Intent. It checks the launch extras, calls init_sdk, then either opens AadhaarAbstractUI or
 * chains three steps: a device-token activity, the get_ybl_details API, and an encrypted-Aadhaar
 * activity. After that it calls get_aadhaar_otp. Fields carry data between steps: initSDKResponse
 * feeds the token launch, deviceToken feeds both later steps, yppYblDetailsRes feeds the
 * encrypted-Aadhaar launch, and aadhaarNumberEncrypted is added to the final OTP data. Every path
 * that stops the flow sets RESULT_OK or RESULT_CANCELED with a status code and then finishes.
 */
package com.talvaren.sdk.onboarding_api_v2.ypp.aadhaar_ekyc;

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
import com.talvaren.sdk.databinding.ActivityYppaadhaarEkycInitBinding;
import com.talvaren.sdk.onboarding_api.AadhaarAbstractUI;
import com.talvaren.sdk.network.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.network.response.GenerateAadhaarOTPResponse;
import com.talvaren.sdk.rest_utility.models.response.get_ybl_details.GetYBLDetailsResponse;
import com.talvaren.sdk.network.response.YppYblDetailsRes;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.AuditLogsRequest;
import com.talvaren.sdk.rest_utility.request.GenerateAadhaarOTPRequest;
import com.talvaren.sdk.rest_utility.request.InitSdkRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.ErrorCodeUtils;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Objects;

/**
 * Gets API replies through ApiCallBack (onResponse, onError), routed by request path. It gets
 * results from the sub-activities that SDKUtils starts through SDKCallBack (onResultOk,
 * onResultCanceled), routed by request code. A step that moves the flow on returns without calling
 * finish(), so the activity stays open until a later callback ends it.
 */
public class YPPAadhaarEKYCInitActivity extends AppCompatActivity implements ApiCallBack, SDKUtils.SDKCallBack {

    Repository repository;
    String accessToken;
    /**
     * Sent with accessToken on every repository call; initActivity refuses to start the flow when
     * either one is null or empty.
     */
    String key;
    String usrRefNum;
    /**
     * When true, the progress overlay is shown before each network call or sub-activity launch,
     * and each callback hides it again.
     */
    boolean showProgressDialog = false;
    ActivityYppaadhaarEkycInitBinding binding;
    GetYBLDetailsResponse getYBLDetailsResponse;
    SDKUtils sdkUtils;
    /**
     * Set from the init_sdk reply in onResponse; deviceToken() reads its OAuth key, encryption key
     * and mobile number, so it must be set before that launch.
     */
    InitSDKResponse initSDKResponse;
    /**
     * Taken from the token activity's "device_token" extra in onResultOk; used as the device_token
     * body field for get_ybl_details and as the "deviceToken" extra for the encrypted-Aadhaar
     * launch.
     */
    String deviceToken;
    /**
     * Holds the get_ybl_details reply; getEncryptedAadhaarInfo reads its OAuth keys, PRN number,
     * mobile number and kycToken, so it is valid only after that call succeeds.
     */
    YppYblDetailsRes yppYblDetailsRes;
    /**
     * Set to the encrypted-Aadhaar result just before the OTP call, then written into the OTP
     * reply data as "aadhaar" so the caller gets back the value that was sent.
     */
    String aadhaarNumberEncrypted = "";

    /* Audit Logs Data */
    String status;
    /**
     * Holds the status code of the last sub-activity result; the failure branches map it to an SDK
     * error code.
     */
    String status_code;
    /**
     * The request and response extras of the current sub-activity, each flattened to JSON by
     * convertExtrasToJson; getAPIObject puts both into the audit payload.
     */
    JsonObject yblSDKRequest;
    JsonObject yblSDKResponse;
    String stage_name;
    String sdk_error;

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. It receives the AadhaarAbstractUI result that onResponse
     * launches when abstraction is enabled. Success needs RESULT_OK and a non-null data Intent;
     * any other outcome becomes E22015.
     */
    ActivityResultLauncher<Intent> AadhaarLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {

                    try {

                        // The overlay may still be visible from initActivity, so it is hidden
                        // before this activity finishes.
                        binding.progressBar.progressOverlay.setVisibility(View.GONE);
                        Intent intent = new Intent();
                        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {

                            // This success reply uses the "message" and "Data" keys, not the
                            // INTENT_ERROR_MESSAGE and INTENT_DATA constants used elsewhere.
                            intent.putExtra("message", "OTP sent successfully");
                            intent.putExtra(Constants.INTENT_STATUS_CODE, "E00000");

                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("otpTransactionId", "abc123");
                            jsonObject.addProperty("attempts", "1");
                            jsonObject.addProperty("aadhaar", "154676545676");

                            intent.putExtra("Data", jsonObject.toString());
                            setResult(Activity.RESULT_OK, intent);
                        } else {
                            intent.putExtra(Constants.INTENT_DATA,
                                    Utils.createErrorResponse("E22015", "Operation was cancelled or failed").toString());
                            setResult(Activity.RESULT_CANCELED, intent);
                        }
                        finish();
                    } catch (Exception e) {
                        System.err.println(e.getMessage());
                        Intent intent = new Intent();
                        intent.putExtra(Constants.INTENT_DATA,
                                Utils.createErrorResponse("E22016", "Something went wrong! please try again.").toString());
                        setResult(Activity.RESULT_CANCELED, intent);
                        finish();
                    }
                }
            });

    /**
     * Copies the launch extras into fields. A missing extra leaves the field at its default, for
     * example null for accessToken or false for showProgressDialog. It then starts the flow
     * through initActivity.
     */
    private void getDataExtras() {

        try {

            if (getIntent() != null && getIntent().hasExtra("accessToken")) {
                this.accessToken = getIntent().getStringExtra("accessToken");
            }

            if (getIntent() != null && getIntent().hasExtra("key")) {
                this.key = getIntent().getStringExtra("key");
            }

            if (getIntent() != null && getIntent().hasExtra("u_ref_num")) {
                this.usrRefNum = getIntent().getStringExtra("u_ref_num");
            }

            if (getIntent() != null && getIntent().hasExtra("showProgressDialog")) {
                this.showProgressDialog = getIntent().getBooleanExtra("showProgressDialog", false);
            }

            initActivity();
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    private void initActivity() {

        try {

            if (showProgressDialog)
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);

            // The checks run in order and only the first missing value is reported. For example,
            // with key and u_ref_num both absent the caller gets E22002, not E22003.
            if (accessToken == null || accessToken.isEmpty()) {

                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA,
                        Utils.createErrorResponse("E22001", "Please provide accessToken").toString());
                setResult(Activity.RESULT_CANCELED, intent);

            } else if (key == null || key.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA,
                        Utils.createErrorResponse("E22002", "Please provide key").toString());
                setResult(Activity.RESULT_CANCELED, intent);
            } else if (usrRefNum == null || usrRefNum.isEmpty()) {

                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA,
                        Utils.createErrorResponse("E22003", "Please provide u_ref_num").toString());
                setResult(Activity.RESULT_CANCELED, intent);

            } else {

                // SDKUtils is given this activity as its callback and is created only when all
                // three inputs are present; onActivityResult and the later launches depend on it.
                sdkUtils = new SDKUtils(this, this);
                callInitSdkApi();
                // Returning here skips the finish() below, which is reached only after one of the
                // three validation failures.
                return;
            }
            finish();

        } catch (Exception e) {

            System.err.println(e.getMessage());
        }
    }

    private void callInitSdkApi() {

        try {
            repository.initSDK("/v1/bff/init_sdk/", YPPAadhaarEKYCInitActivity.this, accessToken, key, getInitSdkObject());
        } catch (Exception e) {

            System.err.println(e.getMessage());
        }
    }

    /**
     * Builds the init_sdk body from an InitSdkRequest that carries only the KYC reference number,
     * converted to a JsonObject through Gson. If that throws, an empty JsonObject is sent instead.
     */
    private JsonObject getInitSdkObject() {

        try {
            InitSdkRequest initSdkRequest = new InitSdkRequest();
            initSdkRequest.setKycReferenceNumber(usrRefNum);
            return (JsonObject) new Gson().toJsonTree(initSdkRequest);

        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
        return new JsonObject();
    }

    /**
     * Sends the encrypted Aadhaar value from the encrypted-Aadhaar activity, not a plain number;
     * the reply comes back to onResponse under the get_aadhaar_otp path.
     */
    private void callGenerateOTPAPI(String aadhaarNumber) {

        try {
            if (showProgressDialog)
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);

            repository.generateAadhaarOTP("/v3/bff/get_aadhaar_otp/", YPPAadhaarEKYCInitActivity.this,
                    accessToken, key, generateAadhaarOTPAPIObject(aadhaarNumber));
        } catch (Exception e) {

            System.err.println(e.getMessage());
        }
    }

    private JsonObject generateAadhaarOTPAPIObject(String aadhaarNumber) {

        try {
            GenerateAadhaarOTPRequest generateAadhaarOTPRequest = new GenerateAadhaarOTPRequest();
            generateAadhaarOTPRequest.setCustomerId(usrRefNum);
            generateAadhaarOTPRequest.setAadharNumber(aadhaarNumber);
            // The mock flag is always false here, so the request is never marked as a mock.
            generateAadhaarOTPRequest.setIsMock(false);

            return (JsonObject) new Gson().toJsonTree(generateAadhaarOTPRequest);

        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
        return new JsonObject();
    }

    /**
     * Turns each extra into a string property so a Bundle can be stored as JSON. A null value
     * becomes "" and other values use toString(). For example, status_code "00" with device_token
     * null gives {"status_code":"00","device_token":""}, and a boolean true becomes "true".
     */
    private JsonObject convertExtrasToJson(Bundle bundle) {
        JsonObject json = new JsonObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                String value = "";
                if (bundle.get(key) != null) {
                    value = Objects.requireNonNull(bundle.get(key)).toString();
                }
                json.addProperty(key, value);
            }
        }
        return json;
    }

    /**
     * Starts the device-token sub-activity with OAuth details from the init_sdk reply. Its outcome
     * comes back through onActivityResult to onResultOk or onResultCanceled under
     * REQUEST_CODE_GET_TOKEN.
     */
    private void deviceToken() {

        try {

            if (showProgressDialog)
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);

            Intent intent = new Intent();
            intent.putExtra(Constants.OAUTH_KEY, initSDKResponse.getData().getYesBankDetails().getOauthKey());
            intent.putExtra(Constants.OAUTH_ENCRYPTION_KEY, initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            // The partner reference number is the current time in milliseconds as a string; for a
            // clock reading of 1234 ms it sends "1234".
            intent.putExtra(Constants.OAUTH_PARTNER_REF_NUMBER, "" + System.currentTimeMillis());
            intent.putExtra(Constants.OAUTH_MOBILE_NUMBER, initSDKResponse.getData().getYesBankDetails().getMobileNumber());
            intent.putExtra(Constants.OAUTH_SERVICE_NAME, "CREATE_YPP_CUSTOMER_LITE");
            // Passed as the string "false", not a boolean extra.
            intent.putExtra(Constants.OAUTH_SHOW_PROGRESS_DIALOG, "false");
            sdkUtils.launchTokenActivity(intent);

            // The stage name and request snapshot are recorded after the launch call, for the
            // audit payload built later.
            stage_name = "DEVICE_TOKEN";
            yblSDKRequest = convertExtrasToJson(intent.getExtras());

        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    /**
     * Registers the device token against u_ref_num; a success reply moves the flow on to
     * getEncryptedAadhaarInfo.
     */
    private void callRegisterYPPTokenApi() {

        try {
            repository.yppYBLDetails("/v3/bff/get_ybl_details/", YPPAadhaarEKYCInitActivity.this,
                    accessToken, key, getRegisterYPPObject());

        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    /**
     * Runs only after onResultOk has accepted a non-empty deviceToken, so both fields are strings
     * here.
     */
    private JsonObject getRegisterYPPObject() {
        JsonObject jsonObject = new JsonObject();

        try {
            jsonObject.addProperty("u_ref_num", usrRefNum);
            jsonObject.addProperty("device_token", deviceToken);
        } catch (Exception e) {

            System.err.println(e.getMessage());
        }
        return jsonObject;
    }

    // Audit logging is currently disabled.
    private void callAPIAuditLogs(String message){
    }

    /**
     * Fills an AuditLogsRequest from the audit fields: the current stage_name, the request and
     * response snapshots, and usrRefNum as both customer id and KYC reference. It converts the
     * request through Gson and returns an empty object if that throws.
     */
    private JsonObject getAPIObject(String message) {

        try {

            JsonObject addiTionalData = new JsonObject();

            AuditLogsRequest auditLogsRequest = new AuditLogsRequest();
            auditLogsRequest.setApi("");
            auditLogsRequest.setRequest(yblSDKRequest);
            auditLogsRequest.setResponse(yblSDKResponse);
            auditLogsRequest.setData(yblSDKResponse);
            auditLogsRequest.setAdditional_details(addiTionalData);
            auditLogsRequest.setMessage(message);
            auditLogsRequest.setScreen("AadhaarGenerateOTP Screen");
            auditLogsRequest.setB2b_customer_id(usrRefNum);
            auditLogsRequest.setSdk_function("sdk_function");
            auditLogsRequest.setCustomer_ref_number("");
            auditLogsRequest.setService("KYC Service");
            auditLogsRequest.setVersion("");
            auditLogsRequest.setStatus("");
            auditLogsRequest.setKyc_reference_number(usrRefNum);
            auditLogsRequest.setStage(stage_name);
            auditLogsRequest.setService_type("FE-Android");

            return (JsonObject) new Gson().toJsonTree(auditLogsRequest);

        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
        return new JsonObject();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        try {

            // The binding must exist before getDataExtras runs, since initActivity and every
            // callback change the progress overlay through it.
            binding = ActivityYppaadhaarEkycInitBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            // The repository is taken from the shared Repository instance and is used for all
            // three API calls.
            repository = Repository.getInstance();
            getDataExtras();
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    /**
     * Dispatches on the request path. It ignores case, so "/V1/BFF/INIT_SDK/" would also match.
     * Branches that continue the flow return early, and those that end it fall through to
     * finish(). A path it does not know returns without finishing. Any exception, including a
     * wrong cast, becomes E22008.
     */
    @Override
    public void onResponse(Object response, String path) {

        try {

            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            if (path.equalsIgnoreCase("/v1/bff/init_sdk/")) {

                initSDKResponse = (InitSDKResponse) response;
                if (initSDKResponse != null && initSDKResponse.isStatus()) {

                    // With abstraction enabled, the whole Aadhaar step is handed to
                    // AadhaarAbstractUI and its result is handled by AadhaarLauncher; otherwise
                    // the token, YBL details and encrypted-Aadhaar chain runs.
                    if (initSDKResponse.isAbstractionEnabled()) {

                        Intent intent = new Intent(this, AadhaarAbstractUI.class);
                        AadhaarLauncher.launch(intent);
                    } else {
                        deviceToken();     // skip Aadhaar Abstraction UI
                    }
                    return;
                } else {
                    // This failure reply uses the INTENT_STATUS_CODE and INTENT_ERROR_MESSAGE keys
                    // plus a "status" flag, and uses the server message when it is non-empty.
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_STATUS_CODE, "E22007");
                    if (initSDKResponse != null && initSDKResponse.getMessage() != null && !initSDKResponse.getMessage().isEmpty()) {
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, initSDKResponse.getMessage());
                    } else {
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                    }

                    intent.putExtra("status", false);
                    setResult(Activity.RESULT_CANCELED, intent);
                }

            } else if(path.equalsIgnoreCase("/v3/bff/get_ybl_details/")) {

                yppYblDetailsRes = (YppYblDetailsRes) response;
                // Success needs status true and an error code of E00000 in any case; for example,
                // status true with code "e00000" still passes.
                if(yppYblDetailsRes != null && yppYblDetailsRes.isStatus()
                        && yppYblDetailsRes.getErrorStatus() != null && yppYblDetailsRes.getErrorStatus().getErrorCode() != null
                        && yppYblDetailsRes.getErrorStatus().getErrorCode().equalsIgnoreCase("E00000")) {

                    // yppYblDetailsRes was just assigned above, and getEncryptedAadhaarInfo reads
                    // it.
                    getEncryptedAadhaarInfo();
                    return;
                } else {

                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA,
                            Utils.createErrorResponse("E99999", "Something went wrong! please try again.").toString());
                    setResult(Activity.RESULT_CANCELED, intent);
                }

            } else if (path.equalsIgnoreCase("/v3/bff/get_aadhaar_otp/")) {

                GenerateAadhaarOTPResponse generateAadhaarOTPResponse = (GenerateAadhaarOTPResponse) response;

                // Uses the same success rule as get_ybl_details: status true and an error code
                // equal to E00000, ignoring case.
                if (generateAadhaarOTPResponse != null && generateAadhaarOTPResponse.isStatus()
                        && generateAadhaarOTPResponse.getErrorStatus() != null && generateAadhaarOTPResponse.getErrorStatus().getErrorCode() != null &&
                        generateAadhaarOTPResponse.getErrorStatus().getErrorCode().equalsIgnoreCase("E00000")) {

                    Intent intent = new Intent();

                    if (generateAadhaarOTPResponse.getErrorStatus() != null && generateAadhaarOTPResponse.getErrorStatus().getErrorCode() != null
                            && !generateAadhaarOTPResponse.getErrorStatus().getErrorCode().isEmpty()) {

                        intent.putExtra(Constants.INTENT_STATUS_CODE, generateAadhaarOTPResponse.getErrorStatus().getErrorCode());
                    } else {

                        intent.putExtra(Constants.INTENT_STATUS_CODE, "E00000");
                    }

                    if (generateAadhaarOTPResponse.getMessage() != null) {
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, generateAadhaarOTPResponse.getMessage());
                    } else {
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Success!");
                    }

                    // The server data object is returned with the encrypted Aadhaar added. If
                    // getData() returns null, addProperty throws and the catch below answers with
                    // E22008.
                    JsonObject jsonObject = generateAadhaarOTPResponse.getData();
                    jsonObject.addProperty("aadhaar",aadhaarNumberEncrypted);

                    intent.putExtra(Constants.INTENT_DATA, jsonObject.toString());
                    setResult(Activity.RESULT_OK, intent);
                } else {

                    // The failure reply passes on the server's error code and message where
                    // present, and falls back to E22006 and the generic message.
                    Intent intent = new Intent();
                    if (generateAadhaarOTPResponse != null && generateAadhaarOTPResponse.getErrorStatus() != null && generateAadhaarOTPResponse.getErrorStatus().getErrorCode() != null) {
                        intent.putExtra(Constants.INTENT_STATUS_CODE, generateAadhaarOTPResponse.getErrorStatus().getErrorCode());
                    } else {
                        intent.putExtra(Constants.INTENT_STATUS_CODE, "E22006");
                    }

                    if (generateAadhaarOTPResponse != null && generateAadhaarOTPResponse.getErrorStatus() != null && generateAadhaarOTPResponse.getErrorStatus().getMessage() != null) {
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, generateAadhaarOTPResponse.getErrorStatus().getMessage());
                    } else {
                        intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                    }

                    setResult(Activity.RESULT_CANCELED, intent);
                }
            } else {
                // An unknown path leaves the result and the activity as they are.
                return;
            }
            finish();

        } catch (Exception e) {
            System.err.println(e.getMessage());
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA,
                    Utils.createErrorResponse("E22008", "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }


    /**
     * Passes the repository's error object through as its string form. A null error makes
     * toString() throw, so the catch replies with E22009.
     */
    @Override
    public void onError(Object error) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, error.toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA,
                    Utils.createErrorResponse("E22009", "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }


    /**
     * Request codes come from SDKUtils. The encrypted-Aadhaar branch calls the OTP API, and the
     * token branch calls get_ybl_details. Each branch keeps the activity open on success and sets
     * RESULT_CANCELED and finishes on failure.
     */
    @Override
    public void onResultOk(int requestCode, int resultCode, Intent intent) {

        /*  result data callback for getEncryptedAadhaarInfo method */
        if (requestCode == SDKUtils.REQUEST_CODE_GET_ENCRYPTED_AADHAAR) {

            try {

                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                // The encrypted Aadhaar value comes in the "result" extra, read through
                // Utils.checkKeyNotNull.
                String result = Utils.checkKeyNotNull(intent, "result");
                Log.d("-------------------------->", "ResultOk generate Adhar OTP");
                Log.d("----------Result", result);

                if (!result.isEmpty()) {
                    yblSDKResponse = convertExtrasToJson(intent.getExtras());
                    status = "Success";
                    callAPIAuditLogs("");
                    // The field is set before the call because the get_aadhaar_otp branch of
                    // onResponse reads it when the reply arrives.
                    aadhaarNumberEncrypted = result;
                    callGenerateOTPAPI(result);
                    return;
                } else {
                    status = "Failed";
                    callAPIAuditLogs("Something went wrong! please try again.");
                    Intent intent1 = new Intent();
                    intent1.putExtra(Constants.INTENT_DATA,
                            Utils.createErrorResponse("E22011", "Something went wrong! please try again.").toString());
                    setResult(Activity.RESULT_CANCELED, intent1);
                }
                finish();

            } catch (Exception e) {
                System.err.println(e.getMessage());
                status = "Failed";
                callAPIAuditLogs(e.toString());
                Intent intent1 = new Intent();
                intent1.putExtra(Constants.INTENT_DATA,
                        Utils.createErrorResponse("E22012", "Something went wrong! please try again.").toString());
                setResult(Activity.RESULT_CANCELED, intent1);
                finish();
            }
        }

        /* result data callback for TOKEN ACTIVITY method */
        else if (requestCode == SDKUtils.REQUEST_CODE_GET_TOKEN) {

            try {

                // Read before the status check so the audit response snapshot reflects both
                // success and failure.
                yblSDKResponse = convertExtrasToJson(intent.getExtras());
                status_code = intent.getStringExtra("status_code");
                deviceToken = intent.getStringExtra("device_token");

                // Success needs status_code "00", ignoring case, and a non-empty device token. For
                // example, "00" with device_token "" still fails, and
                // getTokenActivityErrorCode("00") sets the status code.
                if (status_code != null && !status_code.isEmpty() && status_code.equalsIgnoreCase("00")
                        && deviceToken != null && !deviceToken.isEmpty()) {

                    status = "Success";
                    callAPIAuditLogs("Success!, Device token generated successfully");
                    // deviceToken is already stored, so getRegisterYPPObject can put it in the
                    // body.
                    callRegisterYPPTokenApi();

                } else {

                    status = "Failed";
                    callAPIAuditLogs("Something went wrong! please try again.");

                    Intent intent1 = new Intent();
                    if (status_code != null && !status_code.isEmpty()) {
                        intent1.putExtra(Constants.INTENT_STATUS_CODE, ErrorCodeUtils.getTokenActivityErrorCode(status_code));
                    } else {
                        // E22005 is used when the token activity returned no status code at all.
                        intent1.putExtra(Constants.INTENT_STATUS_CODE, "E22005");
                    }
                    intent1.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                    intent1.putExtra("status", false);
                    setResult(Activity.RESULT_CANCELED, intent1);
                    finish();
                }

            } catch (Exception e) {

                System.err.println(e.getMessage());
                status = "Failed";
                callAPIAuditLogs(e.toString());
                Intent intent1 = new Intent();
                intent1.putExtra(Constants.INTENT_DATA,
                        Utils.createErrorResponse("E22012", "Something went wrong! please try again.").toString());
                setResult(Activity.RESULT_CANCELED, intent1);
                finish();
            }
        }
    }

    /**
     * Handles any cancelled sub-activity result. Its status code is mapped through
     * getEncryptedAadhaarErrorCode whatever the request code. For example, empty status_code and
     * error_msg give E22013 and the generic message, while a non-empty error_msg is passed to the
     * caller as given.
     */
    @Override
    public void onResultCanceled(int requestCode, Intent intent) {

        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            String error_msg = Utils.checkKeyNotNull(intent, "error_msg");
            Log.d("-------------------------->", "ResultCancel generate Adhar OTP");
            Log.d("----------Cancel", error_msg);

            convertExtrasToJson(intent.getExtras());
            status_code = Utils.checkKeyNotNull(intent, "status_code");
            // sdk_error keeps the raw code and message together, for example "Status Code : 12
            // Error Msg:Timeout".
            sdk_error = "Status Code : " + status_code + " Error Msg:" + error_msg;

            status = "Failed";
            callAPIAuditLogs(error_msg);
            Intent intent1 = new Intent();

            if (status_code != null && !status_code.isEmpty()) {
                intent1.putExtra(Constants.INTENT_STATUS_CODE, ErrorCodeUtils.getEncryptedAadhaarErrorCode(status_code));
            } else {
                intent1.putExtra(Constants.INTENT_STATUS_CODE, "E22013");
            }

            if (!error_msg.isEmpty()) {
                intent1.putExtra(Constants.INTENT_ERROR_MESSAGE, error_msg);
            } else {
                intent1.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
            }

            setResult(Activity.RESULT_CANCELED, intent1);
            finish();

        } catch (Exception e) {
            System.err.println(e.getMessage());
            status = "Failed";
            callAPIAuditLogs(e.toString());
            Intent intent1 = new Intent();
            intent1.putExtra(Constants.INTENT_DATA,
                    Utils.createErrorResponse("E22014", "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, intent1);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Calling super first lets ComponentActivity pass results for AadhaarLauncher to its
        // registered callback.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Hands the raw result to sdkUtils, which was created with this activity as its
            // callback. If validation failed, sdkUtils is null, so this throws and the exception
            // is only printed.
            sdkUtils.handleActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    /**
     * Starts the encrypted-Aadhaar sub-activity with details from the get_ybl_details reply and
     * the device token. It must run after both are set; onResponse calls it only after
     * get_ybl_details succeeds.
     */
    public void getEncryptedAadhaarInfo() {

        try {

            if (showProgressDialog)
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);

            Intent intent = new Intent();
            intent.putExtra(Constants.OAUTH_KEY, yppYblDetailsRes.getData().getOauthKey());
            intent.putExtra(Constants.OAUTH_ENCRYPTION_KEY, yppYblDetailsRes.getData().getOauthEncryptionKey());
            intent.putExtra(Constants.OAUTH_PARTNER_REF_NUMBER, yppYblDetailsRes.getData().getYblPrnNumber());
            intent.putExtra(Constants.OAUTH_MOBILE_NUMBER, yppYblDetailsRes.getData().getMobileNumber());
            intent.putExtra("deviceToken", deviceToken);
            intent.putExtra(Constants.OAUTH_PURPOSE, "ON_BOARDING");
            intent.putExtra("kycToken", yppYblDetailsRes.getData().getKycToken());
            // The purpose and product type are fixed values for this onboarding flow.
            intent.putExtra("productType", "RERE_SA");

            sdkUtils.launchGetEncryptedAadhaarInfoActivity(intent);

            // Recorded after the launch call, so the stage and request snapshot describe this
            // sub-activity when its result arrives.
            stage_name = "ON_BOARDING_ENCRYPTED_AADHAAR";
            yblSDKRequest = convertExtrasToJson(intent.getExtras());

            Log.d("-------------------------->","Parm generate Adhar OTP");
            // only the parameter names are logged, the values hold OAuth keys and tokens
            Log.d("----------PARAM",""+intent.getExtras().keySet());

        } catch (Exception e) {
            System.err.println(e.getMessage());
            // If any value read above fails, for example when getData() returns null, the caller
            // gets E22010 and the activity finishes.
            Intent intent1 = new Intent();
            intent1.putExtra(Constants.INTENT_DATA,
                    Utils.createErrorResponse("E22010", "Something went wrong! please try again.").toString());
            setResult(Activity.RESULT_CANCELED, intent1);
            finish();
        }
    }
}
