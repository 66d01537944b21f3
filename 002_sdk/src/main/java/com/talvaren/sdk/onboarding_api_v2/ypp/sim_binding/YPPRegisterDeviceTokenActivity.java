/*
 * Runs a device-token registration flow inside an Android activity. It reads three required intent
 * extras and calls the init SDK endpoint through the shared Repository. It then starts the token
 * activity through SDKUtils, passing OAuth details from the init response. The returned
 * device_token is posted to the YBL details endpoint, and the activity finishes with RESULT_OK or
 * RESULT_CANCELED plus an error code. Fields carry state between these asynchronous steps, so each
 * stage depends on the one before it having stored its value.
 */
package com.talvaren.sdk.onboarding_api_v2.ypp.sim_binding;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.SDKUtils;
import com.talvaren.sdk.databinding.ActivityYppregisterDeviceTokenBinding;
import com.talvaren.sdk.network.response.YppYblDetailsRes;
import com.talvaren.sdk.network.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.InitSdkRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.ErrorCodeUtils;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Objects;

public class YPPRegisterDeviceTokenActivity extends AppCompatActivity implements ApiCallBack, SDKUtils.SDKCallBack {

    ActivityYppregisterDeviceTokenBinding binding;
    /**
     * Assigned in onCreate before getDataExtras runs. Both API calls depend on it being set before
     * initActivity reaches callInitSdkApi.
     */
    Repository repository;

    String accessToken;
    String key;
    SDKUtils sdkUtils;
    /**
     * Stored by onResponse for the init path and read by getYPPDeviceToken to pull the OAuth key,
     * encryption key and mobile number.
     */
    InitSDKResponse initSDKAPIResponse;
    String userRefNum;

    /**
     * Filled from the token activity's "device_token" extra in onResultOk, just before
     * callRegisterYPPApi sends it.
     */
    String yppDeviceToken;
    JsonObject sdkFunctionRequest, sdkFunctionResponse;
    String apiStatus, apiStatusCode, stageName;

    /**
     * A missing extra leaves its field null, which initActivity then reports as a specific error
     * code. Any exception is only printed, and the activity stays open with no result set.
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
                userRefNum = getIntent().getStringExtra("u_ref_num");
            }

            initActivity();
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    /**
     * The checks run in a fixed order and only the first failure is reported. If both accessToken
     * and key are missing, the caller receives only E22001. These errors go under INTENT_DATA as a
     * serialized error response, unlike the API failures, which use separate status-code and
     * message extras.
     */
    private void initActivity() {
        try {
            if (this.accessToken == null || this.accessToken.isEmpty()) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Please provide accessToken").toString());
                setResult(RESULT_CANCELED, returnIntent);
                finish();
            } else if (this.key == null || this.key.isEmpty()) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002", "Please provide key").toString());
                setResult(RESULT_CANCELED, returnIntent);
                finish();
            } else if (this.userRefNum == null || this.userRefNum.isEmpty()) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide u_ref_num").toString());
                setResult(RESULT_CANCELED, returnIntent);
                finish();
            } else {
                // sdkUtils is created only after validation passes. onActivityResult relies on it,
                // and a null here would be caught and printed there.
                sdkUtils = new SDKUtils(this, this);
                callInitSdkApi();
            }
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    /**
     * The path string doubles as the key that onResponse matches, ignoring case, to know which
     * reply arrived. Changing it here means changing it there too.
     */
    private void callInitSdkApi() {
        try {
            repository.initSDK(
                    "/v1/bff/init_sdk/",
                    this,
                    this.accessToken,
                    this.key,
                    getInitSdkObject());
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    /**
     * The request body carries only the KYC reference number. On any failure an empty JSON object
     * is sent instead.
     */
    private JsonObject getInitSdkObject() {
        try {
            InitSdkRequest initSdkRequest = new InitSdkRequest();

            initSdkRequest.setKycReferenceNumber(this.userRefNum);

            return (JsonObject) new Gson().toJsonTree(initSdkRequest);

        } catch (Exception e) {
            System.err.println(e.getMessage());
            return new JsonObject();
        }
    }

    /**
     * Every value is read through the init response's data and bank-details chain. A null anywhere
     * in that chain throws, the exception is only printed, and the activity stays open without
     * launching the token screen.
     */
    private void getYPPDeviceToken() {
        try {
            final String MINUTES = "";
            Intent intent = new Intent();
            intent.putExtra(Constants.OAUTH_KEY, this.initSDKAPIResponse.getData().getYesBankDetails().getOauthKey());
            intent.putExtra(Constants.OAUTH_ENCRYPTION_KEY, this.initSDKAPIResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            // The partner reference number is the empty prefix followed by the current epoch
            // milliseconds, so a call at 1234567890123 ms yields "1234567890123".
            intent.putExtra(Constants.OAUTH_PARTNER_REF_NUMBER, new StringBuilder().append(MINUTES).append(System.currentTimeMillis()).toString());
            intent.putExtra(Constants.OAUTH_MOBILE_NUMBER, this.initSDKAPIResponse.getData().getYesBankDetails().getMobileNumber());
            intent.putExtra(Constants.OAUTH_SERVICE_NAME, "CREATE_YPP_CUSTOMER_LITE");
            intent.putExtra(Constants.OAUTH_SHOW_PROGRESS_DIALOG, "false");
            // The launch comes before stageName and sdkFunctionRequest are recorded. If the launch
            // throws, neither is set.
            sdkUtils.launchTokenActivity(intent);
            stageName = "DEVICE_TOKEN";
            // Snapshots the extras just sent to the token activity as a flat string-valued JSON
            // object.
            sdkFunctionRequest = convertExtrasToJson(intent.getExtras());
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    private void callRegisterYPPApi() {
        try {
            repository.yppYBLDetails(
                    "/v3/bff/get_ybl_details/",
                    this,
                    this.accessToken,
                    this.key,
                    getRegisterYPPObject());
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    /**
     * If the token activity returned no device_token, this field is still null when the body is
     * built.
     */
    private JsonObject getRegisterYPPObject() {
        try {
            JsonObject registerYPPJsonObject = new JsonObject();
            registerYPPJsonObject.addProperty("u_ref_num", this.userRefNum);
            registerYPPJsonObject.addProperty("device_token", this.yppDeviceToken);
            return registerYPPJsonObject;
        } catch (Exception e) {
            System.err.println(e.getMessage());
            return new JsonObject();
        }
    }

    /**
     * The action bar is hidden, and the binding is used only to supply the content view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        try {
            binding = ActivityYppregisterDeviceTokenBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // Must run before getDataExtras, because validation goes straight on to the init API
            // call.
            repository = Repository.getInstance();

            getDataExtras();
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    @Override
    public void onResponse(Object response, String apiPath) {

        // Both paths are checked separately, and only these two paths are handled.
        if (apiPath.equalsIgnoreCase("/v1/bff/init_sdk/")) {

            // The cast assumes the repository delivers an InitSDKResponse for this path. A
            // different type would throw here, since this method has no catch.
            this.initSDKAPIResponse = (InitSDKResponse) response;

            // A null response and a false status are treated alike. Both cancel with E22007 and
            // prefer the server message when it is non-empty.
            if (this.initSDKAPIResponse != null && this.initSDKAPIResponse.isStatus()) {
                getYPPDeviceToken();
            } else {

                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_STATUS_CODE, "E22007");

                if (this.initSDKAPIResponse != null && this.initSDKAPIResponse.getMessage() != null && !this.initSDKAPIResponse.getMessage().isEmpty()) {
                    intent.putExtra(Constants.INTENT_ERROR_MESSAGE, this.initSDKAPIResponse.getMessage());
                } else {
                    intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                }

                // The boolean "status" extra is set only on these API failure results.
                intent.putExtra("status", false);
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        }
        if (apiPath.equalsIgnoreCase("/v3/bff/get_ybl_details/")) {

            YppYblDetailsRes yblDetailsRes = (YppYblDetailsRes) response;

            // On success the activity returns RESULT_OK with an empty intent and carries no
            // response data back.
            if (yblDetailsRes != null && yblDetailsRes.isStatus()) {
                Intent returnIntent = new Intent();
                setResult(RESULT_OK, returnIntent);
                finish();
            } else {

                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_STATUS_CODE, "E22007");

                if (yblDetailsRes != null && yblDetailsRes.getMessage() != null && !yblDetailsRes.getMessage().isEmpty()) {
                    intent.putExtra(Constants.INTENT_ERROR_MESSAGE, yblDetailsRes.getMessage());
                } else {
                    intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                }

                intent.putExtra("status", false);
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        }
    }

    @Override
    public void onError(Object error) {

    }

    @Override
    public void onResultOk(int requestCode, int resultCode, Intent data) {
        // Only results that carry data and come from the token request are handled. Anything else
        // is ignored, leaving the activity open.
        if (data != null && requestCode == SDKUtils.REQUEST_CODE_GET_TOKEN) {

            try {
                this.yppDeviceToken = data.getStringExtra("device_token");
                callRegisterYPPApi();
            } catch (Exception e) {
                System.err.println(e.getMessage());
                Intent returnIntent = new Intent();
                // Any failure while reading the token or starting the call ends the flow with
                // E22012 under INTENT_DATA.
                returnIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22012", "Something went wrong! please try again.").toString());
                setResult(RESULT_CANCELED, returnIntent);
                finish();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Every result is passed to sdkUtils, which was built with this activity as its callback.
        // Before validation succeeds sdkUtils is null, and the resulting exception is only
        // printed.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            sdkUtils.handleActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    @Override
    public void onResultCanceled(int requestCode, Intent data) {
        try {
            Intent returnIntent = new Intent();
            String errorMsg = Utils.checkKeyNotNull(data, "error_msg");
            Log.d("-------------------------->", "ResultCancel generate Adhar OTP");
            Log.d("----------Cancel", errorMsg);
            // A non-empty status_code is mapped through ErrorCodeUtils before being returned. An
            // empty one falls back to E22013.
            apiStatusCode = Utils.checkKeyNotNull(data, "status_code");
            apiStatus = "Failed";

            if (!apiStatusCode.isEmpty()) {
                returnIntent.putExtra(Constants.INTENT_STATUS_CODE, ErrorCodeUtils.getEncryptedAadhaarErrorCode(apiStatusCode));
            } else {
                returnIntent.putExtra(Constants.INTENT_STATUS_CODE, "E22013");
            }
            // The caller gets the token activity's own error message when present, otherwise the
            // generic retry text.
            if (!errorMsg.isEmpty()) {
                returnIntent.putExtra(Constants.INTENT_ERROR_MESSAGE, errorMsg);
            } else {
                returnIntent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
            }
            setResult(RESULT_CANCELED, returnIntent);
            finish();
        } catch (Exception e) {
            // If building the cancel result throws, the flow still ends. It returns E22014 in the
            // INTENT_DATA form rather than the status-code and message extras.
            System.err.println(e.getMessage());
            apiStatus = "Failed";
            Intent returnIntent = new Intent();
            returnIntent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22014", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, returnIntent);
            finish();
        }
    }

    /**
     * Every value is stored as its toString form and null values become "", so the show-progress
     * extra "false" is stored as the string "false". A null bundle yields an empty object.
     */
    private JsonObject convertExtrasToJson(Bundle bundle) {
        JsonObject json = new JsonObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                String stringValue = value != null ? Objects.requireNonNull(value).toString() : "";
                json.addProperty(key, stringValue);
            }
        }
        return json;
    }
}
