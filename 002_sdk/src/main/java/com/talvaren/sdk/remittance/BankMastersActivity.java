/*
 * Runs a short, headless SDK step that checks the caller's credentials, calls an init-SDK endpoint
 * and, if a stored consent flag is set, fetches an institutions list and returns it as JSON in the
 * activity result. Fields filled from the launching intent in getDataExtras are validated by
 * initViews, then reused by both network calls. The activity passes itself to the repository as
 * the callback, and onResponse dispatches on the endpoint string. On every handled path it calls
 * setResult and then finish; an init success with consent defers this until the second response.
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
import com.talvaren.sdk.rest_utility.models.response.bank_masters.InstitutionsResponse;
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
 * Implements ApiCallBack so the repository can report results through onResponse and onError.
 */
public class BankMastersActivity extends AppCompatActivity implements ApiCallBack {
    ActivityBankMastersBinding binding;
    Repository repository;
    /**
     * These stay null until getDataExtras copies the matching extras, and initViews treats null
     * and empty the same.
     */
    String accessToken, key, u_ref_num;
    /**
     * Stays false when the extra is absent and only controls whether the progress overlay is
     * shown.
     */
    boolean showProgressDialog = false;
    /**
     * Read from preferences in onCreate before any call, and consulted once the init response
     * succeeds.
     */
    boolean isConsent;

    /**
     * Copies each extra only if present, so a missing one leaves its field at its default for
     * initViews to reject.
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
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22002", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Checks run in a fixed order: accessToken, then u_ref_num, then key. The first missing value
     * picks the code, so if both token and key are absent only E22003 is returned.
     */
    private void initViews() {
        try {
            if (showProgressDialog)
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);

            if (accessToken == null || accessToken.isEmpty()) {
                // Hides any overlay shown above before the activity closes with the error.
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
                // This is the only path that reaches the network.
                callInitSdkApi();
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
            if (showProgressDialog)
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);

            // The path string must match a case label in onResponse, or the default branch returns
            // without setting a result.
            repository.initSDK("/v1/bff/init_sdk/", this, accessToken, key, getInitSdkObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the request body with u_ref_num as the KYC reference number. If that fails, the error
     * JSON from the factory is sent as the body instead.
     */
    private JsonObject getInitSdkObject() {
        try {
            InitSdkRequest initSdkRequest = new InitSdkRequest();
            initSdkRequest.setKycReferenceNumber(u_ref_num);
            return (JsonObject) new Gson().toJsonTree(initSdkRequest);
        } catch (Exception e) {
            return ErrorJsonFactory.fromException(e);
        }
    }

    /**
     * Reached only from onResponse, after a successful init while consent is set.
     */
    private void callBankMastersAPI() {
        try {
            if (showProgressDialog)
                binding.progressBar.progressOverlay.setVisibility(View.VISIBLE);

            // The same path string is the second case label in onResponse.
            repository.getBankMastersList("/private/order/institutions", this, accessToken, key);
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22007", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Serialises the list as JSON array text, so an empty list yields "[]" and still counts as
     * success. It returns "" only when Gson throws, and onResponse maps that to E22008.
     */
    private String convertToJson(List<DataItem> dataItems) {
        try {
            Gson gson = new Gson();
            return gson.toJson(dataItems);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called outside the try, so the base activity setup runs before any error result is
        // built.
        super.onCreate(savedInstanceState);
        try {
            // binding must exist before initViews and the callbacks, since they all toggle
            // binding.progressBar.
            binding = ActivityBankMastersBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            repository = Repository.getInstance();
            // Defaults to false, so a missing preference sends a successful init down the E22009
            // consent path.
            isConsent = (Boolean) PrefUtils.getFromPrefs(this, PrefConstant.IS_CONSENT, false);

            // Extras must be read before initViews validates them.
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
    public void onResponse(Object response, String apiEndpoint) {
        try {
            binding.progressBar.progressOverlay.setVisibility(View.GONE);

            Intent intent;
            switch (apiEndpoint) {
                case "/v1/bff/init_sdk/":
                    // Assumes the repository delivers an InitSDKResponse for this endpoint. A
                    // ClassCastException is caught below and reported as E22011.
                    InitSDKResponse initSDKResponse = (InitSDKResponse) response;
                    // Init counts as successful only when status is true and data is non-null.
                    if (initSDKResponse != null && initSDKResponse.isStatus() && initSDKResponse.getData() != null) {
                        if (isConsent) {
                            // Activity stays open until the bank masters response arrives
                            callBankMastersAPI();
                            return;
                        } else {
                            intent = new Intent();
                            // Consent and init failures report through the status-code and
                            // error-message extras rather than INTENT_DATA.
                            intent.putExtra(Constants.INTENT_STATUS_CODE, "E22009");
                            intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "please initiate the Customer Consent");
                            intent.putExtra("status", false);
                            setResult(RESULT_CANCELED, intent);
                        }
                    } else {
                        intent = new Intent();
                        intent.putExtra(Constants.INTENT_STATUS_CODE, "E22010");
                        // A non-empty server message is preferred over the generic text.
                        if (initSDKResponse != null && initSDKResponse.getMessage() != null && !initSDKResponse.getMessage().isEmpty()) {
                            intent.putExtra(Constants.INTENT_ERROR_MESSAGE, initSDKResponse.getMessage());
                        } else
                            intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                        intent.putExtra("status", false);
                        setResult(RESULT_CANCELED, intent);
                    }
                    break;
                case "/private/order/institutions":
                    InstitutionsResponse bankMastersResponse = (InstitutionsResponse) response;
                    List<DataItem> dataItems;
                    // A response with status true is treated as success even when its errorStatus
                    // carries a code.
                    if (bankMastersResponse != null && bankMastersResponse.isStatus()) {
                        dataItems = bankMastersResponse.getData();
                        String dataString = convertToJson(dataItems);
                        if (dataString != null && !dataString.isEmpty()) {
                            intent = new Intent();
                            // Success status code: the server error code if it is non-empty,
                            // otherwise "00". For example, an error code of "" gives "00".
                            if (bankMastersResponse.getErrorStatus() != null && bankMastersResponse.getErrorStatus().getErrorCode() != null && !bankMastersResponse.getErrorStatus().getErrorCode().isEmpty())
                                intent.putExtra("statusCode", bankMastersResponse.getErrorStatus().getErrorCode());
                            else
                                intent.putExtra("statusCode", "00");
                            // Success uses the literal keys statusCode, StatusMsg, data and
                            // status, with data holding the JSON array text.
                            intent.putExtra("StatusMsg", "Success!");
                            intent.putExtra("data", dataString);
                            intent.putExtra("status", true);
                            setResult(RESULT_OK, intent);
                        } else {
                            intent = new Intent();
                            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22008", "Something went wrong! please try again.").toString());
                            setResult(RESULT_CANCELED, intent);
                        }
                    } else {
                        intent = new Intent();
                        // Failure status code: the server error code whenever it is non-null, even
                        // if empty, otherwise E22009.
                        if (bankMastersResponse != null && bankMastersResponse.getErrorStatus() != null && bankMastersResponse.getErrorStatus().getErrorCode() != null)
                            intent.putExtra(Constants.INTENT_STATUS_CODE, bankMastersResponse.getErrorStatus().getErrorCode());
                        else
                            intent.putExtra(Constants.INTENT_STATUS_CODE, "E22009");
                        // Falls back to the generic message when the response is null or its
                        // message is empty.
                        if (bankMastersResponse != null && bankMastersResponse.getMessage() != null && !bankMastersResponse.getMessage().isEmpty()) {
                            intent.putExtra(Constants.INTENT_ERROR_MESSAGE, bankMastersResponse.getMessage());
                        } else
                            intent.putExtra(Constants.INTENT_ERROR_MESSAGE, "Something went wrong! please try again.");
                        intent.putExtra("status", false);
                        setResult(RESULT_CANCELED, intent);
                    }
                    break;
                default:
                    // An unrecognised endpoint returns without setting a result or finishing,
                    // leaving the activity open.
                    return;
            }

            // Shared by both handled cases once their result intent has been set.
            finish();
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22011", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onError(Object response) {
        try {

            // Hides the overlay before finishing so no spinner remains on the way out.
            binding.progressBar.progressOverlay.setVisibility(View.GONE);

            Intent intent = new Intent();
            intent.putExtra(Constants.INTENT_DATA, response.toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        } catch (Exception e) {
            Intent intent = ErrorIntentFactory.fromException(e);
            intent.putExtra(Constants.INTENT_DATA, Utils.createErrorResponse("E22012", "Something went wrong! please try again.").toString());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }
}
