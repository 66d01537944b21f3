/*
 * Shows a customer's mini statement by chaining two backend calls with two activities launched
 * through SDKUtils. initView checks that the access token, user reference and partner key from
 * SDKGlobal are present, then posts init_sdk. onResponse then either requests the statement at
 * once or first obtains a device token, whose result returns through onActivityResult and
 * onResultOk. A successful statement response carries a payload that decipherInfoLite sends out to
 * be deciphered, and updateUI renders the returned transactions. The fields sdkResponse,
 * miniStatement and deviceToken carry state between these asynchronous steps, and every failure
 * path opens CommonErrorActivity and finishes this screen.
 */
package com.talvaren.sdk.presentation.ybl_details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvaren.sdk.R;
import com.talvaren.sdk.base.BaseSDKActivity;
import com.talvaren.sdk.base.SDKUtils;
import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.common_for_app.StatusBarColor;
import com.talvaren.sdk.databinding.ActivityYesBankMiniStatementBinding;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogHelper;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogReqModel;
import com.talvaren.sdk.presentation.user_onboarding.sim_binding.ExceptionLogger;
import com.talvaren.sdk.presentation.user_onboarding.sim_binding.ExceptionMessageRecorder;
import com.talvaren.sdk.presentation.ybl_details.adapter.YesMiniStatementAdapter;
import com.talvaren.sdk.request.InitSdkRequest;
import com.talvaren.sdk.request.MiniStatementRequest;
import com.talvaren.sdk.network.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.network.response.yes_mini_statement.TxnDetail;
import com.talvaren.sdk.network.response.yes_mini_statement.YesMiniStatementResponse;
import com.talvaren.sdk.network.response.yes_mini_statement.YesMiniStatementResponseDecripted;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Receives network results through ApiCallBack (onResponse, onError) and activity results through
 * SDKUtils.SDKCallBack (onResultOk, onResultCanceled), so control moves between these callbacks
 * rather than along one call chain.
 */
public class YesBankMiniStatementActivity extends BaseSDKActivity implements ApiCallBack, SDKUtils.SDKCallBack {

    ActivityYesBankMiniStatementBinding binding;
    Repository repository;
    /**
     * deviceToken and status_code are filled only from the token activity's result in onResultOk;
     * deviceToken is later read by decipherInfoLite.
     */
    String accessToken, partnerKey, userRefNumber, deviceToken, status_code;
    boolean isEncrypted = true;
    private SDKLogReqModel sdkLogReqModel;
    SDKUtils sdkUtils;
    /**
     * Stored by onResponse from init_sdk and read by deviceToken() and decipherInfoLite for the
     * OAuth key, encryption key and mobile number; those methods must not run before it is set.
     */
    InitSDKResponse sdkResponse;
    /**
     * Holds the statement response between the get_mini_statements call and the decipher result,
     * which writes the deciphered statement back into its data.
     */
    YesMiniStatementResponse miniStatement;
    List<TxnDetail> txnList = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        binding = ActivityYesBankMiniStatementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarColor.statusBarColor(R.color.grey_line, this);
        repository = Repository.getInstance();
        initView();
    }

    private void initView() {
        accessToken = SDKGlobal.getAccessToken();
        userRefNumber = SDKGlobal.getUserRefNum();
        partnerKey = SDKGlobal.getPartnerKey();
        try {
            binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.VISIBLE);
            repository = Repository.getInstance();
            sdkLogReqModel = new SDKLogReqModel();
            accessToken = SDKGlobal.getAccessToken();
            userRefNumber = SDKGlobal.getUserRefNum();
            partnerKey = SDKGlobal.getPartnerKey();
            sdkLogReqModel.setScreen("LRS Init Enter Amt Page");
            sdkLogReqModel.setUserReferenceNumber(userRefNumber);
            // All three values must be non-null and non-empty; if any fails, no network call is
            // made and the screen closes behind the error page.
            if (accessToken == null || accessToken.isEmpty() || userRefNumber == null || userRefNumber.isEmpty() || partnerKey == null || partnerKey.isEmpty()) {
                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
                navigateToErrorPage("Failed to validate details", "Something went wrong");
                finish();
            } else {
                // SDKUtils gets this activity both as the launching context and as the callback
                // that receives onResultOk and onResultCanceled.
                sdkUtils = new SDKUtils(YesBankMiniStatementActivity.this, YesBankMiniStatementActivity.this);
                callInitSdkApi();
            }
        } catch (Exception e) {
            binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
            ExceptionMessageRecorder.recordExceptionMessage(e, new StringBuilder(" catch- initializeLRS  "), sdkLogReqModel);
            // The exception is logged twice: once recorded into sdkLogReqModel, and once printed
            // to System.err with the log API called on the same model.
            ExceptionLogger.logException(e, new StringBuilder(" catch- initializeLRS  "), System.err).callSDKLogAPI(sdkLogReqModel);
            navigateToErrorPage("Something went wrong", "");
            finish();
        }
    }

    private void callInitSdkApi() {
        try {
            repository.initSDK("/v1/bff/init_sdk/", this, accessToken, partnerKey, getInitSdkObject());
        } catch (Exception e) {
            navigateToErrorPage("Something went wrong! Please try again.", "");
            finish();
        }
    }

    /**
     * Builds the init_sdk body from an InitSdkRequest whose only value set here is the user
     * reference number, converted to a JsonObject by Gson. On failure it still returns an empty
     * JsonObject, so the caller always gets a non-null body.
     */
    private JsonObject getInitSdkObject() {
        JsonObject object;
        try {
            InitSdkRequest initSdkRequest = new InitSdkRequest();
            initSdkRequest.setKycReferenceNumber(this.userRefNumber);
            Gson gson = new Gson();
            object = gson.toJsonTree(initSdkRequest).getAsJsonObject();
        } catch (Exception e) {
            navigateToErrorPage("Something went wrong! Please try again.", "");
            object = new JsonObject();
        }
        return object;
    }

    /**
     * Launches the device-token activity with the OAuth key, encryption key and mobile number
     * taken from the init_sdk response. The partner reference is the current epoch milliseconds as
     * a string, so it changes on every launch. The request extras go into the audit model before
     * the launch, with secret keys stripped by convertExtrasToJson.
     */
    private void deviceToken() {
        try {
            Intent oauthIntent = new Intent();
            oauthIntent.putExtra(Constants.OAUTH_KEY, sdkResponse.getData().getYesBankDetails().getOauthKey());
            oauthIntent.putExtra(Constants.OAUTH_ENCRYPTION_KEY, sdkResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            oauthIntent.putExtra(Constants.OAUTH_PARTNER_REF_NUMBER, "" + System.currentTimeMillis());
            oauthIntent.putExtra(Constants.OAUTH_MOBILE_NUMBER, sdkResponse.getData().getYesBankDetails().getMobileNumber());
            oauthIntent.putExtra(Constants.OAUTH_SERVICE_NAME, "TPT_BANKING_SERVICES");
            oauthIntent.putExtra(Constants.OAUTH_SHOW_PROGRESS_DIALOG, "false");
            if (sdkLogReqModel == null) {
                sdkLogReqModel = new SDKLogReqModel();
            }
            sdkLogReqModel.setScreen("YES Mini Statement");
            sdkLogReqModel.setSdkFunction("DeviceTokenActivity");
            sdkLogReqModel.setUserReferenceNumber(userRefNumber);
            sdkLogReqModel.setRequest(convertExtrasToJson(oauthIntent.getExtras()));
            sdkUtils.launchTokenActivity(oauthIntent);
        } catch (Exception e) {
            navigateToErrorPage("Something went wrong", "");
            finish();
        }
    }

    /**
     * Sends the statement's payload out to be deciphered, wrapped as the JSON
     * {"encrypted_payload": payload}, along with the same OAuth details plus the device token held
     * in the field. Its result comes back in onResultOk under REQUEST_CODE_DECIPHER_INFO_LITE.
     */
    private void decipherInfoLite() {
        try {
            Intent oauthIntent = new Intent();
            oauthIntent.putExtra(Constants.OAUTH_KEY, sdkResponse.getData().getYesBankDetails().getOauthKey());
            oauthIntent.putExtra(Constants.OAUTH_ENCRYPTION_KEY, sdkResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            oauthIntent.putExtra(Constants.OAUTH_PARTNER_REF_NUMBER, "" + System.currentTimeMillis());
            oauthIntent.putExtra(Constants.OAUTH_MOBILE_NUMBER, sdkResponse.getData().getYesBankDetails().getMobileNumber());
            oauthIntent.putExtra(Constants.OAUTH_DEVICE_TOKEN, deviceToken);
            oauthIntent.putExtra(Constants.OAUTH_PURPOSE, "TPT_BANKING_SERVICES");
            oauthIntent.putExtra(Constants.OAUTH_SHOW_PROGRESS_DIALOG, "false");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("encrypted_payload", miniStatement.getData().getPayload());
            oauthIntent.putExtra(Constants.OAUTH_ENCRYPTED_INFORMATION, jsonObject.toString());
            sdkUtils.launchGetDecipherInfoLiteActivity(oauthIntent);
            if (sdkLogReqModel == null) {
                sdkLogReqModel = new SDKLogReqModel();
            }
            sdkLogReqModel.setScreen("YES Mini Statement");
            sdkLogReqModel.setSdkFunction("DecipherInfoLiteActivity");
            sdkLogReqModel.setUserReferenceNumber(userRefNumber);
            sdkLogReqModel.setRequest(convertExtrasToJson(oauthIntent.getExtras()));
        } catch (Exception e) {
            navigateToErrorPage("Something went wrong", "");
            finish();
        }
    }

    /**
     * An empty or null list returns before an adapter is set, so the RecyclerView stays as it was.
     */
    private void updateUI(List<TxnDetail> txnList) {
        if (txnList == null || txnList.isEmpty()) {
            return;
        }

        // Copies each entry into a new TxnDetail that keeps only description, amount, date-time
        // and type, so the adapter never holds the response objects.
        List<TxnDetail> pushTxnDetail = new ArrayList<>();

        for (int i = 0; i < txnList.size(); i++) {
            TxnDetail object = txnList.get(i);
            TxnDetail txnDetail = new TxnDetail();
            txnDetail.setTxnDescription(object.getTxnDescription());
            txnDetail.setTxnAmount(object.getTxnAmount());
            txnDetail.setTxnDateTime(object.getTxnDateTime());
            // The type is reduced to two values: "C" stays "C", and anything else, such as "D",
            // "X" or null, becomes "D". The comparison is case-sensitive, so "c" also becomes "D".
            txnDetail.setTxnType(Objects.equals(object.getTxnType(), "C") ? "C" : "D");
            pushTxnDetail.add(txnDetail);
        }

        YesMiniStatementAdapter adapter = new YesMiniStatementAdapter(YesBankMiniStatementActivity.this, pushTxnDetail);
        LinearLayoutManager layoutManager = new LinearLayoutManager(YesBankMiniStatementActivity.this);
        binding.rvMiniStatement.setLayoutManager(layoutManager);
        binding.rvMiniStatement.setAdapter(adapter);
    }

    /**
     * Builds the get_mini_statements body from the user reference number as customer id plus the
     * given device token. Like getInitSdkObject, it returns an empty JsonObject if building fails.
     */
    private JsonObject getMiniStatement(String deviceToken) {
        JsonObject object;
        try {
            MiniStatementRequest miniStatementRequest = new MiniStatementRequest();
            miniStatementRequest.setCustomerId(this.userRefNumber);
            miniStatementRequest.setDeviceToken(deviceToken);
            Gson gson = new Gson();
            object = gson.toJsonTree(miniStatementRequest).getAsJsonObject();
        } catch (Exception e) {
            navigateToErrorPage("Failed to get mini statement", "Something went wrong");
            object = new JsonObject();
        }
        return object;
    }

    @Override
    public void onResponse(Object responseBody, String apiName) {
        try {
            // The loader is hidden for every API response, including ones that lead on to a
            // further call.
            binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
            // Both endpoint checks ignore case and must match the paths passed to Repository
            // exactly; a response for any other path is ignored.
            if (apiName.equalsIgnoreCase("/v1/bff/init_sdk/")) {
                sdkResponse = (InitSDKResponse) responseBody;
                if (sdkResponse != null && sdkResponse.isStatus()) {
                    // With abstraction enabled, the device-token step is skipped and the statement
                    // is requested with the literal "1234" as the device token.
                    if (sdkResponse.isAbstractionEnabled()) {
                        repository.getMiniStatement("/v1/bff/get_mini_statements/", this, accessToken, partnerKey, getMiniStatement("1234"));
                    } else {
                        deviceToken();
                    }
                } else {
                    navigateToErrorPage("Something went wrong", "");
                    finish();
                }
            } else if (apiName.equalsIgnoreCase("/v1/bff/get_mini_statements/")) {
                miniStatement = (YesMiniStatementResponse) responseBody;
                // A successful statement response always goes on to the decipher step; nothing is
                // shown until that result arrives.
                if (miniStatement != null && miniStatement.isStatus()) {
                    decipherInfoLite();
                } else {
                    navigateToErrorPage("Failed to get mini statement", "");
                    finish();
                }
            }
        } catch (Exception e) {
            navigateToErrorPage("Failed to get mini statement", "Something went wrong");
            finish();
        }
    }

    @Override
    public void onError(Object errorBody) {
        binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
        try {
            Gson gson = new Gson();
            CommonErrorRes errorResponse;
            // Only a JSONObject or a String can be parsed into CommonErrorRes. Any other type
            // throws on purpose, which falls through to the generic message in the catch.
            if (errorBody instanceof JSONObject) {
                errorResponse = gson.fromJson(errorBody.toString(), CommonErrorRes.class);
            } else if (errorBody instanceof String) {
                errorResponse = gson.fromJson((String) errorBody, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }
            // The title is the top-level message and the description is the first errorStatus
            // entry's message. If that entry or either message is absent, the resulting exception
            // drops to the catch below.
            navigateToErrorPage(errorResponse.getMessage(), errorResponse.getErrorStatus().get(0).getMessage());
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Failed to fetch mini statement");
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // SDKUtils matches the request and result codes and calls back onResultOk or
            // onResultCanceled on this activity.
            sdkUtils.handleActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong!", "Please try again");
            finish();
        }
    }

    @Override
    public void onResultOk(int requestCode, int resultCode, Intent data) {
        try {
            if (data != null) {
                // The result extras are recorded as the audit response before branching, so both
                // the token result and the decipher result are logged.
                sdkLogReqModel.setResponse(convertExtrasToJson(data.getExtras()));
                binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
                if (requestCode == SDKUtils.REQUEST_CODE_GET_TOKEN) {
                    status_code = data.getStringExtra("status_code");
                    deviceToken = data.getStringExtra("device_token");
                    // The token is accepted only when status_code is "00" (any case) and
                    // device_token is non-empty. For example, status "01" or a blank token shows
                    // error_msg from the result and closes the screen.
                    if (status_code == null || status_code.isEmpty() || !status_code.equalsIgnoreCase("00") || deviceToken == null || deviceToken.isEmpty()) {
                        binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
                        navigateToErrorPage("Something went wrong", data.getStringExtra("error_msg"));
                        finish();
                    } else {
                        repository.getMiniStatement("/v1/bff/get_mini_statements/", this, accessToken, partnerKey, getMiniStatement(deviceToken));
                    }
                } else if (requestCode == SDKUtils.REQUEST_CODE_DECIPHER_INFO_LITE) {
                    // The "result" extra is a JSON string that Gson maps to
                    // YesMiniStatementResponseDecripted. Its statement replaces the one in the
                    // stored miniStatement, and the transaction list is then read back from there
                    // for updateUI.
                    String result = data.getStringExtra("result");
                    Gson gson = new Gson();
                    YesMiniStatementResponseDecripted dataRes = gson.fromJson(result, YesMiniStatementResponseDecripted.class);
                    miniStatement.getData().setMiniStatement(dataRes.getMiniStatement());
                    txnList = miniStatement.getData().getMiniStatement().getTxnDetails();
                    updateUI(txnList);
                }
            } else {
                navigateToErrorPage("Something went wrong", "");
                finish();
            }
        } catch (Exception e) {
            System.err.println(e.getMessage());
            sdkLogReqModel.setMessage("catch On result OK " + e);
            navigateToErrorPage("Something went wrong", "");
            finish();
        }
        // Runs after the try/catch, so the audit log is sent on success and on every error path,
        // including when data is null.
        SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
    }

    @Override
    public void onResultCanceled(int requestCode, Intent data) {
        binding.progressBar.loaderAppreciateCoinRoller.setVisibility(View.GONE);
        try {
            // A null data intent throws here and is handled by the catch, which shows the generic
            // mini-statement error.
            sdkLogReqModel.setResponse(convertExtrasToJson(data.getExtras()));
            String statusCode = data.getStringExtra("status_code");
            // The result's error_msg becomes the title, and the description appends the returned
            // status code, for example "Sim binding not completed 05".
            navigateToErrorPage(data.getStringExtra("error_msg"), "Sim binding not completed " + statusCode);
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            navigateToErrorPage("Something went wrong", "Failed to get mini statement");
            finish();
        }
        // As in onResultOk, the audit log is sent whether or not the cancel handling threw.
        SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
    }

    /**
     * Flattens a Bundle into a JsonObject of string values by calling toString on each extra. A
     * null value is stored as "", and a null bundle yields an empty object. For example, a
     * status_code extra of "00" becomes {"status_code":"00"}.
     */
    private JsonObject convertExtrasToJson(Bundle extras) {
        JsonObject jsonObject = new JsonObject();
        if (extras != null) {
            for (String key : extras.keySet()) {
                // OAuth credentials and device tokens are kept out of the audit log
                if (key.equals(Constants.OAUTH_KEY) || key.equals(Constants.OAUTH_ENCRYPTION_KEY) || key.equals(Constants.OAUTH_DEVICE_TOKEN) || key.equals("device_token")) {
                    continue;
                }

                String strValue = "";

                if (extras.get(key) != null) {
                    strValue = Objects.requireNonNull(extras.get(key)).toString();
                }

                jsonObject.addProperty(key, strValue);
            }
        }
        return jsonObject;
    }

    /**
     * Only starts the error screen and does not close this one, which is why each caller calls
     * finish() after it. The btnAction extra "ybl_details" is passed along to CommonErrorActivity.
     */
    private void navigateToErrorPage(String title, String message) {
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", message);
        intent.putExtra("btnAction", "ybl_details");
        startActivity(intent);
    }


}
