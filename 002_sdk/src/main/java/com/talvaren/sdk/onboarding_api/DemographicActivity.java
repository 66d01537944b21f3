/*
 * Runs an onboarding step as a headless activity that returns its outcome to the caller through
 * setResult. It validates the intent extras, then sends an init request. If that reply has status
 * true and abstraction disabled, it launches a token activity through SDKUtils. When that activity
 * comes back with status "00" and a device token, it sends the update-linked-mobile request and
 * hands that reply back. Fields carry state between these asynchronous steps: response holds the
 * init reply that deviceToken() reads, payUtils is created only on the path that calls init, and
 * deviceToken is filled from the token activity's result before the second request is built.
 */
package com.talvaren.sdk.onboarding_api;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.SDKUtils;
import com.talvaren.sdk.databinding.ActivityInitSdkBinding;
import com.talvaren.sdk.network.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.DemographicRequest;
import com.talvaren.sdk.rest_utility.request.InitSdkRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import org.json.JSONObject;

/**
 * Acts as the ApiCallBack for both repository requests, which onResponse tells apart by operation
 * path, and as the SDKCallBack that receives the token activity's outcome.
 */
public class DemographicActivity extends AppCompatActivity implements ApiCallBack, SDKUtils.SDKCallBack {

    ActivityInitSdkBinding binding;
    Repository repository;
    /**
     * Stays null until onResultOk reads the device_token extra, and getDemographicObject sends
     * whatever value it holds at that point.
     */
    String deviceToken;
    String u_ref_num;
    String key;
    String accessToken;
    String AadharLinkedMobile;
    /**
     * The init reply, kept by onResponse so that deviceToken() can read the oauth keys and mobile
     * number from its data.
     */
    InitSDKResponse response;
    /**
     * Created only in the branch of initView that calls the init API, so before that point it is
     * null when onActivityResult uses it.
     */
    SDKUtils payUtils;
    /**
     * Read from the intent; when true, the overlay is shown while a request or the token activity
     * is pending, and onResponse, onError, onResultOk and onResultCanceled each hide it.
     */
    boolean showProgressDialog = false;
    /**
     * One object shared by the error branches of onResultOk; each put overwrites the same three
     * keys statusCode, statusMsg and status.
     */
    JSONObject sdkData = new JSONObject();
    /**
     * Set only in onResultCanceled; onResultOk declares its own local of the same name, so it
     * leaves this field untouched.
     */
    String status_code;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception while inflating, reading extras or validating is only printed, and this
        // catch sets no result and does not finish.
        try {
            // initiate view
            binding = ActivityInitSdkBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            // call repository
            repository = Repository.getInstance();
            // Get Activity extras
            getDataExtras();
            // initiate view
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Get extras from intents
     **/
    private void getDataExtras() {
        try {
            // Each extra is read only when present, so a missing one leaves its field null for
            // initView to report; a missing showProgressDialog keeps the default false.
            if (getIntent() != null && getIntent().hasExtra("accessToken")) {
                accessToken = getIntent().getStringExtra("accessToken");
            }
            if (getIntent() != null && getIntent().hasExtra("AadharLinkedMobile")) {
                AadharLinkedMobile = getIntent().getStringExtra("AadharLinkedMobile");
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
     * initiate view Onboarding
     **/
    private void initView() {
        try {
            // show progress bar
            if (showProgressDialog) {
                // The overlay is shown before validation and hidden again in each failing branch.
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            // Checks run in a fixed order and only the first missing or empty value is reported:
            // accessToken E22001, AadharLinkedMobile E22002, u_ref_num E22003, key E22004. For
            // example, if accessToken and AadharLinkedMobile are set but u_ref_num is missing and
            // key is empty, the result carries E22003.
            if (accessToken == null || accessToken.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Please provide accessToken").toString());
                setResult(RESULT_CANCELED, intent);
            } else if (AadharLinkedMobile == null || AadharLinkedMobile.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002", "Please provide AadharLinkedMobile").toString());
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
                // call Init SDK sdk api
                payUtils = new SDKUtils(this, this);
                // SDKUtils was just built with this activity as both context and callback; the
                // return skips the finish() below so the activity waits for the asynchronous
                // reply.
                callInitSdkApi();
                return;
            }
            // Reached only after a failed check, and it closes the activity with the
            // RESULT_CANCELED result already set.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * CALL INIT SDK API
     **/
    private void callInitSdkApi() {
        try {
            // The operation path passed here must equal, ignoring case, the string onResponse
            // compares against, otherwise the reply is ignored there.
            repository.initSDK("/v1/bff/init_sdk/",
                    this,
                    accessToken,
                    key,
                    getInitSdkObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GET INIT SDK OBJECT
     **/
    private JsonObject getInitSdkObject() {
        try {
            InitSdkRequest jsonObject = new InitSdkRequest();
            jsonObject.setKycReferenceNumber(u_ref_num);

            // Gson turns a plain bean into a JSON object tree, so the cast holds; on any failure
            // the method returns null and that null is sent as the request body.
            return (JsonObject) new Gson().toJsonTree(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * CALL DEMOGRAPHIC API
     **/
    private void callDemographicApi() {
        try {
            // Called only from onResultOk after a "00" status with a non-empty device token;
            // onResponse matches its reply by this path.
            repository.getDemographic("/v1/bff/update_aadhar_linked_mobile/",
                    this,
                    accessToken,
                    key,
                    getDemographicObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GET DEMOGRAPHIC OBJECT
     **/
    private JsonObject getDemographicObject() {
        try {
            DemographicRequest demographicRequest = new DemographicRequest();
            demographicRequest.setCustomerId(u_ref_num);
            demographicRequest.setAadharLinkedMobile(AadharLinkedMobile);
            // deviceToken holds the value onResultOk just read from the token activity's result.
            demographicRequest.setDeviceToken(deviceToken);

            return (JsonObject) new Gson().toJsonTree(demographicRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Call Token activity
     **/
    private void deviceToken() {
        try {
            // show progress bar
            if (showProgressDialog) {
                // onResponse hid the overlay before calling here, so it is shown again while the
                // token activity runs.
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }

            // The oauth keys and mobile number all come from the stored init reply. The partner
            // reference is the current epoch time in milliseconds as a string, so it differs
            // between launches made in different milliseconds. Exceptions here are only printed,
            // and this method sets no result.
            Intent intent = new Intent();
            // set OAuth key
            intent.putExtra(Constants.OAUTH_KEY, response.getData().getYesBankDetails().getOauthKey());
            // set OAuth encryption key
            intent.putExtra(Constants.OAUTH_ENCRYPTION_KEY, response.getData().getYesBankDetails().getOauthEncryptionKey());
            // set partner ref number
            intent.putExtra(Constants.OAUTH_PARTNER_REF_NUMBER, "" + System.currentTimeMillis());
            // set mobile number
            intent.putExtra(Constants.OAUTH_MOBILE_NUMBER, response.getData().getYesBankDetails().getMobileNumber());
            intent.putExtra(Constants.OAUTH_SERVICE_NAME, "TPT_BANKING_SERVICES");
            // Sent as the string "false", not as a boolean extra.
            intent.putExtra(Constants.OAUTH_SHOW_PROGRESS_DIALOG, "false");
            // The token activity's result comes back through onActivityResult, which passes it to
            // payUtils.
            payUtils.launchTokenActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response, String operation) {
        try {
            // The overlay is hidden first for every reply, and deviceToken() shows it again when
            // the flow continues. Replies are told apart by the operation path, compared ignoring
            // case.
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // SET DATA FOR RESULT
            if (operation.equalsIgnoreCase("/v1/bff/update_aadhar_linked_mobile/")) {
                if (response != null) {
                    Intent intent = new Intent();
                    // HTML escaping is off, so characters such as & or < stay literal in the JSON
                    // instead of becoming Unicode escapes.
                    intent.putExtra(Constants.INTENT_DATA, new GsonBuilder().disableHtmlEscaping().create().toJson(response));
                    setResult(RESULT_OK, intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Something went wrong! please try again.").toString());
                    setResult(RESULT_CANCELED, intent);
                }

            } else if (operation.equalsIgnoreCase("/v1/bff/init_sdk/")) {
                // The cast throws if the init reply is of another type, and the catch below then
                // returns E22007.
                this.response = (InitSDKResponse) response;
                if (this.response != null && this.response.isStatus()) {
                    // With abstraction off, the token step is needed and the return skips
                    // finish(); with it on, the flow ends here with RESULT_OK.
                    if (!this.response.isAbstractionEnabled()) {
                        deviceToken();
                        return;
                    } else {
                        Intent intent = new Intent();
                        // This success result uses the top-level extras statusCode, StatusMsg and
                        // status rather than INTENT_DATA, so the caller reads a different shape on
                        // this path. The code comes from ErrorStatus when it is non-empty, else
                        // E00000.
                        if (this.response.getErrorStatus() != null && this.response.getErrorStatus().getErrorCode() != null
                                && !this.response.getErrorStatus().getErrorCode().isEmpty()) {
                            intent.putExtra("statusCode", this.response.getErrorStatus().getErrorCode());
                        } else {
                            intent.putExtra("statusCode", "E00000");
                        }
                        intent.putExtra("StatusMsg", "Success!, please initiate the Customer Consent");
                        intent.putExtra("status", true);
                        setResult(RESULT_OK, intent);
                    }
                } else {
                    // A null reply or status false gives E22006, with the server message when it
                    // has one, else the generic text.
                    Intent intent = new Intent();
                    intent.putExtra(com.talvaren.sdk.rest_utility.util.Constants.
                            INTENT_STATUS_CODE, "E22006");
                    if (this.response != null && this.response.getMessage() != null && !this.response.getMessage().isEmpty()) {
                        intent.putExtra(com.talvaren.sdk.rest_utility.util.Constants.
                                INTENT_ERROR_MESSAGE, this.response.getMessage());
                    } else {
                        intent.putExtra(com.talvaren.sdk.rest_utility.util.Constants.
                                INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                    }
                    intent.putExtra("status", false);
                    setResult(RESULT_CANCELED, intent);
                }
            } else {
                // For any other operation the activity stays open and no result is set.
                return;
            }
            // Every branch above that set a result ends here; the token path has already returned.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, such as a failed cast or a null operation, ends the activity with
            // E22007.
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22007", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onError(Object response) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // SET DATA FOR RESULT
            Intent intent = new Intent();
            // The error object is passed through as its toString form; a null object throws and
            // falls to the E22008 result below.
            intent.putExtra(Constants.INTENT_DATA, response.toString());
            setResult(RESULT_CANCELED, intent);
            finish();

        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22008", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // payUtils is null unless initView reached the init call, and the resulting exception is
        // only printed.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            payUtils.handleActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResultOk(int requestCode, int resultCode, Intent data) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // A null data intent leads to E22010.
            if (data != null) {
                String status_code = data.getStringExtra("status_code");
                deviceToken = data.getStringExtra("device_token");
                // Only a status of "00", compared ignoring case, together with a non-empty device
                // token moves on. For example, status "00" with an empty token falls to the next
                // branch, which maps "00" through ErrorCodeUtils.
                if (status_code != null && !status_code.isEmpty() && status_code.equalsIgnoreCase("00") && deviceToken != null && !deviceToken.isEmpty()) {
                    // The return skips finish() so the activity waits for the update reply.
                    callDemographicApi();
                    return;
                } else if (status_code != null && !status_code.isEmpty()) {
                    sdkData.put("statusCode", com.talvaren.sdk.rest_utility.util.ErrorCodeUtils.
                            getTokenActivityErrorCode(status_code));
                    sdkData.put("statusMsg", "Something went wrong! please try again.");
                    sdkData.put("status", false);
                    Intent intent = new Intent();
                    intent.putExtra(com.talvaren.sdk.rest_utility.util.Constants.INTENT_DATA, sdkData.toString());
                    setResult(RESULT_CANCELED, intent);
                } else {
                    // Data that is present but has no status gives E22009.
                    sdkData.put("statusCode", "E22009");
                    sdkData.put("statusMsg", "Something went wrong! please try again.");
                    sdkData.put("status", false);
                    Intent intent = new Intent();
                    intent.putExtra(com.talvaren.sdk.rest_utility.util.Constants.INTENT_DATA, sdkData.toString());
                    setResult(RESULT_CANCELED, intent);
                }
            } else {
                sdkData.put("statusCode", "E22010");
                sdkData.put("statusMsg", "Something went wrong! please try again.");
                sdkData.put("status", false);
                Intent intent = new Intent();
                intent.putExtra(com.talvaren.sdk.rest_utility.util.Constants.INTENT_DATA, sdkData.toString());
                setResult(RESULT_CANCELED, intent);
            }
            // Every error branch ends here with RESULT_CANCELED set.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResultCanceled(int requestCode, Intent data) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // A null data intent leaves both values null, so the result falls back to E22011 and
            // the generic message.
            status_code = data != null ? data.getStringExtra("status_code") : null;
            String error_msg = data != null ? data.getStringExtra("error_msg") : null;
            Intent intent = new Intent();
            if (status_code != null && !status_code.isEmpty()) {
                // A non-empty status is mapped through getTokenActivityErrorCode; otherwise E22011
                // is used.
                intent.putExtra(com.talvaren.sdk.rest_utility.util.Constants.INTENT_STATUS_CODE, com.talvaren.sdk.rest_utility.util.ErrorCodeUtils.
                        getTokenActivityErrorCode(status_code));
            } else {
                intent.putExtra(com.talvaren.sdk.rest_utility.util.Constants.INTENT_STATUS_CODE, "E22011");
            }
            if (error_msg != null && !error_msg.isEmpty()) {
                // DB009 swaps the token activity's message for a fixed prompt, but only when that
                // message is non-empty; with an empty message the generic text is used even for
                // DB009.
                if (status_code != null && status_code.equalsIgnoreCase("DB009")) {
                    intent.putExtra(com.talvaren.sdk.rest_utility.util.Constants.INTENT_ERROR_MESSAGE, "Please initiate Sim Binding");
                } else {
                    intent.putExtra(com.talvaren.sdk.rest_utility.util.Constants.INTENT_ERROR_MESSAGE, error_msg);
                }
            } else {
                intent.putExtra(com.talvaren.sdk.rest_utility.util.Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
            }
            intent.putExtra("status", false);
            // SET DATA FOR RESULT
            setResult(RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
