/*
 * Runs a two-step bank statement check as a screen that reports back only through its activity
 * result. onCreate reads the caller's extras and initView rejects a missing token, reference or
 * key. Otherwise callInitSdkApi starts the init call through the shared Repository, with this
 * activity as callback. onResponse is the single join point: a successful init response triggers
 * the statement check, and the statement response is serialized into the result before the
 * activity finishes. Every request reads the fields that getDataExtras fills, so it must run
 * before initView.
 */
package com.talvaren.sdk.remittance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.ErrorJsonFactory;
import com.talvaren.sdk.base.ErrorIntentFactory;
import com.talvaren.sdk.databinding.ActivityUploadStatementBinding;
import com.talvaren.sdk.network.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.rest_utility.models.response.check_balance_statement.Data;
import com.talvaren.sdk.rest_utility.pref_utils.PrefConstant;
import com.talvaren.sdk.rest_utility.pref_utils.PrefUtils;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.CheckStatementRequest;
import com.talvaren.sdk.rest_utility.request.InitSdkRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class CheckStatementActivity extends AppCompatActivity implements ApiCallBack {

    boolean isConsent;
    Repository repository;
    String accessToken;
    String u_ref_num;
    boolean showProgressDialog = false;
    ActivityUploadStatementBinding binding;
    String key;
    /**
     * Registered in a field initializer because AndroidX requires result callbacks to be
     * registered before the activity reaches STARTED. Results arrive in
     * CheckStatementResultCallback, which sets this activity's result and finishes it.
     */
    ActivityResultLauncher<Intent> perfiosLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CheckStatementResultCallback(this));

    /**
     * Copies each extra only when present, so an absent extra leaves its field null (or
     * showProgressDialog false) for initView to catch. Any exception here is only logged.
     */
    private void getDataExtras() {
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

    /**
     * Checks the extras in a fixed order and stops at the first gap, so a caller missing both
     * accessToken and key gets only E22001. Each rejection hides the overlay, returns
     * RESULT_CANCELED with a JSON error in INTENT_DATA, and finishes without any network call.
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
                finish();
            } else if (u_ref_num == null || u_ref_num.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide u_ref_num").toString());
                setResult(RESULT_CANCELED, intent);
                finish();
            } else if (key == null || key.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Please provide key").toString());
                setResult(RESULT_CANCELED, intent);
                finish();
            } else {
                callInitSdkApi();
            }
        } catch (Exception e) {
            // Keeps the same result shape as the checks above, with E22005 as the code.
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Sends the init request with the token and key. Its outcome is handled in the init_sdk case
     * of onResponse or in onError.
     */
    private void callInitSdkApi() {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            repository.initSDK("/v1/bff/init_sdk/", this, accessToken, key, getInitSdkObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Serializes an InitSdkRequest whose KYC reference is u_ref_num. If that throws, it returns
     * the JSON from ErrorJsonFactory instead, and callInitSdkApi sends whatever is returned.
     */
    private JsonObject getInitSdkObject() {
        try {
            InitSdkRequest initSdkRequest = new InitSdkRequest();
            initSdkRequest.setKycReferenceNumber(u_ref_num);
            return new Gson().toJsonTree(initSdkRequest).getAsJsonObject();
        } catch (Exception e) {
            return ErrorJsonFactory.fromException(e);
        }
    }

    /**
     * Called only after a successful init response. An exception here ends the activity with
     * E22006, while the init call only logs its exceptions.
     */
    private void callCheckBankStatementApi() {

        try {
            repository.checkBankStatement("/v1/oms/check_bank_account_statement/", this, accessToken, key, getCheckStatementObject());
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Same pattern as getInitSdkObject, but u_ref_num goes into the user id field.
     */
    private JsonObject getCheckStatementObject() {
        try {
            CheckStatementRequest checkStatementRequest = new CheckStatementRequest();
            checkStatementRequest.setUserId(u_ref_num);
            return new Gson().toJsonTree(checkStatementRequest).getAsJsonObject();
        } catch (Exception e) {
            return ErrorJsonFactory.fromException(e);
        }
    }

    private String convertToJson(Data data) {
        try {
            Gson gson = new Gson();
            return gson.toJson(data);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The binding must exist before initView touches the overlay, and the repository must be set
     * before initView can start a request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityUploadStatementBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            repository = Repository.getInstance();
            isConsent = (boolean) PrefUtils.getFromPrefs(this, PrefConstant.IS_CONSENT, false);
            getDataExtras();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response, String api) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // The cases are the same path literals passed to the repository calls above; any other
            // api string matches no case and leaves the activity open.
            switch (api) {
                case "/v1/bff/init_sdk/": {
                    InitSDKResponse initSDKResponse = (InitSDKResponse) response;
                    // A null response, a false status or missing data all count as init failure.
                    // This branch reports through separate status-code, message and status extras
                    // rather than JSON in INTENT_DATA, so callers must read both shapes.
                    if (initSDKResponse == null || !initSDKResponse.isStatus() || initSDKResponse.getData() == null) {
                        Intent intent = new Intent();
                        intent.putExtra(Constants.INTENT_STATUS_CODE, "E22009");
                        if (initSDKResponse == null || initSDKResponse.getMessage() == null || initSDKResponse.getMessage().isEmpty()) {
                            intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                        } else {
                            intent.putExtra(Constants.INTENT_ERROR_MESSAGE, initSDKResponse.getMessage());
                        }
                        intent.putExtra("status", false);
                        setResult(RESULT_CANCELED, intent);
                        finish();
                    } else {
                        callCheckBankStatementApi();
                    }
                    break;
                }
                case "/v1/oms/check_bank_account_statement/": {
                    // Any non-null statement response counts as success. The whole object is
                    // serialized with HTML escaping off, so characters such as < and & stay
                    // literal in the JSON.
                    if (response != null) {
                        Intent intent = new Intent();
                        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                        String res = gson.toJson(response);
                        intent.putExtra(Constants.INTENT_DATA, res);
                        setResult(RESULT_OK, intent);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22007", "Something went wrong! please try again.").toString());
                        setResult(RESULT_CANCELED, intent);
                    }
                    finish();
                    break;
                }
            }
        } catch (Exception e) {
            // Also catches a ClassCastException if the init response is not an InitSDKResponse.
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22010", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onError(Object response) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, response.toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22011", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }
}
