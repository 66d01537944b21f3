package com.talvaren.sdk.presentation.ybl_details.ybl_mini_statement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvaren.sdk.common.activity.CommonErrorActivity;
import com.talvaren.sdk.common.models.res.CommonErrorRes;
import com.talvaren.sdk.constants.Constants;
import com.talvaren.sdk.databinding.ActivityYesBankMiniStatementBinding;
import com.talvaren.sdk.helper.BaseSDKActivity;
import com.talvaren.sdk.helper.SDKUtils;
import com.talvaren.sdk.helper.SDKglobal.SDKGlobal;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogHelper;
import com.talvaren.sdk.helper.audit_log_helper.SDKLogReqModel;
import com.talvaren.sdk.helper.signoz.SigNozLogger;
import com.talvaren.sdk.network.APIReqKey;
import com.talvaren.sdk.network.api.ApiCallBack;
import com.talvaren.sdk.network.api.Repository;
import com.talvaren.sdk.network.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.network.response.yes_mini_statement.TxnDetail;
import com.talvaren.sdk.network.response.yes_mini_statement.YesMiniStatementResponse;
import com.talvaren.sdk.network.response.yes_mini_statement.YesMiniStatementResponseDecripted;
import com.talvaren.sdk.presentation.ybl_details.adapter.YesMiniStatementAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

/**
 * YES Bank mini statement, opened from YesBankHomeActivity.
 * <p>
 * Session values come from SDKGlobal (the extras YesBankHome puts, accessToken / u_ref_num / key /
 * isEncrypted, are not needed). Steps: POST /v1/bff/init_sdk/ → GetTokenActivity (1000,
 * TPT_BANKING_SERVICES) for a device token (skipped with the fixed token "1234" when abstraction
 * is enabled) → POST /v1/bff/get_mini_statements/ {u_ref_num, device_token} → DecipherInfoLite
 * (1009) on the encrypted payload → list of credit/debit transactions. An empty statement shows
 * the empty view with a retry; every failure opens CommonErrorActivity (btnAction ybl_details)
 * and closes this screen.
 */
public class YesBankMiniStatementActivity extends BaseSDKActivity implements ApiCallBack, SDKUtils.SDKCallBack {

    private static final String TAG = "YesBankMiniStatementActivity";
    private static final String API_INIT_SDK = "/v1/bff/init_sdk/";
    private static final String API_MINI_STATEMENT = "/v1/bff/get_mini_statements/";
    private static final String ABSTRACTION_DEVICE_TOKEN = "1234";

    private ActivityYesBankMiniStatementBinding binding;
    private Repository repository;
    private SDKUtils sdkUtils;
    private SDKLogReqModel sdkLogReqModel;
    private String accessToken, partnerKey, userRefNumber, deviceToken;
    private InitSDKResponse initSDKResponse;
    private YesMiniStatementResponse miniStatementResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        binding = ActivityYesBankMiniStatementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.imgBack.setOnClickListener(v -> finish());
        binding.llRetryMiniStatement.setOnClickListener(v -> loadMiniStatement());
        binding.txvRetryMiniStatement.setOnClickListener(v -> loadMiniStatement());
        binding.rvMiniStatement.setLayoutManager(new LinearLayoutManager(this));

        initialize();
    }

    private void initialize() {
        repository = Repository.getInstance();
        sdkLogReqModel = new SDKLogReqModel();
        accessToken = SDKGlobal.getAccessToken();
        userRefNumber = SDKGlobal.getUserRefNum();
        partnerKey = SDKGlobal.getPartnerKey();
        sdkLogReqModel.setScreen("YES Mini Statement");
        sdkLogReqModel.setUserReferenceNumber(userRefNumber);

        if (isEmpty(accessToken) || isEmpty(userRefNumber) || isEmpty(partnerKey)) {
            SigNozLogger.error(TAG, "initialize", TAG, "Session values missing");
            navigateToErrorPage("Failed to validate details", "Something went wrong");
            finish();
            return;
        }
        sdkUtils = new SDKUtils(this, this);
        loadMiniStatement();
    }

    private void loadMiniStatement() {
        showLoader();
        binding.llErrorMiniStatement.setVisibility(View.GONE);
        binding.llRetryMiniStatement.setVisibility(View.GONE);
        binding.txvErrorMiniStatement.setVisibility(View.GONE);
        binding.txvRetryMiniStatement.setVisibility(View.GONE);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(APIReqKey.getURefNumKey(), userRefNumber);
        repository.initSDK(API_INIT_SDK, this, accessToken, partnerKey, jsonObject);
    }

    private void callMiniStatementApi(String token) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(APIReqKey.getURefNumKey(), userRefNumber);
        jsonObject.addProperty(APIReqKey.getDeviceTokenKey(), token);
        repository.getMiniStatement(API_MINI_STATEMENT, this, accessToken, partnerKey, jsonObject);
    }

    @Override
    public void onResponse(Object response, String apiType) {
        try {
            if (API_INIT_SDK.equalsIgnoreCase(apiType)) {
                initSDKResponse = (InitSDKResponse) response;
                if (initSDKResponse != null && initSDKResponse.isStatus()) {
                    if (initSDKResponse.isAbstractionEnabled()) {
                        deviceToken = ABSTRACTION_DEVICE_TOKEN;
                        callMiniStatementApi(deviceToken);
                    } else {
                        launchDeviceToken();
                    }
                } else {
                    failWith(initSDKResponse != null ? initSDKResponse.getMessage() : null, "Failed to initialise");
                }
            } else if (API_MINI_STATEMENT.equalsIgnoreCase(apiType)) {
                miniStatementResponse = (YesMiniStatementResponse) response;
                if (miniStatementResponse != null && miniStatementResponse.isStatus()
                        && miniStatementResponse.getData() != null
                        && !isEmpty(miniStatementResponse.getData().getPayload())) {
                    launchDecipherInfoLite();
                } else {
                    failWith("Failed to get mini statement", "");
                }
            }
        } catch (Exception e) {
            SigNozLogger.catchError(TAG, "onResponse", TAG, e);
            failWith("Failed to get mini statement", "Something went wrong");
        }
    }

    @Override
    public void onError(Object jsonObject) {
        hideLoader();
        try {
            Gson gson = new Gson();
            CommonErrorRes commonErrorRes;
            if (jsonObject instanceof JSONObject) {
                commonErrorRes = gson.fromJson(jsonObject.toString(), CommonErrorRes.class);
            } else if (jsonObject instanceof String) {
                commonErrorRes = gson.fromJson((String) jsonObject, CommonErrorRes.class);
            } else {
                throw new IllegalArgumentException("Unknown error response type");
            }
            navigateToErrorPage(commonErrorRes.getMessage(), commonErrorRes.getErrorStatus().get(0).getMessage());
        } catch (Exception e) {
            navigateToErrorPage("Something went wrong", "Failed to fetch mini statement");
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            sdkUtils.handleActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            SigNozLogger.catchError(TAG, "onActivityResult", TAG, e);
            failWith("Something went wrong", "");
        }
    }

    @Override
    public void onResultOk(int requestCode, int resultCode, Intent data) {
        try {
            if (data == null) {
                failWith("Something went wrong! please try again.", "");
                return;
            }
            sdkLogReqModel.setResponse(convertExtrasToJson(data.getExtras()));
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);

            if (requestCode == SDKUtils.REQUEST_CODE_GET_TOKEN) {
                String statusCode = data.getStringExtra("status_code");
                deviceToken = data.getStringExtra("device_token");
                if ("00".equalsIgnoreCase(statusCode) && !isEmpty(deviceToken)) {
                    callMiniStatementApi(deviceToken);
                } else {
                    failWith("Something went wrong", data.getStringExtra("error_msg"));
                }
            } else if (requestCode == SDKUtils.REQUEST_CODE_DECIPHER_INFO_LITE) {
                String result = data.getStringExtra("result");
                YesMiniStatementResponseDecripted decrypted =
                        new Gson().fromJson(result, YesMiniStatementResponseDecripted.class);
                if (decrypted == null || decrypted.getMiniStatement() == null) {
                    failWith("Failed to get mini statement", data.getStringExtra("error_msg"));
                    return;
                }
                miniStatementResponse.getData().setMiniStatement(decrypted.getMiniStatement());
                hideLoader();
                updateUI(decrypted.getMiniStatement().getTxnDetails());
            }
        } catch (Exception e) {
            SigNozLogger.catchError(TAG, "onResultOk", TAG, e);
            failWith("Something went wrong", "");
        }
    }

    @Override
    public void onResultCanceled(int requestCode, Intent data) {
        try {
            sdkLogReqModel.setResponse(convertExtrasToJson(data != null ? data.getExtras() : null));
            SDKLogHelper.getInstance().callSDKLogAPI(sdkLogReqModel);
        } catch (Exception e) {
            SigNozLogger.catchError(TAG, "onResultCanceled", TAG, e);
        }
        String errorMsg = data != null ? data.getStringExtra("error_msg") : null;
        String statusCode = data != null ? data.getStringExtra("status_code") : null;
        failWith(errorMsg, "Failed to get mini statement" + (statusCode != null ? " " + statusCode : ""));
    }

    private void launchDeviceToken() {
        try {
            Intent intent = new Intent();
            intent.putExtra(Constants.OAUTH_KEY, initSDKResponse.getData().getYesBankDetails().getOauthKey());
            intent.putExtra(Constants.OAUTH_ENCRYPTION_KEY, initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            intent.putExtra(Constants.OAUTH_PARTNER_REF_NUMBER, "" + System.currentTimeMillis());
            intent.putExtra(Constants.OAUTH_MOBILE_NUMBER, initSDKResponse.getData().getYesBankDetails().getAadhaarLinkedMobile());
            intent.putExtra(Constants.OAUTH_SERVICE_NAME, "TPT_BANKING_SERVICES");
            intent.putExtra(Constants.OAUTH_SHOW_PROGRESS_DIALOG, "false");
            sdkLogReqModel.setSdkFunction("GetTokenActivity");
            sdkLogReqModel.setRequest(convertExtrasToJson(intent.getExtras()));
            sdkUtils.launchTokenActivity(intent);
        } catch (Exception e) {
            SigNozLogger.catchError(TAG, "launchDeviceToken", TAG, e);
            failWith("Failed to get device token", "Something went wrong");
        }
    }

    private void launchDecipherInfoLite() {
        try {
            Intent intent = new Intent();
            intent.putExtra(Constants.OAUTH_KEY, initSDKResponse.getData().getYesBankDetails().getOauthKey());
            intent.putExtra(Constants.OAUTH_ENCRYPTION_KEY, initSDKResponse.getData().getYesBankDetails().getOauthEncryptionKey());
            intent.putExtra(Constants.OAUTH_PARTNER_REF_NUMBER, "" + System.currentTimeMillis());
            intent.putExtra(Constants.OAUTH_MOBILE_NUMBER, initSDKResponse.getData().getYesBankDetails().getAadhaarLinkedMobile());
            intent.putExtra(Constants.OAUTH_DEVICE_TOKEN, deviceToken);
            intent.putExtra(Constants.OAUTH_PURPOSE, "TPT_BANKING_SERVICES");
            intent.putExtra(Constants.OAUTH_SHOW_PROGRESS_DIALOG, "false");
            JSONObject encrypted = new JSONObject();
            encrypted.put("encrypted_payload", miniStatementResponse.getData().getPayload());
            intent.putExtra(Constants.OAUTH_ENCRYPTED_INFORMATION, encrypted.toString());
            sdkLogReqModel.setSdkFunction("DecipherInfoLiteActivity");
            sdkLogReqModel.setRequest(convertExtrasToJson(intent.getExtras()));
            sdkUtils.launchGetDecipherInfoLiteActivity(intent);
        } catch (Exception e) {
            SigNozLogger.catchError(TAG, "launchDecipherInfoLite", TAG, e);
            failWith("Failed to get mini statement", "Something went wrong");
        }
    }

    /**
     * Credits are rows whose type is exactly "C"; every other type is shown as a debit ("D").
     */
    private void updateUI(List<TxnDetail> txnDetails) {
        List<TxnDetail> rows = new ArrayList<>();
        if (txnDetails != null) {
            for (TxnDetail source : txnDetails) {
                if (source == null) {
                    continue;
                }
                TxnDetail row = new TxnDetail();
                row.setTxnDescription(source.getTxnDescription());
                row.setTxnAmount(source.getTxnAmount());
                row.setTxnDateTime(source.getTxnDateTime());
                row.setTxnType(Objects.equals(source.getTxnType(), "C") ? "C" : "D");
                rows.add(row);
            }
        }
        binding.rvMiniStatement.setAdapter(new YesMiniStatementAdapter(this, rows));
        if (rows.isEmpty()) {
            binding.rvMiniStatement.setVisibility(View.GONE);
            binding.txvErrorMiniStatement.setText("No transactions found");
            binding.txvRetryMiniStatement.setText("Retry");
            binding.llErrorMiniStatement.setVisibility(View.VISIBLE);
            binding.txvErrorMiniStatement.setVisibility(View.VISIBLE);
            binding.llRetryMiniStatement.setVisibility(View.VISIBLE);
            binding.txvRetryMiniStatement.setVisibility(View.VISIBLE);
        } else {
            binding.rvMiniStatement.setVisibility(View.VISIBLE);
        }
    }

    /** Opens the error page (btnAction ybl_details) and closes this screen. */
    private void failWith(String title, String description) {
        hideLoader();
        navigateToErrorPage(isEmpty(title) ? "Something went wrong" : title, description);
        finish();
    }

    /** Every extra as its toString text, leaving out the OAuth keys. */
    private JsonObject convertExtrasToJson(Bundle extras) {
        JsonObject jsonObject = new JsonObject();
        if (extras != null) {
            for (String key : extras.keySet()) {
                if (key.equals(Constants.OAUTH_KEY) || key.equals(Constants.OAUTH_ENCRYPTION_KEY)) {
                    continue;
                }
                Object value = extras.get(key);
                jsonObject.addProperty(key, value != null ? value.toString() : "");
            }
        }
        return jsonObject;
    }

    private void navigateToErrorPage(String title, String description) {
        Intent intent = new Intent(this, CommonErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("btnAction", "ybl_details");
        startActivity(intent);
    }

    @Override
    protected boolean shouldShowExitConfirmation() {
        return false;
    }

    private void showLoader() {
        binding.progressBar.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideLoader() {
        binding.progressBar.getRoot().setVisibility(View.GONE);
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
