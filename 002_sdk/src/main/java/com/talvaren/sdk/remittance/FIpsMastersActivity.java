/*
 * Fetches the list of financial information providers for a user and returns it to the caller as
 * the activity result. onCreate reads the token, key and reference number, initViews rejects any
 * that is missing, and otherwise callBankMastersAPI requests the list through the shared
 * Repository with this activity as callback. onResponse splits a successful list into popular and
 * other banks, each as its own JSON string. Failures carry either a status code and message or a
 * JSON error in INTENT_DATA. The init_sdk case continues to the list fetch only when the consent
 * flag read from preferences is true.
 */
package com.talvaren.sdk.remittance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.base.ErrorJsonFactory;
import com.talvaren.sdk.base.ErrorIntentFactory;
import com.talvaren.sdk.databinding.ActivityBankMastersBinding;
import com.talvaren.sdk.network.response.init_sdk_response.InitSDKResponse;
import com.talvaren.sdk.network.response.bank_masters.BankMastersResponse;
import com.talvaren.sdk.network.response.bank_masters.DataItem;
import com.talvaren.sdk.rest_utility.pref_utils.PrefConstant;
import com.talvaren.sdk.rest_utility.pref_utils.PrefUtils;
import com.talvaren.sdk.rest_utility.repository.Repository;
import com.talvaren.sdk.rest_utility.request.InitSdkRequest;
import com.talvaren.sdk.rest_utility.util.ApiCallBack;
import com.talvaren.sdk.rest_utility.util.Constants;
import com.talvaren.sdk.rest_utility.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Implements ApiCallBack so repository outcomes come back to onResponse or onError.
 */
public class FIpsMastersActivity extends AppCompatActivity implements ApiCallBack {

    Repository repository;
    String accessToken;
    boolean showProgressDialog = false;
    boolean isConsent;
    String key;
    String u_ref_num;
    ActivityBankMastersBinding binding;

    /**
     * Reads the same extras as CheckStatementActivity, but an exception here sets a cancelled
     * result with E22002 and calls finish instead of only logging.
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
            if (getIntent() != null && getIntent().hasExtra("showProgressDialog")) {
                showProgressDialog = getIntent().getBooleanExtra("showProgressDialog", false);
            }
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_STATUS_CODE, "E22002");
            intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Checks accessToken, u_ref_num and key in that order and reports only the first gap, as
     * E22003, E22004 or E22005 in JSON INTENT_DATA. When all three are present it goes straight to
     * the list request with no init call.
     */
    private void initViews() {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            if (accessToken == null || accessToken.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22003", "Please provide accessToken").toString());
                setResult(RESULT_CANCELED, intent);
                finish();
            } else if (u_ref_num == null || u_ref_num.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22004", "Please provide u_ref_num").toString());
                setResult(RESULT_CANCELED, intent);
                finish();
            } else if (key == null || key.isEmpty()) {
                binding.progressBar.progressOverlay.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22005", "Please provide key").toString());
                setResult(RESULT_CANCELED, intent);
                finish();
            } else {
                callBankMastersAPI();
            }
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22006", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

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
     * Shows the overlay again because the init_sdk case hides it before calling here. The list
     * request sends no body, only the token and key.
     */
    private void callBankMastersAPI() {
        try {
            if (showProgressDialog) {
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);
            }
            repository.getBankMastersFIPList("/v1/oms/fetch_fip_list/", this, accessToken, key);
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22007", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    private String convertToJson(List<DataItem> data) {
        try {
            Gson gson = new Gson();
            return gson.toJson(data);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Consent is read from preferences so the init_sdk case can consult it. The binding and
     * repository must be ready before initViews, which may start the request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityBankMastersBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            repository = Repository.getInstance();
            isConsent = (boolean) PrefUtils.getFromPrefs(this, PrefConstant.IS_CONSENT, false);
            getDataExtras();
            initViews();
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22001", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onResponse(Object response, String api) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);
            // The cases are the path literals passed to the repository; an unknown api string
            // finishes nothing and leaves the activity open.
            switch (api) {
                case "/v1/bff/init_sdk/": {
                    InitSDKResponse initSDKResponse = (InitSDKResponse) response;
                    // Init failure returns E22011, carrying the server message when it is
                    // non-empty.
                    if (initSDKResponse == null || !initSDKResponse.isStatus() || initSDKResponse.getData() == null) {
                        Intent intent = new Intent();
                        intent.putExtra(Constants.INTENT_STATUS_CODE, "E22011");
                        if (initSDKResponse == null || initSDKResponse.getMessage() == null || initSDKResponse.getMessage().isEmpty()) {
                            intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                        } else {
                            intent.putExtra(Constants.INTENT_ERROR_MESSAGE, initSDKResponse.getMessage());
                        }
                        intent.putExtra("status", false);
                        setResult(RESULT_CANCELED, intent);
                        finish();
                    } else {
                        // A successful init without stored consent is still reported as a
                        // cancelled result, with E22010 in INTENT_DATA.
                        if (isConsent) {
                            callBankMastersAPI();
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22010", "Something went wrong! please try again.").toString());
                            setResult(RESULT_CANCELED, intent);
                            finish();
                        }
                    }
                    break;
                }
                case "/v1/oms/fetch_fip_list/": {
                    BankMastersResponse bankMastersResponse = (BankMastersResponse) response;
                    // A null response or false status is a failure. The status code is the
                    // server's error code whenever it is non-null, even when empty (an error code
                    // of "" gives a status code of ""), and E22009 otherwise. The message falls
                    // back to the generic text when missing or empty.
                    if (bankMastersResponse == null || !bankMastersResponse.isStatus()) {
                        Intent intent = new Intent();
                        if (bankMastersResponse != null && bankMastersResponse.getErrorStatus() != null && bankMastersResponse.getErrorStatus().getErrorCode() != null) {
                            intent.putExtra(Constants.INTENT_STATUS_CODE, bankMastersResponse.getErrorStatus().getErrorCode());
                        } else {
                            intent.putExtra(Constants.INTENT_STATUS_CODE, "E22009");
                        }
                        if (bankMastersResponse == null || bankMastersResponse.getMessage() == null || bankMastersResponse.getMessage().isEmpty()) {
                            intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                        } else {
                            intent.putExtra(Constants.INTENT_ERROR_MESSAGE, bankMastersResponse.getMessage());
                        }
                        intent.putExtra("status", false);
                        setResult(RESULT_CANCELED, intent);
                    } else {
                        // A true status still needs data; without it the result is cancelled with
                        // E22008 as JSON.
                        if (bankMastersResponse.getData() != null) {
                            Intent intent = new Intent();
                            // Unlike the failure branch, an empty error code is replaced here: a
                            // null or "" code gives statusCode "00", while a non-empty code passes
                            // through unchanged.
                            if (bankMastersResponse.getErrorStatus() != null && bankMastersResponse.getErrorStatus().getErrorCode() != null && !bankMastersResponse.getErrorStatus().getErrorCode().isEmpty()) {
                                // Success uses the literal keys statusCode and StatusMsg, while
                                // the failure branches use the Constants keys.
                                intent.putExtra("statusCode", bankMastersResponse.getErrorStatus().getErrorCode());
                            } else {
                                intent.putExtra("statusCode", "00");
                            }
                            intent.putExtra("StatusMsg", "Success!");
                            Gson gson = new Gson();
                            // Each bank group is serialized with default Gson, so a null group
                            // becomes the JSON text null.
                            intent.putExtra("popularBanks", gson.toJson(bankMastersResponse.getData().getPopularBanks()));
                            intent.putExtra("otherBanks", gson.toJson(bankMastersResponse.getData().getOtherBanks()));
                            intent.putExtra("status", true);
                            setResult(RESULT_OK, intent);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22008", "Something went wrong! please try again.").toString());
                            intent.putExtra("status", false);
                            setResult(RESULT_CANCELED, intent);
                        }
                    }
                    // Every outcome of the list call finishes the activity.
                    finish();
                    break;
                }
            }
        } catch (Exception e) {
            // Also covers a ClassCastException from either response cast.
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22012", "Something went wrong! please try again.").toString());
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
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22013", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }
}
